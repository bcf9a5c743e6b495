/*
 * Shows a vertical feed of short videos that snaps one item per screen, built on the
 * refreshable-feed delegate. The collection's refresh does one of two things: it wraps the list
 * passed to the constructor into feed items, or, when that list is empty, it asks the backend for
 * videos by user id and video id and fills the collection in the success callback. Either way, two
 * delayed posts follow: one scrolls to the starting position, and a later one looks up the visible
 * holder and asks the preload manager for the play URL. Each time scrolling comes to rest, that
 * lookup runs again. Item clicks open login, the comment sheet or the share dialog, or toggle the
 * like.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateVideoListBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.video.SeekBarVideoHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks so that the storage request made from the share dialog's
 * callback can come back through EasyPermissions.
 */
public class VideoListDelegate extends RefreshableFeedsDelegate implements EasyPermissions.PermissionCallbacks {

    @NonNull
    private String mUserId;
    @NonNull
    private String mVideoId;
    private PreloadManager mPreloadManager;
    /**
     * View type under which SeekBarVideoHolder is registered; every video feed item is built with
     * it, while the paging marker added in onSucceed uses type 1.
     */
    private static final int FEED_TYPE_SINGLE = 0x1001;

    /**
     * Index into videoEntities of the video to scroll to and resolve; it starts as the
     * constructor's position and is overwritten by each playVideo(int) call.
     */
    private int currentPosition ;
    @NonNull
    public DelegateVideoListBinding mBinding;
    @NonNull
    private LinearLayoutManager mLinearLayoutManager;
    @NonNull
    public VideoListCollectionRemote mCollection;
    /**
     * Shared by refresh, which turns it into feed items, and onSucceed, which appends fetched
     * videos to it, so feed positions index into this list.
     */
    @NonNull
    private List<VideoEntity> videoEntities = new ArrayList<>();
    /**
     * Holder last picked by playVideo; the share dialog takes its download row, progress bar and
     * tips views.
     */
    @NonNull
    private SeekBarVideoHolder mHolder;
    /**
     * Comment input returned when the comment sheet is dismissed and handed to the next sheet,
     * together with old_text and old_help_text.
     */
    @NonNull
    private ArrayList<InputBean> mInputBeans = new ArrayList<>();
    private String old_text = "";
    private String video_page = "";
    private String old_help_text = "";
    public long time = 0L;

    @NonNull
    private CommentNewFragment commentFragment;

