/*
 * Connects HomeActivity's view fields and click handlers to the views of a layout, and later
 * disconnects them. The constructor looks up each required id under a source view and casts the
 * view into a field of the activity. For clickable views it installs a DebouncingOnClickListener
 * that forwards to an activity method such as onTabClick or onToolbarClick. Each view given a
 * listener is also kept in a private field here so that unbind can detach it. unbind works once
 * after construction: it clears the target, nulls every bound activity field, then removes each
 * listener.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;

/**
 * Holds the activity being bound plus one reference per view that received a listener; the
 * activity reference is null after unbind.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the already-cleared marker.
   */
  private HomeActivity target;

  /**
   * Each of these fields keeps a view whose listener is removed in unbind. Several names differ
   * from the activity field they pair with: moreLayoutView holds the view bound to
   * searchHeaderLayout, unSubContainerView holds toolsEntryLayout, and searchView holds the dCEY
   * view that calls onBannerClick.
   */
  private View tabDownloadIconView;

  private View tabSearchLayoutView;

  private View thirdPanelView;

  private View previewImageView;

  private View homeBottomLayoutView;

  private View tabShortIconView;

  private View pagerTopLayoutView;

  private View bottomExtraLayoutView;

  private View moreLayoutView;

  private View progressButtonView;

  private View homeTabIconView;

  private View giftIconView;

  private View tabSearchIconView;

  private View unSubContainerView;

  private View vipLoginLayoutView;

  /**
   * firstTabView through fifthTabView, and the three panel views further down, hold views that are
   * bound only for clicks and have no field in the activity.
   */
  private View firstTabView;

  private View secondTabView;

  private View thirdTabView;

  private View fourthTabView;

  private View fifthTabView;

  private View searchView;

  private View firstPanelView;

  private View secondPanelView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required id is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Views are searched under source. Each lookup throws IllegalStateException when the id is
    // absent or the view has a different type, and the quoted string names the field and method in
    // that message.
    this.target = target;

    // Assigns straight into HomeActivity's fields, so they must stay non-private and HomeActivity
    // must stay in this package.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'fgnlp'", TextView.class);
    View view;
    // Pattern for clickable views: find the view once, cast it into the activity field, keep the
    // uncast view here for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.dmtY, "field 'fgrfy' and method 'fgpu4'");
    target.tabSearchLayout = Utils.castView(view, R.id.dmtY, "field 'fgrfy'", RelativeLayout.class);
    tabSearchLayoutView = view;
    // DebouncingOnClickListener runs doClick only if no earlier debounced click is still waiting
    // for its reset, which is posted to the view. Two bound views tapped before that reset runs
    // therefore trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTabClick receives the clicked view, so it can tell apart the eight views routed to it:
        // tabSearchLayout, homeBottomLayout, pagerTopLayout and the five tab views bound near the
        // end.
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dEvb, "field 'ff2f4' and method 'fgpu4'");
    target.homeBottomLayout = Utils.castView(view, R.id.dEvb, "field 'ff2f4'", RelativeLayout.class);
    homeBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // Views bound without a listener need only findRequiredViewAsType, which does the lookup and
    // the cast in one call.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.doBO, "field 'ffp48'", MediaRouteButton.class);
    target.castEntry = Utils.findRequiredView(source, R.id.dMeG, "field 'ffq30'");
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.dNWr, "field 'ffklr'", RelativeLayout.class);
    // viewPager is typed as CommentPanel, so the view at dLCJ in the layout must be that class or
    // a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dLCJ, "field 'ff2hj'", CommentPanel.class);
    target.examineFrame = Utils.findRequiredViewAsType(source, R.id.ddXj, "field 'fg8y4'", FrameLayout.class);
    target.tabSettingsIcon = Utils.findRequiredViewAsType(source, R.id.dHCJ, "field 'ffnhc'", IconImageView.class);
    target.tabMovieIcon = Utils.findRequiredViewAsType(source, R.id.damQ, "field 'ffgku'", IconImageView.class);
    target.tabTvIcon = Utils.findRequiredViewAsType(source, R.id.dJGt, "field 'ff2f8'", IconImageView.class);
    target.tabFavorites = Utils.findRequiredViewAsType(source, R.id.ddtm, "field 'f7h28'", IconImageView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.dOxq, "field 'fg1oh'", LinearLayout.class);
    target.downloadBadge = Utils.findRequiredViewAsType(source, R.id.dQUN, "field 'ffus3'", TextView.class);
    target.exploreBadge = Utils.findRequiredViewAsType(source, R.id.dKby, "field 'fgwff'", TextView.class);
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.dRiB, "field 'feyca'", RelativeLayout.class);
    target.tabMineLabel = Utils.findRequiredViewAsType(source, R.id.dHkA, "field 'ferc3'", TextView.class);
    target.tabHelpLabel = Utils.findRequiredViewAsType(source, R.id.dDFm, "field 'feqgc'", TextView.class);
    target.tabSettingsLabel = Utils.findRequiredViewAsType(source, R.id.dGvz, "field 'f7ixw'", TextView.class);
    target.tabMovieLabel = Utils.findRequiredViewAsType(source, R.id.dImk, "field 'fgfqg'", TextView.class);
    target.tabTvLabel = Utils.findRequiredViewAsType(source, R.id.dqMD, "field 'ffcpb'", TextView.class);
    target.searchTagText = Utils.findRequiredViewAsType(source, R.id.dJUi, "field 'ff5vf'", TextView.class);
    // The views wired to onToolbarClick share one handler, which gets the clicked view.
    view = Utils.findRequiredView(source, R.id.dquv, "field 'fe5za' and method 'ffr03'");
    // Six views are sent to onToolbarClick: previewImage, tabShortIcon, bottomExtraLayout,
    // progressButton, homeTabIcon and tabDownloadIcon. The handler must branch on their ids.
    target.previewImage = Utils.castView(view, R.id.dquv, "field 'fe5za'", ImageView.class);
    previewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    target.tabMoreIcon = Utils.findRequiredViewAsType(source, R.id.dmDg, "field 'fegsz'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dAPF, "field 'fgqnf' and method 'ffr03'");
    target.tabShortIcon = Utils.castView(view, R.id.dAPF, "field 'fgqnf'", IconImageView.class);
    tabShortIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkQg, "field 'fgj9o' and method 'fgpu4'");
    target.pagerTopLayout = Utils.castView(view, R.id.dkQg, "field 'fgj9o'", RelativeLayout.class);
    pagerTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.tabHomeIcon = Utils.findRequiredViewAsType(source, R.id.dDat, "field 'ffqk3'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dkhy, "field 'fgk9c' and method 'ffr03'");
    target.bottomExtraLayout = Utils.castView(view, R.id.dkhy, "field 'fgk9c'", LinearLayout.class);
    bottomExtraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    target.tabHomeLabel = Utils.findRequiredViewAsType(source, R.id.dcIc, "field 'ffvzv'", TextView.class);
    target.tabHelperText = Utils.findRequiredViewAsType(source, R.id.dOkZ, "field 'fgvbu'", TextView.class);
    // onSearchClick, onShareClick, onUnSubToolsClick and onBannerClick take no argument,
    // so their listeners discard the clicked view.
    view = Utils.findRequiredView(source, R.id.deHV, "field 'ffanj' and method 'fezsn'");
    target.searchHeaderLayout = Utils.castView(view, R.id.deHV, "field 'ffanj'", LinearLayout.class);
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click on searchHeaderLayout reaches onSearchClick, and its view is stored as
        // moreLayoutView for unbind.
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgwup' and method 'ffr03'");
    target.progressButton = Utils.castView(view, R.id.dgiE, "field 'fgwup'", Button.class);
    progressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    target.normalContainer = Utils.findRequiredViewAsType(source, R.id.dBOl, "field 'fe8c0'", LinearLayout.class);
    target.examineLayout = Utils.findRequiredViewAsType(source, R.id.dlHD, "field 'fgffq'", LinearLayout.class);
    target.tabTrailerIcon = Utils.findRequiredViewAsType(source, R.id.dDWf, "field 'fg8l3'", IconImageView.class);
    target.tabVipIcon = Utils.findRequiredViewAsType(source, R.id.dPWu, "field 'fgqiv'", IconImageView.class);
    target.tabTrailerLabel = Utils.findRequiredViewAsType(source, R.id.dcyb, "field 'ff1sf'", TextView.class);
    target.tabFilmIcon = Utils.findRequiredViewAsType(source, R.id.dgbU, "field 'fg8bb'", IconImageView.class);
    view = Utils.findRequiredView(source, R.id.dPvk, "field 'ff2e3' and method 'ffr03'");
    target.homeTabIcon = Utils.castView(view, R.id.dPvk, "field 'ff2e3'", IconImageView.class);
    homeTabIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    target.tabAudioLabel = Utils.findRequiredViewAsType(source, R.id.dcYi, "field 'fgg2y'", TextView.class);
    // pipControlsBar, like castEntry and unSubBanner, is bound as a plain View with no cast, so
    // any view type at that id satisfies it.
    target.pipControlsBar = Utils.findRequiredView(source, R.id.doNJ, "field 'f7hvp'");
    target.pipBottomLayout = Utils.findRequiredViewAsType(source, R.id.dQMD, "field 'ffjwl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dniL, "field 'fe5xz' and method 'fey9b'");
    target.giftIcon = Utils.castView(view, R.id.dniL, "field 'fe5xz'", IconImageView.class);
    giftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // giftIcon's click runs onShareClick.
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dsEW, "field 'ffkyi' and method 'fg4vi'");
    target.tabSearchIcon = Utils.castView(view, R.id.dsEW, "field 'ffkyi'", IconImageView.class);
    tabSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tabSearchIcon is routed to onShareIconClick, which, unlike the handlers that take no
        // argument, gets the clicked view.
        target.onShareIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHhh, "field 'fezk3' and method 'ffr03'");
    target.tabDownloadIcon = Utils.castView(view, R.id.dHhh, "field 'fezk3'", IconImageView.class);
    tabDownloadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick(p0);
      }
    });
    target.tabDiscoverIcon = Utils.findRequiredViewAsType(source, R.id.dDdU, "field 'f7iye'", IconImageView.class);
    target.messageBadge = Utils.findRequiredViewAsType(source, R.id.dlOx, "field 'fe4br'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBAd, "field 'fgior' and method 'fgai3'");
    target.toolsEntryLayout = Utils.castView(view, R.id.dBAd, "field 'fgior'", FrameLayout.class);
    unSubContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toolsEntryLayout is kept as unSubContainerView, and its click runs onUnSubToolsClick.
        target.onUnSubToolsClick();
      }
    });
    target.unSubBanner = Utils.findRequiredView(source, R.id.djkT, "field 'ff46w'");
    // Shares onToolGuideClick with the three panel views bound at the end.
    view = Utils.findRequiredView(source, R.id.dKDr, "field 'fghfb' and method 'fgoon'");
    target.vipLoginLayout = Utils.castView(view, R.id.dKDr, "field 'fghfb'", RelativeLayout.class);
    vipLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolGuideClick(p0);
      }
    });
    // The vip text and icon views are bound for display only and get no listener.
    target.vipTitleText = Utils.findRequiredViewAsType(source, R.id.dMdu, "field 'fesun'", TextView.class);
    target.vipActionText = Utils.findRequiredViewAsType(source, R.id.doGG, "field 'fgr6b'", TextView.class);
    target.vipDescText = Utils.findRequiredViewAsType(source, R.id.dIOq, "field 'ffols'", TextView.class);
    target.vipHintLabel = Utils.findRequiredViewAsType(source, R.id.dFdo, "field 'f7jje'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.dgtx, "field 'fefvh'", IconImageView.class);
    target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.dBkb, "field 'tvMeDownedNew'", TextView.class);
    target.tvReadPointMassageBox = Utils.findRequiredViewAsType(source, R.id.dHyc, "field 'tvReadPointMassageBox'", TextView.class);
    target.tv_has_local_music_home2 = Utils.findRequiredViewAsType(source, R.id.dsBB, "field 'tv_has_local_music_home2'", TextView.class);
    // From here on, views are found only for their listeners: the description has no field part
    // and nothing is written to the activity, so these references exist only in this object.
    view = Utils.findRequiredView(source, R.id.dnsO, "method 'fgpu4'");
    firstTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddkP, "method 'fgpu4'");
    secondTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHuT, "method 'fgpu4'");
    thirdTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHSq, "method 'fgpu4'");
    fourthTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcSE, "method 'fgpu4'");
    fifthTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCEY, "method 'feszr'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // dCEY's click goes to onBannerClick even though this object stores it as searchView.
        target.onBannerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dfIC, "method 'fgoon'");
    firstPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolGuideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dnfb, "method 'fgoon'");
    secondPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolGuideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dgfo, "method 'fgoon'");
    thirdPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolGuideClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Reading target into a local and nulling the field first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field set in the constructor is nulled, including the clickable ones, so
    // HomeActivity must not use these views after unbind.
    target.titleText = null;
    target.tabSearchLayout = null;
    target.homeBottomLayout = null;
    target.mediaRouteButton = null;
    target.castEntry = null;
    target.castLayout = null;
    target.viewPager = null;
    target.examineFrame = null;
    target.tabSettingsIcon = null;
    target.tabMovieIcon = null;
    target.tabTvIcon = null;
    target.tabFavorites = null;
    target.tagsLayout = null;
    target.downloadBadge = null;
    target.exploreBadge = null;
    target.topSearchLayout = null;
    target.tabMineLabel = null;
    target.tabHelpLabel = null;
    target.tabSettingsLabel = null;
    target.tabMovieLabel = null;
    target.tabTvLabel = null;
    target.searchTagText = null;
    target.previewImage = null;
    target.tabMoreIcon = null;
    target.tabShortIcon = null;
    target.pagerTopLayout = null;
    target.tabHomeIcon = null;
    target.bottomExtraLayout = null;
    target.tabHomeLabel = null;
    target.tabHelperText = null;
    target.searchHeaderLayout = null;
    target.progressButton = null;
    target.normalContainer = null;
    target.examineLayout = null;
    target.tabTrailerIcon = null;
    target.tabVipIcon = null;
    target.tabTrailerLabel = null;
    target.tabFilmIcon = null;
    target.homeTabIcon = null;
    target.tabAudioLabel = null;
    target.pipControlsBar = null;
    target.pipBottomLayout = null;
    target.giftIcon = null;
    target.tabSearchIcon = null;
    target.tabDownloadIcon = null;
    target.tabDiscoverIcon = null;
    target.messageBadge = null;
    target.toolsEntryLayout = null;
    target.unSubBanner = null;
    target.vipLoginLayout = null;
    target.vipTitleText = null;
    target.vipActionText = null;
    target.vipDescText = null;
    target.vipHintLabel = null;
    target.vipIcon = null;
    target.tvMeDownedNew = null;
    target.tvReadPointMassageBox = null;
    target.tv_has_local_music_home2 = null;

    // Each listener captures target, so removing it drops the view's reference to the activity;
    // the private reference is then nulled as well.
    tabSearchLayoutView.setOnClickListener(null);
    tabSearchLayoutView = null;
    homeBottomLayoutView.setOnClickListener(null);
    homeBottomLayoutView = null;
    previewImageView.setOnClickListener(null);
    previewImageView = null;
    tabShortIconView.setOnClickListener(null);
    tabShortIconView = null;
    pagerTopLayoutView.setOnClickListener(null);
    pagerTopLayoutView = null;
    bottomExtraLayoutView.setOnClickListener(null);
    bottomExtraLayoutView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    progressButtonView.setOnClickListener(null);
    progressButtonView = null;
    homeTabIconView.setOnClickListener(null);
    homeTabIconView = null;
    giftIconView.setOnClickListener(null);
    giftIconView = null;
    tabSearchIconView.setOnClickListener(null);
    tabSearchIconView = null;
    tabDownloadIconView.setOnClickListener(null);
    tabDownloadIconView = null;
    unSubContainerView.setOnClickListener(null);
    unSubContainerView = null;
    vipLoginLayoutView.setOnClickListener(null);
    vipLoginLayoutView = null;
    // The listener-only views are detached the same way, although the activity never held them.
    firstTabView.setOnClickListener(null);
    firstTabView = null;
    secondTabView.setOnClickListener(null);
    secondTabView = null;
    thirdTabView.setOnClickListener(null);
    thirdTabView = null;
    fourthTabView.setOnClickListener(null);
    fourthTabView = null;
    fifthTabView.setOnClickListener(null);
    fifthTabView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    firstPanelView.setOnClickListener(null);
    firstPanelView = null;
    secondPanelView.setOnClickListener(null);
    secondPanelView = null;
    // After this last step the binding holds no view and no activity.
    thirdPanelView.setOnClickListener(null);
    thirdPanelView = null;
  }
}
