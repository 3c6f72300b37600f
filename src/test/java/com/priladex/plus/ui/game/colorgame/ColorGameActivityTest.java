package com.priladex.plus.ui.game.colorgame;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.priladex.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag game: it opens at round one, and a tapped tag moves it to the next round. */
@RunWith(RobolectricTestRunner.class)
public class ColorGameActivityTest {

    @Test
    public void theGameOpensAndATappedTagMovesToTheNextRound() {
        ColorGameActivity game = Robolectric.buildActivity(ColorGameActivity.class).setup().get();

        game.findViewById(R.id.dMak).performClick();

        assertEquals("2/10", ((TextView) game.findViewById(R.id.diYC)).getText().toString());
    }
}