    @SuppressLint("NewApi")
    public VideoListDelegate(@NonNull final String userid, @NonNull final String videoid, @NonNull final List<VideoEntity> video_list, int position) {
        currentPosition = position;
        // A null list leaves the empty initial list in place; otherwise the caller's list object
        // itself is stored, so appends made in onSucceed go into that same list.
        Optional.ofNullable(video_list).ifPresent(vd ->videoEntities = video_list);
        mUserId = userid;
        mVideoId = videoid;
    }


    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_SINGLE, SeekBarVideoHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View bindingTarget, FeedItem<?> item, @Nullable String action) {
        super.onViewHolderClick(holder, bindingTarget, item, action);
        // An empty user id counts as logged out: the click only opens the login screen with
        // can_close set to true, and no comment, share or like happens.
        if(PublicResource.getInstance().getUserId().isEmpty()){
            startActivity(new Intent(getContext(), LoginFirstActivity.class).putExtra("can_close",true));
        }else{
            VideoEntity entity = (VideoEntity) item.model;
            if(action == "media_comment"){

                // Stores the video id, author id and url in the PublicResource singleton before
                // the sheet is created and shown.
                PublicResource.getInstance().setNowCommentByVideo(entity.videoId);
                PublicResource.getInstance().setNowVideoByAuthor(entity.userId);
                PublicResource.getInstance().setNowVideoByName(entity.url);

                commentFragment =  CommentNewFragment.newInstance(2, entity.user_image,entity.nickName, null, false, video_page, old_text,
                        new CommentDismiss() {
                            @Override
                            public void onDismiss(String str) {

                            }

                            @Override
                            public void onDismiss(String str, ArrayList<InputBean> inputBeans) {
                                // Only this two-argument dismiss keeps state; the returned beans
                                // replace mInputBeans and are passed to the next sheet that opens.
                                mInputBeans = inputBeans;
                            }
                        },entity.userId,"2",entity.cnTopicName,6,old_help_text,mInputBeans, entity.assistContent);

                commentFragment.show(getRootFragmentManager(),null);



            }else if(action == "media_share"){
                // Uses mHolder, which is set only in playVideo; a share before any video has
                // played is ignored.
                if (mHolder == null) {
                    return;
                }
                // The dialog's callback checks both storage permissions and, if either is missing,
                // requests them with request code 0; the answer returns through
                // onRequestPermissionsResult.
                new ShareDialog(getActivity(),getContext(),entity,mHolder.mBinding.downView.rlDownload,mHolder.mBinding.downView.progressDownload,mHolder.mBinding.downView.tvDownTips,0L,
                        aLong -> {
                    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                        EasyPermissions.requestPermissions(getActivity(), "应用需要权限，请允许",
                                0, perms);
                    }
                });

            }else{
                // Any other action toggles the like: isLike 0 sends "1" and any other value sends
                // "3". With a null callback, neither the local entity nor its view is updated
                // here.
                SpokenBackend.getInstance().setIsLike(entity.videoId,entity.isLike == 0?"1":"3",null);
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateVideoListBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        // Snapping makes each fling settle on a single full-screen item, so first and last visible
        // positions can match, which is the condition playVideo() waits for.
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mBinding.result.recycler);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Moves the top bar down by the status bar height so the status bar does not cover it.
        int mStatusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        mLayoutParams.topMargin = mStatusBarHeight;
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.result.recycler.setLayoutManager(mLinearLayoutManager);
        mBinding.videoTop.setLayoutParams(mLayoutParams);
        // Pull-to-refresh is switched off, so the list is loaded only through the collection's
        // refresh.
        mBinding.result.refresh.setRefreshing(false);
        mBinding.result.refresh.setEnabled(false);
        mBinding.showDraw.setOnClickListener(view1->{
            finish();
        });
        // Fetched before initRecycler so the preload manager already exists when the first
        // scroll-idle event calls playVideo.
        mPreloadManager = PreloadManager.getInstance(getContext());
        initRecycler();
    }

    /**
     * Re-resolves the playing video once scrolling comes to rest.
     */
    private void initRecycler() {
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only at rest, because while dragging or settling two items are usually
                // visible and playVideo would return without doing anything.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideo();
                }
            }
        });
    }

    private void playVideo() {
        final int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Returns while two items share the screen. For example, first 3 and last 4 returns at
        // once; after snapping, both are 3 and item 3 is resolved.
        if (firstVisibleItemPosition != mLinearLayoutManager.findLastVisibleItemPosition()) {
            return;
        }
        playVideo(firstVisibleItemPosition);
    }

    private void playVideo(final int position) {
        if (videoEntities == null)
            return;
        currentPosition = position;
        if(videoEntities.size() > currentPosition){
            if (videoEntities.size() != 0) {
                // Walks the attached children and stops at the first non-null one: it keeps that
                // child's holder if it is a SeekBarVideoHolder and returns either way. The URL is
                // built from currentPosition, not from the child's adapter position.
                for (int i = 0; i < mBinding.result.recycler.getChildCount(); i++) {
                    if (mBinding.result.recycler.getChildAt(i) != null) {
                        final RecyclerView.ViewHolder viewHolder = mBinding.result.recycler.getChildViewHolder(mBinding.result.recycler.getChildAt(i));
                        if (viewHolder instanceof SeekBarVideoHolder) {
                            mHolder = (SeekBarVideoHolder) viewHolder;
                            // The full address is Config.DOWNLOAD_BASE_URL joined to the entity's
                            // relative url; this call only starts the lookup, and its result is
                            // not used here.
                            mPreloadManager.getPlayUrl(Config.DOWNLOAD_BASE_URL + videoEntities.get(currentPosition).url);
                        }
                        return;
                    }
                }
            }
        }


    }


    @Override
    protected RemoteFeedCollection getCollection() {
        // Created lazily and then reused, so refresh and the request callback work on the same
        // collection.
        if (mCollection == null)
            mCollection = new VideoListCollectionRemote();
        return mCollection;
    }

    public class VideoListCollectionRemote extends RemoteFeedCollection {

        @SuppressLint("NewApi")
        @Override
        public void refresh(@Nullable final RequestCallback callback) {
            // With no videos passed in, the fetch uses a null tag, so onSucceed clears the
            // collection and fills it with the result.
            if (videoEntities == null || videoEntities.size() == 0) {
                SpokenBackend.getInstance().getVideo(mUserId,mVideoId,VideoListDelegate.this.obtainRequestCall(null));
            } else {
                List<FeedItem<?>> feedItems = new ArrayList<>();
                ArrayList<String> urls = new ArrayList<>();
                videoEntities.forEach(item -> {
                    feedItems.add(new FeedItem<>(FEED_TYPE_SINGLE, "", item, getContext()));
                    urls.add(item.url);
                });
                getCollection().clear();
                getCollection().addAll(feedItems);

                    // The scroll runs after 200 ms and the lookup after 400 ms, so by the time
                    // playVideo runs, the scroll to currentPosition has already been posted.
                    new Handler().postDelayed(() -> {
                        mBinding.result.recycler.scrollToPosition(currentPosition);
                    },200);
                    new Handler().postDelayed(() -> {
                        playVideo(currentPosition);
                    },400);
            }
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> tag, @Nullable RequestCallback callback) {

        }
    }

    @SuppressLint("NewApi")
    @NonNull
    protected SpokenBackend.ApiRequestCallback<VideoList> obtainRequestCall(@Nullable FeedItem<PageInfo> tag) {
        return new SpokenBackend.ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                List<FeedItem<?>> feedItems = new ArrayList<>();
                // Fetched videos are appended before their feed items are built, so indexes into
                // videoEntities match the feed's video items.
                videoEntities.addAll(result.data.result);
                result.data.result.forEach(item -> {
                    feedItems.add(new FeedItem<>(FEED_TYPE_SINGLE, "", item, getContext()));
                });


                // More than one result adds a PageInfo item of type 1 with a random id after the
                // videos. For example, 5 videos give 6 items, and indexes 0 to 4 still match
                // videoEntities.
                if (result.data.result.size() > 1) {
                    feedItems.add(new FeedItem<>(1, UUID.randomUUID().toString(), new PageInfo(true, "1", 0)));
                }
                // A null tag, as from refresh, replaces the whole collection. Otherwise only the
                // tag item is swapped for the new items, and nothing changes if the tag is no
                // longer in the collection.
                if (tag == null) {
                    getCollection().clear();
                    getCollection().addAll(feedItems);
                } else {
                    int index = getCollection().indexOf(tag);
                    if (index >= 0) {
                        getCollection().replaceAll(index, feedItems);
                    }
                }
                // Same delayed scroll and lookup as the local refresh path, so both load paths end
                // with the starting video resolved.
                new Handler().postDelayed(() -> {
                    mBinding.result.recycler.scrollToPosition(currentPosition);
                },200);
                new Handler().postDelayed(() -> {
                    playVideo(currentPosition);
                },400);

            }

            @Override
            public void onFailure(ApiRequestException e) {
                // Shows the server message only while the delegate is alive and the message is
                // non-empty; otherwise the failure is silent.
                if (isAlive() && !TextUtils.isEmpty(e.message))
                    showToast(e.message);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back to this delegate through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
