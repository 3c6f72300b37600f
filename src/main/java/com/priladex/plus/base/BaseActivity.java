/*
 * A lifecycle template for screens. onCreate registers the screen in ActivityStack, inflates and
 * binds the layout when getLayoutId() is not 0, and then keeps whatever subscribeEvents() returns.
 * onPostCreate calls setViewText(). onDestroy dismisses the loading dialog, unsubscribes, and
 * removes the screen from ActivityStack before the framework's own teardown. A subclass overrides
 * the hooks and calls super in each lifecycle override, so that this order holds.
 */
package com.priladex.plus.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.priladex.plus.ui.dialogs.LoadingDialog;
import com.priladex.plus.util.ActivityStack;
import com.priladex.plus.util.StringResolver;

import butterknife.ButterKnife;
import rx.Subscription;

/**
 * Base of the app's screens. A subclass names its layout in getLayoutId() (0: it sets its own
 * content view), is bound with ButterKnife (the views stay bound: a subclass may read them after
 * super.onDestroy()), sets its texts in setViewText() once onCreate is done,
 * and may return an rx Subscription from subscribeEvents() that lives until onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Points to this activity itself from onCreate on, so inner classes can use it as a Context;
     * it is null before onCreate.
     */
    protected BaseActivity context;

    /** The quick (playback) controls bar of the screen, if it has one. */
    protected View quickControlsView;

    private Subscription subscription;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.addActivity(this);
        int layoutId = getLayoutId();
        // With 0 nothing is bound, so the ButterKnife fields stay null unless the subclass binds
        // them itself.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        // Called after the content view exists, so the subscription can already use the screen's
        // views.
        subscription = subscribeEvents();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the subclass's own onCreate has
        // finished and its views exist when the texts are set.
        setViewText();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so that it does not outlive the window
        // it was shown in.
        dismissProgressDialog();
        // The subscription is ended only if it is still active; setting the field to null makes a
        // second pass through this code do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /** The layout of the screen, or 0 when the subclass sets its content view itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** The name of the screen, used as its title where none is given. */
    protected String pageName() {
        return null;
    }

    /** Sets the screen's texts; called once the views exist. */
    protected void setViewText() {
    }

    /** Events the screen listens to while it exists; null for none. */
    protected Subscription subscribeEvents() {
        return null;
    }

    /**
     * A null toolbar is ignored. Otherwise the toolbar becomes the action bar with an up arrow,
     * and its navigation icon acts like the back key.
     */
    protected void setupSupportActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Works with or without an action bar: when there is none, the title goes to the window
     * through setTitle.
     */
    protected void initToolBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            setTitle(title);
        }
    }

    /** Puts fragment into the container containerId, in place of what it held. */
    protected void setFragment(Fragment fragment, int containerId) {
        // Skipped once the screen is finishing or destroyed. commitAllowingStateLoss lets the
        // change go through even after onSaveInstanceState, but the change may then be lost when
        // the state is restored.
        if (fragment == null || isFinishing() || isDestroyed()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    /** Shows the loading dialog; textId numbers its message, 0 for none. */
    public void showProgressDialog(int textId) {
        // The screen creates one dialog the first time it is needed and reuses it;
        // setCancelable(false) keeps the back key and outside touches from closing it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
        }
        // A textId of 0, or a text that resolves to empty, passes null to the dialog instead of a
        // message.
        String text = textId == 0 ? null : StringResolver.getInstance().getText(textId);
        progressDialog.setLoadingText(TextUtils.isEmpty(text) ? null : text);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Dismisses a dialog the screen showed itself, while the screen is still there. */
    public void dismissProgressDialog(Dialog dialog) {
        // Unlike dismissProgressDialog(), this handles a dialog that the screen does not keep; it
        // is dismissed only while the screen is still alive.
        if (dialog != null && dialog.isShowing() && !isFinishing() && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * Both methods do nothing when the screen has no quick controls bar, that is, when the field
     * is null.
     */
    public void showQuickControlsView() {
        if (quickControlsView != null) {
            quickControlsView.setVisibility(View.VISIBLE);
        }
    }

    public void hideQuickControlsView() {
        if (quickControlsView != null) {
            quickControlsView.setVisibility(View.GONE);
        }
    }
}
