/*
 * Builds premium-upgrade prompt views in code and inserts them into a caller's RelativeLayout.
 * addModeButton pins a small image button to the container's right edge, gated by an AppConfig
 * flag; tapping it reads the container's current height, clears the container and passes that
 * height to one of two panel builders. Each panel builder stacks a "Get Premium" and a "Cancel"
 * TextView in a vertical LinearLayout, hands Cancel to the caller's listener, makes Get Premium
 * report an event and open VipPurchaseActivity, then adds the panel and reports flag 7. The three
 * builders differ only in panel size, padding and spacing.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.activity.VipPurchaseActivity;

/**
 * Static helpers that build premium prompt panels at runtime.
 */
public class PremiumViewBuilder {

    /**
     * Adds a button that, when tapped, replaces the container's content with a premium panel
     * chosen by {@code modeType} (1 = full panel, 2 = compact panel).
     */
    public static void addModeButton(final Context context, final RelativeLayout container,
                                     final int modeType, final View.OnClickListener cancelListener) {
        // With the config flag off nothing is added, so the container keeps its current content
        // and no panel can be reached through this button.
        if (!AppConfig.getInstance().isModeButtonEnabled()) {
            return;
        }

        ImageView modeButton = new ImageView(context);
        modeButton.setImageResource(R.drawable.h0listen_showing);
        modeButton.setBackground(ResourceUtils.getDrawable(R.drawable.v2playable_mode));

        // 80 by 80 are raw pixel sizes, not dp, so the button's physical size varies with screen
        // density; only a right-alignment rule is added, so it sits at the container's top-right
        // corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(80, 80);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The height is read at click time, before clearing, so the new panel takes the
                // height the container had with its old content laid out; a container 600 px tall
                // yields a 600 px panel.
                int panelHeight = container.getHeight();
                // This also removes the mode button itself, so each button can switch the
                // container only once and the panel becomes the only child.
                container.removeAllViews();
                // Any modeType other than 1 or 2 leaves the container empty after the click.
                if (modeType == 1) {
                    addPremiumPanel(context, container, panelHeight, cancelListener);
                } else if (modeType == 2) {
                    addPremiumPanelCompact(context, container, panelHeight, cancelListener);
                }
            }
        });
        container.addView(modeButton, params);
    }

    /**
     * Adds a full premium upgrade panel overlay.
     * Shows "Get Premium" and "Cancel" buttons.
     */
    public static void addPremiumPanel(final Context context, final RelativeLayout container,
                                       int height, final View.OnClickListener cancelListener) {
        // The panel's centre-vertical gravity keeps the two buttons grouped as a block in the
        // middle of the given height, whatever that height is.
        LinearLayout panel = new LinearLayout(context);
        panel.setBackgroundResource(R.drawable.o5topics_front);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);

        // Width fills the container; height is the caller's value, which addModeButton supplies in
        // pixels from getHeight().
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height);
        int hP = ResourceUtils.dp2px(context, 35f);
        int vPad = ResourceUtils.dp2px(context, 40f);
        panel.setPadding(hP, vPad, hP, vPad);

        // btnPad pads all four sides of each button; topPad is used further down as the gap above
        // Cancel.
        int btnPad = ResourceUtils.dp2px(context, 15f);
        int topPad = ResourceUtils.dp2px(context, 30f);

        // "Get Premium" button
        TextView premiumBtn = new TextView(context);
        premiumBtn.setText(R.string.Get_Premium2);
        premiumBtn.setTextSize(14f);
        premiumBtn.setTextColor(Color.parseColor(""));
        premiumBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        premiumBtn.setBackgroundResource(R.drawable.k4honore_load);
        premiumBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams premiumParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        premiumParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Keeps a 10dp gap between the panel's top padding and the first button.
        premiumParams.topMargin = ResourceUtils.dp2px(context, 10f);
        panel.addView(premiumBtn, premiumParams);

        // "Cancel" button
        TextView cancelBtn = new TextView(context);
        cancelBtn.setText(R.string.Cancel2);
        cancelBtn.setTextSize(14f);
        cancelBtn.setTextColor(Color.parseColor(""));
        cancelBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        cancelBtn.setBackgroundResource(R.drawable.k4honore_load);
        cancelBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.gravity = Gravity.CENTER_HORIZONTAL;
        cancelParams.topMargin = ResourceUtils.dp2px(context, 10f);
        // setMargins runs after the topMargin assignment, so it overwrites the 10dp top margin
        // with topPad and zeroes the other margins; the gap between the two buttons is therefore
        // 30dp.
        cancelParams.setMargins(0, topPad, 0, 0);
        panel.addView(cancelBtn, cancelParams);

        // Dismissal is left to the caller: nothing here removes the panel when Cancel is tapped.
        cancelBtn.setOnClickListener(cancelListener);
        premiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the pair (1, 7) and then opens the purchase screen with the
                // argument 18; the same 7 is the flag reported when the panel is added.
                EventReporter.reportIntPairPlain(1, 7);
                VipPurchaseActivity.startActivity(context, 18);
            }
        });

        container.addView(panel, panelParams);
        // Reported after the panel is attached, so one flag is logged for every panel built,
        // including each rebuild triggered through addModeButton.
        EventReporter.reportFlag(7);
    }

    /**
     * Adds a compact premium upgrade panel.
     */
    public static void addPremiumPanelCompact(final Context context, final RelativeLayout container,
                                              int height, final View.OnClickListener cancelListener) {
        // Same structure as addPremiumPanel; only padding and spacing values differ.
        LinearLayout panel = new LinearLayout(context);
        panel.setBackgroundResource(R.drawable.o5topics_front);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height);
        int hP = ResourceUtils.dp2px(context, 15f);
        // Bottom padding is 10dp larger than top padding, so the centred button block sits 5dp
        // above the panel's true middle.
        panel.setPadding(hP, ResourceUtils.dp2px(context, 55f), hP, ResourceUtils.dp2px(context, 65f));

        // Smaller button padding (10dp) and narrower side padding (15dp) than the full panel, for
        // a tighter layout.
        int btnPad = ResourceUtils.dp2px(context, 10f);
        int topPad = ResourceUtils.dp2px(context, 25f);

        TextView premiumBtn = new TextView(context);
        premiumBtn.setText(R.string.Get_Premium2);
        premiumBtn.setTextSize(14f);
        premiumBtn.setTextColor(Color.parseColor(""));
        premiumBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        premiumBtn.setBackgroundResource(R.drawable.k4honore_load);
        premiumBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams premiumParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        premiumParams.gravity = Gravity.CENTER_HORIZONTAL;
        premiumParams.topMargin = ResourceUtils.dp2px(context, 10f);
        panel.addView(premiumBtn, premiumParams);

        TextView cancelBtn = new TextView(context);
        cancelBtn.setText(R.string.Cancel2);
        cancelBtn.setTextSize(14f);
        cancelBtn.setTextColor(Color.parseColor(""));
        cancelBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        cancelBtn.setBackgroundResource(R.drawable.k4honore_load);
        cancelBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.gravity = Gravity.CENTER_HORIZONTAL;
        cancelParams.topMargin = ResourceUtils.dp2px(context, 10f);
        // As in the full panel, this overwrites the 10dp top margin, so the gap above Cancel is
        // 25dp.
        cancelParams.setMargins(0, topPad, 0, 0);
        panel.addView(cancelBtn, cancelParams);

        cancelBtn.setOnClickListener(cancelListener);
        premiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportIntPairPlain(1, 7);
                VipPurchaseActivity.startActivity(context, 18);
            }
        });

        container.addView(panel, panelParams);
        // Reported once per compact panel added, under the same flag as the full panel, so the two
        // variants are not told apart here.
        EventReporter.reportFlag(7);
    }

    /**
     * Adds a variant of premium panel with custom width/height.
     */
    public static void addPremiumPanelSized(final Context context, final RelativeLayout container,
                                            int width, int height,
                                            final View.OnClickListener cancelListener) {
        LinearLayout panel = new LinearLayout(context);
        panel.setBackgroundResource(R.drawable.o5topics_front);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);

        // Both dimensions come straight from the caller and are used as layout sizes, so they are
        // pixel values or LayoutParams constants such as MATCH_PARENT.
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(width, height);
        int hP = ResourceUtils.dp2px(context, 35f);
        // Vertical padding is 20dp here against 40dp in the full panel, leaving more room for the
        // buttons when the caller gives a small height.
        int vPad = ResourceUtils.dp2px(context, 20f);
        panel.setPadding(hP, vPad, hP, vPad);

        int btnPad = ResourceUtils.dp2px(context, 15f);
        // Button padding and the gap above Cancel are both 15dp in this variant.
        int topPad = ResourceUtils.dp2px(context, 15f);

        TextView premiumBtn = new TextView(context);
        premiumBtn.setText(R.string.Get_Premium2);
        premiumBtn.setTextSize(14f);
        premiumBtn.setTextColor(Color.parseColor(""));
        premiumBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        premiumBtn.setBackgroundResource(R.drawable.k4honore_load);
        premiumBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams premiumParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        premiumParams.gravity = Gravity.CENTER_HORIZONTAL;
        premiumParams.topMargin = ResourceUtils.dp2px(context, 10f);
        panel.addView(premiumBtn, premiumParams);

        TextView cancelBtn = new TextView(context);
        cancelBtn.setText(R.string.Cancel2);
        cancelBtn.setTextSize(14f);
        cancelBtn.setTextColor(Color.parseColor(""));
        cancelBtn.setPadding(btnPad, btnPad, btnPad, btnPad);
        cancelBtn.setBackgroundResource(R.drawable.k4honore_load);
        cancelBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.gravity = Gravity.CENTER_HORIZONTAL;
        cancelParams.topMargin = ResourceUtils.dp2px(context, 10f);
        // Overwrites the 10dp top margin, giving a 15dp gap between the buttons.
        cancelParams.setMargins(0, topPad, 0, 0);
        panel.addView(cancelBtn, cancelParams);

        cancelBtn.setOnClickListener(cancelListener);
        premiumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportIntPairPlain(1, 7);
                VipPurchaseActivity.startActivity(context, 18);
            }
        });

        container.addView(panel, panelParams);
        // Reported under the same flag 7 as the other two panel variants.
        EventReporter.reportFlag(7);
    }
}
