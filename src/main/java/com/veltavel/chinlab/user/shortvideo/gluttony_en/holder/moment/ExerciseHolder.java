/*
 * Shows one practice video card in a feed. onBind pushes the VideoEntity into the layout, queues
 * the clip for preloading, picks a label text by shoot type and paints the like button. The like
 * listener is attached in registerClickListener but reads the entity field at tap time, so it acts
 * on whatever item the latest onBind stored. It updates the like state locally and redraws through
 * setLike.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderExerciseBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ExerciseHolder extends BindingFeedItemViewHolder<HolderExerciseBinding, VideoEntity> {

    public static final Creator<ExerciseHolder> CREATOR = (inflater, root) -> new ExerciseHolder(HolderExerciseBinding.inflate(inflater, root, false), 0, 0);
    int mFirstDivider;
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();
    @NonNull
    public HolderExerciseBinding mBinding;

    VideoEntity entity;

    public ExerciseHolder(HolderExerciseBinding binding, int i, int i1) {
        super(binding, i, i1);
        this.mBinding = binding;
        // Read once per holder. getDividerOffset then uses this pixel value as the top gap for the
        // first two adapter positions.
        mFirstDivider = this.mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void getDividerOffset(Rect outOffset, RecyclerView parent, RecyclerView.State state, int childAdapterPosition, int position, int availableWidth) {
        // Only adapter positions 0 and 1 get a top gap; every other position leaves outOffset
        // exactly as it was passed in.
        if (childAdapterPosition == 0 || childAdapterPosition == 1) {

            outOffset.set(0, mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> item, boolean isRecycled) {
        super.onBind(item, isRecycled);
        mBinding.setData(item.model);
        entity = item.model;

        // The URL is the download base joined with the entity's relative url, and the key is
        // item.id parsed as an int. A non-numeric id throws NumberFormatException here, before the
        // label and like state are set.
        PreloadManager.getInstance(BaseApplication.context)
            .addPreloadTask(Config.DOWNLOAD_BASE_URL + entity.url, Integer.parseInt(item.id));

        // Rebuilt on every bind: keys 0 to 2 take text from the current entity and keys 3 to 7
        // hold fixed labels. For example, shootType 1 shows cnTopicName, while a shootType outside
        // 0 to 7 makes get return null and the label reads "null".
        mType.put(0, entity.shootLabel);
        mType.put(1, entity.cnTopicName);
        mType.put(2, entity.playlistName);
        mType.put(3, "回复");
        mType.put(4, "模仿");
        mType.put(5, "复述大意");
        mType.put(6, "配音模仿");
        mType.put(7, "原文朗读");

        mBinding.setLabel("" + mType.get(entity.shootType));
        setLike(entity, mBinding.tvLike, BaseApplication.context);

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<VideoEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.tvLike.setOnClickListener(v -> {

            // Sends "1" when the card is not liked yet and "3" when it is, then updates locally
            // without waiting for a reply. For example, isLike 0 with like 10 sends "1" and ends
            // at isLike 1, like 11; a second tap sends "3" and returns to 0 and 10.
            SpokenBackend.getInstance()
                .setIsLike(entity.videoId, entity.isLike == 0 ? "1" : "3", null);
            entity.isLike = entity.isLike == 1 ? 0 : 1;
            entity.like = entity.isLike == 1 ? entity.like + 1 : entity.like - 1;
            setLike(entity, mBinding.tvLike, BaseApplication.context);

        });
    }

    /**
     * Writes the count formatted by DateUtil.getLikeNewNum, then uses the red icon and colour when
     * isLike is 1 and the gray ones for any other value. Bounds are set first because
     * setCompoundDrawables draws with the drawable's bounds, not its intrinsic size.
     */
    private static void setLike(@NonNull VideoEntity video, @NonNull TextView textView, @NonNull Context context) {
        textView.setText(DateUtil.getLikeNewNum(video.like));
        if (video.isLike == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }

    }

}
