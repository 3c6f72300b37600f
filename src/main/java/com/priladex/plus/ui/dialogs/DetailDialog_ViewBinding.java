/*
 * Looks up each view DetailDialog needs from its layout and stores it in the matching field of the
 * dialog; unbind() clears them all again. No click listeners are set, so binding only fills fields
 * and unbinding only nulls them and the target. Every lookup is required: if an id is absent from
 * the layout, or names a view of another type, the constructor throws.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.SrtView.SrtRowView;

public class DetailDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here is what marks the binding as cleared.
   */
  private DetailDialog target;

  @UiThread
  public DetailDialog_ViewBinding(DetailDialog target) {
    // The decor view is the root of the dialog's window, so every id below is searched in the
    // whole window content; the layout must be set before the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDialog_ViewBinding(DetailDialog target, View source) {
    this.target = target;

    // Lookups run in this order, so a failure stops at the first bad id and leaves the later
    // fields unset by this constructor.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.dpFE, "", TextView.class);

    target.iconView1 = Utils.findRequiredViewAsType(source, R.id.dskD, "field 'fgu40'", IconImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.dQIk, "field 'fgne4'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.dkPV, "field 'ffr64'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.dJYf, "", TextView.class);
    target.iconView2 = Utils.findRequiredViewAsType(source, R.id.dhZf, "", IconImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.dCUv, "", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.dCkH, "", LinearLayout.class);
    // The lookup checks the runtime type, so a layout that puts a different kind of view under
    // this id makes it throw.
    target.srtRowView = Utils.findRequiredViewAsType(source, R.id.dkkS, "", SrtRowView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.doOy, "", TextView.class);
    target.iconView3 = Utils.findRequiredViewAsType(source, R.id.dQix, "", IconImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.djiI, "", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.deFF, "", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.djJJ, "field 'fg1b3'", LinearLayout.class);
    // Ids are resolved inside this dialog's own window, so sharing the id the other dialogs in
    // this package use does not link their views.
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'ffqu4'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.dkVb, "", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.dnze, "field 'fg4h0'", TextView.class);
    target.iconView4 = Utils.findRequiredViewAsType(source, R.id.dHwW, "field 'fe46g'", IconImageView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.dJWU, "", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.deyk, "", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
    // The quoted descriptions vary between lookups, but they only change the exception text, not
    // which view is found.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.dMAi, "", TextView.class);
    target.iconView5 = Utils.findRequiredViewAsType(source, R.id.dRoP, "", IconImageView.class);
    target.iconView6 = Utils.findRequiredViewAsType(source, R.id.dASw, "field 'ffibo'", IconImageView.class);
    target.iconView7 = Utils.findRequiredViewAsType(source, R.id.dQDk, "", IconImageView.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.dmpr, "", ImageView.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.djmD, "field 'fgfer'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    DetailDialog target = this.target;
    // A second unbind() throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the dialog object may still be referenced; any
    // field added to the constructor needs a matching line here.
    target.recyclerView = null;
    target.textView1 = null;

    target.iconView1 = null;
    target.layout1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.iconView2 = null;
    target.textView4 = null;
    target.layout2 = null;
    target.srtRowView = null;
    target.textView5 = null;
    target.iconView3 = null;
    target.textView6 = null;
    target.relativeLayout1 = null;
    target.layout3 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.iconView4 = null;
    target.textView10 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.imageView1 = null;
    target.textView11 = null;
    target.iconView5 = null;
    target.iconView6 = null;
    target.iconView7 = null;
    target.relativeLayout2 = null;
    target.imageView2 = null;
    target.layout6 = null;
  }
}
