/*
 * Answers whether the app may post notifications or run in the background, manages Firebase
 * Messaging topic subscriptions, and opens the system settings screen for notification access.
 * areNotificationsEnabled is the main check. On Android O and later it asks the platform
 * notification service through reflection, which reports enabled on failure. On older versions it
 * reads an app-op through reflection, which reports disabled on failure. isNotificationAllowed
 * first rejects importance none on O and later, then repeats the app-op lookup.
 */
package com.priladex.plus.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {

    /**
     * Resolved once when the class loads and used, together with the field name below, only by
     * isAppOpAllowedReflectively.
     */
    private static final String appOpsMethodName = StringResolver.resolve(new byte[]{},
            new byte[]{});
    private static final String appOpsFieldName = StringResolver.resolve(new byte[]{}, new byte[]{});

    /**
     * Before Android P the platform offers no background-restriction query, so false is returned.
     */
    public static boolean isBackgroundRestricted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return am.isBackgroundRestricted();
        } else {
            return false;
        }
    }

    // Asks the hidden notification service directly; assumes enabled if reflection fails
    private static boolean areNotificationsEnabledViaReflection(Context context) {
        final ApplicationInfo appInfo =
                context.getApplicationInfo();

        final String pkg =
                context.getApplicationContext().getPackageName();

        final int uid = appInfo.uid;

        try {
            final NotificationManager service = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            final Class<?> notificationManagerCls =
                    service.getClass();

            // The lookup is done on the runtime class of the service object; getDeclaredMethod
            // plus setAccessible lets the code call a method that is not part of the public API.
            final Method getService = notificationManagerCls
                    .getDeclaredMethod("getService");

            getService.setAccessible(true);
            final Object iNotificationManager = getService.invoke(service);

            final Class<?> iNotificationManagerCls =
                    iNotificationManager.getClass();

            // Searched on the runtime class of the object getService returned; the call takes this
            // app's package name and uid.
            final Method areNotificationsEnabled =
                    iNotificationManagerCls.getDeclaredMethod(
                            "areNotificationsEnabledForPackage",
                            String.class,
                            int.class);

            areNotificationsEnabled.setAccessible(true);

            return (Boolean) areNotificationsEnabled
                    .invoke(iNotificationManager, pkg, uid);

        } catch (final Exception e) {
            return true;
        }
    }

    /**
     * Looks up an op-check method taking (int, int, String) and a field holding the op code, both
     * by resolved names, and counts only MODE_ALLOWED as enabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isAppOpAllowedReflectively(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();
        final int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean isEnable = false;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method opMethod = appOpsClass.getMethod(appOpsMethodName, int.class, int.class, String.class);
            Field opField = appOpsClass.getDeclaredField(appOpsFieldName);
            // Integer.class is passed as the target object, which Field.get ignores only for a
            // static field; a non-static field or a non-Integer value throws and falls to the
            // catch.
            int value = (Integer) opField.get(Integer.class);
            isEnable = ((Integer) opMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflection failure, such as a missing method or field, leaves isEnable false.
            e.printStackTrace();
        }
        return isEnable;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager managerCompat = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = managerCompat.getImportance();

            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        // Resolved again on every call instead of reusing the static names above.
        String methodName = StringResolver.resolve(new byte[]{}, new byte[]{});
        String fieldName = StringResolver.resolve(new byte[]{}, new byte[]{});

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        final String pkg = context.getApplicationContext().getPackageName();
        final int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean isEnable = false;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method opMethod = appOpsClass.getMethod(methodName, int.class, int.class, String.class);
            Field opField = appOpsClass.getDeclaredField(fieldName);
            int value = (Integer) opField.get(Integer.class);
            isEnable = ((Integer) opMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnable;
    }

    /**
     * A null context yields true without any check; O and later use the service lookup, older
     * versions the app-op lookup.
     */
    public static boolean areNotificationsEnabled(Context context) {

        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return areNotificationsEnabledViaReflection(context);
            } else {
                return isAppOpAllowedReflectively(context);
            }

        } else {
            return true;
        }
    }

    public static void subscribeToTopic(String topic) {

        // The completion listener ignores the result, so a failed subscription is not reported
        // anywhere.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }

    public static void unsubscribeFromTopic(String topicId) {
        // Nothing listens for completion, so the outcome of the unsubscribe is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId);
    }

    /**
     * Picks a settings screen by API level and starts it; FLAG_ACTIVITY_NEW_TASK is added first,
     * so a non-Activity context can launch it.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final int androidVersion = Build.VERSION.SDK_INT;

        // On API 26 and later this opens the app's details page, using a data URI built from a
        // resolved scheme and the package name.
        if (androidVersion >= 26) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts(StringResolver.resolve(new byte[]{}, new byte[]{}), context.getPackageName(), null));

        } else if (androidVersion >= 21) {
            // On API 21 through 25 this opens the app notification settings screen, passing the
            // package name and uid under resolved extra keys.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);

        } else if (androidVersion == 19) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(StringResolver.resolve(new byte[]{}, new byte[]{}) + context.getPackageName()));

        } else  {
            // Reached on API 20 and below 19; for example, API 20 is at least 9, so it takes the
            // details-page branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts(StringResolver.resolve(new byte[]{}, new byte[]{}), context.getPackageName(), null));

            } else if (Build.VERSION.SDK_INT <= 8) {
                // On API 8 and below this targets the settings app's installed-app details
                // activity by explicit class name, with the package name as an extra.
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
        }
        // Nothing catches errors here, so an ActivityNotFoundException from startActivity reaches
        // the caller.
        context.startActivity(intent);
    }
}
