/*
 * Fills DownloadActivity's view fields. The constructor looks up each view by resource id under a
 * root view, the window's decor view by default, and assigns it to the matching field.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind later clears every
 * field and can succeed only once.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconView;

/**
 * Holds the bound activity until unbind clears it. This field is how a second unbind is detected.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    // Each lookup uses the same id as the field's @BindView annotation. The description string
    // only feeds the error message raised when a lookup fails.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.dLTQ, "", IconView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.startStopContainer = Utils.findRequiredViewAsType(source, R.id.djAL, "", LinearLayout.class);
    target.startStopIcon = Utils.findRequiredViewAsType(source, R.id.dQyY, "field 'fgepo'", IconView.class);
    target.startStopText = Utils.findRequiredViewAsType(source, R.id.dFSP, "", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.dkBL, "field 'ffieh'", TextView.class);
    target.editBar = Utils.findRequiredViewAsType(source, R.id.dkry, "", LinearLayout.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.dICE, "", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.dBre, "field 'ff278'", TextView.class);
    target.totalSizeText = Utils.findRequiredViewAsType(source, R.id.dkGs, "", TextView.class);
    target.availableText = Utils.findRequiredViewAsType(source, R.id.dMOp, "", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dGoH, "field 'ffacg'", ProgressBar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.dgun, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dgBu, "field 'ffove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind finds null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to its views after unbinding.
    target.backButton = null;
    target.titleText = null;
    target.editButton = null;
    target.recyclerView = null;
    target.startStopContainer = null;
    target.startStopIcon = null;
    target.startStopText = null;
    target.cancelButton = null;
    target.editBar = null;
    target.selectAllButton = null;
    target.deleteButton = null;
    target.totalSizeText = null;
    target.availableText = null;
    target.progressBar = null;
    target.titleLabel = null;
    target.descriptionText = null;
  }
}
