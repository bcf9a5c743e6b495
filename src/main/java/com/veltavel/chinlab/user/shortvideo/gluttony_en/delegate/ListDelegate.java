/*
 * Refreshable feed of job cards loaded page by page from SpokenBackend.getJobList. getCollection
 * lazily creates a JobCollectionRemote, whose refresh and loadMore both call the backend and route
 * the reply through obtainRequestCallback. That callback turns a page into job items plus an
 * optional load-more item. A refresh replaces the whole collection and adds an empty-state item
 * when nothing came back, while a load-more swaps the tapped load-more item for the new page.
 * Three view types are registered so the adapter can draw each kind of item.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.JobCardHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.PagedList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;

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

public class ListDelegate extends RefreshableFeedsDelegate{

    /**
     * View type for job cards, shared by registerViewHolder and the items built in onSucceed; 1
     * and 2 are the load-more and empty-state types.
     */
    public static final int FEED_TYPE_JOB = 4097;

    @NonNull
    private JobCollectionRemote mCollection;

    @Nullable
    private Dialog mFeedItemProcessDialog;


    /**
     * 注册Feed流ViewHolder
     *
     * @param adapter 列表适配器对象
     */


    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {


        // Every type id this class puts into FeedItems, 4097, 2 and 1, gets a holder here.
        adapter.registerViewHolder(FEED_TYPE_JOB, JobCardHolder.CREATOR);

        adapter.registerViewHolder(2, EmptyIconHolder.CREATOR);
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR);

    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> viewHolder, View itemView, FeedItem<?> item, @Nullable String origin) {
        // Adds nothing to the base click handling.
        super.onViewHolderClick(viewHolder, itemView, item, origin);

    }

    /**
     * 数据源收集器
     */
    @Override
    protected RemoteFeedCollection getCollection() {
        // Later calls return the same instance, so refresh and load-more results land in one
        // collection.
        if (mCollection == null) {
            mCollection = new JobCollectionRemote();
        }
        return mCollection;
    }

    /**
     * 获取列表数据远程接口回调
     */
    @NonNull
    protected SpokenBackend.ApiRequestCallback<PagedList> obtainRequestCallback(@Nullable FeedItem<PageInfo> feedItem, @Nullable RemoteFeedCollection.RequestCallback callback) {
        // A null feedItem marks a refresh; a non-null one is the load-more item whose page is
        // being fetched.
        return new SpokenBackend.ApiRequestCallback<PagedList>() {

            @Override
            public void onSucceed(ApiResult<PagedList> result) {
                List<FeedItem<?>> list = new ArrayList<>();
                // Tags the result with this page's origin, jobs_page.
                result.obtainTrackInfo(getOrigin());
                // The page's items are copied into the list as job cards before any load-more item.
                if (result.data.list != null) {
                    for (Object job : result.data.list) {
                        // Each item gets a fresh random id, so the same job arriving twice still
                        // becomes two distinct items.
                        list.add(new FeedItem<>(FEED_TYPE_JOB, UUID.randomUUID().toString(), job));
                    }
                }
                if (!TextUtils.isEmpty(result.data.next)) {
                    // A non-empty next cursor adds a trailing load-more item holding it, which
                    // loadMore later reads back through that item's model.
                    list.add(new FeedItem<>(1, UUID.randomUUID().toString(), new PageInfo(true, result.data.next, 0)));
                }
                // Example: a refresh returning 3 jobs with next set leaves 3 job cards followed by
                // 1 load-more item; 0 jobs and no next leaves only the empty-state item, whose
                // model is null.
                if (feedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(list);

                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // Found by the item itself; if it is no longer in the collection, nothing is
                    // replaced, but the callback below still receives the list.
                    int index = getCollection().indexOf(feedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, list);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // isAlive keeps the toast from showing once the page has gone.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                // The empty-state item is added only when nothing is loaded yet, so a failed
                // load-more keeps the existing cards; here its model is an empty string rather
                // than null.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }

        };
    }

    /**
     * 列表来源
     */
    @Override
    public String getOrigin() {
        return "jobs_page";
    }

    class JobCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // A null cursor asks for the first page.
            SpokenBackend.getInstance().getJobList(null, obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> feedItem, @Nullable RequestCallback callback) {
            // Passes the cursor stored in the load-more item, and that item itself, so the reply
            // replaces it in place.
            SpokenBackend.getInstance().getJobList(feedItem.model.nextId, obtainRequestCallback(feedItem, callback));
        }
    }

}
