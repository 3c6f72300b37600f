package com.priladex.plus.ui.adapter;

/** Told when the drawer that lists the sections closes. */
public interface AdapterListener {
    void onDismiss();
}
