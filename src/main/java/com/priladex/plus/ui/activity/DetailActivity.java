/*
 * startActivity packs the source, id, title, type and list id into extras, under keys computed
 * once at class load. Of these, the activity reads back only the title. The layout comes from
 * getLayoutId through BaseActivity. Nothing in this class assigns titleText, so it must already be
 * bound when super.onCreate returns, or the setText call throws a NullPointerException.
 * onItemClicked closes the page for one view id.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

/**
 * The detail page of a chart or tab entry, opened with the entry's id, title, type and the id of
 * the list it came from.
 */
public class DetailActivity extends BaseActivity {
    /**
     * startActivity and onCreate share these keys. Any other code passing these extras must use
     * the same constants, not literal strings.
     */
    private static final String EXTRA_SOURCE = StringResolver.decode(new byte[]{1}, new byte[]{});
    private static final String EXTRA_ID = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final String EXTRA_TITLE = StringResolver.decode(new byte[]{3}, new byte[]{});
    private static final String EXTRA_TYPE = StringResolver.decode(new byte[]{4}, new byte[]{});
    private static final String EXTRA_LIST_ID = StringResolver.decode(new byte[]{5}, new byte[]{});

    RelativeLayout topLayout;
    RelativeLayout clickLayout;
    StyledPlayerView playerView;
    ProgressBar progressBar;
    View loadingView;
    View contentView;
    TextView titleText;
    TextView subtitleText;
    SeekBar seekBar;
    TextView currentTimeText;
    TextView durationText;
    SeekBar progressSeekBar;
    TextView timeText;
    TextView actionText;
    IconImageView iconLeft;
    IconImageView iconRight;
    IconImageView iconTop;
    IconImageView iconBottom;
    IconImageView iconNext;
    IconImageView iconPrev;
    IconImageView iconShare;
    IconImageView iconFavorite;
    IconImageView iconDownload;
    RelativeLayout headerLayout;
    LinearLayout infoLayout;
    LinearLayout bottomLayout;
    View spacerView;
    Button primaryButton;
    Button secondaryButton;
    CustomRecyclerView recyclerView;
    FrameLayout containerLayout;
    RelativeLayout footerLayout;
    TextView priceText;
    RelativeLayout bannerLayout;
    LinearLayout panelLayout;
    IconImageView panelIcon;
    TextView panelText;
    TextView linkText;
    IconImageView iconMenu;
    LinearLayout listLayout;
    IconImageView extraIcon;
    TextView extraText;
    IconImageView closeIcon;

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so callers must pass an Activity context; Android refuses
     * the start from other contexts.
     */
    public static void startActivity(Context context, int source, String id, String title, int type, String listId) {
        Intent intent = new Intent(context, DetailActivity.class);
        // source and type go in as ints, and id, title and listId as strings, so a reader must use
        // getIntExtra or getStringExtra to match.
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LIST_ID, listId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // DetailActivity2 and HostActivity use the same layout, so the view ids used here must
        // exist in it.
        return R.layout.e5consent_bounce;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing title extra gives null, which TextView shows as empty text.
        titleText.setText(getIntent().getStringExtra(EXTRA_TITLE));
    }

    public void onItemClicked(View view) {
        // Clicks from any other view routed here do nothing.
        if (view.getId() == R.id.dcei) {
            finish();
        }
    }
}
