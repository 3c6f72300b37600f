/*
 * Runs the app once for inspection rather than as a check. It starts a stub HTTP server, points
 * the app's three hosts at it, and gives the package a signing certificate. It then launches one
 * activity with extras taken from system properties and runs the main looper. Last it prints the
 * activity's visible view tree, any dialog still showing and the next activity it started. The
 * server is stopped in finally, whether launching fails or not.
 */
package com.priladex.plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priladex.plus.network.ShareContent2;
import com.priladex.plus.network.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiStubServer;

/**
 * The start command (README): boots the app under Robolectric as its host would, with the API stand-in server of
 * stubs/ on this machine and Retrofit answering on the main thread as on a device, and prints what the screen shows. Not part of the test run (surefire excludes it).
 * <p>
 * -Dlaunch.activity=fully.qualified.Activity (default: the manifest's launcher),
 * -Dlaunch.extras=key=value,key=int:1,key=bool:true, -Dstub.routes=/path=file.json,default=file.json,
 * -Dlaunch.wait=ms (how long the main looper runs before the screen is printed; default: one pass)
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer(Integer.getInteger("stub.port", 0), System.out)
                .routes(System.getProperty("stub.routes", "").split(",")).start();
        // Set before the activity is built, so the first request the app makes already goes to the
        // stub server.
        ShareContent2.defaultApiHost = server.url();
        ShareContent2.defaultBackupHost = server.url();
        ShareContent2.suggestionHost = server.url();
        StubApi.answerOnTheMainThread();
        // an installed package always has a signing certificate; Robolectric's has none
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1})};
        try {
            // launchIntent() runs twice and builds two equal intents: the first picks the activity
            // class, the second is the one delivered.
            Activity activity = Robolectric.buildActivity(activityClass(launchIntent()), launchIntent()).setup().get();
            // The loop runs at least once. With launch.wait 0, end is now, so there is a single
            // idle pass. With 500, the looper is idled about every 10 ms until 500 ms pass,
            // letting answers posted from background threads run.
            long end = System.currentTimeMillis() + Long.getLong("launch.wait", 0);
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } while (System.currentTimeMillis() < end);
            System.out.println("=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "");
            // getLatestDialog is the last dialog created; it is printed only while it is still
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "");
            }
            // peek leaves the intent queued, and a component-less intent is printed whole.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) System.out.println("=== it started: " + (next.getComponent() != null ? next.getComponent() : next));
        } finally {
            server.stop();
        }
    }

    /**
     * Builds the launch intent: with no launch.activity, the manifest's launcher intent for this
     * package; otherwise an explicit intent for the named class.
     */
    private static Intent launchIntent() {
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        // Pairs split on commas and on the first '='; a pair without '=' is skipped. Example:
        // "id=int:7,kid=bool:true,q=a=b" gives int 7, boolean true and string "a=b". Values
        // therefore cannot contain commas, and "int:x" throws NumberFormatException.
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // resolveActivity answers null when no activity matches the intent, which makes this line
        // throw NullPointerException.
        return (Class<? extends Activity>) Class.forName(pm.resolveActivity(intent, 0).activityInfo.name);
    }

    /**
     * Prints one line per visible view, indented two spaces per level, such as TextView #title
     * "Hi". A view that is not VISIBLE is skipped with its whole subtree, and an id with no
     * resource name is printed as a number.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
