/*
 * A lifecycle template for fragments, which several empty subclasses share. onCreateView inflates
 * and binds getLayoutId(); onViewCreated calls setViewText() and keeps the subscription from
 * subscribeEvents(); onDestroyView dismisses the dialog, unsubscribes and unbinds. This set of
 * steps repeats for each new view. lazyLoad() is reached through onVisible() on two paths, the
 * user-visible hint and the first resume, and isFirst keeps the resume path from firing more than
 * once.
 */
package com.priladex.plus.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priladex.plus.ui.dialogs.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

/**
 * Base of the app's fragments. The view is inflated from getLayoutId() and bound with ButterKnife,
 * its texts are set in setViewText(), subscribeEvents() lives as long as the view, and lazyLoad()
 * runs when the page becomes visible with its view created: each time a pager shows it, and at its first
 * resume when it is shown already (a pager's first page, a page no pager shows; isFirst is true until the
 * first run). A page that loads itself in onViewCreated marks itself loaded, so it does not load twice.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity from onAttach until onDetach. It is null outside that span, and also when
     * the host is not a FragmentActivity.
     */
    protected FragmentActivity mActivity;

    /** True until lazyLoad() has run once. */
    protected boolean isFirst = true;

    private Unbinder unbinder;
    private Subscription subscription;
    private LoadingDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // With 0 the fragment falls back to Fragment's own onCreateView; nothing is bound and
            // unbinder stays null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewText();
        subscription = subscribeEvents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this with true before the view exists. onVisible then does nothing, and
        // onResume picks the page up later while isFirst is still true. Becoming hidden does
        // nothing here.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume counts: once lazyLoad has run, isFirst is false and later resumes
        // depend on the hint alone. Example: a pager's first page has the hint true and its view
        // created by onResume, so it loads here; a neighbouring page has the hint false and loads
        // when the user swipes to it.
        if (isFirst && getUserVisibleHint()) {
            onVisible();
        }
    }

    private void onVisible() {
        // Without a view there is nothing to load into, and isFirst stays true, so a later call
        // tries again.
        if (getView() == null) {
            return;
        }
        // lazyLoad runs on every visible hint, not only the first. isFirst only tells subclasses
        // whether it has already run once.
        lazyLoad();
        isFirst = false;
    }

    @Override
    public void onDestroyView() {
        // Cleanup follows the view, not the fragment. A fragment kept in the back stack loses its
        // view and later gets a new view, subscription and binding.
        dismissProgressDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /** The fragment's layout, or 0 when the subclass creates its view itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** Sets the fragment's texts; called once the view exists. */
    protected void setViewText() {
    }

    /** Loads the fragment's data; called when it is visible with its view created. */
    protected void lazyLoad() {
    }

    /** Events the fragment listens to while its view exists; null for none. */
    protected Subscription subscribeEvents() {
        return null;
    }

    /** Handles the back key; true when the fragment used it. */
    public boolean onBackPressed() {
        return false;
    }

    public void showProgressDialog() {
        // Uses the current activity, so nothing is shown while the fragment is detached. The
        // dialog is created once, reused, and cannot be cancelled.
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
