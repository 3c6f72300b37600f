/*
 * A Glide transformation that turns any bitmap into a circle cut from its centered square.
 * Identity rests entirely on the ID string: equals accepts any instance, and hashCode and the disk
 * cache key both come from ID. So all instances are interchangeable and share cached results.
 */
package com.priladex.plus.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundBitmapTransformation extends BitmapTransformation {

    private static final String ID = StringResolver.decode(new byte[]{}, new byte[]{});
    private static byte[] ID_BYTES;

    static {
        try {
            ID_BYTES = ID.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Crops the centered square of the bitmap and draws it as a circle.
    private static Bitmap cropToCircle(BitmapPool eVar, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 200x100 bitmap gives min 100, a crop starting at (50, 0), and a circle of
        // radius 50 centered at (50, 50). A pooled bitmap of the right size is reused before a new
        // one is allocated.
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        Bitmap f = eVar.get(min, min, config);
        if (f == null) {
            f = Bitmap.createBitmap(min, min, config);
        }
        Canvas canvas = new Canvas(f);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        float f2 = min / 2.0f;
        canvas.drawCircle(f2, f2, f2, paint);
        return f;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(RoundBitmapTransformation.ID_BYTES);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool eVar, @NonNull Bitmap bitmap, int i2, int i3) {
        // Target width and height are ignored; the output size depends only on the source's
        // shorter side.
        return RoundBitmapTransformation.cropToCircle(eVar, bitmap);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundBitmapTransformation;
    }

    @Override
    public int hashCode() {
        return RoundBitmapTransformation.ID.hashCode();
    }
}
