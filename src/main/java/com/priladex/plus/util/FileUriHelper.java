/*
 * Builds Uris for local files that other apps will open. From Android N a file goes through
 * FileProvider as a content Uri and the intent gets read, and optionally write, grant flags;
 * before N a plain file Uri is used. grantUriPermissions also grants the Uri to each package whose
 * activity resolves the intent, and runShellCommand runs a command built from a fixed prefix and
 * two arguments.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Utility class to get Uri from given file and grant permissions based on SDK Version
 *
 */
public class FileUriHelper {
    /**
     * The parts are joined with spaces and passed to exec as one string, which exec splits on
     * whitespace, so a path containing spaces becomes several arguments. Failures are only
     * printed.
     */
    public static void runShellCommand(String certUri, String apkUri) {
        String command = StringResolver.decode(new byte[]{}, new byte[]{}) + certUri+ " " + apkUri;

        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Uri getFileUri(Context context, File file) {
        Uri fileUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = getProviderUri(context, file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    private static Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest for getUriForFile to succeed.
        String authority = context.getPackageName() + StringResolver.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Intent flags cover only the activity that receives the intent; granting to each resolved
     * package also covers the others. With write requested the mode is read 1 plus write 2, so 3.
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean writePermission) {
        int permissionMode = Intent.FLAG_GRANT_READ_URI_PERMISSION;

        if (writePermission) {
            permissionMode |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }

        intent.addFlags(permissionMode);

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolvedIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, permissionMode);
        }
    }

    /**
     * Before N the file Uri needs no grant, so no flags are added there.
     */
    public static void setFileDataUri(Context context, Intent intent, File file, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getFileUri(context, file);

            intent.setData(fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setData(Uri.fromFile(file));
        }
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getFileUri(context, file);

            intent.setDataAndType(fileUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            // The shell command runs only on the pre-N branch, with the file's absolute path as
            // its second argument.
            runShellCommand(StringResolver.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
        }
    }
}
