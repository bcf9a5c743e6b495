/*
 * Feed row holder showing a fixed menu of five text entries, each of which opens a screen when
 * tapped. A static creator inflates the layout binding and builds the holder. Binding stores the
 * item's banner list, and click registration wires the five entries to activity launches that use
 * the context of the currently bound feed item. The top divider inset is read from a dimension
 * resource once, at construction.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.content.Intent;
import android.graphics.Rect;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendMenuBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ClassificationScreenActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GetStartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;

import java.util.List;
import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class MenuHolder extends BindingFeedItemViewHolder<HolderRecommendMenuBinding, List<BannerEntity>> {
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself,
     * and passes a type and span size of zero to the base holder.
     */
    public static final Creator<MenuHolder> CREATOR = (inflater, parent) -> {
        final HolderRecommendMenuBinding bind = HolderRecommendMenuBinding.inflate(inflater, parent, false);
        return new MenuHolder(bind, 0, 0);
    };
    @NonNull
    public HolderRecommendMenuBinding mBinding;
    /**
     * Top inset in pixels for the first rows, read from R.dimen.card_first_divider in the
     * constructor.
     */
    int mFirstDivider;


    List<BannerEntity> bannerEntities;

    public MenuHolder(HolderRecommendMenuBinding holderRecommendMenuBinding, int type, int spanSize) {
        super(holderRecommendMenuBinding, type, spanSize);
        this.mBinding = holderRecommendMenuBinding;
        mFirstDivider = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    /**
     * Adds the top inset only for positions 0 and 1; every other position leaves outRect as passed
     * in, so those rows get no extra gap from this method.
     */
    public void getDividerOffset(Rect outRect, RecyclerView parent, RecyclerView.State state, int position, int row, int column) {
        if (position == 0 || position == 1) {
            outRect.set(0, mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<List<BannerEntity>> item, boolean isInactive) {
        super.onBind(item, isInactive);
        // Stores the bound item's banner list; the menu clicks below launch fixed screens and
        // don't depend on it.
        this.bannerEntities = item.model;

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<List<BannerEntity>>> listener) {
        // Each listener calls getItemModel() when tapped, not when registered, so the launch uses
        // whichever item's context is bound at click time. The third and fourth entries open the
        // same activity and differ only by the integer extra type, 1 or 2. The fifth passes a
        // fixed url extra plus type 20 to the web screen.
        super.registerClickListener(listener);
        mBinding.tvName1.setOnClickListener(v -> getItemModel().context.startActivity(new Intent(getItemModel().context, TopicListActivity.class)));
        mBinding.tvName2.setOnClickListener(view -> getItemModel().context.startActivity(new Intent(getItemModel().context, GetStartActivity.class)));
        mBinding.tvName3.setOnClickListener(view -> getItemModel().context.startActivity(new Intent(getItemModel().context, ClassificationScreenActivity.class).putExtra("type", 1)));
        mBinding.tvName4.setOnClickListener(view -> getItemModel().context.startActivity(new Intent(getItemModel().context, ClassificationScreenActivity.class).putExtra("type", 2)));
        mBinding.tvName5.setOnClickListener(view ->
                getItemModel().context.startActivity(new Intent(getItemModel().context, WebNewActivity.class).putExtra("url", "http://mp.weixin.qq.com/s?__biz=MzU1NTkwNTM5OQ==&mid=100000545&idx=1&sn=0b3974f1e08334f18147998928a49185&chksm=7bcc7b394cbbf22ffe62ccb08895ade9cc262ca770e4f803fec7aaa4b5739eac9e5ca8c24ff2#rd").putExtra("type", 20)));
    }
}
