package com.priladex.plus.base;

/**
 * A {@link BaseFragment}: view from getLayoutId(), texts in setViewText(), events from
 * subscribeEvents() and lazyLoad() on visibility.
 */
public abstract class LazyLoadFragment extends BaseFragment {
}
