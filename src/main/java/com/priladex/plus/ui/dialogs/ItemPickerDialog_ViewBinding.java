/*
 * Binds ItemPickerDialog's title, count, icon and grid views from the window's decor view. It also
 * attaches debounced listeners to the two close views, and both call onCloseClick with the clicked
 * view so it can switch on the id. unbind nulls the four fields, detaches both listeners and may
 * run only once.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ItemPickerDialog_ViewBinding implements Unbinder {
  private ItemPickerDialog target;

  private View button1;

  private View button2;

  @UiThread
  public ItemPickerDialog_ViewBinding(ItemPickerDialog target) {
    // The dialog's layout must already be set on the window, because each lookup is required and
    // fails if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemPickerDialog_ViewBinding(final ItemPickerDialog target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.dpFI, "", TextView.class);
    target.imageWidget = Utils.findRequiredViewAsType(source, R.id.drOw, "", IconImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dMMn, "");
    button1 = view;
    // The clicked view is passed through, so onCloseClick receives R.id.dMMn here and R.id.diQp
    // for the second view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diQp, "");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPickerDialog target = this.target;
    // Clearing target first makes a second call throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.countText = null;
    target.imageWidget = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes' hold on the dialog.
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
  }
}
