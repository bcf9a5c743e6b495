/*
 * Shows an achievement banner: the constructor inflates a layout into this LinearLayout and binds
 * its text and image views, and setData later fills in a formatted title and an image loaded from
 * Config.DOWNLOAD_BASE_URL plus a path.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class AchivmentView extends LinearLayout {

    @BindView(R.id.tv_new_achievement)
    TextView tvNewAchievement;
    @BindView(R.id.iv_new_achievement)
    ImageView ivNewAchievement;
    /**
     * Kept because setData needs it for resources and image loading long after construction.
     */
    private Context context;

    public AchivmentView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AchivmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Binding runs here in both constructors, so both fields are set before any setData call.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_achivment, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * The image address is a plain concatenation, so url must be a path relative to
     * Config.DOWNLOAD_BASE_URL.
     */
    public void setData(String title, String url) {
        tvNewAchievement.setText(String.format(context.getResources().getString(R.string.got_new_achievement), title));
        GlideUtil.displayImg2(context, ivNewAchievement, Config.DOWNLOAD_BASE_URL + url);
    }
}
