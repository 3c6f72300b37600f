/*
 * Binds ForecastFooterDialog's four text views from a root view and attaches debouncing listeners
 * that call onButtonClick for the update, cancel and dEDZ views. unbind() runs once, nulling the
 * fields and detaching the listeners.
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

public class ForecastFooterDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses it to reject a second call.
   */
  private ForecastFooterDialog target;

  private View updateClickView;

  private View cancelClickView;

  private View closeClickView;

  @UiThread
  public ForecastFooterDialog_ViewBinding(ForecastFooterDialog target) {
    // Uses the dialog window's decor view, so it must run after the content view is set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForecastFooterDialog_ViewBinding(final ForecastFooterDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dree, "field 'ffker'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.drEu, "", TextView.class);
    // The update view serves as both field and click target; it is looked up once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.dGNb, "field 'ffoob' and method 'fgjqg'");
    target.updateButton = Utils.castView(view, R.id.dGNb, "field 'ffoob'", TextView.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The cancel view is likewise both the cancelButton field and a click source.
    view = Utils.findRequiredView(source, R.id.dQkL, "");
    target.cancelButton = Utils.castView(view, R.id.dQkL, "", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // dEDZ gets only a listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.dEDZ, "");
    closeClickView = view;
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
    ForecastFooterDialog target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.descriptionText = null;
    target.updateButton = null;
    target.cancelButton = null;

    // Detaching listeners drops the anonymous classes' references to the dialog.
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
