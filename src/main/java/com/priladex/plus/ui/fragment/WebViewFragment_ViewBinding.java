/*
 * Sets and clears WebViewFragment's webView field. The constructor finds the required WebView by
 * id under source, and unbind drops the target and sets the field to null.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Throws when the id is missing under source or the view found there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.dOJW, "", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
