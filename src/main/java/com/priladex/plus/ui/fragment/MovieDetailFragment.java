/*
 * Shows the details of one TvDetailBean passed in the arguments: title, rating, a subtitle of
 * date, country and tags, description, and a horizontal cast list. onActivityCreated reads the
 * bean and calls initPopView. initPopView loads a popup into popContainer, sets up the cast
 * adapter, and then calls initData to fill the text views. Cast taps and the close button are
 * passed to listeners set by the host; each listener is looked up only when its click happens.
 */
package com.priladex.plus.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.display.popup.PopupLoader;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.ui.adapter.CastAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PremiumViewBuilder;

public class MovieDetailFragment extends BaseFragment {

    @BindView(R.id.dCRe)
    ScrollView scrollView;
    @BindView(R.id.dKci)
    RecyclerView castList;
    @BindView(R.id.doql)
    IconImageView ratingView;
    @BindView(R.id.ddas)
    TextView rateView;
    @BindView(R.id.dgJV)
    TextView subtitleView;
    @BindView(R.id.dgkC)
    TextView countryLabel;
    @BindView(R.id.dgkR)
    TextView tagsLabel;
    @BindView(R.id.dgir)
    TextView starsView;
    @BindView(R.id.dgjc)
    TextView descriptionView;
    @BindView(R.id.dKyc)
    TextView titleView;
    @BindView(R.id.drOw)
    ImageView closeButton;
    @BindView(R.id.dmAj)
    RelativeLayout popContainer;
    /**
     * Read from the arguments in onActivityCreated; initData and notifyDataSetChanged read its
     * data field.
     */
    private TvDetailBean listMovieTabBean;
    CastAdapter mAdapter;

    private void initData() {
        // The rating icon appears only when a rate string is present; initData needs
        // listMovieTabBean and its data to be non-null.
        if (TextUtils.isEmpty(listMovieTabBean.data.rate)) {
            ratingView.setVisibility(View.GONE);
        } else {
            ratingView.setVisibility(View.VISIBLE);
        }
        titleView.setText(listMovieTabBean.data.title);
        rateView.setText(listMovieTabBean.data.rate);

        // The three parts are joined with two spaces, e.g. date, country and tags give "date
        // country  tags"; a null part appears as the text null.
        String last = listMovieTabBean.data.pub_date + "  " + listMovieTabBean.data.country + "  " + listMovieTabBean.data.tags;
        String stars = listMovieTabBean.data.stars;
        String description = listMovieTabBean.data.description;
        if (TextUtils.isEmpty(last)) {
            subtitleView.setVisibility(View.GONE);
        }
        // Country and tags are shown only inside the subtitle; their own labels stay hidden.
        countryLabel.setVisibility(View.GONE);
        tagsLabel.setVisibility(View.GONE);
        if (TextUtils.isEmpty(stars)) {
            starsView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        }
        // The stars view ends up hidden whatever stars holds; its text is still set below.
        starsView.setVisibility(View.GONE);
        subtitleView.setText(last);
        starsView.setText(stars);
        descriptionView.setText(description);
        // Dismissal is handed to the host through onDisMissClickListener, which is checked at
        // click time.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDisMissClickListener != null) {
                    onDisMissClickListener.onClick();
                }
            }
        });

    }

    private void initPopView() {
        // When PopupLoader reports that the popup has loaded, a mode button is added to the same
        // container, but only if the fragment is still attached. Clicking that button empties the
        // container and reports the event.
        PopupLoader.getInstance().load(popContainer, new PopupLoader.Callback() {
            @Override
            public void onLoaded() {
                if (getActivity() != null) {
                    PremiumViewBuilder.addModeButton(getActivity(), popContainer, 2, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            try {
                                popContainer.removeAllViews();
                                EventReporter.reportIntPairPlain(2, 7);

                            }catch (Exception e){

                            }
                        }
                    });
                }
            }
        }, getActivity());
        // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scrollView.setNestedScrollingEnabled(true);
        }
        // The cast list scrolls horizontally; each tap passes the cast bean to
        // onHeaderClicKListener if one is set.
        mAdapter = new CastAdapter(getContext());
        LinearLayoutManager leDownView = new LinearLayoutManager(getActivity());
        leDownView.setOrientation(LinearLayoutManager.HORIZONTAL);
        castList.setLayoutManager(leDownView);
        mAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onCastClick(TvDetailBean.MovieTVSeriesMyflixerDetailBean3 bean) {
                if (onHeaderClicKListener != null) {
                    onHeaderClicKListener.onHeaderClick(bean);
                }
            }
        });
        castList.setAdapter(mAdapter);
        // Fills the adapter from the bean before the text views are set.
        notifyDataSetChanged();

        initData();
    }

    /**
     * The bean is stored as Serializable under a key from ByteHelper.decode; onActivityCreated
     * reads it back with the same call.
     */
    public static MovieDetailFragment newInstance(TvDetailBean bean) {

        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(ByteHelper.decode(new byte[]{}, new byte[]{}), bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t6fetched_desc;
    }

    /**
     * Replaces the adapter data with the bean's casts; it does nothing until initPopView has
     * created the adapter and the bean has been read.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            if (listMovieTabBean != null) {
                mAdapter.setDatas(listMovieTabBean.data.casts);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void setViewText() {
        ratingView.setMyImageDrawable(292);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bean must be read before initPopView, which reaches it through notifyDataSetChanged
        // and initData.
        if (getArguments() != null) {
            listMovieTabBean = (TvDetailBean) getArguments().getSerializable(ByteHelper.decode(new byte[]{}, new byte[]{}));
        }
        initPopView();
    }

    private OnHeaderClickListener onHeaderClicKListener;

    /**
     * Can be set at any time, because the cast click looks the listener up when it fires.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClicKListener) {
        this.onHeaderClicKListener = onHeaderClicKListener;

    }

    public interface OnHeaderClickListener {
        void onHeaderClick(TvDetailBean.MovieTVSeriesMyflixerDetailBean3 bean);
    }

    private OnDismissClickListener onDisMissClickListener;

    public void setOnDisMissClickListener(OnDismissClickListener onDisMissClickListener) {
        this.onDisMissClickListener = onDisMissClickListener;

    }

    public interface OnDismissClickListener {
        void onClick();
    }
}
