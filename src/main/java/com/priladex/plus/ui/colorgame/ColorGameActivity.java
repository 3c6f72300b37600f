/*
 * Runs a short tile-tapping game on one screen. onCreate wires the close control, the exit control
 * and the sixteen tiles to onClick, shows a random target from 7 to 10, and starts a five-second
 * pre-countdown. When that ends, startGame runs an eight-second timer. Each tick calls playGame,
 * which blanks the grid and lights a few random tiles through showBtnBg. onClick adds a point for
 * each tap on a tile whose colour differs from the blank colour aFE. The counters c_time, g_time
 * and gs are plain fields shared by the timer callbacks and the click handler, and all of these
 * run on the main thread.
 */
package com.priladex.plus.ui.colorgame;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ActivityStack;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

/**
 * Acts as its own click listener, so onClick tells the controls apart by view id instead of using
 * separate listeners.
 */
public class ColorGameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dsEW)
    IconImageView closeButton;
    @BindView(R.id.dlLf)
    TextView titleText;
    @BindView(R.id.dMjw)
    TextView startCountdownText;
    @BindView(R.id.dMcX)
    TextView gameTimeText;
    @BindView(R.id.diYC)
    TextView scoreText;
    @BindView(R.id.dPgc)
    TextView exitButton;
    @BindView(R.id.dllQ)
    RelativeLayout overlayLayout;
    @BindView(R.id.ditM)
    TextView colorTile1;
    @BindView(R.id.divJ)
    TextView colorTile2;
    @BindView(R.id.diUY)
    TextView colorTile3;
    @BindView(R.id.diRv)
    TextView colorTile4;
    @BindView(R.id.diRC)
    TextView colorTile5;
    @BindView(R.id.disW)
    TextView colorTile6;
    @BindView(R.id.disl)
    TextView colorTile7;
    @BindView(R.id.diqC)
    TextView colorTile8;
    @BindView(R.id.dipX)
    TextView colorTile9;
    @BindView(R.id.drkc)
    TextView colorTile10;
    @BindView(R.id.drJa)
    TextView colorTile11;
    @BindView(R.id.drKW)
    TextView colorTile12;
    @BindView(R.id.drkT)
    TextView colorTile13;
    @BindView(R.id.drmN)
    TextView colorTile14;
    @BindView(R.id.drLn)
    TextView colorTile15;
    @BindView(R.id.drNe)
    TextView colorTile16;
    @BindView(R.id.dsgV)
    TextView targetText;
    /**
     * Colour resource ids for lit tiles; playGame picks its index with (int)(Math.random() * 7),
     * which gives 0 to 6.
     */
    private int[] colors = {R.color.aDa, R.color.adq, R.color.aIi, R.color.agp, R.color.aEE, R.color.ahL, R.color.aHI, R.color.aIi};

    /**
     * Every id bound by the view binder must exist in this layout, or binding throws before
     * onCreate can use the fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.w10normandy_boundary;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Pre-countdown seconds; onTick decrements before showing, so the shown numbers step down from
     * 4, and the decoded start text appears only on a tick that brings it to 0.
     */
    int c_time = 5;
    /**
     * Round seconds, matching the 8000 ms timer; each tick lowers it before display, and nothing
     * resets it within this activity instance.
     */
    int g_time = 8;
    /**
     * Score; only onClick raises it, for taps on non-blank tiles, and it is never reset here.
     */
    int gs=0;
    /**
     * Redraws the grid for one tick by painting all sixteen tiles blank first and then lighting
     * three random picks; clearing first makes earlier lit tiles go dark, otherwise they would
     * pile up across ticks.
     */
    private void playGame() {

        colorTile1.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile2.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile3.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile4.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile5.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile6.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile7.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile8.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile9.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile10.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile11.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile12.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile13.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile14.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile15.setBackgroundColor(getResources().getColor(R.color.aFE));
        colorTile16.setBackgroundColor(getResources().getColor(R.color.aFE));

        // Picks are independent, so a tile can be drawn twice and the later colour wins; a tick
        // lights one to three tiles, for example picks 5, 12, 5 light only tiles 5 and 12.
        for (int index = 0; index < 3; index++) {
            // Math.random() is below 1.0, so the cast yields 0 to 6.
            int colorIndex = (int) (Math.random() * 7);
            int colorRes = colors[colorIndex];
            // tiles are numbered 1..16
            int tileIndex = (int) (Math.random() * 16) + 1;

            showBtnBg(tileIndex, colorRes);
        }

    }

    /**
     * Maps a 1-based tile number to its field and sets that tile's background from the colour
     * resource; a number outside 1..16 matches no case and changes nothing.
     */
    private void showBtnBg(int tileIndex, int colorRes) {

        switch (tileIndex) {
            case 1:
                colorTile1.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 2:

                colorTile2.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 3:

                colorTile3.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 4:

                colorTile4.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 5:

                colorTile5.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 6:

                colorTile6.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 7:

                colorTile7.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 8:

                colorTile8.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 9:

                colorTile9.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 10:

                colorTile10.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 11:

                colorTile11.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 12:

                colorTile12.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 13:
                colorTile13.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 14:

                colorTile14.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 15:

                colorTile15.setBackgroundColor(getResources().getColor(colorRes));
                break;
            case 16:

                colorTile16.setBackgroundColor(getResources().getColor(colorRes));
                break;

        }
    }

    /**
     * Runs the round with one-second ticks: each tick lowers g_time, shows it after the decoded
     * label and reshuffles the lit tiles via playGame; when the timer finishes, overlayLayout
     * becomes visible.
     */
    private void startGame() {
        new CountDownTimer(8000, 1000) {
            public void onFinish() {
                overlayLayout.setVisibility(View.VISIBLE);
            }

            public void onTick(long millisUntilFinished) {
                g_time--;
                gameTimeText.setText(StringResolver.decode(new byte[]{}, new byte[]{}) + g_time);
                playGame();
            }
        }.start();
    }

    /**
     * Starts the game with a bare intent and no extras; no new-task flag is added, so callers pass
     * an Activity context.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, ColorGameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drNe:
            case R.id.drLn:
            case R.id.drmN:
            case R.id.drkT:
            case R.id.drKW:
            case R.id.drJa:
            case R.id.drkc:
            case R.id.dipX:
            case R.id.diqC:
            case R.id.disl:
            case R.id.disW:
            case R.id.diRC:
            case R.id.diRv:
            case R.id.diUY:
            case R.id.divJ:
            case R.id.ditM:
                // The cast assumes a ColorDrawable background, which setBackgroundColor in
                // playGame provides. A blank tile scores nothing; any other colour scores. The
                // tile keeps its colour after a tap, so tapping the same lit tile again within one
                // tick adds another point.
                if (((ColorDrawable) v.getBackground()).getColor() == getResources().getColor(R.color.aFE)) {
                    break;
                }
                gs++;
                scoreText.setText(gs+"");
                ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));

                break;
            // The close icon and the exit text both just finish the activity.
            case R.id.dsEW:
            case R.id.dPgc:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        // Fields are read right after super.onCreate, so they must already be bound by then.
        titleText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));

        closeButton.setImageResource(R.drawable.p4execution_error);
        closeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        colorTile1.setOnClickListener(this);
        colorTile2.setOnClickListener(this);
        colorTile3.setOnClickListener(this);
        colorTile4.setOnClickListener(this);
        colorTile5.setOnClickListener(this);
        colorTile6.setOnClickListener(this);
        colorTile7.setOnClickListener(this);
        colorTile8.setOnClickListener(this);
        colorTile9.setOnClickListener(this);
        colorTile10.setOnClickListener(this);
        colorTile11.setOnClickListener(this);
        colorTile12.setOnClickListener(this);
        colorTile13.setOnClickListener(this);
        colorTile14.setOnClickListener(this);
        colorTile15.setOnClickListener(this);
        colorTile16.setOnClickListener(this);

        startCountdownText.setVisibility(View.VISIBLE);

        // Math.random() * 4 casts to 0..3, so x is 7 to 10; it is only shown in targetText.
        int x = (int) (Math.random() * 4) + 7;
        targetText.setText(StringFormatter.format(StringResolver.decode(new byte[]{}, new byte[]{}), "" + x));

        // The round timer starts from onFinish, so play begins only after this pre-countdown ends.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                startCountdownText.setVisibility(View.GONE);
                startGame();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (--c_time == 0) {
                    startCountdownText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                } else {
                    startCountdownText.setText(c_time + "");
                }
            }
        }.start();

    }


}
