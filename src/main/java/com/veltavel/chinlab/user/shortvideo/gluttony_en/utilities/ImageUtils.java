package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;

import me.add1.iris.Callback;

/**
 * Image loading outside of views.
 */
public class ImageUtils {

    /**
     * Loads the picture at url as a bitmap. The callback always runs once, on the main thread:
     * with the bitmap, or with null when the url is empty or the load fails.
     */
    public static void getBitmap(String url, Callback<Bitmap> callback) {
        if (url == null || url.isEmpty()) {
            callback.callback(null);
            return;
        }
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            private boolean done;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                deliver(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                deliver(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                deliver(null);
            }

            private void deliver(Bitmap bitmap) {
                if (!done) {
                    done = true;
                    callback.callback(bitmap);
                }
            }
        });
    }
}
