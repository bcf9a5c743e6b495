/*
 * Wraps Glide so that callers load a url, resource id or Bitmap into an ImageView with one static
 * call. Each display method builds a single request chain: it may set RGB_565 decoding without
 * hardware bitmaps, then scaling or a circle, rounded or blur transform, white or resource
 * placeholders, cache flags and a target size, and it ends in into(). Most methods first pass the
 * context through isValidContextForGlide, so no load starts for a finishing or destroyed Activity.
 * The displayImgWith family also resizes the ImageView once the drawable arrives, and
 * clearGlideCache empties the disk cache on a background thread.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * glide工具类
 */
public class GlideUtil {

    /**
     * Holds the lazily created shared instance; volatile means that a thread which reads it as
     * non-null also sees the finished constructor's writes, which the double-checked locking in
     * getInstance depends on.
     */
    private static volatile GlideUtil instance;

    public static GlideUtil getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (GlideUtil.class) {
                if (instance == null) {
                    instance = new GlideUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so the work goes into an
     * AsyncTask's doInBackground. The call returns at once, the cache is cleared later, and the
     * caller gets no completion callback.
     */
    public static void clearGlideCache() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Uses BaseApplication.context, so the caller does not need to pass a context or
                // an Activity.
                Glide.get(BaseApplication.context).clearDiskCache();
                return null;
            }
        }.execute();
    }

    /**
     * 显示加载好的图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param url       图片地址
     */
    public static void displayImg(Context context, ImageView imageView, String url) {
        // The guard turns the whole call into a no-op for a null context or for a finishing or
        // destroyed Activity, and nothing is reported back to the caller.
        if (isValidContextForGlide(context)) {
            // PREFER_RGB_565 stores 2 bytes per pixel instead of 4, so a 1000x1000 image takes
            // about 2 MB rather than 4 MB; Glide may still pick ARGB_8888 for images with
            // transparency. disallowHardwareConfig keeps the bitmap in ordinary memory. error
            // covers a failed load and fallback a null url, both as a white fill; no placeholder
            // is set.
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            )
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(new ColorDrawable(Color.WHITE))
                    .fallback(new ColorDrawable(Color.WHITE))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Same request as displayImg with a url, but without centerCrop, so the drawable is placed by
     * the ImageView's own scale type instead of being cropped to fill it.
     */
    public static void displayShareImg(Context context, ImageView imageView, String url) {
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            )
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(new ColorDrawable(Color.WHITE))
                    .fallback(new ColorDrawable(Color.WHITE))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Plain load with Glide's defaults only: no decode format, no placeholder, error or fallback
     * drawable, and default cache settings.
     */
    public static void displayImg2(Context context, ImageView imageView, String url) {
        if (isValidContextForGlide(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * 显示本地或者项目内的图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param resource  本地图片id
     */
    public static void displayImg(Context context, ImageView imageView, int resource) {
        // Loads a drawable resource id. Unlike the url version, it also shows a white placeholder
        // while the load runs.
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            )
                    .load(resource)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .error(new ColorDrawable(Color.WHITE))
                    .fallback(new ColorDrawable(Color.WHITE))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 显示加载好的图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param url       图片地址
     */
    public static void displayImg(Context context, ImageView imageView, String url, int placeResource) {
        // Starts from GlideApp rather than Glide; apart from that entry point, the options match
        // the other url loaders that use centerCrop.
        if (isValidContextForGlide(context)) {
            // The decode options apply to this request only, as in the other methods. The chosen
            // placeholder is used for loading, error and a null url alike.
            GlideApp.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            ).load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeResource)
                    .error(placeResource)
                    .fallback(placeResource)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Caching matches the placeholder overload above, with AUTOMATIC disk caching and the memory
     * cache in use; the only difference is that centerCrop is left out.
     */
    public static void displayImgNoCache(Context context, ImageView imageView, String url, int placeResource) {
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            ).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(placeResource)
                    .error(placeResource)
                    .fallback(placeResource)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Shows the image at the ImageView's current width and sets the view's height to keep the
     * image's aspect ratio, with errorIcon after a failed load. The sizing runs in the listener
     * once decoding is done, so the view must already be laid out; at width 0 the height comes out
     * as the vertical padding alone.
     */
    public static void displayImgWith(Context context, final ImageView desView, String url, int errorIcon) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on and show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false here skips only the resizing; Glide still sets the
                            // drawable.
                            if (desView == null) {
                                return false;
                            }
                            // FIT_XY stretches the drawable to the view bounds, which causes no
                            // distortion because the height set below keeps the image's aspect
                            // ratio.
                            if (desView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                desView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = desView.getLayoutParams();
                            // vw is the content width. Example: a view 1080 wide with 20 padding
                            // on each side gives vw 1040; an image with intrinsic size 520x300
                            // then gives scale 2.0 and vh 600, and with 10 top and 10 bottom
                            // padding the height becomes 620.
                            int vw = desView.getWidth() - desView.getPaddingLeft() - desView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                            params.height = vh + desView.getPaddingTop() + desView.getPaddingBottom();
                            // setLayoutParams requests a new layout, so the new height takes
                            // effect on the next layout pass.
                            desView.setLayoutParams(params);
                            // false lets Glide set the drawable on desView as usual.
                            return false;
                        }
                    }).error(errorIcon)
                    .dontAnimate()
                    .into(desView);
        }
    }

    /**
     * Same width-fit resizing as the overload above, but no error drawable is set.
     */
    public static void displayImgWith(Context context, final ImageView desView, String url) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (desView == null) {
                                return false;
                            }
                            if (desView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                desView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = desView.getLayoutParams();
                            int vw = desView.getWidth() - desView.getPaddingLeft() - desView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                            params.height = vh + desView.getPaddingTop() + desView.getPaddingBottom();
                            desView.setLayoutParams(params);
                            return false;
                        }
                    })
                    .dontAnimate()
                    .into(desView);
        }
    }

    /**
     * Same resizing as displayImgWith, with errorIcon used both as the placeholder and the error
     * drawable and the memory cache explicitly in use; the disk cache strategy stays at Glide's
     * default.
     */
    public static void displayImgWithCache(Context context, final ImageView desView, String url, int errorIcon) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (desView == null) {
                                return false;
                            }
                            if (desView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                desView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = desView.getLayoutParams();
                            int vw = desView.getWidth() - desView.getPaddingLeft() - desView.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                            params.height = vh + desView.getPaddingTop() + desView.getPaddingBottom();
                            desView.setLayoutParams(params);
                            return false;
                        }
                    })
                    .skipMemoryCache(false)
                    .placeholder(errorIcon)
                    .error(errorIcon)
                    .dontAnimate()
                    .into(desView);
        }
    }

    /**
     * 按指定宽高显示图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    public static void displayImg(Context context, ImageView imageView, String url, int width, int height) {
        // overrideOf asks Glide to load at width x height pixels instead of the ImageView's
        // measured size, e.g. 200x200 for a thumbnail whatever the view's size. The default decode
        // format is kept here, and white fills cover loading, failure and a null url.
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .error(new ColorDrawable(Color.WHITE))
                    .fallback(new ColorDrawable(Color.WHITE))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .apply(RequestOptions.overrideOf(width, height))
                    .into(imageView);
        }
    }

    /**
     * Same sized load as the overload above, with RGB_565 decoding and the resource id used for
     * the placeholder, error and null-url drawables.
     */
    public static void displayImg(Context context, ImageView imageView, String url, int placeResource, int width, int height) {
        Glide.with(context)
                .asDrawable().apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .disallowHardwareConfig()
                )
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeResource)
                .error(placeResource)
                .fallback(placeResource)
                .skipMemoryCache(false)
                .dontAnimate()
                .apply(RequestOptions.overrideOf(width, height))
                .into(imageView);
    }

    /**
     * 显示圆形图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param path      图片地址
     */
    public static void displayCircle(Context context, ImageView imageView, String path, int placeResource) {
        // Crops to a circle and shows placeResource while loading; no error or fallback drawable
        // is set.
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            ).load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(placeResource)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Loads an in-memory Bitmap. placeResource is passed to GlideRoundTransform as its constructor
     * argument and is not used as a placeholder, and skipMemoryCache(true) keeps the result out of
     * the memory cache.
     */
    public static void displayCircle(Context context, ImageView imageView, Bitmap path, int placeResource) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .asDrawable().apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .disallowHardwareConfig())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideRoundTransform(placeResource)))
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    /**
     * Shows R.drawable.my_video_stance while loading and applies GlideRoundTransform with the
     * given radius; the result is not kept in the memory cache.
     */
    public static void displayCircleWithDefault(Context context, ImageView imageView, String path, int radius) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .asDrawable().apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .disallowHardwareConfig())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.my_video_stance)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideRoundTransform(radius)))
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    /**
     * Rounds the corners through GlideRoundTransform with radius, and uses placeResource for
     * loading, failure and a null path; centerCrop is requested both on the chain and inside the
     * applied options.
     */
    public static void displayRoundImg(Context context, ImageView imageView, String path, int placeResource, int radius) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .asDrawable().apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .disallowHardwareConfig())
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideRoundTransform(radius)))
                    .placeholder(placeResource)
                    .error(placeResource)
                    .fallback(placeResource)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Same rounding as the overload above, but with no placeholder, error or fallback drawable.
     */
    public static void displayRoundImg(Context context, ImageView imageView, String path, int radius) {
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .asDrawable().apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .disallowHardwareConfig())
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideRoundTransform(radius)))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 显示圆形图片，以默认头像占位
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param path      图片地址
     */
    public static void displayCircle(Context context, ImageView imageView, String path) {
        // Circle crop that shows R.drawable.default_head while loading; it uses Glide's default
        // decode format.
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 显示圆形图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param resource  本地图片id
     */
    public static void displayCircle(Context context, ImageView imageView, int resource) {
        // Circle-crops a resource id and shows R.drawable.my_headportrait_normal while loading.
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(resource)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.my_headportrait_normal)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 显示圆形图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param path      图片地址
     */
    public static void displayNewCircle(Context context, ImageView imageView, String path, int placeResource) {
        // Like the circle loader that takes placeResource, but with no RGB_565 or hardware-bitmap
        // options, so Glide's default decode format applies.
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(placeResource)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 按指定宽高显示圆形图片
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param path      图片地址
     * @param width     显示图片宽
     * @param height    显示图片高
     */
    public static void displayCircle(Context context, ImageView imageView, String path, int width, int height) {
        // Circle-crops at a fixed load size of width x height with RGB_565; no placeholder is set.
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            ).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .apply(RequestOptions.overrideOf(width, height))
                    .into(imageView);
        }
    }

    /**
     * 按指定宽高显示圆形图片，加载失败时显示错误图
     *
     * @param context   上下文
     * @param imageView 显示图片控件
     * @param path      图片地址
     * @param width     显示图片宽
     * @param height    显示图片高
     * @param errorRes  加载失败时的图片id
     */
    public static void displayCircle(Context context, ImageView imageView, String path, int width, int height, int errorRes) {
        // Same as the overload above, plus errorRes shown after a failed load.
        if (isValidContextForGlide(context)) {
            Glide.with(context).asDrawable().apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
            ).load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.circleCropTransform())
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .error(errorRes)
                    .apply(RequestOptions.overrideOf(width, height))
                    .into(imageView);
        }
    }

    /**
     * 显示图片高斯变换
     *
     * @param context
     * @param imageView
     * @param resource
     */
    public static void disPlayTansform(Context context, ImageView imageView, int resource) {
        // Blurs a resource id with a GlideBlurTransformation built from the context;
        // bitmapTransform makes it the only transformation in this chain.
        Glide.with(context)
                .load(resource)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(context)))
                .into(imageView);
    }

    /**
     * 显示图片高斯变换
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void disPlayTansform(Context context, ImageView imageView, String url) {
        // BlurTransformation(50) blurs with a radius of 50; no placeholder, error or cache option
        // is set.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                .into(imageView);
    }

    /**
     * 显示图片高斯变换
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void disPlayTansform(Context context, ImageView imageView, String url, int placeResource) {
        // Same blur as above, with placeResource shown while loading and after a failed load.
        // Glide applies transformations only to the loaded image, so the placeholder appears
        // unblurred.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                .placeholder(placeResource)
                .error(placeResource)
                .into(imageView);
    }

    /**
     * Glide.with throws for a destroyed Activity, so the loaders call this first. A null context
     * returns false, as does an Activity that is finishing or destroyed; any other context, such
     * as an application context, returns true with no further checks.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        // Only direct Activity instances are checked; a ContextWrapper around an Activity is not
        // an Activity, so it passes without the lifecycle check.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
