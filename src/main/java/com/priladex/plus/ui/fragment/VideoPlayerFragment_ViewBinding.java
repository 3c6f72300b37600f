/*
 * Binds VideoPlayerFragment's player views by id under a root view and assigns them directly to
 * the fragment's fields. Nine views get debounced click listeners, and each of them forwards to
 * the same onPlayerClick with the clicked view. The nine View fields keep those views so that
 * unbind can remove the listeners. One of the nine, the tap area, is clickable but has no field in
 * the fragment. unbind clears the fragment's fields and the nine listeners, and it throws if
 * called a second time.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings were already cleared.
     */
    private VideoPlayerFragment target;

    /**
     * These nine fields hold the views that received listeners. unbind needs them because it nulls
     * the fragment's own fields before it removes the listeners, and the tap area has no fragment
     * field at all.
     */
    private View playerControlsButtonView;
    private View pauseOverlayButtonView;
    private View seekOverlayButtonView;
    private View shadeOverlayLayoutView;
    private View castOverlayLayoutView;
    private View retryButtonView;
    private View qualityPanelButtonView;
    private View speedPanelButtonView;
    private View tapAreaView;

    @UiThread
    public VideoPlayerFragment_ViewBinding(final VideoPlayerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, so the layout must contain every view bound here.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
        // A plain View lookup like this accepts whatever type the layout uses; gestureView and
        // castContainerView are bound the same way.
        target.bufferingView = Utils.findRequiredView(source, R.id.doze, "field 'febbi'");
        // Each clickable view is looked up once, cast for the fragment's field, and then given its
        // listener on that same object.
        view = Utils.findRequiredView(source, R.id.dIbN, "field 'fe20i' and method 'ffpjb'");
        target.playerControlsButton = Utils.castView(view, R.id.dIbN, "field 'fe20i'", IconImageView.class);
        playerControlsButtonView = view;
        // Debounced, so a quick second tap is ignored until the first click has been handled.
        // Because all nine listeners call the same method, the view passed in is the only thing
        // that tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dkhX, "");
        target.pauseOverlayButton = Utils.castView(view, R.id.dkhX, "", IconImageView.class);
        pauseOverlayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        target.timeText = Utils.findRequiredViewAsType(source, R.id.dsdF, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dRgj, "");
        target.seekOverlayButton = Utils.castView(view, R.id.dRgj, "", IconImageView.class);
        seekOverlayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.dqmg, "field 'ff42w'", IconImageView.class);
        target.durationText = Utils.findRequiredViewAsType(source, R.id.dIfB, "", TextView.class);
        target.settingsButton = Utils.findRequiredViewAsType(source, R.id.dPpj, "field 'fe3y3'", IconImageView.class);
        target.captionsButton = Utils.findRequiredViewAsType(source, R.id.dpzL, "field 'fepc4'", IconImageView.class);
        // Whole layouts are made clickable here, not just icons, and their taps also end up in
        // onPlayerClick with the layout as the view.
        view = Utils.findRequiredView(source, R.id.dfiJ, "");
        target.shadeOverlayLayout = Utils.castView(view, R.id.dfiJ, "", RelativeLayout.class);
        shadeOverlayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dGrv, "field 'fffyc' and method 'ffpjb'");
        target.castOverlayLayout = Utils.castView(view, R.id.dGrv, "field 'fffyc'", RelativeLayout.class);
        castOverlayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        target.seekLayout = Utils.findRequiredViewAsType(source, R.id.dEmF, "", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.dcZC, "", LinearLayout.class);
        target.qualityButton = Utils.findRequiredViewAsType(source, R.id.dOEv, "field 'fez78'", IconImageView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.djbQ, "", TextView.class);
        target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.dmVr, "field 'f7hx8'", RelativeLayout.class);
        target.speedLayout = Utils.findRequiredViewAsType(source, R.id.dazS, "field 'fg438'", RelativeLayout.class);
        target.speedText = Utils.findRequiredViewAsType(source, R.id.dbfI, "", TextView.class);
        target.castContainerView = Utils.findRequiredView(source, R.id.dMeG, "field 'ffq30'");
        // Two separate MediaRouteButton fields are bound from different ids. The lookups are
        // independent, so both views must exist in the layout.
        target.castButton = Utils.findRequiredViewAsType(source, R.id.doBO, "field 'ffp48'", MediaRouteButton.class);
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dMbE, "", MediaRouteButton.class);
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.dCwI, "field 'feqrs'", ImageView.class);
        target.nextIcon = Utils.findRequiredViewAsType(source, R.id.dkko, "", ImageView.class);
        target.previousIcon = Utils.findRequiredViewAsType(source, R.id.dklA, "", ImageView.class);
        target.lockIcon = Utils.findRequiredViewAsType(source, R.id.dgLD, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dQbt, "");
        target.retryButton = Utils.castView(view, R.id.dQbt, "", Button.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        target.gestureView = Utils.findRequiredView(source, R.id.deUC, "");
        view = Utils.findRequiredView(source, R.id.dBEB, "field 'ffr3f' and method 'ffpjb'");
        // This cast passes an empty description, which only changes the text of the exception
        // thrown on a type mismatch.
        target.qualityPanelButton = Utils.castView(view, R.id.dBEB, "", IconImageView.class);
        qualityPanelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ddMq, "field 'ffuyo' and method 'ffpjb'");
        target.speedPanelButton = Utils.castView(view, R.id.ddMq, "field 'ffuyo'", IconImageView.class);
        speedPanelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dPHH, "", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "field 'ffukl'", ViewPager.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.dkzd, "", IconImageView.class);
        // The tap area is never stored in the fragment; its only reference is tapAreaView, kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.dacn, "");
        tapAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's bound view fields are null, so any fragment code
        // that can run after unbind has to check them for null.
        target.playerView = null;
        target.progressBar = null;
        target.bufferingView = null;
        target.playerControlsButton = null;
        target.pauseOverlayButton = null;
        target.timeText = null;
        target.seekOverlayButton = null;
        target.fullscreenButton = null;
        target.durationText = null;
        target.settingsButton = null;
        target.captionsButton = null;
        target.shadeOverlayLayout = null;
        target.castOverlayLayout = null;
        target.seekLayout = null;
        target.errorLayout = null;
        target.qualityButton = null;
        target.statusText = null;
        target.qualityLayout = null;
        target.speedLayout = null;
        target.speedText = null;
        target.castContainerView = null;
        target.castButton = null;
        target.mediaRouteButton = null;
        target.playIcon = null;
        target.nextIcon = null;
        target.previousIcon = null;
        target.lockIcon = null;
        target.retryButton = null;
        target.gestureView = null;
        target.qualityPanelButton = null;
        target.speedPanelButton = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.nextButton = null;

        // Listeners are removed through the saved views, because the fragment's fields were nulled
        // above. This drops each anonymous listener's captured reference to the fragment.
        playerControlsButtonView.setOnClickListener(null);
        playerControlsButtonView = null;
        pauseOverlayButtonView.setOnClickListener(null);
        pauseOverlayButtonView = null;
        seekOverlayButtonView.setOnClickListener(null);
        seekOverlayButtonView = null;
        shadeOverlayLayoutView.setOnClickListener(null);
        shadeOverlayLayoutView = null;
        castOverlayLayoutView.setOnClickListener(null);
        castOverlayLayoutView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        qualityPanelButtonView.setOnClickListener(null);
        qualityPanelButtonView = null;
        speedPanelButtonView.setOnClickListener(null);
        speedPanelButtonView = null;
        // If any of these removals were skipped, that view would keep a reference to the fragment
        // through its listener.
        tapAreaView.setOnClickListener(null);
        tapAreaView = null;
    }
}
