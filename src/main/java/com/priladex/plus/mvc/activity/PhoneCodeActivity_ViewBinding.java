/*
 * Binds PhoneCodeActivity's seven view fields to views found by id under a root view and clears
 * them on unbind. The single-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType throws when a view is absent or has another type.
 */
package com.priladex.plus.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.dHzN, "", TextView.class);
    target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.dBgS, "field 'fg50o'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.drRn, "field 'ffoxb'", EditText.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.sendCodeButton = Utils.findRequiredViewAsType(source, R.id.dLSR, "", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.dmlE, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call nulls target; nulling the fields releases the
    // activity's references to its views.
    PhoneCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.countryCodeText = null;
    target.phoneEditText = null;
    target.backButton = null;
    target.descriptionText = null;
    target.sendCodeButton = null;
    target.errorText = null;
  }
}
