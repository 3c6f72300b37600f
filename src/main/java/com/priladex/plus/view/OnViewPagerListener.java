package com.priladex.plus.view;

/** Page events of a ViewPagerLayoutManager. */
public interface OnViewPagerListener {
    /** The first page was laid out. */
    void onInitComplete();

    /** A page left the screen; isNext: it was the page before the new one. */
    void onPageRelease(boolean isNext, int position);

    /** Scrolling settled on this page; isBottom: it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
