/*
 * Gives BaseActivity its own layout, p0popularly_rigged, where the other detail screens use
 * e5consent_bounce. It declares that layout's views, among them a SmartRefreshLayout, a
 * RecyclerView and an AppBarLayout. onViewClick takes the clicked view and acts on one id only.
 * setViewText does nothing, and pageName returns null.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A detail screen whose binding the first commit has but that no code opens; its back button closes it.
 */
public class DetailActivity3 extends BaseActivity {
    RecyclerView recyclerView;
    Button actionButton;
    LinearLayout topLayout;
    SmartRefreshLayout refreshLayout;
    LinearLayout middleLayout;
    FrameLayout frameContainer;
    TextView titleText;
    TextView subtitleText;
    TextView yearText;
    TextView ratingText;
    TextView descText;
    ImageView coverImage;
    ImageView backImage;
    ImageView shareImage;
    ImageView favoriteImage;
    IconImageView panel3;
    IconImageView panelHex;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    LinearLayout linearLayout6;
    LinearLayout linearLayout7;
    AppBarLayout appBarLayout;

    public void onViewClick(View view) {
        // Any other id passes through with no effect.
        if (view.getId() == R.id.dfUd) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p0popularly_rigged;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }
}
