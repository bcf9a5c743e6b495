/*
 * Extends the compat image view with load, which hands a URL to Glide bound to this view, sets the
 * result on the view, and reports it to an optional callback. Because the target is bound to the
 * view, a new load on the same view replaces the pending one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import me.add1.iris.Callback;

/**
 * An image view that loads its picture from a URL in the background.
 */
public class AsyncImageView extends AppCompatImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads url into this view; the callback, when given, gets the drawable, or null when the
     * load fails.
     */
    public void load(String url, @Nullable Callback<Drawable> callback) {
        // Glide.with(this) ties the request to the lifecycle of the screen that holds the view.
        Glide.with(this).load(url).into(new CustomViewTarget<AsyncImageView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The drawable is set before the callback runs, so the callback sees the view
                // already showing it.
                getView().setImageDrawable(resource);
                if (callback != null) {
                    callback.callback(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the view keeps whatever it showed; only the callback learns of it.
                if (callback != null) {
                    callback.callback(null);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the view swaps the old drawable for the
                // placeholder, which may be null, so it stops drawing a released resource.
                getView().setImageDrawable(placeholder);
            }
        });
    }
}
