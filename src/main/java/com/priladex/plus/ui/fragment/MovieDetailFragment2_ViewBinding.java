/*
 * ButterKnife binding that assigns MovieDetailFragment2's eleven view fields from views found by
 * id in a source View, and clears them again. The constructor must run before the fragment touches
 * any of those fields. unbind may run only once per binding, because it nulls its own target
 * reference and throws on a second call.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MovieDetailFragment2_ViewBinding implements Unbinder {
  private MovieDetailFragment2 target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class. A
   * layout change that drops or retypes one of these views therefore fails here, at binding time.
   */
  @UiThread
  public MovieDetailFragment2_ViewBinding(MovieDetailFragment2 target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dCRe, "", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dlnm, "", RecyclerView.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.ddsc, "", TextView.class);
    target.tagsText = Utils.findRequiredViewAsType(source, R.id.deGz, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dohd, "", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.ddas, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dNWh, "", TextView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.dDQQ, "", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dgHU, "", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dIlt, "", IconImageView.class);
    target.premiumContainer = Utils.findRequiredViewAsType(source, R.id.dmAj, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any second unbind reach the
    // throw. The fragment's fields are then cleared so it keeps no references to views after its
    // view is gone.
    MovieDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    target.scrollView = null;
    target.recyclerView = null;
    target.countryText = null;
    target.tagsText = null;
    target.descriptionText = null;
    target.rateText = null;
    target.titleText = null;
    target.rateLayout = null;
    target.backButton = null;
    target.loadingView = null;
    target.premiumContainer = null;
  }
}
