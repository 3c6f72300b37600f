/*
 * Shows a settings list of five rows, each opening a different destination. onCreateView inflates
 * the layout and binds it with ButterKnife, keeping the Unbinder. onActivityCreated then attaches
 * the row click listeners. About and feedback open FragmentHostActivity on a SettingsPage. Share
 * builds a CredentialPopup, rate opens an ACTION_VIEW link ending in the package name, and the
 * last row opens the guide page. onDestroy dismisses the popup if it is still showing.
 */
package com.priladex.plus.ui.colorgame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.SettingsPage;
import com.priladex.plus.ui.popwindow.CredentialPopup;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.StringResolver;

public class SettingsFragment extends BaseFragment {
    /**
     * Result of ButterKnife.bind in onCreateView.
     */
    Unbinder unBind;

    @BindView(R.id.dPNH)
    RelativeLayout aboutLayout ;

    @BindView(R.id.dPOf)
   RelativeLayout feedbackLayout ;

    @BindView(R.id.ddgl)
    RelativeLayout shareLayout ;

    @BindView(R.id.dPPT)
    RelativeLayout rateLayout ;

    @BindView(R.id.dPQf)
    RelativeLayout miscLayout ;

    /**
     * Holds the most recently created popup. Each share tap replaces it, and only this last one is
     * dismissed in onDestroy.
     */
    CredentialPopup share;





    /**
     * FragmentHostActivity receives the page's value under BUNDLE_KEY_PAGE. getActivity() must be
     * non-null, which holds while the click listeners fire on an attached fragment.
     */
    private void gotoDetail(SettingsPage settingsPage) {
        Intent i = new Intent(getActivity(), FragmentHostActivity.class);
        i.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, settingsPage.getValue());
        getActivity().startActivity(i);
    }

    private void initview() {


        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoDetail(SettingsPage.ABOUT);

            }
        });
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetail(SettingsPage.FEEDBACK);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each tap builds a new popup from two decoded strings. The second one is followed
                // by this app's package name.
                share=new CredentialPopup(getActivity(), StringResolver.decode(new byte[]{}, new byte[]{}),StringResolver.decode(new byte[]{}, new byte[]{})+getContext().getPackageName());

            }
        });





        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName=getContext().getPackageName();
                // The link is a decoded prefix followed by the package name. startActivity throws
                // ActivityNotFoundException if no app can open it.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{})+packageName)));
            }
        });

        miscLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "0" as the guide page argument.
                IntentLauncher.openGuidePage(getActivity(),"0");
            }
        });


    }


    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the row fields, so the listeners can be attached.
        initview();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.g4welcomed_cosmetics, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onDestroy() {
        // Dismissing a popup that is still showing keeps its window from outliving the activity.
        if (share!=null&&share.isShowing()) {
            share.dismiss();
        }
        super.onDestroy();
    }



}
