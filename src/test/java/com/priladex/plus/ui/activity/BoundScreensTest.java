/*
 * Each test starts a plain AppCompatActivity as the caller, lets the app's own launch method start
 * a page from it, and opens that page with the recorded intent through ScreenSupport. Teardown
 * calls ScreenSupport.closeAll. assertSame checks that each bound field is the very view the
 * layout holds, and clicks on bound views check their handlers.
 */
package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.ui.ScreenSupport;
import com.priladex.plus.ui.fragment.EntitlePromptFragment;
import com.priladex.plus.ui.fragment.SubscriptionFragment;
import com.priladex.plus.util.IntentLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upgrade page, the watch-history page and the info page, each opened with the intent its caller builds: ButterKnife
 * binds their views (and the info page's close click) from the layout they inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {

    @After
    public void tearDown() throws Exception {
        ScreenSupport.closeAll();
    }

    private AppCompatActivity caller() {
        return ScreenSupport.start(AppCompatActivity.class, null);
    }

    /** Opens the screen that the caller started. */
    private <T extends Activity> T open(Class<T> type, Activity caller) {
        // getNextStartedActivity takes the intent the launch method started; without one it
        // returns null, and start then builds a plain page.
        return ScreenSupport.start(type, shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void upgradePageBindsItsButtonsAndShowsThePlans() {
        AppCompatActivity caller = caller();
        SearchActivity2.startActivity(caller, 1);
        SearchActivity2 page = open(SearchActivity2.class, caller);

        assertSame(page.findViewById(R.id.dNVx), page.backButton);
        assertSame(page.findViewById(R.id.drOw), page.actionButton);
        // The container must hold a SubscriptionFragment once the page is set up.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.dMUY) instanceof SubscriptionFragment);
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void historyPageBindsItsTitleAndSelectButton() {
        AppCompatActivity caller = caller();
        IntentLauncher.openSeriesDetail(caller, 1);
        MovieHistoryActivity page = open(MovieHistoryActivity.class, caller);

        assertSame(page.findViewById(R.id.dlLf), page.titleView);
        assertSame(page.findViewById(R.id.dfUd), page.backView);
        assertSame(page.findViewById(R.id.dgeR), page.selectButton);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.dFQK) instanceof EntitlePromptFragment);
        page.selectButton.performClick();
        // One click leaves the select button selected.
        assertTrue(page.selectButton.isSelected());
        page.backView.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void infoPageBindsItsTextsAndClosesOnItsClick() {
        AppCompatActivity caller = caller();
        InfoActivity.startActivity(caller);
        InfoActivity page = open(InfoActivity.class, caller);

        assertSame(page.findViewById(R.id.dKyc), page.titleText);
        assertSame(page.findViewById(R.id.ddEq), page.infoText);
        // The close is bound as a click handler rather than a field, so it is reached by id.
        page.findViewById(R.id.dNVx).performClick();
        assertTrue(page.isFinishing());
    }
}
