/*
 * Renders one video post with its thumbnail, comment entry and like state. onBind stores the
 * VideoEntity, pushes it into the layout, queues the video for preloading, loads the thumbnail and
 * paints the like button. registerClickListener wires each tappable view to the shared feed
 * listener with a string tag naming the tapped part. The exception is the like button, which
 * reports to SpokenBackend, updates the entity locally and redraws through setLike.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderFocusBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FocusHolder extends BindingFeedItemViewHolder<HolderFocusBinding, VideoEntity> {

    public static final Creator<FocusHolder> CREATOR = (inflater, root) -> new FocusHolder(HolderFocusBinding.inflate(inflater, root, false), 0, 0);
    @NonNull
    public HolderFocusBinding mBinding;

    /**
     * Passed as the last argument of onItemClick, so one listener can tell which view on the card
     * was tapped.
     */
    public static final String CLICK_VIDEO = "media_video";
    public static final String CLICK_ICON = "user_icon";
    public static final String CLICK_LIKE = "media_like";
    public static final String CLICK_SHARE = "media_share";
    public static final String CLICK_COMMENT = "media_comment";
    public static final String CLICK_COMMENT_INPUT = "media_comment_input";

    public FocusHolder(HolderFocusBinding binding, int i, int i1) {
        super(binding, i, i1);
        this.mBinding = binding;

    }

    /**
     * Set by every onBind. The like click reads it at tap time, so the toggle applies to the item
     * currently bound.
     */
    VideoEntity videoEntity;

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> item, boolean isRecycled) {
        super.onBind(item, isRecycled);
        videoEntity = item.model;
        mBinding.setVideo(videoEntity);

        // The int key is parsed from item.id, so a non-numeric id throws NumberFormatException
        // before the thumbnail loads and the like state is painted.
        PreloadManager.getInstance(BaseApplication.context)
            .addPreloadTask(Config.DOWNLOAD_BASE_URL + item.model.url, Integer.parseInt(item.id));
        mBinding.mediaView.thumb.
            load(Config.DOWNLOAD_BASE_URL + item.model.videoImg, null);

        setLike(item.model,item.context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<VideoEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.videoLayout.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_VIDEO));
        mBinding.logo.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.tvShare.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(), CLICK_SHARE));
        // One listener shared by the comment icon and the comment count, so tapping either reports
        // the same CLICK_COMMENT tag.
        View.OnClickListener clickListener = v ->
        {
            listener.onItemClick(this, itemView, getItemModel(), CLICK_COMMENT);

        };
        mBinding.tvComment.setOnClickListener(clickListener);
        mBinding.tvCommentNum.setOnClickListener(clickListener);
        mBinding.rlToComment.setOnClickListener(v -> listener.onItemClick(this, itemView, getItemModel(),CLICK_COMMENT_INPUT));
        mBinding.tvLike.setOnClickListener(v -> {
            {
                // For example, isLike 0 with like 5 sends "1" and becomes isLike 1, like 6;
                // tapping again sends "3" and returns to 0 and 5. The context for redrawing comes
                // from the currently bound item model.
                SpokenBackend.getInstance()
                    .setIsLike(videoEntity.videoId, videoEntity.isLike == 0 ? "1" : "3", null);
                videoEntity.isLike = videoEntity.isLike == 1 ? 0 : 1;
                videoEntity.like = videoEntity.isLike == 1 ? videoEntity.like + 1 : videoEntity.like - 1;
                setLike(videoEntity,getItemModel().context);
            }

        });

    }

    /**
     * Picks the red attention icon and colour when isLike is 1 and the plain ones otherwise;
     * bounds must be set because setCompoundDrawables draws with them. The count line is built
     * from the raw like number and hidden entirely at 0, so a post without likes shows no count
     * text.
     */
    private void setLike(@NonNull VideoEntity videoEntity, @NonNull Context context) {
        if (videoEntity.isLike == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_attention_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.tvLike.setCompoundDrawables(drawable, null, null, null);
            mBinding.tvLike.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_attention);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.tvLike.setCompoundDrawables(drawable, null, null, null);
            mBinding.tvLike.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }
        mBinding.tvLikeNum.setText(videoEntity.like + "人 赞过");
        mBinding.tvLikeNum.setVisibility(videoEntity.like==0?View.GONE:View.VISIBLE);
    }

}
