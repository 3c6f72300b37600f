/*
 * Binds SliderRatingsDialog's two icons and two text views from a root view and sends clicks on
 * four views to its onButtonClicked. Three of those clickable views are also stored into dialog
 * fields. The fourth is kept only here so its listener can be removed, and messageText gets no
 * listener at all. unbind clears the fields, removes every listener and throws if called twice.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class SliderRatingsDialog_ViewBinding implements Unbinder {
  private SliderRatingsDialog target;

  private View iconOneView;

  private View closeIconView;

  private View ratingTextView;

  private View extraView;

  @UiThread
  public SliderRatingsDialog_ViewBinding(SliderRatingsDialog target) {
    // The decor view root means the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SliderRatingsDialog_ViewBinding(final SliderRatingsDialog target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used twice: castView types it for the dialog field, while the
    // untyped reference is kept for the listener and unbind.
    view = Utils.findRequiredView(source, R.id.dlAI, "field 'ff4qp' and method 'fgjqg'");
    target.iconOne = Utils.castView(view, R.id.dlAI, "", IconImageView.class);
    iconOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drOw, "field 'fg37i' and method 'fgjqg'");
    // castView throws if the view under this id is not an IconImageView, so the layout and field
    // type must agree.
    target.closeIcon = Utils.castView(view, R.id.drOw, "field 'fg37i'", IconImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    // Display-only lookup with no click listener, so unbind has no listener to remove for it.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dmJw, "field 'feacb' and method 'fgjqg'");
    target.titleText = Utils.castView(view, R.id.dmJw, "field 'feacb'", TextView.class);
    ratingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    // This clickable view has no dialog field, so onButtonClicked can only tell it apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.dEEn, "");
    extraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderRatingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconOne = null;
    target.closeIcon = null;
    target.messageText = null;
    target.titleText = null;

    // Every listener added in the constructor is removed here, dropping the anonymous classes'
    // references to the dialog.
    iconOneView.setOnClickListener(null);
    iconOneView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    ratingTextView.setOnClickListener(null);
    ratingTextView = null;
    extraView.setOnClickListener(null);
    extraView = null;
  }
}
