package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

/**
 * Binding adapters shared by the generated bindings: remote images and relative times.
 */
public class BindingMethods {

    /**
     * Loads the image at url into the view. A missing url clears the view and drops its pending load,
     * so a recycled row does not keep or later get the previous row's picture.
     */
    @BindingAdapter("url")
    public static void loadUrl(AsyncImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        view.load(url, null);
    }

    @BindingAdapter("url")
    public static void loadUrl(AsyncCircleImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        view.load(url, null);
    }

    /**
     * Shows a time given in seconds since the epoch as a relative time ("3 minutes ago").
     */
    @BindingAdapter("timestamp")
    public static void renderTimestampForSec(TextView view, long seconds) {
        view.setText(StringUtils.getTimestampStringForMs(view.getContext(), seconds * 1000L));
    }
}
