/*
 * Connects CastActivity to its layout. The constructor finds each view by resource id under a root
 * view, stores it in the activity's fields with a type check, and gives three views debounced
 * click listeners that all call target.onCastBarClick. Those three views are kept here so unbind
 * can remove their listeners; unbind also nulls every view field it set on the activity. Build the
 * binding only after the activity's content view exists, and call unbind only once: a second call
 * throws.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class CastActivity_ViewBinding implements Unbinder {
  private CastActivity target;

  /**
   * Views that got a click listener, kept so unbind can detach it; the listeners capture the
   * activity, so a view that still held one would keep the activity reachable. All three are set
   * once the constructor finishes.
   */
  private View firstClickTarget;

  private View secondClickTarget;

  private View thirdClickTarget;

  @UiThread
  public CastActivity_ViewBinding(CastActivity target) {
    // Searches the whole window, so setContentView must already have run; otherwise the first
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity_ViewBinding(CastActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the error message; the lookup itself is
    // by id alone.
    view = Utils.findRequiredView(source, R.id.dAZZ, "field 'fgkeq' and method 'ffpjb'");
    target.refreshButton = Utils.castView(view, R.id.dAZZ, "field 'fgkeq'", IconImageView.class);
    firstClickTarget = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes before its shared enable
    // flag is reset on the main thread, so quick taps on any of these views reach onCastBarClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCastBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doxR, "field 'f7icp' and method 'ffpjb'");
    target.castIconButton = Utils.castView(view, R.id.doxR, "field 'f7icp'", IconImageView.class);
    secondClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCastBarClick(p0);
      }
    });
    target.wifiStatusText = Utils.findRequiredViewAsType(source, R.id.dCpH, "field 'ff4sp'", TextView.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.dKry, "field 'ff204'", RecyclerView.class);
    target.noDeviceText = Utils.findRequiredViewAsType(source, R.id.dIGE, "field 'fgzpl'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dGOq, "field 'fgn0l'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dgUr, "field 'fe3pq'", TextView.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.dcHo, "field 'fffwj'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.dEGQ, "field 'febzn'", SeekBar.class);
    target.volumeButton = Utils.findRequiredViewAsType(source, R.id.dRgj, "field 'fgofs'", IconImageView.class);
    target.rewindButton = Utils.findRequiredViewAsType(source, R.id.dEcC, "field 'fexnh'", IconImageView.class);
    target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.djpx, "field 'ffrju'", IconImageView.class);
    target.forwardButton = Utils.findRequiredViewAsType(source, R.id.dkiM, "field 'fgiya'", IconImageView.class);
    target.stopButton = Utils.findRequiredViewAsType(source, R.id.dary, "field 'ff4bp'", IconImageView.class);
    target.castBarLayout = Utils.findRequiredViewAsType(source, R.id.doNe, "field 'fgacg'", LinearLayout.class);
    // This view is bound for its click only and no activity field holds it. All three views share
    // one handler, so onCastBarClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.dfUd, "method 'ffpjb'");
    thirdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCastBarClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly failed unbind leaves the binding marked as done.
    this.target = null;

    target.refreshButton = null;
    target.castIconButton = null;
    target.wifiStatusText = null;
    target.deviceListView = null;
    target.noDeviceText = null;
    target.hintText = null;
    target.titleText = null;
    target.durationText = null;
    target.positionText = null;
    target.progressBar1 = null;
    target.volumeButton = null;
    target.rewindButton = null;
    target.playPauseButton = null;
    target.forwardButton = null;
    target.stopButton = null;
    target.castBarLayout = null;

    // Removing the listeners ends their reference to the activity.
    firstClickTarget.setOnClickListener(null);
    firstClickTarget = null;
    secondClickTarget.setOnClickListener(null);
    secondClickTarget = null;
    thirdClickTarget.setOnClickListener(null);
    thirdClickTarget = null;
  }
}
