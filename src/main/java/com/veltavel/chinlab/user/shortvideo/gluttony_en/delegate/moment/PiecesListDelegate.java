/*
 * Shows a two-column staggered grid of short videos and reports statistics about them. The first
 * refresh fills the list from the video list cached in SpokenBackend and falls back to the server
 * when there is none. Later refreshes and load-more requests go to the server with a "0" or
 * updateTime cursor. mVideos mirrors the video items in adapter order, so a tapped item or a
 * visible adapter position maps directly to an entry. A tap sends a detail statistic and then
 * opens SeekBarVideoDelegate over mVideos, and when scrolling stops, the fully visible range is
 * sent as a batch of view statistics.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePiecesBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.ExerciseHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.PiecesMomentHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.PiecesUserHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NetWorkUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticPiecesEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

/**
 * 视频数据列表页面
 * Remote：首次refresh获取缓存数据；
 */
public class PiecesListDelegate extends RefreshableFeedsDelegate {

    /**
     * view holder type for pieces moment
     */
    public static final int FEED_TYPE_MOMENT_PIECES = 0x1001;

    /**
     * view holder type for user pieces moment
     */
    public static final int FEED_TYPE_USER_PIECES = 0x1002;
    /**
     * View holder type for exercise items, bound to ExerciseHolder.
     */
    public static final int FEED_TYPE_EXERCISE_PIECES = 0x1003;

