/*
 * ButterKnife binder for ProfileFragment. The constructor finds each required view in source,
 * casts it into the fragment's fields, and attaches a DebouncingOnClickListener that forwards taps
 * to onMenuClick for every id in that method's @OnClick list. It keeps its own reference to each
 * clickable view so unbind can detach the listeners. unbind clears the fragment fields and those
 * references, and may run only once. findRequiredView throws, naming the description string, when
 * an id is absent from the layout.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.AvatarView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ProfileFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners. profileView holds the same
   * daCz view as target.logoutLayout, while several later ones have no fragment field at all.
   */
  private View profileView;

  private View helpView;

  private View accountView;

  private View rateView;

  private View aboutView;

  private View menuItemView;

  private View feedbackView;

  private View settingItemView;

  private View clearCacheView;

  private View clearCacheView2;

  private View optionItemView;

  private View shareView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one found view can go both into a fragment field and
    // into this binder's reference.
    View view;
    target.dividerView = Utils.findRequiredView(source, R.id.dOWb, "field 'fefyr'");
    // daCz is both a field and a click target, so it is found once and then cast to
    // RelativeLayout; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.daCz, "field 'ffe2o' and method 'fgpu4'");
    target.logoutLayout = Utils.castView(view, R.id.daCz, "", RelativeLayout.class);
    profileView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a quick double tap calls onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.dlSy, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDwj, "field 'fgas8'", TextView.class);
    target.featureText = Utils.findRequiredViewAsType(source, R.id.dbWw, "field 'fg3k4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dhqv, "field 'ffby0' and method 'fgpu4'");
    target.helpView = Utils.castView(view, R.id.dhqv, "field 'ffby0'", TextView.class);
    this.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDCk, "field 'fgfbi' and method 'fgpu4'");
    target.accountText = Utils.castView(view, R.id.dDCk, "", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    target.loginPromptLayout = Utils.findRequiredViewAsType(source, R.id.djcq, "field 'ff36u'", LinearLayout.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.drTl, "", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.dFUa, "", AvatarView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dgfn, "field 'few28'", RelativeLayout.class);
    // Rows from here on are click-only: they are stored in this binder for unbind but never in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.doLg, "method 'fgpu4'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCVh, "method 'fgpu4'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnCI, "method 'fgpu4'");
    menuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHAq, "method 'fgpu4'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKJv, "method 'fgpu4'");
    settingItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    // dpgn and dbLh both lead to the clear-cache dialog in onMenuClick.
    view = Utils.findRequiredView(source, R.id.dpgn, "method 'fgpu4'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbLh, "method 'fgpu4'");
    clearCacheView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBwk, "method 'fgpu4'");
    optionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBOx, "method 'fgpu4'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
  }

  /**
   * Nulls the fragment's fields first, then detaches and drops each listener; after this returns,
   * taps no longer reach onMenuClick.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dividerView = null;
    target.logoutLayout = null;
    target.userNameText = null;
    target.titleText = null;
    target.featureText = null;
    target.helpView = null;
    target.accountText = null;
    target.loginPromptLayout = null;
    target.moreText = null;
    target.avatarView = null;
    target.headerLayout = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from the view.
    profileView.setOnClickListener(null);
    profileView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    menuItemView.setOnClickListener(null);
    menuItemView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingItemView.setOnClickListener(null);
    settingItemView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    clearCacheView2.setOnClickListener(null);
    clearCacheView2 = null;
    optionItemView.setOnClickListener(null);
    optionItemView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
