/*
 * Builds a full-screen panel holding a horizontal list of CardInfo entries and a banner ad area
 * with a close icon. The constructor inflates the layout, starts loading the banner through the
 * shared AdManager and wires the close icon. show() then opens the panel through FullScreenPopup,
 * fills the list and makes item taps and background taps dismiss it. Every dismissal releases the
 * banner and calls the callback's onCleared. show() reuses the views made in the constructor, so
 * it must be called on a constructed instance.
 */
package com.priladex.plus.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.priladex.plus.R;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.CardInfo;
import com.priladex.plus.ui.adapter.HorizontalAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.PremiumViewBuilder;
import com.priladex.plus.util.StringResolver;

public class AdPopup {
    private Context context;
    private final String key;
    private HorizontalAdapter adapter;
    private View rootView;
    private RelativeLayout adContainer;
    private RecyclerView recyclerView;
    private final TextView titleView;
    private ImageView closeIcon;
    /**
     * Its data list is handed to the adapter in show(); it is not read before then.
     */
    private final CardInfo data;

    public AdPopup(Context context, CardInfo data, String key) {
        this.context = context;
        this.key = key;
        this.data = data;
        rootView = LayoutInflater.from(context).inflate(R.layout.v0origin_atlanta, null);
        recyclerView = rootView.findViewById(R.id.dKci);
        ((IconImageView)rootView.findViewById(R.id.dKKh)).setMyImageDrawable(361);
        titleView = rootView.findViewById(R.id.dEFd);
        titleView.setText(StringResolver.getInstance().getString(734));
        adContainer = rootView.findViewById(R.id.dmAj);
        closeIcon = rootView.findViewById(R.id.dmpr);
        closeIcon.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The close icon does not hide the ad itself; it lays a premium panel over the
                // container at the container's current size. Only a click on that panel hides the
                // icon and the container and releases the banner.
                PremiumViewBuilder.addPremiumPanelSized(context, adContainer, adContainer.getWidth(), adContainer.getHeight(), new View.OnClickListener()
                {
                    public void onClick(View clickedView)
                    {
                        closeIcon.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        AdManager.getInstance().release();
                    }
                });
            }
        });
        AdManager.getInstance().loadBanner(adContainer, (Activity)context, new MaxAdViewAdListener()
        {
            // Only a successful load changes the UI, revealing the close icon and container. A
            // failed load leaves both as the layout set them.
            public void onAdLoaded(MaxAd ad) {
                if ((closeIcon != null) && (adContainer != null))
                {
                    closeIcon.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

            public void onAdClicked(MaxAd ad) {}

            public void onAdLoadFailed(String adUnitId, MaxError error) {}

            public void onAdDisplayed(MaxAd ad) {}

            public void onAdHidden(MaxAd ad) {}

            public void onAdExpanded(MaxAd ad) {}

            public void onAdCollapsed(MaxAd ad) {}
        });
        // Covers a container that the layout already makes visible, so the close icon shows even
        // before any ad has loaded.
        if (adContainer.getVisibility() == View.VISIBLE) {
            closeIcon.setVisibility(View.VISIBLE);
        }
    }

    public void show(Callback callback) {
        // FullScreenPopup shows its window in its own constructor, so the panel is already on
        // screen while the list below is being set up.
        PopupWindow popupWindow = new FullScreenPopup(rootView, null).getPopupWindow();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The callback also goes to the adapter; in this file only onCleared is called, from the
        // dismiss listener.
        adapter = new HorizontalAdapter(context, callback);
        adapter.setDatas(this.data.data);
        adapter.setItemClickLister(new HorizontalAdapter.ItemClickListener()
        {
            public void onItemClick()
            {
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        rootView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                popupWindow.dismiss();
            }
        });
        // Runs on every path that closes the panel (item tap, background tap or any other
        // dismiss), so the banner release and onCleared happen exactly where the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            public void onDismiss()
            {
                AdManager.getInstance().release();
                callback.onCleared();
            }
        });
    }

    public interface Callback {
        void onCleared();

        void onDismissed();

        void onItemSelected();
    }
}
