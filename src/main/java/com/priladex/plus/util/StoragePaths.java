/*
 * Holds process-wide static state shared across the app (pending URL, path and name, data lists, a
 * selected path, a connected device) and works out storage directory paths. Most path methods
 * follow one pattern: combine a base location with a suffix constant, create the directory and
 * sometimes a marker file inside it, and return a path string. Public-storage variants return a
 * path relative to the external storage root, while app-specific variants return an absolute path.
 * Exceptions are caught and a path string is still returned, so a result does not prove anything
 * exists on disk.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.ListResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage path helpers and shared static state.
 */
public class StoragePaths {
    /**
     * These fields are plain mutable statics with no synchronisation, shared by every caller;
     * strings and lists start empty so readers need no null checks, while selectedPath and
     * connectedDevice start null.
     */
    public static String pendingUrl = "";
    public static List<ActionBean.DataBean> dataItems = new ArrayList<>();
    public static List<ListResponse.DataBean2> premiumItems = new ArrayList<>();
    public static String fallbackText = "";
    public static boolean ready = false;
    public static String selectedPath;
    public static List<String> pathList = new ArrayList<>();
    public static List<String> nameList = new ArrayList<>();

    /**
     * Suffixes are resolved once during class initialisation; every path built from a suffix moves
     * if that constant changes.
     */
    public static final String mediaSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String downloadSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String cacheSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String filesSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String moviesSuffix = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the suffix constants, DEFAULT is not final and can be reassigned at runtime.
     */
    public static String DEFAULT = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * Evaluated during class initialisation, so App.getInstance() must already return the
     * application object the first time any member of this class is touched.
     */
    public static final String packageName = App.getInstance().getPackageName();

    public static String pendingPath = "";
    public static String pendingName = "";
    public static ConnectableDevice connectedDevice;

    public static boolean isExternalStorageMounted() {
        // Compares with the literal "mounted", the same state string that other methods here check
        // through Environment.MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return context.getExternalCacheDir().getAbsolutePath();
        }
    }

    // Creates the folder and marker file under the public downloads dir; returns the relative path
    public static String getPublicDownloadsPath(Context context) {
        // The returned value leaves out the storage root: with the standard downloads folder name
        // it is "/Download" followed by downloadSuffix.
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File targetDir = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + downloadSuffix);
        // The marker file path is the target directory path with another resolved name appended;
        // createNewFile creates it empty only when missing.
        File checkFile = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + downloadSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            // Both branches return the same relative string, and mkdirs reports failure by
            // returning false rather than throwing, so callers cannot tell from the result whether
            // anything was created.
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadSuffix;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + downloadSuffix;
        }
    }

    public static String getAppDownloadsPath(Context context) {
        // The base is the app-specific external downloads directory, so the result is absolute and
        // the directory belongs to this app.
        String externalPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File targetDir = new File(externalPath + downloadSuffix);
        File checkFile = new File(externalPath + downloadSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            return targetDir.getAbsolutePath();
        } catch (Exception e) {
            // On failure the same absolute path is returned without it having been created.
            return externalPath + downloadSuffix;
        }
    }

    public static String getPublicDownloadsPathAlt(Context context) {
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same steps as getPublicDownloadsPath, with mediaSuffix in place of downloadSuffix.
        File targetDir = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + mediaSuffix);
        File checkFile = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + mediaSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            return "/" + Environment.DIRECTORY_DOWNLOADS + mediaSuffix;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + mediaSuffix;
        }
    }

    public static String getAppDownloadsPathAlt(Context context) {
        String externalPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Same steps as getAppDownloadsPath, with mediaSuffix in place of downloadSuffix.
        File targetDir = new File(externalPath + mediaSuffix);
        File checkFile = new File(externalPath + mediaSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            return targetDir.getAbsolutePath();
        } catch (Exception e) {
            return externalPath + mediaSuffix;
        }
    }

    // Uses the external downloads dir unless storage is unmounted and removable, then the cache dir
    public static String getDownloadCachePath(Context context) {
        File dir;
        // The downloads directory is used when storage is mounted or is built in; only removable
        // storage that is not mounted falls back to the external cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            dir = context.getExternalCacheDir();
        }
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir != null ? dir.getAbsolutePath() : mediaSuffix;
        } catch (Exception e) {
            // On an exception the result is mediaSuffix alone, not an absolute path.
            return mediaSuffix;
        }
    }

    // Same as getDownloadCachePath, but for the movies dir
    public static String getMoviesDirPath(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // Same choice as getDownloadCachePath, but picks the app-specific movies directory.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else {
            dir = context.getExternalCacheDir();
        }
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir != null ? dir.getAbsolutePath() : mediaSuffix;
        } catch (Exception e) {
            return mediaSuffix;
        }
    }

    public static String getPublicRootPath(Context context) {
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The directory is created under the external storage root, but only mediaSuffix is
        // returned, leaving callers to prepend the root.
        File targetDir = new File(externalPath + mediaSuffix);
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            return mediaSuffix;
        } catch (Exception e) {
            return mediaSuffix;
        }
    }

    public static String getCacheDirFallbackPath(Context context) {
        // No mount check here: the external cache directory is always the base.
        File dir = context.getExternalCacheDir();
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir != null ? dir.getAbsolutePath() : mediaSuffix;
        } catch (Exception e) {
            return mediaSuffix;
        }
    }

    public static String getPublicCachePath(Context context) {
        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Same steps as getPublicDownloadsPath, with cacheSuffix in place of downloadSuffix.
        File targetDir = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheSuffix);
        File checkFile = new File(externalPath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheSuffix;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheSuffix;
        }
    }

    public static String getAppCachePath(Context context) {
        String externalPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Same steps as getAppDownloadsPath, with cacheSuffix in place of downloadSuffix.
        File targetDir = new File(externalPath + cacheSuffix);
        File checkFile = new File(externalPath + cacheSuffix
                + StringResolver.decode(new byte[0], new byte[0]));
        try {
            if (!targetDir.exists()) targetDir.mkdirs();
            if (!checkFile.exists()) checkFile.createNewFile();
            return targetDir.getAbsolutePath();
        } catch (Exception e) {
            return externalPath + cacheSuffix;
        }
    }

    public static String getDownloadFilePath() {
        // The context comes from ResourceUtils rather than a parameter, so this method can be
        // called without one.
        File externalFilesDir = ResourceUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            // Only the downloads directory is created; the moviesSuffix entry joined after
            // File.separator is returned as a path but not created here.
            return externalFilesDir != null
                    ? externalFilesDir.getAbsolutePath() + File.separator + moviesSuffix
                    : Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + moviesSuffix;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + moviesSuffix;
        }
    }

    public static String getDownloadDirPath() {
        File externalFilesDir = ResourceUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            // Returns the downloads directory itself; filesSuffix appears only in the
            // public-storage fallback path.
            return externalFilesDir != null
                    ? externalFilesDir.getAbsolutePath()
                    : Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + filesSuffix;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + Environment.DIRECTORY_DOWNLOADS + filesSuffix;
        }
    }

    public static String getDefaultValue() {
        // The value is resolved on every call rather than cached in a field.
        return StringResolver.decode(new byte[0], new byte[0]);
    }

    // Opens the given URL with an ACTION_VIEW intent
    public static void openUrl(Context context, String url) {
        Log.d("", url);
        try {
            // Any failure, such as no installed app able to handle the URI, is caught and ignored,
            // so the caller gets no signal that nothing opened.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
