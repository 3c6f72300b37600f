/*
 * Hosts a WebFragment in a screen with a title bar, a back button, a more button and a badge.
 * initView reads the title and an integer type from the intent, hides the secondary icon when type
 * is 1, and puts a new WebFragment built from that type into the content container. Events from
 * RxBus are observed on the main thread and can only make the badge visible. The back key is
 * passed to the fragment instead of reaching the default handling, and static startActivity
 * overloads build the launching intent.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.data.bean.PointInfo;
import com.priladex.plus.data.event.CommentUpdateEvent;
import com.priladex.plus.data.event.UserEvent;
import com.priladex.plus.ui.fragment.WebFragment;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.IntentLauncher;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WebPageActivity extends BaseActivity {


    /**
     * Assigned by WebPageActivity_ViewBinding, whose required lookups throw if any of these ids is
     * missing.
     */
    @BindView(R.id.dcQt)
    public ImageView moreButton;
    @BindView(R.id.dGUU)
    public LinearLayout contentLayout;

    @BindView(R.id.dLTQ)
    public ImageView secondaryIcon;
    @BindView(R.id.dfUd)
    public ImageView backButton;

    @BindView(R.id.dlLf)
    public TextView titleText;
    /**
     * Badge made visible by subscribeEvents; nothing in this class hides it again.
     */
    @BindView(R.id.dfmV)
    public TextView pointBadge;

    /**
     * Set in initView; onKeyUp sends back-key releases to it.
     */
    private WebFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.v12final_expounded;
    }

    /**
     * UserEvent objects are skipped. A CommentUpdateEvent shows the badge only if its count is
     * above 0, so a count of 0 leaves it as it is. An object equal to
     * TextConstants.forumCommentPublished, or a PointInfo whose isHasPoint is true, also shows it.
     * observeOn the main thread is needed because the callback touches a view.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus
                .getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (!(o instanceof UserEvent)) {
                            if (o instanceof CommentUpdateEvent) {
                                if (((CommentUpdateEvent) o).count > 0) {
                                    pointBadge.setVisibility(View.VISIBLE);
                                }
                            } else if (o.equals(TextConstants.forumCommentPublished)) {
                                pointBadge.setVisibility(View.VISIBLE);
                            } else if (o instanceof PointInfo) {
                                if (((PointInfo) o).isHasPoint()) {
                                    pointBadge.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The type extra defaults to 0 when absent, as it is for the overloads that do not pass it, so
     * only callers passing 1 hide the secondary icon. commitAllowingStateLoss lets the fragment
     * swap proceed even after state was saved, at the cost that it may be lost on restore.
     */
    private void initView() {
        String title = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        final int type = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentLauncher.stubPlaybackB(WebPageActivity.this, 102, 1);
            }
        });
        if (type == 1) {
            secondaryIcon.setVisibility(View.GONE);
        }
        fragment = WebFragment.newInstance(type);
        fragment.setWebviewonResume();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.dFQK, fragment);
        ft.commitAllowingStateLoss();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Catches only the back key's up event, calls the fragment's getCanGoBack and returns true, so
     * super.onKeyUp never sees it and the default back handling for the key is skipped. Other keys
     * fall through to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.getCanGoBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void setViewText() {

    }

    /**
     * The overloads only fill extras; this url-only form sets no title, so initView keeps the
     * layout's title text, and the forms without a type leave it at 0.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String url, String title, String webBanner) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), webBanner);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    //跳转时传一个标识数字给浏览器
    public static void startActivity(Context context, String url, String title, int type, String webBanner) {
        // This is the only helper that passes type, and so the only one that can reach the type ==
        // 1 branch in initView.
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), webBanner);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
