/*
 * Shows a five-option action sheet that either slides up from the bottom or, for any other layout
 * type, fills the screen with a right-anchored panel one third of the screen wide plus a banner ad
 * slot. onCreate wires each option row to the matching ActionSheetListener callback. It sets icons
 * and row visibility from the download state and AppConfig flags, then sizes the window for the
 * chosen layout type. Each option click calls its callback and then dismiss. dismiss tears down
 * the banner through AdManager and calls onCancel, so the listener receives onCancel after every
 * option as well as on a plain dismissal.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.PremiumViewBuilder;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ActionSheetDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * Receives the option and cancel callbacks; it is called without a null check, so a non-null
     * listener must be passed to the constructor.
     */
    private ActionSheetListener listener;
    /**
     * The value 1 selects the bottom-sheet layout and window setup; any other value selects the
     * right-side panel with the banner slot.
     */
    private int layoutType;
    private int sizeParam;
    /**
     * Looked up in DownloadManager3 to choose which drawable the banner icon shows.
     */
    private String productKey;

  @BindView(R.id.dgqn)
  TextView titleText;

  @BindView(R.id.dKXo)
  TextView messageText;

  @BindView(R.id.ddxp)
  LinearLayout optionOneLayout;

  @BindView(R.id.dGBE)
  LinearLayout optionTwoLayout;

  @BindView(R.id.dCkF)
  LinearLayout optionThreeLayout;
  
  @BindView(R.id.dnbG)
  TextView footerText;


  @BindView(R.id.dFDO)
  IconImageView bannerIcon;
  
  @BindView(R.id.dNAt)
  IconImageView headerIcon;
  
  @BindView(R.id.deDs)
  IconImageView optionThreeIcon;
  
  @BindView(R.id.doDn)
  IconImageView optionTwoIcon;
  
  @BindView(R.id.dmEn)
  IconImageView optionFourIcon;


  @BindView(R.id.dLjF)
  LinearLayout optionFourLayout;
  
  @BindView(R.id.dBcu)
  LinearLayout optionFiveLayout;
  
  @BindView(R.id.dplN)
  LinearLayout panelLayout;
  
  @BindView(R.id.dGuD)
  ImageView adIcon;
  
  @BindView(R.id.ddZb)
  ImageView adLabelIcon;
  
  @BindView(R.id.dmpr)
  ImageView closeButton;
  
  @BindView(R.id.dagA)
  TextView hintText;
  
  @BindView(R.id.darj)
  TextView descriptionText;
  
  @BindView(R.id.dNKu)
  ImageView adBadge;
  
  @BindView(R.id.dmAj)
  RelativeLayout adContainer;

    public ActionSheetDialog(Context context, ActionSheetListener listener,
            int layoutType, int sizeParam, String productKey, boolean hideWhook) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.listener = listener;
        this.layoutType = layoutType;
        this.sizeParam = sizeParam;
        this.productKey = productKey;
    }

    /**
     * Runs from onCreate and uses the bound views, so the binding must already be in place; it
     * attaches the five row click handlers, then sets the icon, the footer and the row visibility.
     */
    private void bindListeners() {
        optionThreeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionThree();
                dismiss();
            }
        });

        optionFiveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionFive();
                dismiss();
            }
        });

        optionOneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionOne();
                dismiss();
            }
        });
        optionTwoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionTwo();
                dismiss();
            }
        });

        optionFourLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onOptionFour();
                dismiss();
            }
        });

        // A downloaded product gets drawable 589 on the banner icon and any other gets 576; the
        // footer text is set to the same string in both cases.
        if (DownloadManager3.getInstance().isDownloaded(productKey)) {
            bannerIcon.setMyImageDrawable(589);
            footerText.setText(StringResolver.getInstance().getString(1132));
        } else {
            bannerIcon.setMyImageDrawable(576);
            footerText.setText(StringResolver.getInstance().getString(1132));
        }
        // This runs before the feature check below, so when the feature is disabled rows one and
        // five end up hidden whatever updateAdVisibility chose.
        updateAdVisibility(AppConfig.getInstance().isJp());
        if (!AppConfig.getInstance().isFeatureEnabled()) {
            optionFiveLayout.setVisibility(View.GONE);
            optionOneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Row one is hidden on both branches. With isJp true the badge, ad icon and ad label are all
     * shown. Otherwise the ad icon shows only when the usage count is at least 3 and the feature
     * is enabled: a count of 2 hides it, and a count of 3 with the feature on shows it.
     */
    private void updateAdVisibility(boolean isJp) {

        if (isJp) {
            adBadge.setVisibility(View.VISIBLE);
            adIcon.setVisibility(View.VISIBLE);
            adLabelIcon.setVisibility(View.VISIBLE);
            optionOneLayout.setVisibility(View.GONE);
        } else {
            optionOneLayout.setVisibility(View.GONE);
            if (AppConfig.getInstance().getUsageCount() < 3) {
                adIcon.setVisibility(View.GONE);
            } else {
                if (AppConfig.getInstance().isFeatureEnabled()) {
                    adIcon.setVisibility(View.VISIBLE);
                } else {
                    adIcon.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        AdManager.getInstance().destroyBanner();
        listener.onCancel();
    }

    @Override
    public int getLayoutRes() {
        // Must agree with the sizing in onCreate, which branches on the same layoutType == 1 test.
        if (layoutType == 1) {
            return R.layout.m11betrayed_magnify;
        } else {
            return R.layout.t13item_location;
        }
    }

    @Override
    public void populateViews() {
      headerIcon.setMyImageDrawable(581);
      optionThreeIcon.setMyImageDrawable(298);
      optionTwoIcon.setMyImageDrawable(570);
      optionFourIcon.setMyImageDrawable(588);

      messageText.setText(StringResolver.getInstance().getString(137));
      titleText.setText(StringResolver.getInstance().getString(803));
      descriptionText.setText(StringResolver.getInstance().getString(671));
      footerText.setText(StringResolver.getInstance().getString(615));
      hintText.setText(StringResolver.getInstance().getString(317));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindListeners dereferences the bound views, so it has to run after super.onCreate rather
        // than in the constructor.
        bindListeners();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setAttributes(lp);
        // For the bottom sheet the panel's layout height becomes the window height; for the side
        // layout these params carry the narrowed panel width.
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        if (layoutType == 1) {
            // Bottom sheet: full screen width, height taken from the panel, anchored at the bottom
            // and shown with the bottom-to-up animation.
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = params.height;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.buttom_to_up);
        } else {
            // Side layout: the window fills the screen and is anchored right, while the panel
            // inside it is narrowed below.
            lp.width = params.MATCH_PARENT;
            lp.height = params.MATCH_PARENT;
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.right_to_left);
        }

        window.setAttributes(lp);

        if (this.layoutType != 1) {
            // Integer division: a 1080 px wide screen gives a 360 px panel.
            params.width = ScreenUtils.getScreenWidth(context) / 3;
            panelLayout.setLayoutParams(params);


            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows a premium panel sized to the ad container's current width and height;
                    // that panel's own click handler hides the close button and the container and
                    // destroys the banner.
                    PremiumViewBuilder.addPremiumPanelSized(context, adContainer,
                            adContainer.getWidth(), adContainer.getHeight(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeButton.setVisibility(View.GONE);
                                    adContainer.setVisibility(View.GONE);
                                    AdManager.getInstance().destroyBanner();
                                }
                            });
                }
            });


            // The banner is loaded only for the side layout, and context is cast to Activity here.
            AdManager.getInstance().loadBanner(adContainer, (Activity) context, new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The unbinder nulls these fields, so an ad that loads after unbinding returns
                    // without touching views.
                    if (closeButton == null) return;
                    if (adContainer==null) return;
                    closeButton.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });
            // If the container is already visible at this point, the close button is shown without
            // waiting for onAdLoaded.
            if (adContainer.getVisibility() == View.VISIBLE) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void show() {
        // Skips showing while the host Activity is finishing; context must be an Activity or this
        // cast fails.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

    }

    // consume every key event
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * onOptionOne to onOptionFive match the five rows, and onCancel follows every dismiss,
     * including the one after each option.
     */
    public interface ActionSheetListener {
        public void onOptionOne();

        public void onOptionTwo();

        public void onOptionThree();

        public void onOptionFour();

        public void onOptionFive();

        public void onCancel();
    }
}
