/*
 * Declares the views of a detail layout and fills the three BaseActivity hooks. The layout is the
 * one DetailActivity and HostActivity use, setViewText does nothing, and the page name is null.
 * There is no onCreate override or click handler, so the screen is the layout as BaseActivity sets
 * it up.
 */
package com.priladex.plus.ui.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.StatusView;

/**
 * A detail screen whose binding the first commit has but that no code opens: it holds the bound views.
 */
public class DetailActivity2 extends BaseActivity {
    ImageView backIcon;
    RelativeLayout headerLayout;
    ImageView coverImage;
    TextView titleLabel;
    IconImageView favoriteIcon;
    IconImageView themeImageView;
    StatusView statusView;
    ProgressBar loadingBar;
    IconImageView downloadIcon;
    TextView durationText;
    TextView ratingText;
    TextView descriptionText;
    RelativeLayout contentLayout;
    RelativeLayout bottomBar;
    IconImageView playIcon;
    IconImageView moreIcon;



    @Override
    protected int getLayoutId() {
        return R.layout.e5consent_bounce;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }
}
