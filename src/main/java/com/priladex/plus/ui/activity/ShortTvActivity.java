/*
 * Hosts a ShortTvFragment built from the vod id, action and source passed to startActivity.
 * onCreate reads these extras after super.onCreate, defaulting the source to 1 and the action to
 * 0. It then places the fragment in dMUY through the base class's setFragment. The activity
 * forwards click reports and back presses to that fragment when it exists.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.fragment.ShortTvFragment;
import com.priladex.plus.util.StringResolver;

public class ShortTvActivity extends BaseActivity {

    private String shortTVid;

    private int mSource;

    private ShortTvFragment shortTVFragment;

    private int action;

    @Override
    protected int getLayoutId() {
        return R.layout.r7policy_credential;

    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }


    public static void startActivity(Activity activity, String vodId, int action,int source) {
        Intent searchIT = new Intent(activity, ShortTvActivity.class);
        searchIT.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        searchIT.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), vodId);
        searchIT.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), action);
        activity.startActivity(searchIT);
    }


    /**
     * Reports a click on this player's page (the rating prompt's buttons) through its fragment.
     */
    public void sentPoint(String clickCode) {
        if (shortTVFragment != null) {
            // clickCode must be a decimal integer string; anything else makes Integer.parseInt
            // throw NumberFormatException.
            shortTVFragment.sendPointPlayCl(Integer.parseInt(clickCode));
        }
    }

    @Override
    public void onBackPressed() {
        if (shortTVFragment != null) {
            // The fragment is told about the back press before super.onBackPressed handles it.
            shortTVFragment.activityBackPressed();
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        action = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        // A missing vod id reaches the fragment as null.
        shortTVid = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        shortTVFragment = ShortTvFragment.newInstance(shortTVid,action,mSource,true);
        setFragment(shortTVFragment, R.id.dMUY);
    }
}
