/*
 * Hosts one of two subscription fragments in the dMUY container, chosen by the source passed at
 * launch. Source -1 shows SubscriptionFragment2, and any other value shows SubscriptionFragment.
 * onCreate reads the source, an id and a main-open flag from decoded intent keys before building
 * the views. The back and action buttons both finish the page, and the action button also reports
 * an event. A result with request code 256 posts RefreshEvent2 when sharing is enabled.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.event.RefreshEvent2;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.ui.fragment.SubscriptionFragment;
import com.priladex.plus.ui.fragment.SubscriptionFragment2;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.facebook.CallbackManager;

import me.jessyan.autosize.AutoSizeCompat;

public class SearchActivity2 extends BaseActivity {
    /**
     * onCreate creates only one of these two, depending on mSource.
     */
    private SubscriptionFragment searchFragment;
    private SubscriptionFragment2 searchFragment1;
    @BindView(R.id.dNVx)
    ImageView backButton;
    @BindView(R.id.drOw)
    ImageView actionButton;

    private int mSource;
    private String mtID;
    private boolean misMainOpen;

    public static final int MT_DETAIL_CODE = 132;
    public static final int LOCK_VIDEO_CODE = 133;

    private void initView() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 8 with the source and 1 before closing, unlike the back button, which
                // closes silently.
                EventReporter.reportThreeIntsWithState(8, mSource, 1);
                finish();
            }
        });


        // When the main-open flag is set, the action button replaces the back button.
        if (misMainOpen) {
            backButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    public static void startActivity(Context context, int sourceFrom) {
        Intent intent = new Intent(context, SearchActivity2.class);

        // Carries only the source, so onCreate reads a null id and the flag as false.
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), sourceFrom);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return  R.layout.v23cheeks_hateful;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    public CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 256 triggers the refresh, and only while sharing is enabled; the result
        // code is not checked.
        if (requestCode == 256 && ShareHandlerFactory.sharingEnabled) {
            RxBus.getInstance().post(new RefreshEvent2());
        }
    }

    /**
     * Starts the page for a result with the caller's request code, and also carries an id that is
     * passed on to the fragment.
     */
    public static void startActivity(Activity context, int sourceFrom, String id,int code) {
        Intent intent = new Intent(context, SearchActivity2.class);

        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), sourceFrom);

        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), id);
        context.startActivityForResult(intent,code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        mtID = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        misMainOpen = getIntent().getBooleanExtra(StringResolver.decode(new byte[]{}, new byte[]{}), false);
        // Created only while the field is still null, so an existing manager is kept.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        initView();


        // -1 selects SubscriptionFragment2, which takes no leading boolean. Every other source,
        // including the default 1, uses SubscriptionFragment with true.
        if (mSource == -1) {
            searchFragment1 = SubscriptionFragment2.newInstance(mSource, mtID);
            setFragment(searchFragment1, R.id.dMUY);
        }else {
            searchFragment = SubscriptionFragment.newInstance(true, mSource, mtID);
            setFragment(searchFragment, R.id.dMUY);
        }
        // Applies AutoSize's global density conversion to this activity's resources after the
        // fragment is added.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
    }


}
