/*
 * Lists the videos of one user, reusing the grid, statistics and player navigation of
 * PiecesListDelegate, but paging by page number instead of an updateTime cursor. Its own
 * collection loads page 1 on refresh and the next page on load more, and its callback resets page
 * and mVideos on refresh. A tap on another user's video first fetches that video's current data
 * and copies it into the loaded entries before the inherited tap handling runs. While the view
 * exists, a SpokenBackend operate-change callback refreshes the list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

/**
 * 用户视频数据列表页面
 */
public class UserPiecesDelegate extends PiecesListDelegate {

    @NonNull
    private String mUserId;

    @NonNull
    private UserPiecesListCollectionRemote mCollection;

    // "1"：当前登录用户本人，"2"：其他用户
    @NonNull
    private String mType;
    /**
     * Last page requested: set to 1 by a successful refresh and raised by each load more.
     */
    int page;

    public UserPiecesDelegate(@NonNull String userId) {
        super();
        mUserId = userId;
        // Decided once, from the logged-in user id at construction time.
        mType = PublicResource.getInstance().getUserId().equals(mUserId) ? "1" : "2";
    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, @Nullable String token) {
        // 当前用户自己的视频直接跳转
        if (mUserId.equals(PublicResource.getInstance().getUserId())) {
            super.onViewHolderClick(holder, view, feedItem, token);
        } else {
            VideoEntity model = (VideoEntity) feedItem.model;
            // 查询user_per、喜赞数据，更新当前holder数据
            SpokenBackend.getInstance().getVideo(mUserId, model.videoId, new SpokenBackend.ApiRequestCallback<VideoList>() {
                @Override
                public void onSucceed(ApiResult<VideoList> result) {

                    // An empty answer ends the tap without opening the player.
                    if (result.data.result.size() == 0) return;
                    VideoEntity data = result.data.result.get(0);
                    // 已加载对象user_per、like赋值;
                    for (int i = 0; i < mVideos.size(); i++) {
                        // user_per from the fetched video is copied into every loaded entry, while
                        // isLike is set only on the tapped item's model.
                        mVideos.get(i).user_per = data.user_per;
                        if (mVideos.get(i).videoId == model.videoId) {
                            model.isLike = data.isLike;
                        }
                    }

                    // Calls the PiecesListDelegate handler rather than this override, so the
                    // lookup is not repeated.
                    UserPiecesDelegate.super.onViewHolderClick(holder, view, feedItem, token);
                }
            });
        }
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register callback
        SpokenBackend.getInstance().registerOperateViewChanged(mOperateCallback);
    }

    @NonNull
    private Callback<String> mOperateCallback = (value) -> {
        // 操作变更后刷新列表
        mCollection.refresh(null);
    };

    private class UserPiecesListCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // Refresh always asks for page "1" with this delegate's type.
            SpokenBackend.getInstance().getUserPiecesList(mUserId, "1", mType, obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> loadMoreFeedItem, @Nullable RequestCallback callback) {
            // The page number is raised before the request and rolled back if the request fails.
            page += 1;
            // For example, after a refresh page is 1, so the first load more requests "2".
            SpokenBackend.getInstance().getUserPiecesList(mUserId, page + "", mType, obtainRequestCallback(loadMoreFeedItem, callback));
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new UserPiecesListCollectionRemote();
        }
        return mCollection;
    }

    @Override
    @NonNull
    protected SpokenBackend.ApiRequestCallback<VideoList> obtainRequestCallback(@Nullable final FeedItem<PageInfo> loadMoreFeedItem, @Nullable final RemoteFeedCollection.RequestCallback callback) {
        return new SpokenBackend.ApiRequestCallback<VideoList>() {
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                // 加载数据成功，清空加载更多的内容
                List<FeedItem<?>> updateData = new ArrayList<>();
                if (loadMoreFeedItem == null) {
                    // A refresh restarts paging at 1 and empties mVideos, so item ids start at
                    // "0".
                    page = 1;
                    mVideos.clear();
                }

                result.obtainTrackInfo(getOrigin());
                List<VideoEntity> list = result.data.result;

                for (VideoEntity item : list) {
                    updateData.add(new FeedItem<>(FEED_TYPE_USER_PIECES, mVideos.size() + list.indexOf(item) + "", item));
                }
                mVideos.addAll(list);

                // Pages of 10 or more videos get a load-more placeholder; shorter pages end the
                // list.
                if (list.size() >= 10) {
                    updateData.add(new FeedItem<>(1, UUID.randomUUID().toString(), new PageInfo(true, "1", 0))
                    );
                }

                if (loadMoreFeedItem == null) {
                    // 刷新
                    getCollection().clear();
                    getCollection().addAll(updateData);
                } else {
                    // 加载更多
                    int pos = getCollection().indexOf(loadMoreFeedItem);
                    if (pos >= 0) {
                        // 更新已有内容
                        getCollection().replaceAll(pos, updateData);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(updateData);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                if (loadMoreFeedItem != null) {
                    page -= 1;
                }
                if (isAlive()) {
                    if (!TextUtils.isEmpty(exception.message)) {
                        showToast(exception.message);
                    }
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Stops the operate-change callback from refreshing the list once its view is gone.
        SpokenBackend.getInstance().unregisterOperateViewChanged(mOperateCallback);
    }
}
