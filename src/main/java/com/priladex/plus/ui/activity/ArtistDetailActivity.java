/*
 * Shows one artist's titles as a three-column grid that grows page by page, with five filters
 * (type, order, genre, publication date, country) chosen from a shared popup. onCreate reads the
 * artist id and name from the Intent, builds the views and listeners in initView, then calls
 * loadData. loadData sends the page number and the five filter ids to the API. Its success
 * callback adds the results to dataList, loads the cover images, and passes the server's filter
 * lists to setSelectData. setSelectData marks the current choice in each list and fills the popup
 * adapters. Choosing a filter item resets mPage to 1 and reloads, which also dismisses the popup.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.ArtistDetailResponse;
import com.priladex.plus.data.bean.ExploreResponse;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.FilterOption;
import com.priladex.plus.ui.adapter.FilterAdapter2;
import com.priladex.plus.ui.adapter.MovieGridAdapter3;
import com.priladex.plus.ui.adapter.FilterOptionAdapter;
import com.priladex.plus.ui.popwindow.PopupHolder;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArtistDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
   /**
    * One-based page number for the next request. Filter picks and onRefresh reset it to 1 and
    * onLoadMore adds 1, so page 1 means "replace the list" and any higher page means "append".
    */
   private int mPage = 1;
   private int mPageSize = 30;
   /**
    * This field and the next four hold the filter ids sent with every request. All start at "100".
    * A picked option's id replaces one of them, and setSelectData compares the server's options
    * against them to mark which option is selected.
    */
   private String countryNo = "100";
   private String orderby = "1";
   private String pubdate = "100";
   private String genre = "100";
   private String type = "100";
   /**
    * Read from the Intent in onCreate; it is sent with every request and given to the grid
    * adapter.
    */
   private String artistId;
   /**
    * Set from each successful response's getScover() value, just before initUserInfo reads it.
    */
   private String coverUrl;
   /**
    * Type and order use FilterOptionAdapter in the vertical list; publication date, genre and
    * country use FilterAdapter2 in the three-column grid.
    */
   private FilterAdapter2 pubAdapter;
   private FilterOptionAdapter typeAdapter;
   private FilterOptionAdapter orderAdapter;
   private FilterAdapter2 genreAdapter;
   private FilterAdapter2 countryAdapter;
   @BindView(R.id.dhdG)
   TextView pubText;
   @BindView(R.id.dsmu)
   TextView countryText;
   @BindView(R.id.dqQB)
   ImageView pubIcon;
   @BindView(R.id.dmuM)
   ImageView countryIcon;
   private MovieGridAdapter3 mVerAdapter;
   /**
    * Holds every page loaded so far. The success callback clears it on page 1, appends each
    * response's cast_info, and gives it to mVerAdapter.
    */
   private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataList = new ArrayList();
   @BindView(R.id.dmUw)
   RecyclerView movieList;
   @BindView(R.id.dPwT)
   ImageView coverImage;
   @BindView(R.id.dfUd)
   ImageView backButton;
   @BindView(R.id.dsEy)
   ImageView headerImage;
   @BindView(R.id.dNLm)
   TextView titleText;
   @BindView(R.id.dQgI)
   TextView collapsedTitleText;
   @BindView(R.id.dKyc)
   TextView subtitleText;
   @BindView(R.id.dImP)
   AppBarLayout appBar;
   @BindView(R.id.dJPl)
   RelativeLayout titleLayout;
   @BindView(R.id.dfnL)
   SmartRefreshLayout refreshLayout;
   @BindView(R.id.dFSP)
   TextView typeText;
   @BindView(R.id.dNfn)
   TextView orderText;
   @BindView(R.id.dlzF)
   TextView genreText;
   @BindView(R.id.dQyY)
   ImageView typeIcon;
   @BindView(R.id.dizh)
   ImageView orderIcon;
   @BindView(R.id.dODu)
   ImageView genreIcon;
   /**
    * These two lists live inside the inflated popup content, not the activity layout, so initView
    * finds them with findViewById rather than binding.
    */
   RecyclerView rv_filter_one;
   RecyclerView rv_filter_three;
   private View mHeaderViewFilter;
   @BindView(R.id.deaH)
   LinearLayout filterLayout;
   @BindView(R.id.dfLv)
   LinearLayout loadingLayout;
   @BindView(R.id.doQl)
   LinearLayout typeLayout;
   @BindView(R.id.ddoj)
   LinearLayout orderLayout;
   @BindView(R.id.daiU)
   LinearLayout genreLayout;
   @BindView(R.id.ddSy)
   LinearLayout pubFilterLayout;
   @BindView(R.id.dshf)
   LinearLayout countryFilterLayout;
   private String startName;
   /**
    * Popup holding mHeaderViewFilter, anchored to filterLayout. initView creates it only when it
    * is still null, so the dismiss listener is attached once.
    */
   PopupHolder instance;

   /**
    * Loads the header and cover images only for page 1 responses, so loading more pages does not
    * reload them. It relies on coverUrl having just been set by the success callback.
    */
   private void initUserInfo() {
      if (this.mPage == 1) {
         ImageLoader2.loadWithPlaceholder(ResourceUtils.getAppContext(), this.headerImage, this.coverUrl, R.drawable.y19welcomed_maggot);
         ImageLoader2.loadInto(this, this.coverImage, this.coverUrl);
      }

   }

   /**
    * Wires the whole screen once. The order matters: the popup content and its adapters must exist
    * before the tab and item listeners refer to them.
    */
   private void initView() {
      this.collapsedTitleText.setAlpha(0.0F);
      this.collapsedTitleText.setText(this.startName);
      this.refreshLayout.setOnRefreshListener(this);
      this.refreshLayout.setOnLoadMoreListener(this);
      // Pull-to-refresh is turned off, so the refresh gesture never reaches onRefresh; load-more
      // stays enabled.
      this.refreshLayout.setEnableRefresh(false);
      this.typeLayout.setVisibility(View.VISIBLE);
      this.mHeaderViewFilter = LayoutInflater.from(this).inflate(R.layout.v25sportive_horizon, null);
      this.rv_filter_one = this.mHeaderViewFilter.findViewById(R.id.dpjQ);
      this.rv_filter_three = this.mHeaderViewFilter.findViewById(R.id.ddcQ);
      // Default labels for four filter tabs, from StringResolver ids. setSelectData shows the same
      // ids again when the selected option's id is "100".
      this.orderText.setText(StringResolver.getInstance().getString(406));
      this.genreText.setText(StringResolver.getInstance().getString(432));
      this.pubText.setText(StringResolver.getInstance().getString(576));
      this.countryText.setText(StringResolver.getInstance().getString(678));
      this.countryAdapter = new FilterAdapter2(this);
      this.typeAdapter = new FilterOptionAdapter(this);
      this.orderAdapter = new FilterOptionAdapter(this);
      this.pubAdapter = new FilterAdapter2(this);
      this.genreAdapter = new FilterAdapter2(this);
      this.rv_filter_one.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      // Genre, publication date and country share this three-column grid; type and order share the
      // vertical list above.
      this.rv_filter_three.setLayoutManager(new GridLayoutManager(this, 3));
      if (this.instance == null) {
         this.instance = new PopupHolder(this.mHeaderViewFilter, this.filterLayout);
         this.instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
               // Any dismissal, including the one at the start of loadData, returns all five tab
               // labels and icons to their idle look.
               ArtistDetailActivity.this.resetTvIv();
            }
         });
      }

      // Each of the five tab listeners highlights its own label and icon, shows the matching list
      // (hiding the other), puts that filter's adapter into it, and opens the popup.
      this.typeLayout.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.typeText.setTextColor(ArtistDetailActivity.this.getResources().getColor(R.color.aGs));
            ArtistDetailActivity.this.typeIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.j23text_weakens));
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.GONE);
            ArtistDetailActivity.this.rv_filter_one.setAdapter(ArtistDetailActivity.this.typeAdapter);
            if (ArtistDetailActivity.this.instance != null) {
               ArtistDetailActivity.this.instance.show();
            }

         }
      });
      this.orderLayout.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.orderText.setTextColor(ArtistDetailActivity.this.getResources().getColor(R.color.aGs));
            ArtistDetailActivity.this.orderIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.j23text_weakens));
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.GONE);
            ArtistDetailActivity.this.rv_filter_one.setAdapter(ArtistDetailActivity.this.orderAdapter);
            if (ArtistDetailActivity.this.instance != null) {
               ArtistDetailActivity.this.instance.show();
            }

         }
      });
      this.genreLayout.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.genreText.setTextColor(ArtistDetailActivity.this.getResources().getColor(R.color.aGs));
            ArtistDetailActivity.this.genreIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.j23text_weakens));
            ArtistDetailActivity.this.rv_filter_three.setAdapter(ArtistDetailActivity.this.genreAdapter);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.GONE);
            if (ArtistDetailActivity.this.instance != null) {
               ArtistDetailActivity.this.instance.show();
            }

         }
      });
      this.pubFilterLayout.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.pubText.setTextColor(ArtistDetailActivity.this.getResources().getColor(R.color.aGs));
            ArtistDetailActivity.this.pubIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.j23text_weakens));
            ArtistDetailActivity.this.rv_filter_three.setAdapter(ArtistDetailActivity.this.pubAdapter);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.GONE);
            if (ArtistDetailActivity.this.instance != null) {
               ArtistDetailActivity.this.instance.show();
            }

         }
      });
      this.countryFilterLayout.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.countryText.setTextColor(ArtistDetailActivity.this.getResources().getColor(R.color.aGs));
            ArtistDetailActivity.this.countryIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.j23text_weakens));
            ArtistDetailActivity.this.rv_filter_three.setAdapter(ArtistDetailActivity.this.countryAdapter);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.GONE);
            if (ArtistDetailActivity.this.instance != null) {
               ArtistDetailActivity.this.instance.show();
            }

         }
      });
      // Tapping the popup background only hides both lists; the popup itself stays open until it
      // is dismissed.
      this.mHeaderViewFilter.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.rv_filter_one.setVisibility(View.GONE);
            ArtistDetailActivity.this.rv_filter_three.setVisibility(View.GONE);
         }
      });
      // Each of the five item listeners stores the picked option's id in its filter field, resets
      // mPage to 1 so the next success replaces dataList, and calls loadData.
      this.countryAdapter.setItemClickLister(new FilterAdapter2.ItemClickListener() {
         @Override
         public void onItemClick(FilterOption option) {
            ArtistDetailActivity.this.mPage = 1;
            ArtistDetailActivity.this.countryNo = option.id;
            ArtistDetailActivity.this.loadData();
         }
      });
      this.typeAdapter.setItemClickLister(new FilterOptionAdapter.ItemClickListener() {
         @Override
         public void onItemClick(FilterOption option) {
            ArtistDetailActivity.this.mPage = 1;
            ArtistDetailActivity.this.type = option.id;
            ArtistDetailActivity.this.loadData();
         }
      });
      this.orderAdapter.setItemClickLister(new FilterOptionAdapter.ItemClickListener() {
         @Override
         public void onItemClick(FilterOption option) {
            ArtistDetailActivity.this.mPage = 1;
            ArtistDetailActivity.this.orderby = option.id;
            ArtistDetailActivity.this.loadData();
         }
      });
      this.pubAdapter.setItemClickLister(new FilterAdapter2.ItemClickListener() {
         @Override
         public void onItemClick(FilterOption option) {
            ArtistDetailActivity.this.mPage = 1;
            ArtistDetailActivity.this.pubdate = option.id;
            ArtistDetailActivity.this.loadData();
         }
      });
      this.genreAdapter.setItemClickLister(new FilterAdapter2.ItemClickListener() {
         @Override
         public void onItemClick(FilterOption option) {
            ArtistDetailActivity.this.mPage = 1;
            ArtistDetailActivity.this.genre = option.id;
            ArtistDetailActivity.this.loadData();
         }
      });
      this.backButton.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View view) {
            ArtistDetailActivity.this.onBackPressed();
         }
      });
      // Puts startName into the format string with id 193 to make the subtitle.
      String subtitle = ResourceUtils.formatString(StringResolver.getInstance().getString(193), this.startName);
      this.subtitleText.setText(subtitle);
      this.titleText.setText(this.startName);
      this.movieList.setLayoutManager(new GridLayoutManager(this, 3));
      // The adapter is built with the artist id and name as well as the rows that setDatas
      // supplies later.
      this.mVerAdapter = new MovieGridAdapter3(this, this.artistId, this.startName);
      this.movieList.setAdapter(this.mVerAdapter);
      // Fade the expanded header out and the collapsed title in as the app bar collapses.
      this.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
         public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
            // Turns the scroll offset into a 0 to 1 collapse fraction. For example, an offset of
            // -150 with a total range of 300 gives 0.5, so both the header and the collapsed title
            // sit at half opacity; at -300 the header is fully hidden and the title fully shown.
            float fraction = (float)Math.abs(verticalOffset) / (float)layout.getTotalScrollRange();
            ArtistDetailActivity.this.titleLayout.setAlpha(1.0F - fraction);
            ArtistDetailActivity.this.collapsedTitleText.setAlpha(fraction);
         }
      });
   }

   /**
    * Null-checked so a late network callback does nothing once the bound views have been cleared.
    */
   private void finishLoadMore() {
      if (this.refreshLayout != null) {
         this.refreshLayout.finishLoadMore();
      }

   }

   private void finishRefresh() {
      if (this.refreshLayout != null) {
         this.refreshLayout.finishRefresh();
      }

   }

   /**
    * Requests the current page with all five filter ids. It dismisses the popup first, which also
    * resets the tab styles through the dismiss listener.
    */
   private void loadData() {
      if (this.instance != null) {
         this.instance.dismiss();
      }

      this.loadingLayout.setVisibility(View.VISIBLE);
      ApiRequests.submitBookProgress(this.mPage, this.mPageSize, this.artistId, this.type, this.orderby, this.genre, this.pubdate, this.countryNo, new ResultCallback() {
         // On failure, stops both refresh indicators and hides the loading view; dataList and
         // mPage are left as they are.
         public void onFailed(int code, String message) {
            ArtistDetailActivity.this.finishRefresh();
            ArtistDetailActivity.this.finishLoadMore();
            ArtistDetailActivity.this.loadingLayout.setVisibility(View.GONE);
            System.out.println();
         }

         public void onSuccess(int code, String response) {
            ArtistDetailActivity.this.finishRefresh();
            ArtistDetailActivity.this.finishLoadMore();
            // The list is cleared only after a successful page 1 response, so the previous results
            // stay on screen until new ones arrive.
            if (ArtistDetailActivity.this.mPage == 1) {
               ArtistDetailActivity.this.dataList.clear();
            }

            ArtistDetailActivity.this.loadingLayout.setVisibility(View.GONE);
            ArtistDetailResponse result = JsonParser.fromJson(response, ArtistDetailResponse.class);
            // A null response or null data skips the list, image and filter updates, but the grid
            // is still told to redraw.
            if (result != null && result.getData() != null) {
               ArtistDetailActivity.this.coverUrl = result.getData().getScover();
               if (result.getData().getCast_info() != null && result.getData().getCast_info().size() > 0) {
                  ArtistDetailActivity.this.dataList.addAll(result.getData().getCast_info());
               }

               // The adapter receives the current order, genre, date and country ids together with
               // the rows.
               ArtistDetailActivity.this.mVerAdapter.setDatas(ArtistDetailActivity.this.dataList, ArtistDetailActivity.this.orderby, ArtistDetailActivity.this.genre, ArtistDetailActivity.this.pubdate, ArtistDetailActivity.this.countryNo);
               ArtistDetailActivity.this.initUserInfo();
               ArtistDetailActivity.this.setSelectData(result.getData().getFilter());
            }

            ArtistDetailActivity.this.mVerAdapter.notifyDataSetChanged();
            System.out.println();
         }
      });
   }

   /**
    * Returns all five tab icons and label colours to their idle state, whichever tab was opened.
    */
   private void resetTvIv() {
      this.typeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.h14longest_mode));
      this.orderIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.h14longest_mode));
      this.genreIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.h14longest_mode));
      this.pubIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.h14longest_mode));
      this.countryIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.h14longest_mode));
      this.typeText.setTextColor(this.getResources().getColor(R.color.aJd));
      this.orderText.setTextColor(this.getResources().getColor(R.color.aJd));
      this.genreText.setTextColor(this.getResources().getColor(R.color.aJd));
      this.pubText.setTextColor(this.getResources().getColor(R.color.aJd));
      this.countryText.setTextColor(this.getResources().getColor(R.color.aJd));
   }

   /**
    * Expects the server's country, orderby, pub, genre and type lists to be non-null. In each list
    * it marks the first option whose id equals the current field, then hands all five lists to
    * their adapters. If no option matches, that tab's label keeps its current text and nothing is
    * marked.
    */
   private void setSelectData(ExploreResponse.MovieOrTVScreenBean2 bean) {
      Iterator iterator = bean.country.iterator();

      FilterOption option;
      while(iterator.hasNext()) {
         option = (FilterOption)iterator.next();
         // For country, publication date and genre, id "100" shows the default label from
         // StringResolver instead of the option's title. Order and type always show the matching
         // option's title.
         if (option.id.equals(this.countryNo)) {
            if (TextUtils.equals(option.id, "100")) {
               this.countryText.setText(StringResolver.getInstance().getString(678));
            } else {
               this.countryText.setText(option.title);
            }

            option.isselect = true;
            break;
         }
      }

      iterator = bean.orderby.iterator();

      while(iterator.hasNext()) {
         option = (FilterOption)iterator.next();
         if (option.id.equals(this.orderby)) {
            option.isselect = true;
            this.orderText.setText(option.title);
            break;
         }
      }

      iterator = bean.pub.iterator();

      while(iterator.hasNext()) {
         option = (FilterOption)iterator.next();
         if (option.id.equals(this.pubdate)) {
            option.isselect = true;
            if (TextUtils.equals(option.id, "100")) {
               this.pubText.setText(StringResolver.getInstance().getString(576));
            } else {
               this.pubText.setText(option.title);
            }

            break;
         }
      }

      iterator = bean.genre.iterator();

      while(iterator.hasNext()) {
         option = (FilterOption)iterator.next();
         if (option.id.equals(this.genre)) {
            option.isselect = true;
            if (TextUtils.equals(option.id, "100")) {
               this.genreText.setText(StringResolver.getInstance().getString(432));
            } else {
               this.genreText.setText(option.title);
            }
            break;
         }
      }

      iterator = bean.type.iterator();

      while(iterator.hasNext()) {
         option = (FilterOption)iterator.next();
         if (option.id.equals(this.type)) {
            option.isselect = true;
            this.typeText.setText(option.title);
            break;
         }
      }

      this.countryAdapter.setDatas(bean.country);
      this.orderAdapter.setDatas(bean.orderby);
      this.pubAdapter.setDatas(bean.pub);
      this.genreAdapter.setDatas(bean.genre);
      this.typeAdapter.setDatas(bean.type);
   }

   /**
    * Opens the screen with three string extras whose keys come from StringResolver.decode.
    * onCreate reads the id and name back the same way.
    */
   public static void startMyActivity(Context context, String id, String name, String image) {
      Intent intent = new Intent(context, ArtistDetailActivity.class);
      intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), name);
      intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id);
      intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), image);
      context.startActivity(intent);
   }

   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Window features have to be requested before any content is set, so this comes before
      // super.onCreate.
      this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      // Draw behind a transparent status bar.
      if (Build.VERSION.SDK_INT >= 21) {
         Window window = this.getWindow();
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         // Lets the layout extend under the status bar, which is made transparent on API 21 and
         // later.
         window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         window.setStatusBarColor(Color.TRANSPARENT);
      }

      super.onCreate(savedInstanceState);
      this.artistId = this.getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
      this.startName = this.getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
      // initView uses the bound view fields and the Intent values read just above, so it has to
      // follow both; loadData then starts page 1.
      this.initView();
      this.loadData();
      EventReporter.reportNamedPair(this.artistId, this.startName);
   }

   /**
    * Moves to the next page and appends it. The adapter and dataList keep the earlier pages
    * because mPage is no longer 1.
    */
   public void onLoadMore(@NonNull RefreshLayout layout) {
      ++this.mPage;
      this.loadData();
   }

   /**
    * Starts again from page 1, so the next success replaces dataList.
    */
   public void onRefresh(@NonNull RefreshLayout layout) {
      this.mPage = 1;
      this.loadData();
   }

   protected String pageName() {
      return null;
   }

   /**
    * Layout resource the base activity uses for this screen's content.
    */
   protected int getLayoutId() {
      return R.layout.p0popularly_rigged;
   }

   protected void setViewText() {
   }
}
