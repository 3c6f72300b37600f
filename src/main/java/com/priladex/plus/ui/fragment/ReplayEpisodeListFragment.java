/*
 * Shows the episode list of a replay in a vertical list, with a title and a back button, and
 * passes episode taps to the host activity. newInstance packs the replay data, the current episode
 * id, the title and a type string into the arguments. onCreate unpacks them and picks the episode
 * list of the first group whose type is 1. showData, run from setViewText, builds the adapter and
 * fills it. setCurPlayId can later move the highlight and scroll to the new episode, but only once
 * the adapter exists.
 */
package com.priladex.plus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.data.bean.ReplayResponse;
import com.priladex.plus.ui.adapter.ReplayEpisodeAdapter;
import com.priladex.plus.util.StringResolver;

import java.util.List;

public class ReplayEpisodeListFragment extends BaseFragment {

    /**
     * Bundle keys resolved once at class load. newInstance writes with these fields and onCreate
     * reads with them, so both sides always use the same key.
     */
    public static String REPLAYDATA_KEY= StringResolver.resolveBytes(new byte[]{}, new byte[]{});

    public static String CURPLALY_ID_KEY= StringResolver.resolveBytes(new byte[]{}, new byte[]{});
    public static String CURPLALY_TITLE_KEY= StringResolver.resolveBytes(new byte[]{}, new byte[]{});
    public static String CURPLALY_TPPIC_TYPE= StringResolver.resolveBytes(new byte[]{}, new byte[]{});


    /**
     * Id of the playing episode. It goes to the adapter and is matched against episode ids to find
     * the row to scroll to.
     */
    private String curPlayId;
    private String curPlayTitle;
    @BindView(R.id.dKci)
    RecyclerView recyclerView;
    @BindView(R.id.dKyc)
    TextView titleView;

    private ReplayResponse replayDBean;
    private ReplayEpisodeAdapter dVideoListAdapter;
    /**
     * The ep_list of the first group with type 1. It stays null when no group matches, and then
     * showData gives the adapter no data.
     */
    private List<ReplayResponse.ReplayDDTO.ReplayListDTO> mReplayList;
    /**
     * Starts empty but is replaced in onCreate by the argument, which is null if that key was
     * never put.
     */
    private String mReplayVideoType = "";

    /**
     * Taken from the host activity in onAttach. Each row tap is forwarded to it.
     */
    private OnEpisodeClickListener myItemClickListener;



    /**
     * The only shown path that fills the arguments onCreate expects. ReplayResponse goes in
     * through putSerializable, so it must be Serializable.
     */
    public static ReplayEpisodeListFragment newInstance(ReplayResponse replayDBean,String curPlayId,String curPlayTitle,String playtype) {

        Bundle args = new Bundle();

        args.putSerializable(REPLAYDATA_KEY, replayDBean);
        args.putString(CURPLALY_ID_KEY, curPlayId);
        args.putString(CURPLALY_TITLE_KEY, curPlayTitle);
        args.putString(CURPLALY_TPPIC_TYPE, playtype);
        ReplayEpisodeListFragment fragment = new ReplayEpisodeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g16figures_insanely;
    }


    @Override
    protected void lazyLoad() {

    }
    /**
     * Builds the adapter here, so setCurPlayId has no effect on the list until this has run.
     */
    private void showData() {
        final LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(ll);
        dVideoListAdapter = new ReplayEpisodeAdapter(getActivity());
        recyclerView.setAdapter(dVideoListAdapter);
        dVideoListAdapter.setLister(new ReplayEpisodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ReplayResponse.ReplayDDTO.ReplayListDTO model) {
                if(myItemClickListener!= null)
                    myItemClickListener.onVideoListItemClick(model);
            }
        });

        // An empty or missing list leaves the adapter without data rather than passing it nothing.
        if(mReplayList!=null && mReplayList.size()>0){
            dVideoListAdapter.setDatas(mReplayList,curPlayId,mReplayVideoType);
        }

        titleView.setText(curPlayTitle);
    }
    @OnClick({R.id.drOw})
    public void onBackClick(View view) {

        // Only the back view is bound to this handler, so the id check passes for every click it
        // receives.
        if(view.getId() == R.id.drOw){
            if (getActivity() != null){
                getActivity().onBackPressed();
            }
        }

    }
    @Override
    public void onAttach (Context context) {
        super.onAttach (context);
        // The host activity must implement OnEpisodeClickListener, or this cast throws
        // ClassCastException when the fragment attaches.
        myItemClickListener = (OnEpisodeClickListener) getActivity ();
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        if (getArguments () != null) {
            replayDBean = (ReplayResponse) getArguments ().getSerializable (REPLAYDATA_KEY);
            curPlayId = getArguments ().getString (CURPLALY_ID_KEY);
            curPlayTitle= getArguments ().getString (CURPLALY_TITLE_KEY);

            mReplayVideoType = getArguments ().getString (CURPLALY_TPPIC_TYPE);
            // Example: groups with types 0, 1, 1 give the list of the second group, because the
            // loop stops at the first match.
            if(replayDBean != null && replayDBean.data != null){
                if (replayDBean.data.size() > 0 ){
                    for (ReplayResponse.ReplayDDTO dd : replayDBean.data) {
                        if(dd.type == 1){
                            mReplayList = dd.ep_list;
                            break;
                        }
                    }
                }

            }

        }
    }

    /**
     * Before showData runs, this only stores the id, which showData then hands to the adapter.
     */
    public void setCurPlayId(String curPlayId){
        this.curPlayId = curPlayId;
        if(dVideoListAdapter!=null){
            dVideoListAdapter.setCurPlayId(this.curPlayId);
            dVideoListAdapter.notifyDataSetChanged();
            // If mReplayList is null, size() throws and the catch swallows it, so the highlight
            // still updates but the list does not scroll.
            try {
                //根据id下标计算需要滚动多少偏移距离
                for (int i = 0; i < mReplayList.size(); i++) {
                    if (TextUtils.equals(curPlayId, mReplayList.get(i).id)) {
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }catch (Exception ignored){
            }
        }
    }
    public interface OnEpisodeClickListener {
        void onVideoListItemClick (ReplayResponse.ReplayDDTO.ReplayListDTO replayDTO);
    }

    /**
     * Fills the list and title each time the base class asks for view text.
     */
    @Override
    protected void setViewText() {

        showData();
    }
}
