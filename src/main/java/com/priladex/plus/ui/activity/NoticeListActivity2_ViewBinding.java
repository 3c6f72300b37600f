/*
 * Binds eleven view fields of NoticeListActivity2 and routes clicks from six views to its single
 * onButtonClick method, which receives the clicked view. Four of the clickable views are also
 * assigned to fields; the views with ids dfUd and dceD only get listeners. Each clickable view is
 * kept in a private field here so that unbind can detach its listener. Clicks pass through
 * Butterknife's DebouncingOnClickListener, which drops further clicks until a reset that it posts
 * to the main thread has run.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class NoticeListActivity2_ViewBinding implements Unbinder {
  private NoticeListActivity2 target;

  /**
   * Clickable views are held only so unbind can clear their listeners; each is the same view the
   * matching lookup returned.
   */
  private View deadViewN;

  private View jsViewN;

  private View sscpViewN;

  private View astiaViewN;

  private View fwViewN;

  private View deadViewN2;

  @UiThread
  public NoticeListActivity2_ViewBinding(NoticeListActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For clickable views, findRequiredView runs first and castView then yields the typed field, so
   * one lookup serves both the field and the listener. Because all six listeners call the same
   * onButtonClick, that method has to tell the sources apart from the view it receives.
   */
  @UiThread
  public NoticeListActivity2_ViewBinding(final NoticeListActivity2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dLTQ, "");
    target.editIcon = Utils.castView(view, R.id.dLTQ, "", IconImageView.class);
    deadViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.editBar = Utils.findRequiredViewAsType(source, R.id.dgXt, "", LinearLayout.class);
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.dGCv, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dRNp, "");
    target.emptyTitleText = Utils.castView(view, R.id.dRNp, "", TextView.class);
    jsViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.dRpL, "", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.dIeK, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dbOM, "");
    target.selectAllText = Utils.castView(view, R.id.dbOM, "", TextView.class);
    sscpViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBre, "");
    target.deleteButton = Utils.castView(view, R.id.dBre, "", TextView.class);
    astiaViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dgQU, "", RelativeLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.dIoo, "", IconImageView.class);
    // The view with id dfUd gets only a listener and no field on the activity; the same holds for
    // dceD below.
    view = Utils.findRequiredView(source, R.id.dfUd, "");
    fwViewN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dceD, "");
    deadViewN2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException. It then clears the
   * eleven fields and removes each of the six listeners before dropping the view references, so a
   * later click cannot reach the old activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("");
    }
    this.target = null;

    target.titleText = null;
    target.editIcon = null;
    target.editBar = null;
    target.noticeList = null;
    target.emptyTitleText = null;
    target.emptyText = null;
    target.bannerLayout = null;
    target.selectAllText = null;
    target.deleteButton = null;
    target.loadingLayout = null;
    target.emptyIcon = null;

    deadViewN.setOnClickListener(null);
    deadViewN = null;
    jsViewN.setOnClickListener(null);
    jsViewN = null;
    sscpViewN.setOnClickListener(null);
    sscpViewN = null;
    astiaViewN.setOnClickListener(null);
    astiaViewN = null;
    fwViewN.setOnClickListener(null);
    fwViewN = null;
    deadViewN2.setOnClickListener(null);
    deadViewN2 = null;
  }
}
