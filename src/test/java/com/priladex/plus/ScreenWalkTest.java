/*
 * Walks the app's screens by simulated touch, checking where each tap lands as well as what it
 * opens. Each touch first checks that the control is shown, has a size and has its centre on both
 * the display and its window. It then sends a down and an up at that centre through the window and
 * checks that the events reached the control. Started activities are taken from Robolectric's
 * queue and built by hand, and the main looper is idled after every touch so posted work runs.
 */
package com.priladex.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.priladex.plus.base.App;
import com.priladex.plus.mvc.activity.LoginActivity;
import com.priladex.plus.mvc.activity.RegisterActivity;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.colorgame.ColorGameActivity;
import com.priladex.plus.util.IntentLauncher;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebounceReset;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ways in from the start, walked by touch on a phone of 360 x 740 dp: each control is touched at its centre as a
 * finger would, and fails the test when it is 0 px, lies off the screen, or the touch does not reach it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLauncherAndTheShellAreReachedByTouch() throws Exception {
        // Reset first, since a debounced click left pending by an earlier test would make every
        // ButterKnife click here be ignored.
        DebounceReset.reset();
        // the stand-in server answers the home page with two tabs and two titles
        StubApi server = new StubApi(folder.getRoot(), "default={\"status\":200,\"\":{},\"data\":{\"flag\":\"10\","
                + "\"flex\":[{\"id\":\"1\",\"title\":\"Movies\",\"dp_type\":\"10\",\"api\":\"a\"},"
                + "{\"id\":\"2\",\"title\":\"Series\",\"dp_type\":\"10\",\"api\":\"b\"}],"
                + "\"minfo\":[{\"id\":\"101\",\"title\":\"First\"},{\"id\":\"102\",\"title\":\"Second\"}]}}");
        // The server is stopped even when a step fails.
        try {
            walk();
        } finally {
            server.stop();
        }
    }

    private void walk() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = start(launch);

        // the notice, then the three pages of the launcher by its tab bar
        Dialog notice = ShadowDialog.getLatestDialog();
        touch(notice.getWindow().getDecorView(), R.id.ddxP);
        assertFalse(notice.isShowing());
        ViewPager pages = launcher.findViewById(R.id.dLCJ);
        int[] tabs = {R.id.dgbU, R.id.dgcN, R.id.dDWf};
        // on each page a control: "about" opens its page, a plan (not sold here) opens none, "terms" opens the web page
        int[] onPage = {R.id.dPNH, R.id.dFnA, R.id.dOQd};
        String[] opens = {FragmentHostActivity.class.getName(), null, WebViewActivity.class.getName()};
        // Page order differs from tab order: the first tab shows page 1, the second page 2, the
        // third page 0, as (i + 1) % 3 gives.
        for (int i = 0; i < tabs.length; i++) {
            touch(launcher, tabs[i]);
            assertEquals((i + 1) % 3, pages.getCurrentItem());
            // The pager scrolls to its page over frames; until that scroll ends, the page's
            // control is not yet where the touch check expects it.
            settle(pages);
            touch(launcher, onPage[i]);
            // getNextStartedActivity removes the intent from the queue, so each check sees only
            // what this touch started; null is expected for the plan control.
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            assertEquals(opens[i], opened == null ? null : opened.getComponent().getClassName());
        }
        touch(launcher, R.id.dOQs);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ColorGameActivity.class.getName(), next.getComponent().getClassName());
        Activity game = start(next);
        touch(game, R.id.ditM);
        touch(game, R.id.dPgc);
        assertTrue(game.isFinishing());

        // past the gate (the test's own accepted code), the shell as the code page opens it
        App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
                .putBoolean("code_accepted_1", true).commit();
        IntentLauncher.openMainWithBundle(launcher, null, null);
        Activity shell = start(shadowOf(launcher).getNextStartedActivity());
        ViewPager shellPages = shell.findViewById(R.id.dLCJ);
        int[] shellTabs = {R.id.dEvb, R.id.dmtY, R.id.dnsO, R.id.dcSE, R.id.dkQg};
        for (int i = 0; i < shellTabs.length; i++) {
            touch(shell, shellTabs[i]);
            // Same shifted order for five tabs: the first shows page 1 and the last page 0.
            assertEquals((i + 1) % 5, shellPages.getCurrentItem());
        }
        touch(shell, R.id.deHV);
        assertNotNull(shadowOf(shell).getNextStartedActivity());

        // the home page's list: its first title opens its page
        View decor = shell.getWindow().getDecorView();
        // The list fills only after the server's answer arrives, so the test polls until the title
        // "First" is on the screen.
        StubApi.await(() -> ScreenSupport.find(decor, "First") != null);
        // The touch goes to the title's row rather than the text itself.
        touch(decor, ScreenSupport.rowOf(ScreenSupport.find(decor, "First")));
        assertNotNull(shadowOf(shell).getNextStartedActivity());

        // the mine page's way to sign in, and the sign-in page's controls, its dialog and its way to sign up
        touch(shell, R.id.dnsO);
        touch(shell, R.id.dhqv);
        next = shadowOf(shell).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = start(next);
        touch(login, R.id.dfwQ);
        // These two controls toggle their selected state on touch.
        assertTrue(login.findViewById(R.id.dfwQ).isSelected());
        touch(login, R.id.daNj);
        assertTrue(login.findViewById(R.id.daNj).isSelected());
        touch(login, R.id.dIQF);
        Dialog forgot = ShadowDialog.getLatestDialog();
        touch(forgot.getWindow().getDecorView(), R.id.dQkL);
        assertFalse(forgot.isShowing());
        touch(login, R.id.dnuR);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        touch(login, R.id.dfUd);
        assertTrue(login.isFinishing());
    }

    /**
     * Needs an explicit component: the activity class is loaded from the intent's component name.
     */
    private static Activity start(Intent intent) throws Exception {
        return ScreenSupport.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void idle() {
        // Runs one second of looper time, so delayed posts such as a debounce re-enable or a
        // dialog dismissal complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the pager's scroll to its page run to its end, as the frames of a device would. */
    private static void settle(ViewPager pager) {
        // 60 frames of 16 ms, about 960 ms; computeScroll advances the pager's scroller one step
        // per frame, as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static void touch(Activity activity, int id) {
        touch(activity.getWindow().getDecorView(), id);
    }

    private static void touch(View window, int id) {
        View view = window.findViewById(id);
        assertNotNull(window.getResources().getResourceEntryName(id) + " is not on the screen", view);
        touch(window, view);
    }

    /** Touches the view at its centre through its window, after checking that it has a size and lies on the screen. */
    private static void touch(View window, View view) {
        // Used only in failure messages: the resource entry name, or the view's toString when it
        // has no id.
        String name = view.getId() == View.NO_ID ? view.toString() : window.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates. Example: a view at (100, 200) sized 80 x 40 is touched at
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        int width = window.getResources().getDisplayMetrics().widthPixels;
        int height = window.getResources().getDisplayMetrics().heightPixels;
        // The centre must lie inside both the display and the window, whichever is smaller.
        assertTrue(name + " lies off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < Math.min(width, window.getWidth())
                && y < Math.min(height, window.getHeight()));
        boolean[] reached = {false};
        // The listener only notes that the event arrived; returning false lets the view's own
        // touch handling, and so its click, still run.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point 50 ms apart makes a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(null);
        // If another view took the events first, the listener never ran and the control counts as
        // covered.
        assertTrue(name + " is covered: the touch did not reach it", reached[0]);
        // Idle after the tap, so work the click posted, such as starting an activity or showing a
        // dialog, has run before the next check.
        idle();
    }
}
