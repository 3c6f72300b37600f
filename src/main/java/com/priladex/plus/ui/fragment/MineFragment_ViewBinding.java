/*
 * Connects MineFragment's @BindView fields to the views of an inflated layout and disconnects them
 * again, in the form Butterknife's Unbinder expects. The constructor looks up each id under source
 * and assigns the cast view straight into the fragment's package-visible fields, so the fragment
 * can only use them after this runs. unbind then sets every one of those fields back to null and
 * drops the fragment reference. This is why several MineFragment methods null-check views before
 * touching them.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.AvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dgpT, "field 'ffnkv'", TabLayout.class);
        target.contentPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "field 'ff2hj'", CommentPanel.class);
        target.vipButton = Utils.findRequiredViewAsType(source, R.id.dIxI, "field 'fff3y'", IconImageView.class);
        target.scanImage = Utils.findRequiredViewAsType(source, R.id.dERf, "field 'fffnn'", ImageView.class);
        target.settingsButton = Utils.findRequiredViewAsType(source, R.id.dmEn, "field 'ffe9j'", IconImageView.class);
        target.linkButton = Utils.findRequiredViewAsType(source, R.id.dcTu, "field 'f7ike'", IconImageView.class);
        target.messageDot = Utils.findRequiredViewAsType(source, R.id.dQUN, "field 'ffus3'", TextView.class);
        target.messageCountText = Utils.findRequiredViewAsType(source, R.id.dcnd, "field 'ffqya'", TextView.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.dEqv, "field 'ffkqu'", LinearLayout.class);
        target.loginPrompt = Utils.findRequiredViewAsType(source, R.id.djcq, "field 'ff36u'", LinearLayout.class);
        target.loginText = Utils.findRequiredViewAsType(source, R.id.dhqv, "field 'ffby0'", TextView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.dLmt, "field 'fgibs'", LinearLayout.class);
        target.avatarLarge = Utils.findRequiredViewAsType(source, R.id.dMkl, "field 'ffvhk'", AvatarView.class);
        target.avatarSmall = Utils.findRequiredViewAsType(source, R.id.dlFA, "field 'feflv'", AvatarView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.dlqJ, "field 'fgs90'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.dImP, "field 'fg4p3'", AppBarLayout.class);
        target.totalSpaceText = Utils.findRequiredViewAsType(source, R.id.dkGs, "field 'fg2yj'", TextView.class);
        target.freeSpaceText = Utils.findRequiredViewAsType(source, R.id.dMOp, "field 'ffbnc'", TextView.class);
        target.spaceProgress = Utils.findRequiredViewAsType(source, R.id.dGoH, "field 'ffacg'", ProgressBar.class);
        target.clearCacheText = Utils.findRequiredViewAsType(source, R.id.dgun, "field 'fgqbj'", TextView.class);
        target.itemText = Utils.findRequiredViewAsType(source, R.id.dgBu, "field 'ffove'", TextView.class);
        target.messageCenterText = Utils.findRequiredViewAsType(source, R.id.dnsq, "field 'fez4f'", TextView.class);
        target.stripContainer = Utils.findRequiredViewAsType(source, R.id.dKHh, "field 'ffa4f'", FrameLayout.class);
        target.helpLayout = Utils.findRequiredViewAsType(source, R.id.dLtQ, "field 'fexzy'", LinearLayout.class);
        target.helpItemText = Utils.findRequiredViewAsType(source, R.id.dIwA, "field 'fezop'", TextView.class);
        target.firstItemText = Utils.findRequiredViewAsType(source, R.id.dmZa, "field 'fes0z'", TextView.class);
        target.secondItemText = Utils.findRequiredViewAsType(source, R.id.dMak, "field 'fev6y'", TextView.class);
        target.thirdItemText = Utils.findRequiredViewAsType(source, R.id.dMai, "field 'fevo8'", TextView.class);
        target.lastItemText = Utils.findRequiredViewAsType(source, R.id.dqDv, "field 'ffesu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind fails with IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are nulled, so a repeat call is rejected even if nulling is
        // interrupted.
        this.target = null;

        // Nulling each view releases the destroyed layout, so the fragment holds no reference to
        // it.
        target.tabLayout = null;
        target.contentPager = null;
        target.vipButton = null;
        target.scanImage = null;
        target.settingsButton = null;
        target.linkButton = null;
        target.messageDot = null;
        target.messageCountText = null;
        target.adContainer = null;
        target.loginPrompt = null;
        target.loginText = null;
        target.userInfoLayout = null;
        target.avatarLarge = null;
        target.avatarSmall = null;
        target.userNameText = null;
        target.appBar = null;
        target.totalSpaceText = null;
        target.freeSpaceText = null;
        target.spaceProgress = null;
        target.clearCacheText = null;
        target.itemText = null;
        target.messageCenterText = null;
        target.stripContainer = null;
        target.helpLayout = null;
        target.helpItemText = null;
        target.firstItemText = null;
        target.secondItemText = null;
        target.thirdItemText = null;
        target.lastItemText = null;
    }
}
