/*
 * Binds one VideoEntity into a feed card through its data binding. The entity goes to the layout,
 * and its video URL is queued with PreloadManager under the item id. A label is then picked from a
 * lookup map by the entity's shootType. Cards at feed positions 0 and 1 get an extra top gap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderPiecesUserBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PiecesUserHolder extends BindingFeedItemViewHolder<HolderPiecesUserBinding, VideoEntity> {

    public static final CollectionItemViewHolder.Creator<PiecesUserHolder> CREATOR = (inflater, viewGroup) -> new PiecesUserHolder(HolderPiecesUserBinding.inflate(inflater, viewGroup, false), 0, 0);

    @NonNull
    public HolderPiecesUserBinding mBinding;

    /**
     * Label table that is refilled on every bind. Keys 0 to 2 hold text from the bound entity and
     * keys 3 to 7 hold fixed strings, so each bind overwrites all eight entries.
     */
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();

    /**
     * Top gap in pixels, read once from card_first_divider in the constructor and applied by
     * getDividerOffset.
     */
    int mFirstDivider;

    public PiecesUserHolder(HolderPiecesUserBinding binding, int first, int second) {
        super(binding, first, second);
        mBinding = binding;
        final Resources res = this.mBinding.getRoot().getResources();

        mFirstDivider = res.getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void getDividerOffset(Rect output, RecyclerView parent, RecyclerView.State state, int position, int count, int insetDividerType) {
        // Only positions 0 and 1 get a top gap; for any other position output is left as it was
        // passed in.
        if (position == 0 || position == 1) {
            output.set(0, mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> content, boolean selected) {
        super.onBind(content, selected);

        mBinding.setData(content.model);

        VideoEntity videoEntity = content.model;
        // content.id must parse as a decimal int, or Integer.parseInt throws
        // NumberFormatException. The preload URL is the download base followed by the entity's
        // relative url.
        PreloadManager.getInstance(BaseApplication.context).addPreloadTask(Config.DOWNLOAD_BASE_URL + videoEntity.url, Integer.parseInt(content.id));
        mType.put(0, videoEntity.shootLabel);
        mType.put(1, videoEntity.cnTopicName);
        mType.put(2, videoEntity.playlistName);
        mType.put(3, "回复");
        mType.put(4, "模仿");
        mType.put(5, "复述大意");
        mType.put(6, "配音模仿");
        mType.put(7, "原文朗读");
        // Concatenation renders the looked-up value with String.valueOf, so a shootType outside 0
        // to 7 produces the text null. For example, shootType 1 shows the entity's cnTopicName.
        mBinding.setLabel(mType.get(videoEntity.shootType) + "");
    }
}
