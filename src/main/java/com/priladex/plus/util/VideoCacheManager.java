/*
 * Owns the single ExoPlayer SimpleCache for video, kept in a folder named cacheDirName under the
 * external cache when storage is mounted and under the internal cache otherwise, and capped by a
 * least-recently-used evictor at maxCacheBytes. clearAppCache empties that folder in both places
 * and blanks the stored cache-size string.
 */
package com.priladex.plus.util;

import android.os.Environment;

import com.priladex.plus.base.App;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoCacheManager {

    public static String cacheTag = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which fits in int; past that the evictor removes the
     * least recently used spans.
     */
    public static long maxCacheBytes = 500 * 1024 * 1024; // 500mb
    private static SimpleCache cache;
    public static String cacheSizeKey = StringResolver.decode(new byte[]{}, new byte[]{});
    public static String cacheDirName = StringResolver.decode(new byte[]{}, new byte[]{});

    private static Map<String, String> stringCache = new HashMap<>();
    private static Map<String, Integer> intCache = new HashMap<>();

    /**
     * Both locations are cleared because getCacheDirectory may have picked either, depending on
     * storage state when the cache was built.
     */
    public static  void clearAppCache(){
        File extraDir = App.getInstance().getExternalCacheDir();
        String internDirPath = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + cacheDirName;

        if (extraDir != null) {
            deleteDirectory(extraDir.getAbsolutePath() + File.separator + cacheDirName);
        }
        deleteDirectory(internDirPath);

        PreferenceUtil.putString2(App.getInstance(),VideoCacheManager.cacheSizeKey,"");
    }

    /**
     * Empties a directory recursively but leaves dirPath itself in place; returns false only when
     * the path does not exist.
     */
    private static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return false;
        }

        String[] children = dir.list();
        for (String child : children) {
            File childPath = new File(dirPath, child);
            if (childPath.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory.
                deleteDirectory(childPath.getAbsolutePath());
            }
            childPath.delete();
        }

        return true;
    }

    private static File getCacheDirectory() {
        String path;

        // Check if external storage is available
        boolean isExternalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (isExternalStorageAvailable) {
            path = App.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        } else {
            path = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        }

        File cacheDir = new File(path);
        if (!cacheDir.exists()) {
            // Attempt to create the directory only if it doesn't exist
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public static SimpleCache getCache() {
        if (cache == null) {
            File cacheDir = getCacheDirectory();
            // Built once per process; SimpleCache locks its folder, so a second instance on the
            // same folder would throw, which the null check avoids.
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(maxCacheBytes));
        }
        return cache;
    }
}
