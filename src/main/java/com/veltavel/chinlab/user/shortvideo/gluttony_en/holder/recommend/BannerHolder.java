/*
 * Shows a list of BannerEntity as an auto-cycling image slider inside a feed card. onBind stores
 * the list in a field and installs a fresh inner adapter, which reads that field for its page
 * count and for each slide. Each slide loads its backgroundUrl under the download base and, on
 * tap, opens WebNewActivity with the banner's link and name. The slider's look and a five-second
 * cycle are set on every bind before startAutoCycle. Positions 0 and 1 get an extra top gap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderBannerBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;
import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class BannerHolder extends BindingFeedItemViewHolder<HolderBannerBinding, List<BannerEntity>> {

    public static final CollectionItemViewHolder.Creator<BannerHolder> CREATOR = (inflater, parent) ->
            new BannerHolder(HolderBannerBinding.inflate(inflater, parent, false), 0, 0);
    @NonNull
    public HolderBannerBinding mBinding;
    /**
     * Shared with SliderAdapterExample: set in onBind and read by getCount and onBindViewHolder.
     * It must be assigned before the slider asks the adapter for pages.
     */
    List<BannerEntity> bannerEntities;
    /**
     * Top gap in pixels from card_first_divider, read once in the constructor.
     */
    int mFirstDivider;

    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();

    public BannerHolder(HolderBannerBinding binding, int first, int second) {
        super(binding, first, second);
        mBinding = binding;
        final Resources res = this.mBinding.getRoot().getResources();

        mFirstDivider = res.getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void getDividerOffset(Rect output, RecyclerView parent, RecyclerView.State state, int position, int count, int insetDividerType) {
        // Only positions 0 and 1 get a top gap; other positions leave output as passed in.
        if (position == 0 || position == 1) {
            output.set(0, mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<List<BannerEntity>> content, boolean selected) {
        super.onBind(content, selected);

        bannerEntities = content.model;
        // A new adapter is made per bind. It keeps no list of its own and reads bannerEntities
        // from the enclosing holder.
        SliderAdapterExample adapter = new SliderAdapterExample();

        mBinding.imageSlider.setSliderAdapter(adapter);

        mBinding.imageSlider.setSliderAdapter(adapter);
        mBinding.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        mBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        mBinding.imageSlider.setAutoCycleDirection(2);
        mBinding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
        mBinding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        // Each slide stays five seconds before the auto cycle moves on.
        mBinding.imageSlider.setScrollTimeInSec(5);
        mBinding.imageSlider.startAutoCycle();
    }


    /**
     * Inner, non-static class, so it can reach bannerEntities and getItemModel of the enclosing
     * holder.
     */
    class SliderAdapterExample extends
            SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

        @Override
        public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, null);
            return new SliderAdapterVH(inflate);
        }

        @Override
        public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
            // position runs from 0 to getCount() - 1, that is, up to bannerEntities.size() - 1.
            BannerEntity bannerEntity = bannerEntities.get(position);
            viewHolder.ivPost.load(Config.DOWNLOAD_BASE_URL + bannerEntity.backgroundUrl, null);
            viewHolder.ivPost.setOnClickListener(v -> {
                // The listener captures this slide's bannerEntity, while the Context is taken from
                // the bound feed item at click time. The extras are url from link, type 20 and
                // title from name.
                getItemModel().context.startActivity(new Intent(getItemModel().context, WebNewActivity.class).putExtra("url", bannerEntity.link).putExtra("type", 20).putExtra("title", bannerEntity.name));
            });
        }

        @Override
        public int getCount() {
            // An empty list gives zero slides.
            return bannerEntities.size();
        }

        class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

            /**
             * The slide image view, found under id logo in the item_banner layout.
             */
            private AsyncImageView ivPost;

            public SliderAdapterVH(View itemView) {
                super(itemView);
                ivPost = itemView.findViewById(R.id.logo);
            }
        }
    }
}
