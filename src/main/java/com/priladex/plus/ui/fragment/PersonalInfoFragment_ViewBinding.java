/*
 * Connects PersonalInfoFragment's @BindView fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id under the given source view and casts it to the
 * field's type, failing when an id is absent or the view has another type. unbind drops the stored
 * target first and then sets every field to null, so a second unbind throws IllegalStateException.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.view.AvatarView;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it is null after unbinding.
   */
  private PersonalInfoFragment target;

  @UiThread
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws when the id is missing under source
    // or the view is not of the requested class.
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.dbep, "", LinearLayout.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.dkwX, "", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.dsHQ, "", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.dqSz, "", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.diZa, "", AvatarView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.dqfO, "", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.dlgI, "", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.drwW, "", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.dEkU, "", TextView.class);
    target.tvOpenPage = Utils.findRequiredViewAsType(source, R.id.ddWL, "", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.dDCk, "", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.daeY, "", TextView.class);
    target.tvLabel945 = Utils.findRequiredViewAsType(source, R.id.dBiP, "", TextView.class);
    target.tvLabel793 = Utils.findRequiredViewAsType(source, R.id.dATn, "", TextView.class);
    target.tvLabel305 = Utils.findRequiredViewAsType(source, R.id.droQ, "", TextView.class);
    target.tvLabel227 = Utils.findRequiredViewAsType(source, R.id.dEYT, "", TextView.class);
    target.tvLabel553 = Utils.findRequiredViewAsType(source, R.id.dsLe, "", TextView.class);
    target.tvLabel409 = Utils.findRequiredViewAsType(source, R.id.dQEG, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so a
    // repeated call stops here.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // Setting the fields to null stops the fragment from holding on to its views. onBackPressed
    // checks tvUserName and tvBirthday for null before submitting.
    target.llUserName = null;
    target.llGender = null;
    target.llPhone = null;
    target.llBirthday = null;
    target.ivAvatar = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.tvUserName = null;
    target.tvEmail = null;
    target.tvOpenPage = null;
    target.tvLogout = null;
    target.tvPhone = null;
    target.tvLabel945 = null;
    target.tvLabel793 = null;
    target.tvLabel305 = null;
    target.tvLabel227 = null;
    target.tvLabel553 = null;
    target.tvLabel409 = null;
  }
}
