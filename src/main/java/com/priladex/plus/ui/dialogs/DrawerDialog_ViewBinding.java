/*
 * Finds a DrawerDialog's two lists, two titles and close layout by id, stores them in the dialog's
 * fields, and wires the close layout to the dialog's onCloseClick; unbind() clears all of it
 * again. Each lookup is required, so binding has to happen after the dialog's content is in place.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class DrawerDialog_ViewBinding implements Unbinder {
  private DrawerDialog target;

  private View closeLayoutView;

  @UiThread
  public DrawerDialog_ViewBinding(DrawerDialog target) {
    // Searches from the window's decor view, so any view in the dialog's content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerDialog_ViewBinding(final DrawerDialog target, View source) {
    this.target = target;

    View view;
    target.firstList = Utils.findRequiredViewAsType(source, R.id.dqex, "", RecyclerView.class);
    target.secondList = Utils.findRequiredViewAsType(source, R.id.dAOR, "field 'ffeae'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.dMFL, "", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.dMGY, "field 'ff24s'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dMsV, "field 'fecop' and method 'fffj8'");
    target.closeLayout = Utils.castView(view, R.id.dMsV, "field 'fecop'", RelativeLayout.class);
    // Kept here so unbind() can still reach the view after the dialog's own field has been nulled.
    closeLayoutView = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one, so a quick
    // double tap runs onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerDialog target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstList = null;
    target.secondList = null;
    target.subTitle = null;
    target.mainTitle = null;
    target.closeLayout = null;

    // Done through the kept view, since target.closeLayout is already null at this point.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
