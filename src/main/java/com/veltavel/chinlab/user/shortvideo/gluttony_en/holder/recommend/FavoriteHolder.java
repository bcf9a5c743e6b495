/*
 * Binds a VideoEntity to a recommended video card and handles the card's buttons. onBind stores
 * the entity, queues its video for preloading and loads the thumbnail. It then picks a type icon,
 * draws the like and collect counters and sets the caption. registerClickListener forwards video,
 * avatar, share and comment taps to the feed listener with string tags. It handles collect,
 * follow, like and join-practice itself: each toggle first calls SpokenBackend with the state
 * before the tap, then updates the videoEntity field and redraws. The handlers read that field
 * when clicked, so they follow the latest onBind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendFavoriterBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class FavoriteHolder extends BindingFeedItemViewHolder<HolderRecommendFavoriterBinding, VideoEntity> {

    /**
     * Tags passed as the last argument of onItemClick to tell the listener which view was tapped.
     */
    public static final String CLICK_VIDEO = "media_video";
    public static final String CLICK_ICON = "user_icon";
    public static final String CLICK_LIKE = "media_like";
    public static final String CLICK_COMMENT = "media_comment";
    public static final String CLICK_COMMENT_INPUT = "media_comment_input";
    public static final String CLICK_SHARE = "media_share";

    public static final CollectionItemViewHolder.Creator<FavoriteHolder> CREATOR = (inflater, parent) ->
            new FavoriteHolder(HolderRecommendFavoriterBinding.inflate(inflater, parent, false), 0, 0);

    @NonNull
    public HolderRecommendFavoriterBinding mBinding;

    /**
     * Entity from the latest onBind. The toggle handlers change it in place, so the counts shown
     * stay in step with local taps.
     */
    @NonNull
    private VideoEntity videoEntity;

    /**
     * The keys are strings because playlist_type is a String. Only "2", "3" and "4" are mapped.
     */
    private Map<String, Integer> mType = new ArrayMap<>();


    int mFirstDivider;

    public FavoriteHolder(HolderRecommendFavoriterBinding binding, int first, int second) {
        super(binding, first, second);
        mBinding = binding;
        final Resources res = this.mBinding.getRoot().getResources();
        mFirstDivider = res.getDimensionPixelSize(R.dimen.card_first_divider);

        mType.put("2", R.drawable.day_task_topic_icon);
        mType.put("3", R.drawable.ci_icon);
        mType.put("4", R.drawable.duan_icon);
    }


    @SuppressLint("NewApi")
    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> content, boolean selected) {
        super.onBind(content, selected);
        videoEntity = content.model;
        mBinding.setVideo(videoEntity);
        // content.id must parse as an int or Integer.parseInt throws. The same holds for
        // playlist_type a few lines below.
        PreloadManager.getInstance(getItemModel().context).addPreloadTask(Config.DOWNLOAD_BASE_URL + videoEntity.url, Integer.parseInt(content.id));


        mBinding.mediaView.thumb.load(Config.DOWNLOAD_BASE_URL + videoEntity.videoImg, null);

        // The looked-up Integer is unboxed for setImageResource, so playlist_type must be one of
        // the mapped keys.
        mBinding.ivLikeTypeIcon.setImageResource(mType.get(videoEntity.playlist_type));
        setCollection(videoEntity, getItemModel().context);
        setLike(videoEntity, getItemModel().context);
        int playlistType = Integer.parseInt(videoEntity.playlist_type);
        // Types 3 and 4 show highlightSplit with markup rewritten; when highlightSplit is null the
        // caption is cleared.
        if (playlistType == 3 || playlistType == 4) {
            if (videoEntity.highlightSplit != null) {
                List<Integer> indexList = new ArrayList<>();
                List<Integer> endIndexList = new ArrayList<>();
                // Each <em>…</em> pair becomes bracket link markup; see changeData for a worked
                // example.
                String caption = changeData(videoEntity.highlightSplit, indexList, endIndexList);
                // Types 3 and 4 use different caption highlight colors.
                mBinding.tvLikeCaption.setSelfTextColor(getItemModel().context.getResources().getColor(playlistType == 3 ? R.color.f86939 : R.color.fca23a));
                mBinding.tvLikeCaption.setContent(caption);

            } else {
                mBinding.tvLikeCaption.setContent("");
            }
        } else {
            // Every type other than 3 and 4 shows the plain split text unchanged.
            mBinding.tvLikeCaption.setContent(videoEntity.split);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<VideoEntity>> l) {
        super.registerClickListener(l);

        mBinding.videoLayout.setOnClickListener(v -> l.onItemClick(this, itemView, getItemModel(), CLICK_VIDEO));
        mBinding.async.setOnClickListener(v -> l.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.shareView.setOnClickListener(v -> l.onItemClick(this, itemView, getItemModel(), CLICK_SHARE));
        mBinding.tvComment.setOnClickListener(v -> l.onItemClick(this, itemView, getItemModel(), CLICK_COMMENT));

        mBinding.collectionView.setOnClickListener(v -> {
            // Sends the isCollection value from before the tap, then flips it and moves
            // collectionNum one step the same way. For example, isCollection 0 with collectionNum
            // 5 becomes 1 and 6.
            SpokenBackend.getInstance().setUserCollection(videoEntity.isCollection, videoEntity.videoId,
                    videoEntity.content, videoEntity.playlist_id, videoEntity.cnTopicName, null);
            videoEntity.isCollection = videoEntity.isCollection == 1 ? 0 : 1;
            videoEntity.collectionNum = videoEntity.isCollection == 1 ? videoEntity.collectionNum + 1 : videoEntity.collectionNum - 1;
            setCollection(videoEntity, getItemModel().context);
        });

        mBinding.ivCollectUser.setOnClickListener(view -> {
            // user_per 0 or 2 sends "1"; any other value sends "2". Locally, 0 becomes 1, 2
            // becomes 3, 1 becomes 0, and any other value becomes 2.
            SpokenBackend.getInstance().setFollow(videoEntity.userId, videoEntity.user_per == 0 || videoEntity.user_per == 2 ? "1" : "2", null);
            if (videoEntity.user_per == 0 || videoEntity.user_per == 2) {
                videoEntity.user_per = videoEntity.user_per == 0 ? 1 : 3;
            } else {
                videoEntity.user_per = videoEntity.user_per == 1 ? 0 : 2;
            }
            // The follow button hides only when the new user_per is 1. For example, 2 turns into 3
            // and the button stays visible.
            mBinding.ivCollectUser.setVisibility(videoEntity.user_per == 1 ? View.GONE : View.VISIBLE);
        });

        mBinding.ivLikeJoinPractice.setOnClickListener(view -> {
            // Type 2 opens the playlist detail by playlist_id; every other type opens the
            // collection detail by cnName.
            if (Integer.parseInt(videoEntity.playlist_type) == 2) {
                getItemModel().context.startActivity(new Intent(getItemModel().context, PlaylistDetailActivity.class).putExtra("playlist_id", videoEntity.playlist_id));
            } else {
                getItemModel().context.startActivity(new Intent(getItemModel().context, CollectionDetailNewActivity.class).putExtra("word", videoEntity.cnName));
            }
        });
        mBinding.favoriteView.setOnClickListener(v -> {
            // isLike 0 sends "1" and any other value sends "3". The flag then flips (1 to 0,
            // anything else to 1) and like moves by one. For example, isLike 0 with like 9 becomes
            // 1 and 10.
            SpokenBackend.getInstance().setContributeLike(videoEntity.videoId, videoEntity.isLike == 0 ? "1" : "3",
                    null);
            videoEntity.isLike = videoEntity.isLike == 1 ? 0 : 1;
            videoEntity.like = videoEntity.isLike == 1 ? videoEntity.like + 1 : videoEntity.like - 1;
            setLike(videoEntity, getItemModel().context);
        });
    }

    @Override
    public void getDividerOffset(Rect output, RecyclerView parent, RecyclerView.State state, int position, int count, int insetDividerType) {
        // Only positions 0 and 1 get a top gap; other positions leave output as passed in.
        if (position == 0 || position == 1) {
            output.set(0, mFirstDivider, 0, 0);
        }
    }

    /**
     * Redraws favoriteView from entity.isLike and entity.like. Called from onBind and after each
     * like toggle.
     */
    private void setLike(@NonNull VideoEntity entity,
                         @NonNull Context context) {
        if (entity.isLike == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_search_like);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without bounds the icon would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.favoriteView.setCompoundDrawables(drawable, null, null, null);
            mBinding.favoriteView.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_search_unlike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.favoriteView.setCompoundDrawables(drawable, null, null, null);
            mBinding.favoriteView.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }
        mBinding.favoriteView.setText(entity.like + "");
    }

    /**
     * Same pattern as setLike, applied to collectionView and driven by isCollection and
     * collectionNum.
     */
    private void setCollection(@NonNull VideoEntity entity, @NonNull Context context) {
        if (entity.isCollection == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_search_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.collectionView.setCompoundDrawables(drawable, null, null, null);
            mBinding.collectionView.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_search_uncollect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.collectionView.setCompoundDrawables(drawable, null, null, null);
            mBinding.collectionView.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }
        mBinding.collectionView.setText(entity.collectionNum + "");
    }

    /**
     * Replaces the first <em> with [ and the next </em> with ](schema_jump_userinfo), recording
     * both positions, then recurses while any <em> remains. For example, "a<em>b</em>c" records 1
     * and becomes "a[b</em>c". It then records 3 and returns "a[b](schema_jump_userinfo)c".
     */
    private String changeData(String str, List<Integer> indexList, List<Integer> endIndexList) {
        String result = "";
        try {
            // Positions are measured in the string as rewritten so far, so later entries reflect
            // earlier replacements. A string without <em> records -1.
            indexList.add(str.indexOf("<em>"));
            result = str.replaceFirst("<em>", "[");
            endIndexList.add(result.indexOf("</em>"));
            result = result.replaceFirst("</em>", "](schema_jump_userinfo)");
            if (result.contains("<em>")) {
                return changeData(result, indexList, endIndexList);
            } else {
                return result;
            }

        } catch (Exception e) {
            // An exception at any recursion level yields an empty caption, because each outer call
            // returns the inner result.
            return "";
        }

    }
}
