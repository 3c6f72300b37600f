/*
 * Connects FamilyMembersActivity's view fields to the views in its layout and wires click
 * handling. The constructor finds each required view by id, casts it into the matching field on
 * target, and for the six clickable ids attaches a debouncing listener that forwards to
 * target.onViewClick. References to those clickable views are kept here so unbind can detach their
 * listeners; unbind then clears every field it set on target.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FamilyMembersActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private FamilyMembersActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View guideLinkView;
  private View upgradeLinkView;
  private View primaryActionView;
  private View agreementLinkView;
  private View clearFamilyView;
  private View closeView;

  @UiThread
  public FamilyMembersActivity_ViewBinding(FamilyMembersActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMembersActivity_ViewBinding(final FamilyMembersActivity target, View source) {
    this.target = target;

    View view;
    // The description strings go into the exception message if a required view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.dKIz, "field 'fgouy' and method 'fgjqg'");
    target.guideLink = Utils.castView(view, R.id.dKIz, "field 'fgouy'", TextView.class);
    guideLinkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCYv, "field 'ffoh3' and method 'fgjqg'");
    target.upgradeLink = Utils.castView(view, R.id.dCYv, "field 'ffoh3'", TextView.class);
    upgradeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dQIb, "field 'fegee' and method 'fgjqg'");
    target.primaryActionText = Utils.castView(view, R.id.dQIb, "field 'fegee'", TextView.class);
    primaryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deKe, "field 'fgr7z' and method 'fgjqg'");
    target.agreementLink = Utils.castView(view, R.id.deKe, "field 'fgr7z'", TextView.class);
    agreementLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views need no click handling, so only the field is assigned.
    target.memberListContainer = Utils.findRequiredViewAsType(source, R.id.dGyS, "field 'fegwb'", LinearLayout.class);
    target.emptyStateContainer = Utils.findRequiredViewAsType(source, R.id.dBck, "field 'fgh6h'", LinearLayout.class);
    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.dcNy, "field 'fgckr'", RecyclerView.class);
    target.emptyMessageText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dMak, "field 'fev6y'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dMai, "field 'fevo8'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dNsz, "field 'fg5l8'", SmartRefreshLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.dfLv, "field 'ffgaa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dHAK, "field 'fgcnx' and method 'fgjqg'");
    target.clearFamilyButton = Utils.castView(view, R.id.dHAK, "field 'fgcnx'", IconImageView.class);
    clearFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close control gets no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.dNVx, "method 'fgjqg'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMembersActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeat call hits the check above.
    this.target = null;

    target.guideLink = null;
    target.upgradeLink = null;
    target.primaryActionText = null;
    target.agreementLink = null;
    target.memberListContainer = null;
    target.emptyStateContainer = null;
    target.memberRecyclerView = null;
    target.emptyMessageText = null;
    target.tipText = null;
    target.subtitleText = null;
    target.refreshLayout = null;
    target.loadingContainer = null;
    target.clearFamilyButton = null;

    // Listeners are removed because each anonymous listener holds the activity through its
    // captured target reference.
    guideLinkView.setOnClickListener(null);
    guideLinkView = null;
    upgradeLinkView.setOnClickListener(null);
    upgradeLinkView = null;
    primaryActionView.setOnClickListener(null);
    primaryActionView = null;
    agreementLinkView.setOnClickListener(null);
    agreementLinkView = null;
    clearFamilyView.setOnClickListener(null);
    clearFamilyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
