/*
 * Shows a user's moments as a refreshable feed grouped under date headers. MomentListCollection
 * pages through the backend 50 entries at a time. obtainRequestCall turns each response into
 * header, moment and footer FeedItems, replacing the whole list on refresh or only the load-more
 * footer on later pages. Clicking a moment's media loads its video and opens SeekBarVideoDelegate.
 * An operate notification from the backend triggers a refresh. The shared page counter is advanced
 * by the collection and rolled back by the failure path.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyPageHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.MomentDateHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.MomentHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.NoMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class MomentListDelegate extends RefreshableFeedsDelegate {
    /**
     * Custom feed types for moment rows and date headers; the small types 1, 2 and 5 registered
     * below are used for the load-more, empty and no-more items.
     */
    public static final int FEED_TYPE_MOMENT = 0x1001;
    public static final int FEED_TYPE_MOMENT_DATE = 0x1002;
    @Nullable
    MomentListCollection mCollection;
    @NonNull
    private String mUserId;

    public MomentListDelegate(@NonNull String userId) {
        mUserId = userId;
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_MOMENT, MomentHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MOMENT_DATE, MomentDateHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
        // Types 1 and 5 match the footers that onSucceed appends after each page.
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR);
        adapter.registerViewHolder(5, NoMoreHolder.CREATOR);


    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> itemVH,
                                     View view,
                                     FeedItem<?> item,
                                     @Nullable String action) {
        super.onViewHolderClick(itemVH, view, item, action);
        // Only the "media_click" action is handled here; any other click gets just the superclass
        // handling.
        if (action == "media_click") {
            MomentEntity model = (MomentEntity) item.model;
            SpokenBackend.getInstance().getVideo(mUserId, model.videoId, result -> {
                // An empty video result ends here with no navigation. Otherwise the first video is
                // preloaded unless its mediaType is 2, and the player receives the whole result
                // list.
                if (result.data.result.size() == 0) {
                    return;
                }
                VideoEntity video = result.data.result.get(0);
                if (video.mediaType != 2) {
                    PreloadManager.getInstance(getContext()).addPreloadTask(Config.DOWNLOAD_BASE_URL + video.url, 0);
                }
                NavigationUtils
                        .enterNewFragmentNoAnimation(0, getRootFragmentManager(),
                                PageDelegate.DelegateFragment.newInstance(new SeekBarVideoDelegate(result.data.result, null, 0)));

            });
        }
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpokenBackend.getInstance().registerOperateViewChanged(mOperateCallback);
    }

    @NonNull
    private Callback<String> mOperateCallback = (String value) -> {
        // Any operate notification reloads the feed from page 1 with no callback.
        mCollection.refresh(null);
    };

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created lazily and then reused, so every refresh and loadMore go through the same
        // collection instance.
        if (mCollection == null) {
            mCollection = new MomentListCollection();
        }
        return mCollection;
    }

    @SuppressLint("NewApi")
    @NonNull
    protected SpokenBackend.ApiRequestCallback<MomentList> obtainRequestCall(@Nullable final FeedItem<PageInfo> refreshItem,
                                                                             @Nullable final RemoteFeedCollection.RequestCallback callback) {
        // A null refreshItem means a full refresh, which clears and refills the collection; a
        // non-null one means load-more, where the footer item at its index is replaced by the new
        // page.
        return new SpokenBackend.ApiRequestCallback<MomentList>() {
            @Override
            public void onSucceed(ApiResult<MomentList> result) {
                List<FeedItem<?>> newList = new ArrayList<>();
                // Every moment is checked against every date, so each date header is followed by
                // that date's moments in response order. For example, dates A and B with moments
                // a1, b1, a2 produce A, a1, a2, B, b1 before the footer. The preload call runs
                // before the day check, so a moment with a videoName is queued once per date.
                for (MomentDateEntity date : result.data.dates) {
                    newList.add(new FeedItem<>(MomentListDelegate.FEED_TYPE_MOMENT_DATE, "", date));
                    for (MomentEntity data : result.data.moment) {
                        // Moments flagged as deleted or lacking a videoId never appear under any
                        // date.
                        if (data.delete == 1) {
                            continue;
                        }
                        if (TextUtils.isEmpty(data.videoId)) {
                            continue;
                        }
                        if (data.videoName != null) {
                            PreloadManager.getInstance(getContext())
                                    .addPreloadTask(Config.DOWNLOAD_BASE_URL + data.videoName, 0);
                        }
                        boolean isSame = isSameDay(data, date);
                        if (data.secret == 2) {
                            // private moments are only shown to their owner
                            if (PublicResource.getInstance().getUserId().equals(data.userId) && isSame) {
                                newList.add(new FeedItem<>(MomentListDelegate.FEED_TYPE_MOMENT, "", data));
                            }
                        } else {
                            if (isSame) {
                                newList.add(new FeedItem<>(MomentListDelegate.FEED_TYPE_MOMENT, "", data));
                            }
                        }
                    }
                }
                // The footer depends on the item count including headers. One date with two
                // moments gives 3 items and gets the no-more item (type 5), while one date with
                // three moments gives 4 items and gets load-more (type 1).
                if (result.data.dates.size() > 0 && newList.size() > 3) {
                    newList.add(new FeedItem<>(1, UUID.randomUUID().toString(), new PageInfo(true, "1", 0)));
                } else {
                    newList.add(new FeedItem<>(5,
                            UUID.randomUUID().toString(),
                            new PageInfo(true, "1", 0)));
                }


                //请求成功
                if (refreshItem == null) {
                    getCollection().clear();
                    getCollection().addAll(newList);
                } else {
                    //加载更多，覆盖原数据
                    int index = getCollection().indexOf(refreshItem);
                    // If the footer is no longer in the collection, the new page is not inserted,
                    // but the callback still receives the new items.
                    if (index >= 0) {
                        getCollection().replaceAll(index, newList);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(newList);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                if (refreshItem != null) {
                    // A failed load-more undoes the increment made in loadMore, so the next
                    // attempt asks for the same page again.
                    page -= 1;
                }
                // The toast appears only while the delegate is alive and the error carries a
                // message; the callback is notified either way.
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

    /**
     * Page number shared by MomentListCollection and the failure path. refresh sets it to 1,
     * loadMore adds 1 and a failed loadMore subtracts 1, e.g. 1, then 2, then back to 1 on error.
     */
    int page = 0;

    private class MomentListCollection extends RemoteFeedCollection {
        @Override
        public void refresh(@Nullable final RequestCallback callback) {
            page = 1;
            SpokenBackend.getInstance().getMomentList(mUserId, 50, page, obtainRequestCall(null, callback));
        }

        @Override
        public void loadMore(@NonNull final FeedItem<PageInfo> refreshItem, @Nullable final RequestCallback callback) {
            //加载更多，覆盖原来的[加载更多数据]
            page += 1;
            // The page size is fixed at 50, as in refresh; the refreshItem passed along is the
            // footer that the response will replace.
            SpokenBackend.getInstance().getMomentList(mUserId, 50, page, obtainRequestCall(refreshItem, callback));
        }

    }

    private boolean isSameDay(MomentEntity data, MomentDateEntity momentDateEntity) {
        // Both dateTime strings must parse as long, or Long.parseLong throws
        // NumberFormatException. The two values are passed through TimeUtil.Tests, and the moment
        // belongs to the group when the resulting strings are equal.
        long momentTime = Long.parseLong(data.dateTime);
        String momentDate = TimeUtil.Tests(momentTime);
        long groupTime = Long.parseLong(momentDateEntity.dateTime);
        String groupDate = TimeUtil.Tests(groupTime);
        return momentDate.equals(groupDate);
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Removes the same callback instance registered in onViewCreated, after
        // super.onDestroyView has run.
        SpokenBackend.getInstance().unregisterOperateViewChanged(mOperateCallback);
    }

}
