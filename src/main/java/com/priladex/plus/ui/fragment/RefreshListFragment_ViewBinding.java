/*
 * Fills the view fields of RefreshListFragment from an inflated view, wires its action button, and
 * undoes both in unbind. The constructor looks up each view by id, with type checks on most of
 * them, so a layout missing any of these views fails at bind time with an exception. unbind nulls
 * every field and removes the button's click listener, after which the fragment holds no
 * references into the view tree.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

public class RefreshListFragment_ViewBinding implements Unbinder {
  private RefreshListFragment target;

  /**
   * Kept only so unbind can detach the click listener from the action button.
   */
  private View clickedView;

  @UiThread
  public RefreshListFragment_ViewBinding(final RefreshListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "field 'fgxwy'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "field 'fegk4'", RecyclerView.class);
    // loadingView and emptyView are fetched with findRequiredView and no type, so any View
    // subclass is accepted for them.
    target.loadingView = Utils.findRequiredView(source, R.id.dfLv, "field 'ffgaa'");
    View view;
    // The button is found once as a plain View, then castView checks that it is a Button. The same
    // View also gets the click listener and is stored in clickedView.
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fezj4'");
    target.actionButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    clickedView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a quick double tap calls onActionButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionButtonClick();
      }

    });
    target.emptyView = Utils.findRequiredView(source, R.id.dAWU, "field 'ffkbf'");
    // The remaining lookups (header texts, radio buttons, icons and value labels) each require the
    // exact class given, so a view of another class under any of those ids throws.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dgKx, "field 'ffsug'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dFEQ, "field 'feese'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dNZj, "field 'feec3'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dCUv, "field 'fevjf'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.drOw, "field 'fgkk0'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dJHZ, "field 'feqae'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.dAHf, "field 'ff2cy'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.dCvZ, "field 'fg5e3'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.daOq, "field 'ffz7n'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.dmLb, "field 'fg3yr'", RadioButton.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.doWe, "field 'fewx8'", LinearLayout.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.dCxd, "field 'ffffu'", IconImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.dRUT, "field 'ffrab'", IconImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.dCIx, "field 'ffuvh'", RelativeLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.dMPG, "field 'fe4zq'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.dbyG, "field 'fg2hz'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.dNXs, "field 'feg6x'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.ddpJ, "field 'fe80c'", IconImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.ddPO, "field 'fe8sh'", IconImageView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.ditM, "field 'fggup'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.divJ, "field 'fec4p'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.diUY, "field 'fgwsj'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.diRv, "field 'fggyi'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.diRC, "field 'fggyv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to the constructor needs
    // a matching line in this list.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.actionButton = null;
    target.emptyView = null;
    target.headerLayout = null;
    target.titleText = null;
    target.subtitleText = null;
    target.descriptionText = null;
    target.iconImage = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.optionsLayout = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.bottomLayout = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.value5 = null;

    // Removing the listener stops a click after unbind from calling into the fragment.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
