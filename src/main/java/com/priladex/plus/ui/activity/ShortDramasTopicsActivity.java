/*
 * Hosts a ChannelListFragment under a title taken from the module name in the launch intent, with
 * a back button that closes the screen. startActivity stores the module name and an int source.
 * onCreate reads them after super.onCreate and reports a list-show event with list type "11". It
 * then places the fragment in dMUY through the base class's setFragment.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.fragment.ChannelListFragment;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;

public class ShortDramasTopicsActivity extends BaseActivity {

    @BindView(R.id.dlLf)
    TextView titleView;

    private ChannelListFragment shortDramasTopicsChildFragment;

    String moduleName;

    private int mSource;


    @Override
    protected int getLayoutId() {
        return R.layout.t8gradient_fleshy;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }


    public static void startActivity(Activity activity, String moduleName,int source) {
        Intent searchIT = new Intent(activity, ShortDramasTopicsActivity.class);
        searchIT.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), moduleName);
        // Stored as an int, matching the getIntExtra read in onCreate.
        searchIT.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        activity.startActivity(searchIT);
    }

    /**
     * Only dfUd is bound to this handler, so when called through the binding the id check always
     * passes.
     */
    @OnClick({R.id.dfUd})
    public void onBackClick(View v) {
        int id = v.getId();
        if (id == R.id.dfUd) {
            finish();
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing source falls back to 1.
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        moduleName = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        titleView.setText(moduleName);
        EventReporter.reportListShow("11",String.valueOf(mSource),"",moduleName);
        // The fragment receives false and the same source that was reported above.
        shortDramasTopicsChildFragment = ChannelListFragment.newInstance(false,mSource);
        setFragment(shortDramasTopicsChildFragment, R.id.dMUY);
    }
}
