/*
 * Shows a refreshable, paged list of notebook entries from SpokenBackend; tapping an entry opens
 * MineActivity for the entry's user. getCollection lazily builds the remote collection. Its
 * refresh asks for cursor "0", and its loadMore passes the updateTime of the last entry received.
 * Both go through obtainRequestCallback, which turns a page into feed items and stores the next
 * cursor in mUpdateTime. It also appends a load-more placeholder when the page is full, then
 * either replaces the whole collection or swaps the placeholder for the new page.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.NoteBookHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

/**
 * 日记数据列表页面
 */
public class NoteBookDelegate extends RefreshableFeedsDelegate {

    /**
     * view holder type for notebook items
     */
    public static final int FEED_TYPE_NOTEBOOK = 0x1001;

    /**
     * Built lazily by getCollection and read only through that method, so it exists whenever it is
     * used.
     */
    @NonNull
    private NoteBookCollectionRemote mCollection;

    /**
     * Load-more cursor: the updateTime of the last entry of the most recent non-empty page; an
     * empty page leaves it unchanged.
     */
    private long mUpdateTime = 0;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // These type numbers must match the ones used when building FeedItems in
        // obtainRequestCallback: 1 for the load-more placeholder and 2 for the empty view.
        adapter.registerViewHolder(FEED_TYPE_NOTEBOOK, NoteBookHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyIconHolder.CREATOR); // 空视图
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR); //加载更多占位
    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, @Nullable String token) {
        super.onViewHolderClick(holder, view, feedItem, token);
        // Notebook items carry a NoteBookEntity as their model, and its userId is passed to
        // MineActivity as the "user_id" extra.
        NoteBookEntity model = (NoteBookEntity) feedItem.model;
        Intent intent = new Intent(getContext(), MineActivity.class).putExtra("user_id", model.userId);
        startActivity(intent);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new NoteBookCollectionRemote();
        }
        return mCollection;
    }

    private class NoteBookCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            SpokenBackend.getInstance().getNoteBookList("0", obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> loadMoreFeedItem, @Nullable RequestCallback callback) {
            // The placeholder item is handed on so that its position can be replaced with the new
            // page.
            SpokenBackend.getInstance().getNoteBookList(String.valueOf(mUpdateTime), obtainRequestCallback(loadMoreFeedItem, callback));
        }
    }

    @NonNull
    protected SpokenBackend.ApiRequestCallback<NoteBookList> obtainRequestCallback(@Nullable final FeedItem<PageInfo> loadMoreFeedItem, @Nullable final RemoteFeedCollection.RequestCallback callback) {
        return new SpokenBackend.ApiRequestCallback<NoteBookList>() {
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(ApiResult<NoteBookList> result) {
                // 加载数据成功，清空加载更多的内容
                List<FeedItem<?>> updateData = new ArrayList<>();
                List<NoteBookEntity> list = result.data.list;
                for (NoteBookEntity item : list) {
                    // Item ids are the entry's index within this page, so every page numbers its
                    // ids from "0" again.
                    updateData.add(new FeedItem<>(FEED_TYPE_NOTEBOOK, list.indexOf(item) + "", item));
                }

                if (list.size() != 0) {
                    mUpdateTime = list.get(list.size() - 1).updateTime;
                }
                // A page of 10 or more entries may have a successor, so a load-more placeholder
                // with a random id is appended; for example, 10 entries give 11 feed items, while
                // 7 give 7 and end the list.
                if (list.size() >= 10) {
                    updateData.add(new FeedItem<>(1, UUID.randomUUID().toString(), new PageInfo(true, "1", 0))
                    );
                }

                if (loadMoreFeedItem == null) {
                    // 刷新
                    getCollection().clear();
                    getCollection().addAll(updateData);
                    // Checked after addAll, so the empty view, whose model is null, appears only
                    // when the server returned no entries.
                    if (!getCollection().hasData()) {
                        // 操作完成后数据依然为空，添加空视图
                        getCollection().add(new FeedItem<String>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // 加载更多
                    int pos = getCollection().indexOf(loadMoreFeedItem);
                    // If the placeholder is no longer in the collection, the page is not inserted,
                    // but the callback still receives it.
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
                if (isAlive()) {
                    if (!TextUtils.isEmpty(exception.message)) {
                        showToast(exception.message);
                    }
                }

                // A failure on an empty list shows the empty view (model "") so the screen is not
                // blank; a list that already has data is left as it is.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<String>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }
}
