/*
 * Shows one practice piece as a feed card, following the same flow as the exercise card. onBind
 * binds the VideoEntity, queues its clip in PreloadManager, chooses a label text by shootType and
 * paints the like button. The like listener from registerClickListener reads the entity field at
 * tap time. It reports the change to SpokenBackend, flips the local state and calls setLike again.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPiecesMomentBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PiecesMomentHolder extends BindingFeedItemViewHolder<HolderPiecesMomentBinding, VideoEntity> {

    public static final Creator<PiecesMomentHolder> CREATOR = (inflater, root) -> new PiecesMomentHolder(HolderPiecesMomentBinding.inflate(inflater, root, false), 0, 0);
    int mFirstDivider;
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();
    @NonNull
    public HolderPiecesMomentBinding mBinding;

    VideoEntity entity;

    public PiecesMomentHolder(HolderPiecesMomentBinding binding, int i, int i1) {
        super(binding, i, i1);
        this.mBinding = binding;
        // Loaded once in the constructor and reused as the top gap for the first two adapter
        // positions.
        mFirstDivider = this.mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void getDividerOffset(Rect outOffset, RecyclerView parent, RecyclerView.State state, int childAdapterPosition, int position, int availableWidth) {
        // Positions 0 and 1 both get the top gap; any later position leaves outOffset untouched.
        if (childAdapterPosition == 0 || childAdapterPosition == 1) {

            outOffset.set(0, mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> item, boolean isRecycled) {
        super.onBind(item, isRecycled);
        mBinding.setData(item.model);
        entity = item.model;
        // item.id is parsed as an int for the preload key, so a non-numeric id throws
        // NumberFormatException here and the label is never set.
        PreloadManager.getInstance(BaseApplication.context)
                .addPreloadTask(Config.DOWNLOAD_BASE_URL + entity.url, Integer.parseInt(item.id));

        // Filled again on each bind because keys 0 to 2 depend on the entity. For example,
        // shootType 2 yields playlistName, shootType 6 yields the fixed text at key 6, and a value
        // outside 0 to 7 yields the string "null".
        mType.put(0, entity.shootLabel);
        mType.put(1, entity.cnTopicName);
        mType.put(2, entity.playlistName);
        mType.put(3, "回复");
        mType.put(4, "模仿");
        mType.put(5, "复述大意");
        mType.put(6, "配音模仿");
        mType.put(7, "原文朗读");
        mBinding.setLabel("" + mType.get(entity.shootType));
        setLike(entity,mBinding.tvLike,BaseApplication.context);
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<VideoEntity>> listener) {
        super.registerClickListener(listener);

        mBinding.tvLike.setOnClickListener(v -> {

            // Sends "1" if the card is not liked yet and "3" if it is, then changes the count by
            // one locally. For example, isLike 1 with like 3 sends "3" and ends at isLike 0, like
            // 2.
            SpokenBackend.getInstance()
                    .setIsLike(entity.videoId, entity.isLike == 0 ? "1" : "3", null);
            entity.isLike =  entity.isLike == 1 ? 0 : 1;
            entity.like = entity.isLike == 1 ? entity.like + 1 : entity.like - 1;
            setLike(entity,mBinding.tvLike,BaseApplication.context);

        });
    }

    /**
     * Text is the count formatted by DateUtil.getLikeNewNum; isLike 1 selects the red icon and
     * colour and any other value the gray ones. Bounds are set because setCompoundDrawables uses
     * them to size the icon.
     */
    private void setLike(@NonNull VideoEntity video, @NonNull TextView textView, @NonNull Context context){
        textView.setText(DateUtil.getLikeNewNum(video.like));
        if (video.isLike==1){
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        }else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable,null,null,null);
            textView.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }

    }
}