    @NonNull
    private DelegatePiecesBinding mBinding;
    @NonNull
    public PiecesListCollectionRemote mCollection;
    @NonNull
    private StaggeredGridLayoutManager mLayoutManager;
    @NonNull
    public List<VideoEntity> mVideos = new ArrayList<>();
    /**
     * Load-more cursor: the updateTime of the last video of the most recent non-empty page,
     * whether that page came from the cache or from the server.
     */
    private long mUpdateTime = 0;
    /**
     * False until the first refresh, which sets it and uses the cached list; every refresh after
     * that goes to the server.
     */
    @NonNull
    private boolean isFirst;
    /**
     * Index in mVideos of the most recently tapped video, handed to SeekBarVideoDelegate.
     */
    int position;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_MOMENT_PIECES, PiecesMomentHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_USER_PIECES, PiecesUserHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_EXERCISE_PIECES, ExerciseHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyIconHolder.CREATOR); // 空视图
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR); //加载更多占位
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, @Nullable String token) {
        super.onViewHolderClick(holder, view, feedItem, token);
        VideoEntity model = (VideoEntity) feedItem.model;

        // 统计piecesDetail进入详情页
        StatisticPiecesEntity pieces = new StatisticPiecesEntity();
        // The tap is recorded as action 403 on page 5, with the video's playlist, duration, source
        // and like and comment counts.
        pieces.pageNum = 5;
        pieces.actionId = 403;
        pieces.playlistId = model.playlist_id;
        pieces.videoId = model.videoId;
        pieces.videoDuring = model.duration;
        pieces.shootType = model.shootType;
        pieces.videoSourceType = model.videoSourceType;
        pieces.like = model.like;
        pieces.comment = model.comment;
        // Navigation runs inside this request's callback, so the player opens only once the
        // statistic call answers.
        SpokenBackend.getInstance().setStatisticPieces(GsonUtils.getInstance().toJson(pieces), result -> {
            // 获取当前position
            for (VideoEntity videoItem : mVideos) {
                // Matched by videoId; if several entries share it, the last one's index is used.
                if (videoItem.videoId == model.videoId) {
                    position = mVideos.indexOf(videoItem);
                }
            }
            // seekbar播放列表
            NavigationUtils.enterNewFragmentNoAnimation(
                    position,
                    getRootFragmentManager(),
                    PageDelegate.DelegateFragment.newInstance(new SeekBarVideoDelegate(mVideos, null, position))
            );
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePiecesBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.result.recycler.setLayoutManager(mLayoutManager);
        mBinding.result.recycler.setHasFixedSize(true);
        // Runs after mLayoutManager is set, which the scroll listener's visibility check reads.
        initView();
    }

    private void initView() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //==0 停止
                        // 获取当前可见视图
                        Handler handler = new Handler();
                        // Posting defers the visibility check to a later message on this thread
                        // instead of running it inside the scroll callback.
                        handler.post(() -> getVisibleView());
                        break;
                }
            }
        };
        mBinding.result.recycler.addOnScrollListener(scrollListener);
    }

    private class PiecesListCollectionRemote extends RemoteFeedCollection {

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // mVideos is cleared before the cached path, and on a successful server refresh, so that
            // the new items' ids and positions start from 0.
            // 非首次刷新，请求接口
            if (isFirst) {
                SpokenBackend.getInstance().getPiecesList("0", obtainRequestCallback(null, callback));
            } else {
                // 首次刷新使用缓存数据
                isFirst = true;
                mVideos.clear(); // 清空数据
                // setData either fills the list from the cache or, with no cache, makes the same
                // "0" request as a later refresh.
                setData(callback);
            }
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> loadMoreFeedItem, @Nullable RequestCallback callback) {
            // The placeholder is passed on so that the new page replaces it in the collection.
            SpokenBackend.getInstance().getPiecesList(String.valueOf(mUpdateTime), obtainRequestCallback(loadMoreFeedItem, callback));
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new PiecesListCollectionRemote();
        }
        return mCollection;
    }

    @NonNull
    protected SpokenBackend.ApiRequestCallback<VideoList> obtainRequestCallback(@Nullable final FeedItem<PageInfo> loadMoreFeedItem, @Nullable final RemoteFeedCollection.RequestCallback callback) {
        return new SpokenBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                // 加载数据成功，清空加载更多的内容
                List<FeedItem<?>> updateData = new ArrayList<>();
                if (loadMoreFeedItem == null) {
                    // Only a refresh resets mVideos, so the ids below start at 0; a load-more page
                    // continues after the videos already held.
                    mVideos.clear(); // 清空数据
                }

                result.obtainTrackInfo(getOrigin());
                List<VideoEntity> list = result.data.result;

                for (VideoEntity item : list) {
                    // Ids are the video's index in mVideos once added; for example, a second page
                    // of 8 after a first page of 8 gets ids "8" to "15", so ids stay unique across
                    // pages.
                    updateData.add(new FeedItem<>(FEED_TYPE_MOMENT_PIECES, mVideos.size() + list.indexOf(item) + "", item));
                }
                // Added after the ids are built, because the ids use the size from before this
                // page.
                mVideos.addAll(list);

                if (list.size() != 0) {
                    mUpdateTime = list.get(list.size() - 1).updateTime;
                }
                // A page of 8 or more videos may have a successor, so a load-more placeholder is
                // appended; shorter pages end the list.
                if (list.size() >= 8) {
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
                    // Replacing at the placeholder's position keeps the new videos right after the
                    // old ones, matching their order in mVideos.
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
                // A failure leaves the collection and mVideos untouched and adds no empty view;
                // only a toast and the callback report it.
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

    // 使用缓存数据填充列表，无缓存时请求接口
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setData(@Nullable RemoteFeedCollection.RequestCallback callback) {
        // Without a cached list this falls back to a normal server refresh, which also sets the
        // cursor.
        if (SpokenBackend.getInstance().getPieces() == null) {
            SpokenBackend.getInstance().getPiecesList("0", obtainRequestCallback(null, callback));
        } else {
            List<FeedItem<?>> updateData = new ArrayList<>();
            List<VideoEntity> piecesList = SpokenBackend.getInstance().getPieces();
            for (VideoEntity item : piecesList) {
                // mVideos was just cleared by refresh, so ids here start at "0".
                updateData.add(new FeedItem<>(FEED_TYPE_MOMENT_PIECES, mVideos.size() + piecesList.indexOf(item) + "", item));
            }
            mVideos.addAll(piecesList);
            if (piecesList.size() != 0) {
                mUpdateTime = piecesList.get(piecesList.size() - 1).updateTime;
            }
            // The placeholder is added whatever the cache size, so the next page comes from the
            // server, starting after the last cached video.
            updateData.add(new FeedItem<>(1, UUID.randomUUID().toString(),
                    new PageInfo(true, "1", 0))
            );

            // Replaces the whole collection, as a server refresh does; an empty cache leaves only
            // the placeholder and no empty view.
            getCollection().clear();
            getCollection().addAll(updateData);
            if (callback != null) {
                callback.onSuccess(updateData);
            }
        }
    }

    // get visible view
    private void getVisibleView() {
        // A staggered grid returns one position per span, here two, for the first and for the last
        // completely visible item; passing null lets it allocate the arrays.
        int[] first = mLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        int[] last = mLayoutManager.findLastCompletelyVisibleItemPositions(null);

        List<Integer> allList = new ArrayList<>();
        if (first != null) {
            for (int i = 0; i < first.length; i++) {
                allList.add(first[i]);
            }
        }
        if (last != null) {
            if (last != null) {
                for (int i = 0; i < last.length; i++) {
                    allList.add(last[i]);
                }
            }
        }
        if (allList.size() == 0) return;
        // The smallest and largest of these bound the fully visible range; for example, first
        // {4,5} and last {9,10} give 4 to 10.
        getVisibleData(Collections.min(allList), Collections.max(allList));
    }

    // get visible data
    private void getVisibleData(int min, int max) {
        if (mVideos.size() == 0) return;
        int end = min;
        // The placeholder's position equals mVideos.size(), so a max beyond the last video is cut
        // back; with 10 videos and a max of 10, end becomes 9.
        if (max + 1 > mVideos.size()) {
            end = mVideos.size() - 1;
        } else {
            end = max;
        }
        // A negative min, such as RecyclerView.NO_POSITION (-1) when no item is fully visible, is
        // raised to 0.
        if (min <= 0) {
            min = 0;
        }

        // One view statistic (action 402, page 5) per visible video, with the current network
        // type, all sent as a single JSON array with no callback.
        List<StatisticPiecesEntity> piecesList = new ArrayList<>();
        for (int pos = min; pos < end + 1; pos++) {
            StatisticPiecesEntity pieces = new StatisticPiecesEntity();
            VideoEntity item = mVideos.get(pos);
            pieces.pageNum = 5;
            pieces.actionId = 402;
            pieces.videoId = item.videoId;
            pieces.videoDuring = item.duration;
            pieces.shootType = item.shootType;
            pieces.videoSourceType = item.videoSourceType;
            pieces.like = item.like;
            pieces.comment = item.comment;
            pieces.isSend = true;
            pieces.networkType = NetWorkUtils.getNetworkState(getContext());
            piecesList.add(pieces);
        }

        SpokenBackend.getInstance().setStatisticPieces(GsonUtils.getInstance().toJson(piecesList), null);
    }
}
