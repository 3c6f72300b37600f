/*
 * Reuses SearchAdapter's guide cards. The constructor casts the Context to Activity, so any other
 * kind of context throws ClassCastException.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * The guide entries of the guide and promo dialogs: SearchAdapter's guide cards. The dialogs are shown
 * over an Activity, which their context is.
 */
public class ItemAdapter extends SearchAdapter {
    public ItemAdapter(Context context) {
        super((Activity) context);
    }

    public void setLister(OnGuideItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
