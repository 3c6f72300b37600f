/*
 * Connects CodeEntryFragment to its inflated layout. The constructor looks up views by ID in the
 * source view, assigns codeInput, and attaches debouncing click listeners that call the fragment's
 * three click handlers. It keeps each clicked view so that unbind can detach the listeners later.
 * unbind also clears the fragment's field and can run only once.
 */
package com.priladex.plus.ui.colorgame;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class CodeEntryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is the guard against a second unbind.
   */
  private CodeEntryFragment target;

  private View privacyView;

  private View termsView;

  private View emailView;

  @UiThread
  public CodeEntryFragment_ViewBinding(final CodeEntryFragment target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not an EditText. The string is used only in that
    // error message.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.dFOs, "field 'ffeff'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dOQs, "");
    privacyView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive before the first
    // one has been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dOQd, "method 'f7ioe'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dJCv, "");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeEntryFragment target = this.target;
    // A second call fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInput = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so it can be
    // garbage-collected once its view is gone.
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
