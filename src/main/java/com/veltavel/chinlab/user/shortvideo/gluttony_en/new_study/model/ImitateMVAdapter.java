/*
 * Data-binding adapters that load server images by prefixing each path with
 * Config.DOWNLOAD_BASE_URL, put a like icon on a text view, and choose either a cover image or a
 * small type badge for audio and video items. Image loading goes through GlideUtil, with a
 * fallback drawable wherever one is passed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.BindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class ImitateMVAdapter {

    @BindingAdapter("url")
    public static void url(RoundImageView view, String url){
        // The path is appended to the base URL with a fixed query suffix; Java string
        // concatenation turns a null url into the text null inside the address.
        GlideUtil.displayImg(view.getContext(), view, Config.DOWNLOAD_BASE_URL+url+"?imageView2/0/h/144", R.drawable.default_head);

    }

    @BindingAdapter("urlViewImage")
    public static void urlViewImage(ImageFilterView image, String url){
        // No query suffix is added here; video_default_small is the fallback drawable.
        GlideUtil.displayImg(image.getContext(), image, Config.DOWNLOAD_BASE_URL+url, R.drawable.video_default_small);
    }

    @BindingAdapter("urlTansform")
    public static void urlTansform(ImageView image, String url){
        // Same prefixing, through the transform loader and without a fallback drawable.
        GlideUtil.disPlayTansform(image.getContext(), image, Config.DOWNLOAD_BASE_URL+url);
    }

    @BindingAdapter("tvLikeState")
    public static void tvLikeState(TextView view, int like){
        // Only 1 means liked; any other value, including 0, shows the gray icon.
        if(like == 1){
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.icon_like_red_practice);
            // setCompoundDrawables draws nothing without bounds, so they are first set to the
            // drawable's own minimum size.
            drawable.setBounds( 0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()); //设置边界
            view.setCompoundDrawables(drawable,
                    null,
                    null,
                    null);
        }else {
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds( 0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()); //设置边界
            view.setCompoundDrawables(drawable,
                    null,
                    null,
                    null);
        }
    }

    /**
     * Both attributes are listed, and by default data binding calls this adapter only when every
     * listed attribute is bound.
     */
    @BindingAdapter(value = {"imageUrl", "media_type"})
    public static void imageUrl(ImageView imageView, String url, int type){
        // The view's tag selects the mode: "big" shows a cover image and anything else shows a
        // small badge; the tag must be a non-null String, or the cast or the equals call fails.
        if(((String) imageView.getTag()).equals("big")){
            // Type 2 is handled as audio, and every other type as video.
            if (type == 2){
                // An audio item with no url gets the local background, center-cropped, and nothing
                // is loaded.
                if (url == null || url.isEmpty()) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.record_back_iamge);
                    return;
                }
                //音频

                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                // Audio covers go through the transform loader with the record background as
                // fallback, while video covers go through the plain loader.
                GlideUtil.disPlayTansform(imageView.getContext(), imageView, Config.DOWNLOAD_BASE_URL + url + "?imageView2/0/h/316", R.drawable.record_back_iamge);
            }else {
                GlideUtil.displayImg(imageView.getContext(), imageView, Config.DOWNLOAD_BASE_URL + url + "?imageView2/0/h/316", R.drawable.video_default_small);
            }
        }else {
            // Small mode loads nothing from the network and only picks the audio badge or the play
            // badge.
            if (type == 2){
                imageView.setImageResource(R.drawable.audio_icon);
            }else {
                imageView.setImageResource(R.drawable.play_icon_small);
            }
        }
    }

}
