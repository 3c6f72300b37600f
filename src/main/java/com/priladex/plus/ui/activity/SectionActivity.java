/*
 * Shows one content section chosen by the launching intent. It reads a type, title, URL and
 * parameter list from the intent, sets the title, hides the banner row and places a list fragment
 * chosen by type into the content container. startActivity packs these four values into the
 * intent, and onCreate later unpacks them.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.ui.fragment.MovieListFragment;
import com.priladex.plus.ui.fragment.VideoListFragment;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;

public class SectionActivity extends BaseActivity {
    @BindView(R.id.dlLf)
    TextView titleView;
    @BindView(R.id.dMrY)
    LinearLayout bannerLayout;

    private VideoListFragment featureFragment;
    private MovieListFragment screen9Fragment;

    private String mTitle;
    private String mUrl;
    private String mType;
    private ArrayList<BannerBean.Params> mParams;

    /**
     * Types "5" and "6" get a VideoListFragment and type "8" gets a MovieListFragment. Any other
     * type, including a missing one, leaves only the title shown. The third argument is "Sec_"
     * plus the title, so the title News gives Sec_News.
     */
    private void initFragment() {
        titleView.setText(mTitle);
        if (TextUtils.equals("5", mType) || TextUtils.equals("6", mType)) {
            setFragment(featureFragment = VideoListFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams, "", "0"), R.id.dJga);
        } else if (TextUtils.equals("8", mType)) {
            setFragment(screen9Fragment = MovieListFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams), R.id.dJga);
        }
    }

    @OnClick(R.id.dfUd)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i5indefinite_subscribe;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used right after super.onCreate, so they must already be bound at this point.
        bannerLayout.setVisibility(View.GONE);

        mType = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mTitle= getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mUrl= getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        // Unchecked cast; the value is null when the extra is absent, and the fragment then
        // receives null params.
        mParams= (ArrayList<BannerBean.Params>) getIntent().getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        // Runs last because it depends on all four values read above.
        initFragment();
    }

    /**
     * name becomes the screen title and bannerUrl the URL passed to the fragment; type selects
     * which fragment is shown.
     */
    public static void startActivity(Context context, String type, String name, String bannerUrl, ArrayList<BannerBean.Params> params) {
        Intent intent = new Intent(context, SectionActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), name);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), bannerUrl);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), params);
        context.startActivity(intent);
    }
}
