/*
 * Screen that hosts a single TopicListFragment2, created with the arguments true and an empty
 * string, in the container R.id.dMUY, under a title resolved from text entry 706 and a back button
 * that finishes the activity.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.fragment.TopicListFragment2;
import com.priladex.plus.util.StringResolver;

public class SearchActivity4 extends BaseActivity {

    @BindView(R.id.dKyc)
    TextView titleText;

    @BindView(R.id.dNVx)
    ImageView backButton;

    /**
     * Created anew in every onCreate and handed to setFragment.
     */
    private TopicListFragment2 searchFragment;

    @Override
    protected void setViewText() {
        titleText.setText(StringResolver.instance().text(706));
    }

    /**
     * Plain launcher that passes no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity4.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFragment = TopicListFragment2.newInstance(true, "");
        setFragment(searchFragment, R.id.dMUY);

        // backButton is used right after super.onCreate, so view binding must already have
        // happened by then.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v23cheeks_hateful;
    }

    @Override
    protected String pageName() {
        return null;
    }

}
