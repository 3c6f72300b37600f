package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.priladex.plus.data.bean.PriceBean;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.ScreenSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The tool guide: its button shows a prompt that hands the user to the companion app, by a tap or after 4 s. */
@RunWith(RobolectricTestRunner.class)
public class ToolGuideActivityTest {

    @After
    public void close() throws Exception {
        ScreenSupport.closeAll();
    }

    @Test
    public void tappingThePromptHandsOverOnceAndClosesIt() {
        PackageInfo companion = new PackageInfo();
        companion.packageName = ShareUtils.getBundleId();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        ToolGuideActivity activity = ScreenSupport.start(ToolGuideActivity.class, null);
        // The guide's data, as the screen's caller gives it (its extra names are hidden here, so they meet).
        ReflectionHelpers.setField(activity, "myData", new PriceBean.ToolGuideData());
        ReflectionHelpers.callInstanceMethod(activity, "initView");

        activity.actionText.performClick();
        assertEquals(View.VISIBLE, activity.dialogLayout.getVisibility());
        activity.dialogLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        int handOvers = 0;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (companion.packageName.equals(i.getPackage())) handOvers++;
        }
        assertEquals(1, handOvers);
        assertEquals(View.GONE, activity.dialogLayout.getVisibility());
    }
}
