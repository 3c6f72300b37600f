/*
 * Requests a list from the server once the activity is created, parses the reply into TagsResponse
 * and shows its data as tags in the flow layout; a failure shows its message as a toast. Tag taps
 * come back through onTagClick, which logs them and forwards them to a listener set from outside.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.TagsResponse;
import com.priladex.plus.ui.adapter.TagAdapter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.view.flowlayout.TagFlowLayout;

public class TagsFragment extends BaseFragment implements TagAdapter.OnTagClickListener {

    @BindView(R.id.dflq)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.dEwJ)
    TextView footerText;
    @BindView(R.id.dcVZ)
    TextView subtitleText;
    @BindView(R.id.dDnR)
    TextView titleText;
    /**
     * Outer listener that receives each tapped tag name; it is set through setOnTagClickListener.
     */
    private TagAdapter.OnTagClickListener tagClickListener;

    private void initData() {
        // On success, a null parse result or null data leaves the layout unchanged. Otherwise a
        // new TagAdapter is built from resp.data, with this fragment as its click listener.
        ApiRequests.fetchNoticeList(new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(int code, String response) {
                TagsResponse resp = JsonParser.fromJson(response, TagsResponse.class);
                if ( resp != null && resp.data != null ) {
                    TagAdapter adapter = new TagAdapter(resp.data, getContext());
                    adapter.setOnTagClickListener(TagsFragment.this);
                    tagFlowLayout.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Skips the toast when the fragment is detached or the message is null or empty.
     */
    private void loadFail(String message) {
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            ToastUtil.show(getContext(), message + "");
        }
    }

    public static TagsFragment newInstance() {
        Bundle args = new Bundle();
        TagsFragment fragment = new TagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l18timeout_cosmetics;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Starts the request from onActivityCreated rather than lazyLoad, so it runs each time this
     * callback fires.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    /**
     * Reports the tag, passes it on, then reports again. Any exception in these steps, including a
     * null tagClickListener, is caught, and the steps after it are skipped.
     */
    @Override
    public void onTagClick(String tagName) {
        try {
            EventReporter.onConnect("2", tagName + "");
            tagClickListener.onTagClick(tagName);
            EventReporter.onDisconnect("4", "", "");
        } catch (Exception e) {
        }
    }


    public void setOnTagClickListener(TagAdapter.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Fills three labels from StringResolver's numeric keys; the bound fields must still be set.
     */
    @Override
    protected void setViewText() {
        subtitleText.setText(StringResolver.getInstance().getString(359));
        titleText.setText(StringResolver.getInstance().getString(284));
        footerText.setText(StringResolver.getInstance().getString(424));
    }
}
