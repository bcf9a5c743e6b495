/*
 * Shows a scrolling recommendation feed and plays favourite videos inline. A refresh chains five
 * backend requests: banner, task, exercise, pieces and favourite. Each request is made inside the
 * previous reply, and the final reply turns the collected items into the first page. Favourite
 * videos are kept in mVideos, and index counts the items above them, so a settled scroll position
 * can be mapped to a video. One shared IjkVideoView is moved into that item's container. Load-more
 * fetches further favourite pages, clicks are dispatched by a message tag, and lifecycle callbacks
 * pause, resume or release the player.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateRecommendBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.BannerHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.ExerciseHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.FavoriteHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.MenuHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.PiecesHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.TaskHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend.TitleHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.UIUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.SingleMediaView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.StandardVideoController;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.IjkVideoView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.Utils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RecommendDelegate extends RefreshableFeedsDelegate {
    /**
     * Each feed item built below carries one of these types, and registerViewHolder binds each
     * type to its holder; the load-more item uses type 1 instead.
     */
    public static final int FEED_TYPE_BANNER = 0x1001;
    public static final int FEED_TYPE_MENU = 0x1002;
    public static final int FEED_TYPE_TITLE = 0x1003;
    public static final int FEED_TYPE_TASK = 0x1004;
    public static final int FEED_TYPE_EXERCISE = 0x1005;
    public static final int FEED_TYPE_PIECES = 0x1006;
    public static final int FEED_TYPE_FAVORITE = 0x1007;
    /**
     * Filled only in the first-page reply, in the same order as the favourite items, so position
     * minus index selects a video here.
     */
    private List<VideoEntity> mVideos = new ArrayList<>();//video data
    /**
     * Keys are user levels in string form such as "20.0" and values are difficulty codes; the map
     * is filled in refresh.
     */
    private Map<String, String> mLevel = new ArrayMap<>();//grade
    @NonNull
    private String mDifficulty;
    @NonNull
    private DelegateRecommendBinding mBinding;
    @NonNull
    private RecommendCollectionRemote mCollection;
    @NonNull
    private IjkVideoView mIjkVideoView;
    @NonNull
    private LinearLayoutManager mLayoutManager;
    @NonNull
    private PreloadManager mPreloadManager;
    private ArrayList<InputBean> mInputBeans = new ArrayList<>();
    /**
     * page is set to 1 by refresh and raised by each load-more reply; count tallies exercise items
     * during a batch change.
     */
    int page, count;
    /**
     * Starts at 0, so a first scroll result of 0 is skipped by playVideo().
     */
    int currentPosition = 0;//currently playing video
    int pageChange = 1;//The page number of the recommendation question changes
    private String old_text ="";//Record comments
    private String video_page ="";
    private String old_help_text = "";
    @NonNull
    private SingleMediaView mMediaView;
    @NonNull
    private StandardVideoController mController;
    /**
     * Example: banner, menu, two title-and-task items, a title and three exercises, a title and
     * pieces, then a title gives 11, so position 11 plays mVideos[0].
     */
    int index;//Number of feed items before the favourite videos

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_BANNER, BannerHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_MENU, MenuHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TITLE, TitleHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_TASK, TaskHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_EXERCISE, ExerciseHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_PIECES, PiecesHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_FAVORITE, FavoriteHolder.CREATOR);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned to the delegate base class.
        mBinding = DelegateRecommendBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);/*recycler，refresh，loadMore*/
        return mBinding.getRoot();
    }
    /*Set the Recycler layout*/
    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because playVideo uses it both to choose the visible position and to
        // find that item's view.
        mLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mBinding.result.recycler.setLayoutManager(mLayoutManager);
        // Provides the URL given to the player and holds preload tasks that are cleared when the
        // full player opens or the delegate is destroyed.
        mPreloadManager = PreloadManager.getInstance(getContext());
        /*Click on the search page*/
        mBinding.flSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), NewSearchActivity.class)));
        initView();
    }

    /**
     * Builds one player and controller for the whole list; they are attached to a single item at a
     * time rather than one per row.
     */
    private void initView() {
        /*Initialize the player*/
        mController = new StandardVideoController(getContext());
        mIjkVideoView = new IjkVideoView(getContext());
        // Looping keeps the inline clip repeating for as long as its item stays in view.
        mIjkVideoView.setLooping(true);
        mIjkVideoView.setScreenScaleType(5);
        mIjkVideoView.setVideoController(mController);
        /*Play the visible video once scrolling stops*/
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Playback is chosen only when the list comes to rest, so a fling does not release
                // and restart the player on every intermediate position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideo();
                }
            }
        });
    }

    /*Play the video at the visible position if it changed*/
    private void playVideo() {
        // UIUtils.playVideos is asked twice, once to compare and once to play; an unchanged
        // position leaves the current video running.
        if (currentPosition == UIUtils.playVideos(mLayoutManager)) return;
        playVideo(UIUtils.playVideos(mLayoutManager));
    }

    @SuppressLint("NewApi")
    /*Interface to play video*/
    private void playVideo(int position) {
        // The position is stored before any checks, so even a header or title position becomes
        // current and is skipped on the next idle scroll.
        currentPosition = position;
        /*Calculate what position data needs to be loaded*/
        int mPos = currentPosition - index;
        // The previous video is released first, so it stops even when the new position is not a
        // favourite video.
        mIjkVideoView.release();
        if (mVideos.size() ==0){
            return;
        }
        // Positions above the favourites give a negative mPos, and positions beyond mVideos give
        // one at or past its size; both leave the player released.
        if (mVideos.size()>mPos&&mPos>=0){
            View itemView = mLayoutManager.findViewByPosition(position);
            // findViewByPosition returns null when the item is not laid out, and then nothing is
            // attached.
            if (itemView == null) return;
            mMediaView = itemView.findViewById(R.id.media_view);
            FrameLayout mContainer = itemView.findViewById(R.id.container);
            // The shared player is detached from the previous item's container, because an Android
            // view can have only one parent.
            Utils.removeViewFormParent(mIjkVideoView);
            VideoEntity mVideo = mVideos.get(mPos);
            // The video's relative url is joined to the download base, and the preload manager
            // supplies the URL the player opens.
            String playUrl = mPreloadManager.getPlayUrl(Config.DOWNLOAD_BASE_URL+mVideo.url);
            mIjkVideoView.setUrl(playUrl);
            mController.addControlComponent(mMediaView,true);
            // Index 0 places the player below the container's other children, so they are drawn
            // over it.
            mContainer.addView(mIjkVideoView, 0);
            mIjkVideoView.start();
            // If the media view reports "playing" while the delegate is inactive, the video is
            // paused, so a start that finishes after leaving the screen does not keep running.
            mMediaView.setError(mError->{
                /*Playing and not visible*/
                if (mError.equals("playing")&&!isActive()){
                    if(mIjkVideoView!=null){
                        mIjkVideoView.pause();
                    }
                }
            });
        }
    }
    @Override
    protected RemoteFeedCollection getCollection() {
        // Created lazily and reused, so refresh and load-more always work on the same collection.
        if (mCollection == null) {
            mCollection = new RecommendCollectionRemote();
        }
        return mCollection;
    }

    @NonNull
    protected SpokenBackend.ApiRequestCallback<List<BannerEntity>> obtainRequestCallback(@Nullable final FeedItem<PageInfo> pageInfo,
                                                                                         @Nullable final RemoteFeedCollection.RequestCallback callback) {
        return new SpokenBackend.ApiRequestCallback<List<BannerEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<BannerEntity>> data) {
                data.obtainTrackInfo(getOrigin());
                List<FeedItem<?>> feeds = new ArrayList<>();
                // The banner list is the model of both the banner item and the menu item.
                feeds.add(new FeedItem<>(FEED_TYPE_BANNER, "", data.data,getContext()));
                feeds.add(new FeedItem<>(FEED_TYPE_MENU, "", data.data,getContext()));
                // Because each request starts inside the previous reply, items always follow a
                // fixed order: banner, menu, task title and task, exercise title and exercises,
                // pieces title and pieces, then favourite title and favourites.
                SpokenBackend.getInstance().getRecommendTask(mDifficulty,task->{
                    // Each title item's model is a fixed string with two comma-separated parts.
                    feeds.add(new FeedItem<>(FEED_TYPE_TITLE, "", "\u4eca\u65e5\u4efb\u52a1,\u5168\u90e8\u8bdd\u9898",getContext()));
                    feeds.add(new FeedItem<>(FEED_TYPE_TASK, "", task.data,getContext()));

                    SpokenBackend.getInstance().getRecommendExercise(mDifficulty,page+"",exercise->{
                        feeds.add(new FeedItem<>(FEED_TYPE_TITLE, "", "\u63a8\u8350\u7ec3\u4e60,\u6362\u4e00\u6279",getContext()));
                        // One item per exercise; these are the FEED_TYPE_EXERCISE items that a
                        // change_data click replaces in place.
                        for (ExerciseEntity mExercise :exercise.data.list){
                            feeds.add(new FeedItem<>(FEED_TYPE_EXERCISE, "", mExercise,getContext()));
                        }

                        SpokenBackend.getInstance().getRecommendPieces(mDifficulty,page+"",pieces->{
                            feeds.add(new FeedItem<>(FEED_TYPE_TITLE, "", "\u7cbe\u9009\u63a8\u8350,\u67e5\u770b\u66f4\u591a",getContext()));
                            feeds.add(new FeedItem<>(FEED_TYPE_PIECES, "", pieces.data.result,getContext()));

                            SpokenBackend.getInstance().getRecommendFavorite(mDifficulty,page+"",favorite->{
                                feeds.add(new FeedItem<>(FEED_TYPE_TITLE, "", "\u731c\u4f60\u559c\u6b22,0",getContext()));
                                for (VideoEntity video:favorite.data.result){
                                    // List.indexOf returns the first match, so each video's key is
                                    // its position in the reply and equal entries would share a
                                    // key.
                                    int index = favorite.data.result.indexOf(video);
                                    feeds.add(new FeedItem<>(FEED_TYPE_FAVORITE, String.valueOf(index), video,getContext()));
                                }
                                // Clearing happens before adding, so mVideos matches the favourite
                                // items of the new first page.
                                if (pageInfo == null) {
                                    mVideos.clear();/*Clear the video data source*/
                                }
                                mVideos.addAll(favorite.data.result);/*Supplement the data source of the video*/
                                // A load-more item is added only when the reply holds at least 5
                                // videos; a shorter reply ends paging. A random UUID key makes
                                // each such item distinct.
                                if (favorite.data.result.size()>=5)
                                    feeds.add(new FeedItem<>(1, UUID.randomUUID().toString(),
                                        new PageInfo(true,"1",0)));
                                // If the load-more item is no longer in the collection, indexOf
                                // gives -1 and nothing is inserted, but the callback still
                                // receives the feeds.
                                if (pageInfo == null) {
                                    getCollection().clear();
                                    getCollection().addAll(feeds);
                                } else {
                                    final int position = getCollection().indexOf(pageInfo);
                                    if (position >= 0) {
                                        getCollection().replaceAll(position, feeds);
                                    }
                                }
                                // index is recounted only when the first page is built, and
                                // loadMore never changes it. The count includes every
                                // non-favourite item of that page, except the load-more item of
                                // type 1.
                                index = 0;
                                for (int i=0;i<feeds.size();i++){
                                    if (feeds.get(i).type!=FEED_TYPE_FAVORITE&&feeds.get(i).type!=1)
                                        index++;
                                }
                                // Reported last, after the collection and index are up to date.
                                if (callback != null) {
                                    callback.onSuccess(feeds);
                                }
                            });
                        });
                    });
                });
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // The toast is shown only while the delegate is alive and only when there is a
                // message.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }

                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    /**
     * refresh rebuilds the whole first page through the request chain, while loadMore fetches only
     * further favourite videos.
     */
    private class RecommendCollectionRemote extends RemoteFeedCollection {

        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // A refresh restarts both the feed paging and the exercise batch paging; its reply
            // empties mVideos so the playback mapping starts again.
            page = 1;
            pageChange = 1;
            // put overwrites the same five keys on each refresh, so the map never grows.
            mLevel.put("10.0","1");
            mLevel.put("20.0","2");
            mLevel.put("30.0","3");
            mLevel.put("40.0","4");
            mLevel.put("0.0","0");
            // For example, a level whose string form is "20.0" gives difficulty "2".
            mDifficulty = mLevel.get(String.valueOf(PublicResource.getInstance().getUserLevel()));
            // Starts the request chain; the null pageInfo marks this as a refresh.
            SpokenBackend.getInstance().getRecommendBanner(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> pageInfo, @Nullable RequestCallback callback) {
            // The next page is asked for and page is raised once it arrives, so the first loadMore
            // after a refresh asks for page 2 and a failed page is asked for again.
            SpokenBackend.getInstance().getRecommendFavorite(mDifficulty,(page+1)+"",favorite->{
                page++;
                List<FeedItem<?>> feeds = new ArrayList<>();
                // Load-more pages add favourite items only, with no title, and these videos are
                // not appended to mVideos.
                for (VideoEntity video:favorite.data.result){
                    int index = favorite.data.result.indexOf(video);
                    feeds.add(new FeedItem<>(FEED_TYPE_FAVORITE, String.valueOf(index), video, getContext()));
                }
                if (favorite.data.result.size()>=5)
                    feeds.add(new FeedItem<>(1, UUID.randomUUID().toString(),
                            new PageInfo(true,"1",0)));
                // pageInfo is @NonNull here, so in practice the placeholder at its position is
                // replaced.
                if (pageInfo == null) {
                    getCollection().clear();
                    getCollection().addAll(feeds);
                } else {
                    final int position = getCollection().indexOf(pageInfo);
                    if (position >= 0) {
                        getCollection().replaceAll(position, feeds);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(feeds);
                }
            });
        }
    }
    @SuppressLint("NewApi")
    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View sender, FeedItem<?> data,@Nullable String mes) {
        super.onViewHolderClick(holder, sender, data,mes);
        if (mes =="media_comment"){/*Comments*/
            VideoEntity video = (VideoEntity) data.model;
            setComment(video);
        }else if (mes =="change_data"){/*Change a batch*/
            // The batch page is raised before the request, and count is reset because it numbers
            // the exercise items met in this pass.
            pageChange++;
            count = 0;
            SpokenBackend.getInstance().getRecommendExercise(mDifficulty,pageChange+"",exercise->{
                List<FeedItem<?>> feeds = new ArrayList<>();
                // An empty batch sets pageChange back to 1 and replaces no items; the next click
                // then asks for page 2.
                if (exercise.data.list.size()==0) pageChange = 1;
                for (ExerciseEntity mExercise :exercise.data.list){
                    feeds.add(new FeedItem<>(FEED_TYPE_EXERCISE, "", mExercise,getContext()));
                }
                // The nth exercise item in the collection takes the nth new exercise. With 3 items
                // and 2 new exercises, the first two are replaced and the third is kept.
                for (int i=0;i<getCollection().getItems().size();i++){
                    if (getCollection().getItems().get(i).getType()==FEED_TYPE_EXERCISE){
                        count++;
                        if (feeds.size()>(count-1))
                        getCollection().replaceItem(i,feeds.get(count-1));
                    }
                }
            });
        }else if (mes =="user_icon"){/*User avatar*/
            VideoEntity video = (VideoEntity) data.model;
            getContext().startActivity(new Intent(getContext(), MineActivity.class)
                    .putExtra("user_id",video.userId));
        }else if (mes =="media_video"){/*Open the player*/
            VideoEntity video = (VideoEntity) data.model;
            SpokenBackend.getInstance().performClickFocusNotify();
            if (mIjkVideoView!=null){
                // The inline player is released and preloads are dropped before the full player
                // opens, so the two never play together.
                mIjkVideoView.release();
            }
            mPreloadManager.removeAllPreloadTask();
            // For userType 6 nothing is opened.
            if (video.userType!=6){
                // Fields are copied into the bean sent as the "data" extra; the video url goes
                // into video_name.
                VideoDetailBean.ResultBean result = new VideoDetailBean.ResultBean();
                result.setVideo_id(video.videoId);
                result.setVideo_name(video.url);
                result.setVideo_img(video.videoImg);
                result.setUser_nikename(video.nickName);
                result.setUser_per(video.user_per);
                result.setComment(video.comment);
                result.setLike(video.like);
                result.setAudio_duration(video.duration);
                result.setIs_like(video.isLike);
                result.setCn_topic_name(video.cnTopicName);
                result.setPlaylist_id(video.playlist_id);
                Intent intent = new Intent(getContext(), PlayerNewActivity.class);
                intent.putExtra("data", result);
                startActivity(intent);
            }
        }else if (mes == "media_share"){/*Share settings*/
            VideoEntity video = (VideoEntity) data.model;
            // Once any video has played, the media view of the last played item is used; otherwise
            // this holder's view is used. Its duration is passed to the dialog.
            SingleMediaView mediaView = mMediaView != null ? mMediaView : holder.itemView.findViewById(R.id.media_view);
            new ShareDialog(getActivity(),getContext(),video,
                    mBinding.rlDownload,
                    mBinding.progressDownload,
                    mBinding.tvDownTips,
                    mediaView.getDuration(), mes1 -> {
                if (mes1 == "download") {
                } else if (mes1 == "edit") {
                } else if (mes1 == "delete") {
                } else if (mes1 == "share") {
                } else if (mes1 == "set") {
                    // "set" switches secret between 1 and 2; any value other than 1 becomes 1.
                    video.secret = (video.secret==1)?2:1;
                }
            });
        }else if (mes == "play_list"){
            ExerciseEntity play_list = (ExerciseEntity) data.model;
            // Type 2 opens the playlist by id; any other type opens the collection screen by
            // cnName.
            if (play_list.playlistType ==2){
                getContext().startActivity(new Intent(getContext(), PlaylistDetailActivity.class)
                        .putExtra("playlist_id",play_list.playListId));
            }else {
                getContext().startActivity(new Intent(getContext(), CollectionDetailNewActivity.class)
                        .putExtra("word",play_list.cnName));
            }
        }
    }

    /**
     * Copies the video into a result bean, records it in PublicResource and shows the comment
     * sheet. Non-numeric playlist_type or difficulty make the parse calls throw before the sheet
     * appears.
     */
    private void setComment(@NonNull VideoEntity video) {
        VideoDetailBean.ResultBean result = new VideoDetailBean.ResultBean();
        result.setVideo_id(video.videoId);
        result.setUser_image(video.user_image);
        result.setUser_nikename(video.nickName);
        result.setCn_topic_name(video.cnTopicName);
        result.setPlaylist_id(video.playlist_id);
        result.setPlaylist_type(Integer.parseInt(video.playlist_type));
        result.setPlaylist_name(video.cnTopicName);
        result.setOld_text(old_text);
        result.setUser_id(video.userId);
        result.setVideo_name(video.url);
        result.setAudio_duration(video.duration);
        result.setCn_name(video.cnName);
        result.setCollection_num(video.collectionNum);
        result.setDifficulty(Float.parseFloat(video.difficulty));
        result.setIsPublish(video.isPublish);
        result.setTask_id(video.taskId);
        result.setTask_name(video.taskName);
        result.setTask_name_zh(video.taskNameZh);
        result.setTask_type(video.taskType);
        result.setSplit(video.split);
        result.setVideo_title(video.videoTitle);
        result.setVideo_img(video.videoImg);
        //Pass the comment
        PublicResource.getInstance().setNowCommentByVideo(result.getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(result.getUser_id());
        PublicResource.getInstance().setNowVideoByName(result.getVideo_name());
        if (getChildFragmentManager() != null) {
            CommentNewFragment commentFragment = CommentNewFragment.newInstance(3, result.getUser_image(), result.getUser_nikename(),null,false,"",old_text, new CommentDismiss() {
                @Override
                public void onDismiss(String old_text) {
                    // Posts a BusMessage to the default EventBus on every dismissal.
                    EventBus.getDefault().post(new BusMessage(74,false));
                    // The parameter shadows the old_text field, so a non-empty draft is kept only
                    // on this bean and the field keeps its value.
                    if (old_text!=null&&!old_text.isEmpty()){

                        result.setOld_text(old_text);/*Comment input content*/
                    }
                }
                @Override
                public void onDismiss(String old_text, ArrayList<InputBean> input_bean) {
                }
            },result.getUser_id(),"1",result.getCn_topic_name(),4);
            // The fragment also receives the full bean, in addition to the fields passed to
            // newInstance.
            commentFragment.setResultBean(result);
            commentFragment.show(getChildFragmentManager(), null);
        }
    }
    @SuppressLint("NewApi")
    @Override
    protected void onActive() {
        super.onActive();
        /*If the video exists and is paused, let it continue to play*/
        if (mIjkVideoView!=null) {
            // Resumes the inline video when the delegate becomes active again; onInactive pauses
            // it.
            mIjkVideoView.resume();
        }
    }
    @Override
    protected void onInactive() {
        super.onInactive();
        if (mIjkVideoView!=null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIjkVideoView!=null) {
            mIjkVideoView.release();
        }
        // Pending preload tasks are removed together with the player when the delegate is
        // destroyed.
        mPreloadManager.removeAllPreloadTask();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so the permission callbacks of this delegate are
        // dispatched.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
