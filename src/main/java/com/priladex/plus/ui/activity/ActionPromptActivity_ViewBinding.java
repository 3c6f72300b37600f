/*
 * Binds the three view fields of ActionPromptActivity to views found by id, either in a given root
 * or in the activity's decor view, and clears them in unbind. Utils.findRequiredViewAsType fails
 * when an id is missing or its view has another type, so the layout must contain all three ids
 * with matching classes.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ActionPromptActivity_ViewBinding implements Unbinder {
  private ActionPromptActivity target;

  @UiThread
  public ActionPromptActivity_ViewBinding(ActionPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionPromptActivity_ViewBinding(ActionPromptActivity target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "", ImageView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.dPwT, "", IconImageView.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.dfJn, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionPromptActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.closeButton = null;
    target.confirmButton = null;
    target.confirmText = null;
  }
}
