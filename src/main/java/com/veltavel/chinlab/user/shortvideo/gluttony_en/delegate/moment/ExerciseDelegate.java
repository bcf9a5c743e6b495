/*
 * Shows a two-column grid of exercise videos for one word and lets the user open a video or start
 * recording their own. Pages come from SpokenBackend.getExercise: page 1 with cursor "0" on
 * activation, refresh or a deleted-video event, and later pages with the last video's updateTime
 * as cursor. Every request goes through obtainRequestCallback, which rebuilds or extends both
 * mVideos and the adapter collection. A tap reports a statistic and then opens
 * SeekBarVideoDelegate on mVideos at the tapped index. The join button checks login and
 * permissions before filling CameraNeedData and starting ShortHomeActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateExerciseBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.ExerciseHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticPiecesEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;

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

import pub.devrel.easypermissions.EasyPermissions;

public class ExerciseDelegate extends RefreshableFeedsDelegate {

    /**
     * View type given to every video item built from a response and bound to ExerciseHolder.
     */
    public static final int FEED_TYPE_EXERCISE_PIECES = 0x1003;
    private String playlist_id;
    private int playlist_type;
    private String cn_topic_name;
    @NonNull
    private String mWord;
    @NonNull
    private String mTitleName;
    @NonNull
    public List<VideoEntity> mVideos = new ArrayList<>();
    @NonNull
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Page number of the last request: reset to 1 on reload, raised before a load-more and lowered
     * again if that load-more fails, so a retry asks for the same page.
     */
    private int mPage;
    /**
     * Cursor for the next load-more, taken from the updateTime of the last video in the latest
     * non-empty page; page-1 requests send "0" instead.
     */
    private long mUpdateTime = 0L;
    @NonNull
    private DelegateExerciseBinding mBinding;

    public ExerciseDelegate(@NonNull final String word, @NonNull final String titleName) {
        // Stored lowercased, so requests use the lowercase form whatever case the caller passes.
        mWord = word.toLowerCase();
        mTitleName = titleName;
    }

    @Override
    protected void registerViewHolder(final CollectionAdapter<FeedItem<?>> adapter) {
        // Type 1 matches the load-more placeholder that onSucceed appends; type 2 shows an
        // empty-state icon for items of that type.
        adapter.registerViewHolder(FEED_TYPE_EXERCISE_PIECES, ExerciseHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyIconHolder.CREATOR);
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onViewHolderClick(@NonNull final CollectionItemViewHolder<FeedItem<?>> viewHolder, final View view, final FeedItem<?> feedItem, @Nullable final String area) {
        super.onViewHolderClick(viewHolder, view, feedItem, area);
        final VideoEntity video = (VideoEntity) feedItem.model;
        // The click is reported with fixed page and action codes plus the video's ids, duration,
        // shoot and source types, and like and comment counts.
        StatisticPiecesEntity pieces = new StatisticPiecesEntity();
        pieces.pageNum = 5;
        pieces.actionId = 403;
        pieces.playlistId = video.playlist_id;
        pieces.videoId = video.videoId;
        pieces.videoDuring = video.duration;
        pieces.shootType = video.shootType;
        pieces.videoSourceType = video.videoSourceType;
        pieces.like = video.like;
        pieces.comment = video.comment;
        // Report the click, then open the player once the report returns
        SpokenBackend.getInstance().setStatisticPieces(GsonUtils.getInstance().toJson(pieces),result -> {
            // The index is found by matching videoId in mVideos rather than taken from the
            // adapter; if no entry matches, position keeps the value from an earlier tap.
            for (VideoEntity videoEntity : mVideos) {
                if (videoEntity.videoId == video.videoId) {
                    position = mVideos.indexOf(videoEntity);
                }
            }
            // Jump to the video playback page
            NavigationUtils.enterNewFragmentNoAnimation(
                    position,
                    getRootFragmentManager(),
                    PageDelegate.DelegateFragment.newInstance(new SeekBarVideoDelegate(mVideos, null, position))
            );
        });
    }

    /**
     * Shared with the callbacks: position is the tapped video's index in mVideos, and type is the
     * recording mode sent to CameraNeedData.
     */
    int position;
    int type;
    @NonNull
    private Callback<String> mDeleteCallback = result -> {
        mPage = 1;
        SpokenBackend.getInstance().getExercise(mWord, "0", "" + mPage,
                obtainRequestCallback(null, null));
    };

    /**
     * Paging source for the refreshable feed: refresh and loadMore both route through
     * obtainRequestCallback, which uses the feed item to decide whether to replace or extend the
     * list.
     */
    private class ExerciseCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // A refresh always restarts at page 1 with cursor "0"; mVideos is cleared when the page
            // arrives, so the absolute ids restart at 0.
            mPage = 1;
            SpokenBackend.getInstance()
                    .getExercise(mWord, "0", "" + mPage,
                            obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> feedItem, @Nullable RequestCallback callback) {
            // Raised before the request and undone by onFailure. Example: with pages 1 and 2
            // loaded, a failed load-more asks for page 3 and leaves mPage at 2.
            mPage += 1;
            SpokenBackend.getInstance()
                    .getExercise(mWord, String.valueOf(mUpdateTime), "" + mPage,
                            obtainRequestCallback(feedItem, callback));
        }
    }

    @NonNull
    private ExerciseDelegate.ExerciseCollectionRemote mCollection;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateExerciseBinding.inflate(inflater, container, false);
        // Binds the base feed to the included result layout, whose recycler is configured in
        // onViewCreated.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpokenBackend.getInstance().registerDeleteVideoChanged(mDeleteCallback);

        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Items stay in their spans instead of being moved to fill gaps when their heights differ.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.result.recycler.setLayoutManager(mLayoutManager);
        mBinding.result.recycler.setHasFixedSize(true);
        // The title row is hidden when no title name was given; the prefixed text is set either
        // way.
        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(mTitleName) ? View.GONE : View.VISIBLE);
        mBinding.tvTitle.setText("口语练习题目：" + mTitleName);
        mBinding.btnJoin.setOnClickListener(v -> {
            // Without a user id the login screen opens and nothing else happens.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginFirstActivity.class);
                startActivity(intent);
                return;
            }
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                FileUtil.CreatePath(getContext());
                try {
                    // Playlist type 2 records in mode 1; any other type, including the default 0,
                    // uses mode 2.
                    if (playlist_type == 2) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                    // The user level is sent divided by ten, so level 35 becomes "3.5"; a playlist
                    // type of 0 is sent as an empty string, and the last label falls back to
                    // cn_topic_name when the word is empty.
                    CameraNeedData.getInstance().setData(
                            null, type, mWord,
                            0, "",
                            "", "", "",
                            false, playlist_type == 0 ? "" : String.valueOf(playlist_type),
                            String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), playlist_id,
                            "", "",
                            2, "",
                            cn_topic_name,
                            0L, mWord == null || mWord.isEmpty() ? cn_topic_name : mWord
                    );
                    Intent intent = new Intent(getContext(), ShortHomeActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //权限通行证一个list数组 存储需要的多个权限
                EasyPermissions.requestPermissions(this.getActivity(), "应用需要权限，请允许", 0, perms);
            }
        });

    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once and reused, so refresh and loadMore always go through the same instance.
        if (mCollection == null) {
            mCollection = new ExerciseCollectionRemote();
        }
        return mCollection;
    }

    /**
     * request callback
     */
    @NonNull
    protected SpokenBackend.ApiRequestCallback<VideoList> obtainRequestCallback(
            @Nullable final FeedItem<PageInfo> feedItem,
            @Nullable final RemoteFeedCollection.RequestCallback callback) {
        // A null feedItem means a page-1 load, so mVideos and the collection are replaced;
        // otherwise feedItem is the load-more placeholder that the new page takes the place of.
        return new SpokenBackend.ApiRequestCallback<VideoList>() {

            @SuppressLint("NewApi")
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                List<FeedItem<?>> appendedList = new ArrayList<>();
                if (feedItem == null) {
                    mVideos.clear();
                }
                result.obtainTrackInfo(getOrigin());
                VideoEntity entity;
                for (int i = 0; i < result.data.result.size(); i++) {
                    entity = result.data.result.get(i);
                    // Item ids continue from the mVideos size, read before addAll. Example: with
                    // 10 videos held, the fourth entry of the new page gets id "13".
                    appendedList.add(
                            new FeedItem<>(
                                    FEED_TYPE_EXERCISE_PIECES,
                                    String.valueOf(mVideos.size() + result.data.result.indexOf(entity)),
                                    entity
                            )
                    );
                }
                mVideos.addAll(result.data.result);
                if (result.data.result.size() != 0){
                    mUpdateTime = result.data.result.get(result.data.result.size() - 1).updateTime;
                }
                // A page of 10 or more means more may exist, so a load-more placeholder is
                // appended; a shorter page ends paging.
                if (result.data.result.size() >= 10) {
                    appendedList.add(
                            new FeedItem<>(
                                    1,
                                    UUID.randomUUID().toString(),
                                    new PageInfo(true, "1", 0)
                            )
                    );
                }
                mBinding.llNoData.setVisibility(View.GONE);
                if (feedItem == null) {
                    // The collection is cleared and refilled, and the no-data view shows when the
                    // page came back empty.
                    getCollection().clear();
                    getCollection().addAll(appendedList);
                    if (!getCollection().hasData()) {
                        mBinding.llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The placeholder is swapped for the new items plus any new placeholder; if it
                    // is no longer in the collection nothing is inserted, though mVideos has
                    // already been extended.
                    int index = getCollection().indexOf(feedItem);
                    if (index >= 0) {
                        getCollection().replaceAll(index, appendedList);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(appendedList);
                }
            }

            @Override
            public void onFailure(ApiRequestException error) {
                // Only load-more requests raised mPage, so only they step it back.
                if (feedItem != null) {
                    mPage -= 1;
                }
                // The toast is shown only while the delegate is alive and the error carries a
                // message.
                if (isAlive() && !TextUtils.isEmpty(error.message)) {
                    showToast(error.message);
                }
                // After a failure the empty view shows only if no items remain from earlier loads.
                if (!getCollection().hasData()) {
                    mBinding.llNoData.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onError(error);
                }

            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Each activation reloads from page 1 with cursor "0", replacing the collection and
        // mVideos.
        mPage = 1;
        SpokenBackend.getInstance().getExercise(mWord, "0", "" + mPage,
                obtainRequestCallback(null, null));
    }

    @Override
    protected void onDestroyView() {
        // Unregistered before the base teardown, matching the registration in onViewCreated, so a
        // later delete no longer triggers reloads that touch this view's binding.
        SpokenBackend.getInstance().unregisterDeleteVideoChanged(mDeleteCallback);
        super.onDestroyView();
    }
}
