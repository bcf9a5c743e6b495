/*
 * Glide transformation that shrinks the source by SAMPLING and blurs it with FastBlur; outWidth
 * and outHeight are ignored. Every instance counts as equal and shares one hash and disk-cache
 * key, so Glide keeps one blurred variant per source.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * A strong background blur: the picture is shrunk to a quarter, blurred, and left for the view
 * to scale back up.
 */
public class GlideBlurTransformation extends BitmapTransformation {

    private static final String ID = "com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 25;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1080×1920 source gives 270×480, and Math.max keeps a side of 1 to 3 pixels from
        // becoming 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // With canReuse true, FastBlur writes into the bitmap it is given, so a read-only scaled
        // bitmap is copied first.
        Bitmap mutable = small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        return FastBlur.blur(mutable, RADIUS, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Sampling and radius are part of the key, so changing either one produces new disk-cache
        // entries.
        messageDigest.update((ID + SAMPLING + RADIUS).getBytes(StandardCharsets.UTF_8));
    }
}
