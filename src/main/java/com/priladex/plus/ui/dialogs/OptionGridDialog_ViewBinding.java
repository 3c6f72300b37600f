/*
 * Assigns the seventeen view fields of OptionGridDialog from a root view: eight IconImageViews and
 * nine TextViews. It also attaches a debounced click listener to each of two button views, which
 * have no dialog fields. Both listeners call the same onButtonClick, which tells them apart by
 * view id. unbind clears the fields and listeners and may run only once.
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

public class OptionGridDialog_ViewBinding implements Unbinder {
  private OptionGridDialog target;

  /**
   * Kept only so unbind can detach its listener; the dialog has no field for this view.
   */
  private View firstActionView;

  private View secondActionView;

  @UiThread
  public OptionGridDialog_ViewBinding(OptionGridDialog target) {
    // The decor view root requires the dialog's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionGridDialog_ViewBinding(final OptionGridDialog target, View source) {
    this.target = target;

    View view;
    // Lookup order does not matter, but each lookup is required, so any id missing from the
    // dialog's layout throws during this constructor.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.dKCd, "field 'f7i2p'", IconImageView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dMBt, "", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.dhil, "", IconImageView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.dKqb, "", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.dhIs, "", IconImageView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.drcD, "", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.dhip, "field 'ffxul'", IconImageView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.dLEJ, "", TextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.dhkP, "", IconImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dmxf, "field 'fe29n'", TextView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.dhjs, "field 'ffp38'", IconImageView.class);
    target.footerText = Utils.findRequiredViewAsType(source, R.id.dJpp, "", TextView.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.dFfV, "field 'fg1u4'", IconImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dbGJ, "", TextView.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.dqJQ, "field 'fg3n4'", IconImageView.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.dCQX, "", TextView.class);
    // Both buttons share one handler, and onButtonClick's switch on getId picks the branch. The
    // ids used here must therefore match its case labels, or the click falls into the default case
    // and does nothing.
    view = Utils.findRequiredView(source, R.id.dLyg, "");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dMLE, "");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionGridDialog target = this.target;
    // A second unbind throws rather than clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.descText = null;
    target.contentText = null;
    target.image1 = null;
    target.actionText = null;
    target.image3 = null;
    target.subtitleText = null;
    target.image2 = null;
    target.cancelText = null;
    target.image4 = null;
    target.titleText = null;
    target.image6 = null;
    target.footerText = null;
    target.image7 = null;
    target.hintText = null;
    target.image8 = null;
    target.linkText = null;

    // Detaching the listeners removes the references the anonymous listener classes hold to the
    // dialog through the captured target.
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
