/*
 * Drives ColorGameActivity under Robolectric by clicking its tiles and exit button and by
 * advancing the main looper's clock. It checks the score, the start countdown, the tiles painted
 * during a round and the overlay that returns when the round ends. Each test builds a fresh
 * activity through start().
 */
package com.priladex.plus.ui.colorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priladex.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ColorGameActivityTest {

    private static ColorGameActivity start() {
        ColorGameActivity game = Robolectric.buildActivity(ColorGameActivity.class).setup().get();
        // The main looper is paused, so this runs only the tasks already due; delayed ticks wait
        // for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    @Test
    public void aPaintedTileScoresOneABlankTileNothingAndExitEndsTheGame() {
        ColorGameActivity game = start();

        // Tile 7 keeps the background it was laid out with, and clicking it leaves the score text
        // empty. Tile 16 is given colour aDa by hand, so its click raises the score to 1.
        game.colorTile7.performClick();
        assertEquals("", game.scoreText.getText().toString());
        game.colorTile16.setBackgroundColor(game.getResources().getColor(R.color.aDa));
        game.colorTile16.performClick();
        assertEquals("1", game.scoreText.getText().toString());

        // isFinishing turns true once finish() has been called, which is how the exit click is
        // observed.
        assertFalse(game.isFinishing());
        game.exitButton.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void fiveSecondCountdownThenAnEightSecondRoundPaintingAtMostThreeTilesATick() {
        ColorGameActivity game = start();
        assertEquals(View.VISIBLE, game.startCountdownText.getVisibility());
        assertEquals("4", game.startCountdownText.getText().toString());

        // Five simulated seconds run every countdown tick due in that span: the countdown is then
        // hidden and the round timer reads 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, game.startCountdownText.getVisibility());
        assertEquals("7", game.gameTimeText.getText().toString());
        TextView[] tiles = {game.colorTile1, game.colorTile2, game.colorTile3, game.colorTile4, game.colorTile5,
                game.colorTile6, game.colorTile7, game.colorTile8, game.colorTile9, game.colorTile10, game.colorTile11,
                game.colorTile12, game.colorTile13, game.colorTile14, game.colorTile15, game.colorTile16};
        // A tile counts as painted when its colour differs from aFE. The cast assumes each tile
        // background is a ColorDrawable.
        int blank = game.getResources().getColor(R.color.aFE);
        int painted = 0;
        for (TextView tile : tiles) {
            if (((ColorDrawable) tile.getBackground()).getColor() != blank) painted++;
        }
        assertTrue(painted >= 1 && painted <= 3);

        // The overlay is hidden first, so seeing it visible after nine more seconds shows that the
        // round's end brought it back.
        game.overlayLayout.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, game.overlayLayout.getVisibility());
    }
}
