/*
 * Shows a list of ListItem entries passed in the arguments, after filtering the first entry's
 * featureData against stored play records. onActivityCreated reads the list and calls initView.
 * initView drops features whose play record shows more than 90 percent watched, saves up to two of
 * the remaining features to preferences, and then hands the list to PlayDetailAdapter.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.PlayDetailAdapter;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class PlayDetailFragment extends BaseFragment {
    /**
     * Set once a feature has been saved under FEATURE_M_KEY or FEATURE_T_KEY; as fields they are
     * never reset, so they stay true for the life of the instance.
     */
    boolean addM;
    boolean addT;
    @BindView(R.id.dlnm)
    RecyclerView playRecycler;

    private PlayDetailAdapter playDetailAdapter;
    private List<ListItem> listMovieTabBean = new ArrayList<>();

    private void initView() {
        // Any exception during filtering or saving is swallowed; the adapter below is set up
        // either way, with the list as it then stands.
        try {
            List<PlayRecord> loadTv = DownloadManager3.getInstance().getPlayRecords();
            if (listMovieTabBean.size() > 0) {
                if (listMovieTabBean.get(0).featureData.size() > 0 && loadTv.size() > 0) {
                    // The loop walks a copy while removing from the original featureData, so the
                    // removals do not disturb the iteration.
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureDatas = new ArrayList<>();
                    featureDatas.addAll(listMovieTabBean.get(0).featureData);
                    for (PlayRecord loadTv1 : loadTv) {
                        // Records with a total of zero are skipped, which also avoids dividing by
                        // zero. For example, 95 of 100 gives 0.95 > 0.9 and the feature is
                        // removed, while 90 of 100 is kept.
                        if (loadTv1.totalPlayProgress > 0 && (loadTv1.playProgress / (float) loadTv1.totalPlayProgress) > 0.9) {
                            //移除观看完成的
                            if (featureDatas.size() > 0) {
                                for (int i = 0; i < featureDatas.size(); i++) {
                                    MovieListResponse2.DataBeanX.DataBean.Movies20Bean feature = featureDatas.get(i);
                                    // Only the first feature that matches the record's movieId is
                                    // removed.
                                    if (TextUtils.equals(feature.getId(), loadTv1.movieId)) {
                                        listMovieTabBean.get(0).featureData.remove(feature);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if (listMovieTabBean.get(0).featureData.size() > 0) {
                    for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean feature : listMovieTabBean.get(0).featureData) {
                        if (addM && addT) {
                            break;
                        }
                        // The first match saves its id, title and cover joined by @@ under
                        // FEATURE_M_KEY; continue keeps that same feature from also filling
                        // FEATURE_T_KEY.
                        if (TextUtils.equals(feature.getM_type_2(), ByteHelper.decode(new byte[]{}, new byte[]{})) && !addM) {
                            addM = true;
                            PreferenceUtil.putString2(getActivity(), TextConstants.FEATURE_M_KEY, feature.getId() + "@@" + feature.getTitle() + "@@" + feature.getCover());
                            continue;
                        }
                        // The next match fills FEATURE_T_KEY; the check at the top of the loop
                        // ends it once both keys are saved.
                        if (TextUtils.equals(feature.getM_type_2(), ByteHelper.decode(new byte[]{}, new byte[]{})) && !addT) {
                            PreferenceUtil.putString2(getActivity(), TextConstants.FEATURE_T_KEY, feature.getId() + "@@" + feature.getTitle() + "@@" + feature.getCover());
                            addT = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        playDetailAdapter = new PlayDetailAdapter(getActivity());
        playDetailAdapter.setDatas(listMovieTabBean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        playRecycler.setLayoutManager(linearLayoutManager);
        playRecycler.setAdapter(playDetailAdapter);

    }

    /**
     * The list is stored as Serializable and read back in onActivityCreated before initView runs.
     */
    public static PlayDetailFragment newInstance(ArrayList<ListItem> bean) {

        Bundle args = new Bundle();
        PlayDetailFragment fragment = new PlayDetailFragment();
        args.putSerializable(ByteHelper.decode(new byte[]{}, new byte[]{}), bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q16frontiers_bourbons;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            listMovieTabBean = (List<ListItem>) getArguments().getSerializable(ByteHelper.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    @Override
    protected void lazyLoad() {

    }
}
