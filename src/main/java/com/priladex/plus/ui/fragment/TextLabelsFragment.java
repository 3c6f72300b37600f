/*
 * Shows a fixed screen of four text labels whose strings come from StringResolver by numeric key
 * in setViewText.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.util.StringResolver;

public class TextLabelsFragment extends BaseFragment {
    /**
     * Four labels bound by TextLabelsFragment_ViewBinding; setViewText uses all four, so it must
     * run only while they are bound.
     */
    @BindView(R.id.daaa) TextView headerLabel;
    @BindView(R.id.dabs) TextView firstLabel;
    @BindView(R.id.dNtq) TextView thirdLabel;
    @BindView(R.id.daBi) TextView fourthLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.p16rate_update;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected void setViewText() {
        // Each call looks the text up again through StringResolver.getInstance(); the numbers are
        // keys that StringResolver resolves.
        headerLabel.setText(StringResolver.getInstance().getString(816));
        firstLabel.setText(StringResolver.getInstance().getString(861));
        thirdLabel.setText(StringResolver.getInstance().getString(846));
        fourthLabel.setText(StringResolver.getInstance().getString(853));
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {

    }
}
