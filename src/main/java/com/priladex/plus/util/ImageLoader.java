/*
 * Shortcuts that load into an ImageView with the view's own context. Apart from cacheGif, all the
 * work is handed to ImageLoader2.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.widget.ImageView;


/**
 * Loads animated GIFs with Glide, and plain images as {@link ImageLoader2} does.
 */
public class ImageLoader {

    public static void loadGif(ImageView view, String url) {
        // A null view passes a null context, and ImageLoader2.loadGif then returns without loading
        // anything.
        ImageLoader2.loadGif(view == null ? null : view.getContext(), view, url, 0);
    }

    public static void load(ImageView view, String url) {
        // No placeholder is used, so nothing shows while loading or after a failure.
        loadImage(view == null ? null : view.getContext(), view, url, 0);
    }

    /** Downloads a GIF into the disk cache. */
    public static void cacheGif(String url) {
        ImageLoader2.cacheCover(url);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        ImageLoader2.loadImage(context, view, url, placeholder);
    }
}
