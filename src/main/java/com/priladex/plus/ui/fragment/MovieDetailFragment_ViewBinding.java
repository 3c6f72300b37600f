/*
 * Looks up each bound view of a MovieDetailFragment by id and stores it in the matching field;
 * unbind nulls the same twelve fields. It registers no click handlers, because MovieDetailFragment
 * sets its close and cast listeners in code.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private MovieDetailFragment target;

  @UiThread
  public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class. A missing view therefore fails here rather than later in initData.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dCRe, "", ScrollView.class);
    target.castList = Utils.findRequiredViewAsType(source, R.id.dKci, "", RecyclerView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.doql, "", IconImageView.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.ddas, "", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dgJV, "", TextView.class);
    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.dgkC, "field 'ffupn'", TextView.class);
    target.tagsLabel = Utils.findRequiredViewAsType(source, R.id.dgkR, "field 'fg10n'", TextView.class);
    target.starsView = Utils.findRequiredViewAsType(source, R.id.dgir, "", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.dgjc, "", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.drOw, "", ImageView.class);
    target.popContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "field 'ffreg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    // A second unbind throws instead of nulling the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.scrollView = null;
    target.castList = null;
    target.ratingView = null;
    target.rateView = null;
    target.subtitleView = null;
    target.countryLabel = null;
    target.tagsLabel = null;
    target.starsView = null;
    target.descriptionView = null;
    target.titleView = null;
    target.closeButton = null;
    target.popContainer = null;


  }
}
