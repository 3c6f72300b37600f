/*
 * Scales each gallery item about its own centre according to the fraction the layout manager
 * passes for the item.
 */
package com.priladex.plus.view;

import android.view.View;

import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;

/** Shrinks gallery items as they move away from the centre (the centred item at full size). */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // A fraction of 0 gives scale 1. The shrink is capped at 0.2, so 0.5 gives 0.9, and any
        // fraction of magnitude 1 or more gives 0.8.
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
