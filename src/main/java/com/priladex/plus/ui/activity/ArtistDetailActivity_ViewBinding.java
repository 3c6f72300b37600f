/*
 * Connects ArtistDetailActivity's annotated view fields to views found by id under a source view;
 * the one-argument constructor searches the window's decor view. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. The string
 * argument only appears in that error message. unbind sets each of those fields back to null and
 * drops the target, so it can run only once per binding object.
 */
package com.priladex.plus.ui.activity;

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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArtistDetailActivity_ViewBinding implements Unbinder {
   /**
    * Stays non-null from construction until unbind; unbind uses this to tell whether it has
    * already run.
    */
   private ArtistDetailActivity target;

   @UiThread
   public ArtistDetailActivity_ViewBinding(ArtistDetailActivity activity) {
      // Uses the whole window as the search root, so every id has to be present somewhere in the
      // activity's content.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target, View source) {
      // The target is stored before any lookup. Each field is assigned as soon as its view is
      // found, so a failed lookup leaves the fields before it already set.
      this.target = target;
      target.coverImage = Utils.findRequiredViewAsType(source, R.id.dPwT, "", ImageView.class);
      target.backButton = Utils.findRequiredViewAsType(source, R.id.dfUd, "field 'ffae3'", ImageView.class);
      target.headerImage = Utils.findRequiredViewAsType(source, R.id.dsEy, "field 'ff89b'", ImageView.class);
      target.titleText = Utils.findRequiredViewAsType(source, R.id.dNLm, "", TextView.class);
      target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
      target.movieList = Utils.findRequiredViewAsType(source, R.id.dmUw, "", RecyclerView.class);
      target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
      target.typeLayout = Utils.findRequiredViewAsType(source, R.id.doQl, "", LinearLayout.class);
      target.orderLayout = Utils.findRequiredViewAsType(source, R.id.ddoj, "", LinearLayout.class);
      target.genreLayout = Utils.findRequiredViewAsType(source, R.id.daiU, "", LinearLayout.class);
      target.pubFilterLayout = Utils.findRequiredViewAsType(source, R.id.ddSy, "field 'fe5l3'", LinearLayout.class);
      target.countryFilterLayout = Utils.findRequiredViewAsType(source, R.id.dshf, "", LinearLayout.class);
      target.typeText = Utils.findRequiredViewAsType(source, R.id.dFSP, "", TextView.class);
      target.orderText = Utils.findRequiredViewAsType(source, R.id.dNfn, "", TextView.class);
      target.genreText = Utils.findRequiredViewAsType(source, R.id.dlzF, "", TextView.class);
      target.pubText = Utils.findRequiredViewAsType(source, R.id.dhdG, "", TextView.class);
      target.countryText = Utils.findRequiredViewAsType(source, R.id.dsmu, "", TextView.class);
      target.typeIcon = Utils.findRequiredViewAsType(source, R.id.dQyY, "field 'fgepo'", ImageView.class);
      target.orderIcon = Utils.findRequiredViewAsType(source, R.id.dizh, "field 'fe23o'", ImageView.class);
      target.genreIcon = Utils.findRequiredViewAsType(source, R.id.dODu, "field 'fffub'", ImageView.class);
      target.pubIcon = Utils.findRequiredViewAsType(source, R.id.dqQB, "", ImageView.class);
      target.countryIcon = Utils.findRequiredViewAsType(source, R.id.dmuM, "", ImageView.class);
      target.filterLayout = Utils.findRequiredViewAsType(source, R.id.deaH, "", LinearLayout.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
      target.titleLayout = Utils.findRequiredViewAsType(source, R.id.dJPl, "field 'fecei'", RelativeLayout.class);
      target.appBar = Utils.findRequiredViewAsType(source, R.id.dImP, "field 'fg4p3'", AppBarLayout.class);
      target.collapsedTitleText = Utils.findRequiredViewAsType(source, R.id.dQgI, "field 'ffsiv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies the target to a local variable so its fields can still be cleared after this.target
      // is set to null.
      ArtistDetailActivity target = this.target;
      if (target == null) {
         // A second unbind call fails here instead of silently doing nothing.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Clears each view field bound in the constructor. The popup lists and mHeaderViewFilter,
         // which initView looks up separately, are not touched.
         target.coverImage = null;
         target.backButton = null;
         target.headerImage = null;
         target.titleText = null;
         target.subtitleText = null;
         target.movieList = null;
         target.loadingLayout = null;
         target.typeLayout = null;
         target.orderLayout = null;
         target.genreLayout = null;
         target.pubFilterLayout = null;
         target.countryFilterLayout = null;
         target.typeText = null;
         target.orderText = null;
         target.genreText = null;
         target.pubText = null;
         target.countryText = null;
         target.typeIcon = null;
         target.orderIcon = null;
         target.genreIcon = null;
         target.pubIcon = null;
         target.countryIcon = null;
         target.filterLayout = null;
         target.refreshLayout = null;
         target.titleLayout = null;
         target.appBar = null;
         target.collapsedTitleText = null;
      }
   }
}
