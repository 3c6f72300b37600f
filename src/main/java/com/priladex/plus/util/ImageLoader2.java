/*
 * Every view load goes through into or loadGif. Both pick a RequestManager through glide, return
 * quietly when the view is null or the activity is gone, and then build one Glide request. The
 * many public load variants differ only in the arguments they pass on. preload and cacheCover fill
 * Glide's caches ahead of display, and loadBitmap hands a decoded bitmap to a callback instead of
 * a view. No state is kept between calls.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images with Glide: into views (with an optional placeholder shown while loading and on
 * failure), as bitmaps for a callback, or into the cache ahead of use.
 */
public class ImageLoader2 {

    /** Receives a bitmap loaded by {@link #load(Context, String, ImageLoadCallback)}. */
    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    /** Receives a bitmap loaded by {@link #loadBitmap(Context, String, BitmapCallback)}. */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onFail();
    }

    /** Glide for context, or null when context is an activity that is gone. */
    static RequestManager glide(Context context) {
        // Glide.with throws for a destroyed activity, so such contexts give null, and every caller
        // treats null as doing nothing or as a failure.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(context);
    }

    private static void into(Context context, ImageView view, String url, int placeholder, int radiusPx) {
        if (view == null) {
            return;
        }
        // An explicit context wins. Without one, the view's context is used, so the request
        // follows that screen's lifecycle.
        RequestManager glide = glide(context == null ? view.getContext() : context);
        if (glide == null) {
            return;
        }
        // An empty url becomes Glide's null model, so the load fails at once and shows the error
        // drawable if one is set, instead of fetching an empty path.
        RequestBuilder<Drawable> request = glide.load(TextUtils.isEmpty(url) ? null : url);
        if (placeholder != 0) {
            // The same resource serves as placeholder while loading and as error image. A
            // placeholder of 0 means neither is set.
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (radiusPx > 0) {
            // CenterCrop runs first, so the corners are cut from the image as cropped to the view,
            // not from the uncropped source.
            request = request.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        }
        // Glide's into replaces any request already running for this view, so a reused view does
        // not end up with an older image.
        request.into(view);
    }

    public static void load(Context context, ImageView view, String url) {
        into(context, view, url, 0, 0);
    }

    public static void load(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        into(context, view, url, 0, 0);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void loadImage(ImageView view, String url) {
        into(null, view, url, 0, 0);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholder) {
        into(null, view, url, placeholder, 0);
    }

    public static void loadWithPlaceholder(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void showImage(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void loadCover(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void loadPoster(Context context, ImageView view, String url, int placeholder) {
        into(context, view, url, placeholder, 0);
    }

    public static void loadInto(Context context, ImageView view, String url) {
        into(context, view, url, 0, 0);
    }

    /** Loads with corners rounded by radiusDp. */
    public static void loadRounded(Context context, int radiusDp, ImageView view, String url, int placeholder) {
        // radiusDp is turned into pixels with this context. A result of 0 or less loads with no
        // cropping or rounding at all.
        into(context, view, url, placeholder, ScreenUtils.dp2px(context, radiusDp));
    }

    /** Loads an animated GIF. */
    public static void loadGif(Context context, ImageView view, String url, int placeholder) {
        if (view == null) {
            return;
        }
        RequestManager glide = glide(context == null ? view.getContext() : context);
        if (glide == null) {
            return;
        }
        // asGif decodes the data as an animated GIF. Unlike into, an empty url is passed on
        // unchanged.
        RequestBuilder<?> request = glide.asGif().load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }

    /** Loads url into view now, so later loads of it come from the cache. */
    public static void preload(Context context, ImageView view, String url) {
        // Unlike into, this takes no fallback to the view's context: a null context makes glide
        // return null, and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestManager glide = glide(context);
        if (glide != null) {
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
            glide.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }

    /** Downloads url into the disk cache. */
    public static void cacheCover(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The application context ties the download to no screen, so it keeps going after the
        // caller's activity closes.
        RequestManager glide = glide(ResourceUtils.getAppContext());
        if (glide != null) {
            // submit starts the download and returns a future that is never waited on, so this
            // call returns at once.
            glide.downloadOnly().load(url).submit();
        }
    }

    /**
     * callback must not be null here, since the wrapper calls it without a check; loadBitmap
     * itself tolerates null.
     */
    public static void load(Context context, String url, final ImageLoadCallback callback) {
        loadBitmap(context, url, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }

    /**
     * Resolves to the ImageLoadCallback overload of load, which wraps the callback into a
     * BitmapCallback.
     */
    public static void loadBitmap(Context context, String url, ImageLoadCallback callback) {
        load(context, url, callback);
    }

    /** Loads url as a bitmap; the callback gets it, or onFail when it cannot be had. */
    public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
        RequestManager glide = glide(context);
        // Failure is reported at once, on the calling thread, when there is no usable context or
        // no url.
        if (glide == null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        // A CustomTarget built with no size asks Glide for the bitmap at its original size.
        glide.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            // Nothing to release, because the target keeps no reference to the bitmap it
            // delivered.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
