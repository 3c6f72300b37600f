/*
 * Supplies a base for custom dialogs. onCreate inflates the subclass layout from getLayoutRes,
 * binds annotated views with ButterKnife and then calls populateViews, so subclasses fill their
 * views only after binding. RxJava 2 disposables and RxJava 1 subscriptions are collected in
 * containers created on first use, and both are released on dismiss. A LoadingDialog spinner can
 * also be shown and hidden, and both steps are skipped when the hosting activity is finishing or
 * destroyed.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.util.DisplayUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

abstract class BaseDialog extends Dialog {

    /**
     * Kept for the loading dialog and the activity-state checks; subclasses also use it to open
     * links and check installed packages.
     */
    protected Context context;

    /**
     * Stays null until the first addSubscription call, so releaseSubscriptions must tolerate null.
     */
    private CompositeSubscription subscriptions;

    /**
     * Created by addDisposable on first use. Once releaseSubscriptions has disposed it, RxJava
     * disposes anything added to it afterwards at once.
     */
    protected CompositeDisposable disposables;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void populateViews();

    /**
     * loading dialog
     */
    public LoadingDialog loadingDialog;

    /**
     * The no-title request must come before content is set. Here it runs before onCreate calls
     * setContentView.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Unlike the other two constructors, this one does not request FEATURE_NO_TITLE, so the window
     * keeps its default title handling.
     */
    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BaseDialog(Context context) {
        super(context);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Creates the composite on first use, so a dialog that never adds a disposable allocates
     * nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Runs the upstream on the io scheduler and delivers to the subscriber on the main thread. The
     * caller's subscriber owns cancellation; nothing here ties it to dismiss.
     */
    public <T> void subscribeTask(Flowable<T> flowable, Subscriber<T> subscriber) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Drives both setCancelable and setCanceledOnTouchOutside of the loading dialog. Subclasses
     * override it to return false to make the spinner modal.
     */
    protected boolean isCancelableOnTouch() {
        return true;
    }

    /**
     * Adds a subscription to be released when the dialog is dismissed.
     */
    protected void addSubscription(Subscription subscription) {
        // A null subscription is ignored rather than added.
        if ((subscription == null)) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, so disposables or subscriptions added during a later show are
        // cancelled as soon as they are added.
        releaseSubscriptions();
    }

    /**
     * Dismisses the loading dialog
     */
    public void dismissLoading() {
        // Without a context there is nothing to check or dismiss. For an activity context, the
        // spinner is left alone once the activity is finishing or destroyed.
        if (this.context != null) {
            if (context instanceof Activity) {
                if (!isActivityAlive((Activity) this.context)) {
                    return;
                }
            }
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    public void releaseSubscriptions() {
        if (disposables != null) {
            disposables.dispose();
        }

        // unsubscribe is called only when something was added, so an empty composite stays usable.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Shows the loading dialog with a custom message.
     *
     * @param messageRes a string resource id to be displayed in the loading dialog, or 0 for the default text
     * @return a LoadingDialog
     */
    public LoadingDialog showLoading(@StringRes int messageRes) {
        // Builds a new LoadingDialog on each call and replaces the reference without dismissing
        // any earlier one. Returns null when the activity is gone, and the previous reference,
        // possibly null, when context is null.
        if (this.context != null) {
            if (context instanceof Activity) {
                if (!isActivityAlive((Activity) this.context)) {
                    return null;
                }
            }
            this.loadingDialog = new LoadingDialog(this.context);
            this.loadingDialog.setCancelable(isCancelableOnTouch());
            this.loadingDialog.setCanceledOnTouchOutside(isCancelableOnTouch());
            // For example, showLoading(0) shows the default loading text, while showLoading with a
            // real string id passes that id to setMessageRes.
            if (messageRes == 0) {
                this.loadingDialog.setLoadingText(DisplayUtils.getString(R.string.text_loading));
            } else {
                this.loadingDialog.setMessageRes(messageRes);
            }
            if (!((Activity) this.context).isFinishing()) {
                this.loadingDialog.show();
            }
        }
        return this.loadingDialog;
    }

    /**
     * Shows the loading dialog with a custom message.
     *
     * @param message a CharSequence to be displayed in the loading dialog
     * @return a LoadingDialog
     */
    public LoadingDialog showLoadingWithMessage(CharSequence message) {
        // Same flow as showLoading, but the text is set directly from the given CharSequence.
        if (this.context != null) {
            if (context instanceof Activity) {
                if (!isActivityAlive((Activity) this.context)) {
                    return null;
                }
            }
            this.loadingDialog = new LoadingDialog(this.context);
            this.loadingDialog.setCancelable(isCancelableOnTouch());
            this.loadingDialog.setCanceledOnTouchOutside(isCancelableOnTouch());
            this.loadingDialog.setMessage(message);
            if (!((Activity) this.context).isFinishing()) {
                this.loadingDialog.show();
            }
        }
        return this.loadingDialog;
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1). Older devices fall back to isFinishing
     * alone.
     */
    private boolean isActivityAlive(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(activity.isDestroyed() || activity.isFinishing());
        }
        return !activity.isFinishing();
    }

    /**
     * The order matters: content first, then binding, then populateViews, because populateViews
     * reads bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this, this);
        populateViews();
    }
}
