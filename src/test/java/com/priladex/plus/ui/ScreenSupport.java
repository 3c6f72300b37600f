/*
 * Holds helpers for Robolectric screen tests. start and host record each ActivityController in a
 * static list that closeAll works through, so a test that uses them must call closeAll in
 * teardown. The remaining methods lay a view tree out at a fixed 1080×1920, then search it for a
 * text, for the clickable row around a view, or for the player's current item.
 */
package com.priladex.plus.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.util.ClickGuard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Set-up shared by the screen tests: a started screen or a host for a fragment, closed after the test; the shown texts. */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /**
     * Static, so it spans tests in the same JVM until closeAll clears it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the activity with the intent (null: a plain one); closeAll closes it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Idling runs the work the screen posted while starting, before the caller sees it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Shows the fragment in a plain activity, as a screen that hosts it directly. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        // commitNow adds the fragment at once, into the activity's content view, instead of on a
        // later looper pass.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Closes the hosts (their fragments leave the app-wide event buses) and forgets the last click, which the app's
     * click guard keeps across tests while the test clock starts again.
     */
    public static void closeAll() throws Exception {
        // Going through pause, stop and destroy in lifecycle order lets each host run its
        // teardown.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // lastClickTime is static, so it is set on the class; zero means the next test's first
        // click is not taken as too soon.
        last.setLong(null, 0);
    }

    /** Lays the view out at phone size and finds the text view that shows text (null if none). */
    public static TextView shown(View root, String text) {
        // Two passes: a refresh layout sizes its content only on its second pass.
        for (int pass = 0; pass < 2; pass++) layOut(root);
        return find(root, text);
    }

    /** Lays the view out at phone size. */
    public static void layOut(View root) {
        // EXACTLY forces the root to 1080×1920 whatever its layout params ask for, so rows are
        // created as on a phone.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** What the player on the screen's player view plays (null before it plays anything). */
    public static Uri playing(Activity activity) {
        MediaItem item = ((StyledPlayerView) activity.findViewById(R.id.ddKX)).getPlayer().getCurrentMediaItem();
        return item == null ? null : item.localConfiguration.uri;
    }

    /** Clicks the clickable row that holds the view. */
    public static void clickRowOf(View view) {
        rowOf(view).performClick();
    }

    /** The clickable row that holds the view. */
    public static View rowOf(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The text view under view that shows text (null if none), as laid out now. */
    public static TextView find(View view, String text) {
        // contentEquals compares characters, so styled text matches too; the search is depth-first
        // and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
