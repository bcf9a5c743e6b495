package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of the discover screens: each page is the banner's picture, and a tap opens its link
 * in WebNewActivity (type 20) with the banner's name as title.
 */
public class ImageBannerAdapter extends BannerImageAdapter<BannerEntity> {

    private Context context;

    public ImageBannerAdapter(List<BannerEntity> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerEntity bannerEntity, int position, int size) {
        // background_url is relative to the media host, as in the recommend page's banner.
        Glide.with(holder.imageView).load(Config.DOWNLOAD_BASE_URL + bannerEntity.backgroundUrl).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> context.startActivity(new Intent(context, WebNewActivity.class)
                .putExtra("url", bannerEntity.link).putExtra("type", 20).putExtra("title", bannerEntity.name)));
    }
}
