/*
 * Assigns the four label TextViews of TextLabelsFragment from the inflated view and clears them on
 * unbind.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class TextLabelsFragment_ViewBinding implements Unbinder {
  private TextLabelsFragment target;

  @UiThread
  public TextLabelsFragment_ViewBinding(TextLabelsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there is not a TextView.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'fgkcu'", TextView.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.dabs, "field 'ffqzs'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.dNtq, "field 'fgku4'", TextView.class);
    target.fourthLabel = Utils.findRequiredViewAsType(source, R.id.daBi, "field 'fgkq0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextLabelsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw instead of clearing again; after the
    // nulls below, setViewText would fail on any label.
    this.target = null;

    target.headerLabel = null;
    target.firstLabel = null;
    target.thirdLabel = null;
    target.fourthLabel = null;
  }
}
