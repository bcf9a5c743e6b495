/*
 * Shows a vertical feed of videos loaded page by page from SpokenBackend, and plays the video of
 * whichever cell the list settles on, using one IjkVideoView that is moved from cell to cell. Each
 * loaded page is appended to mVideos and wrapped into feed items in the collection. A page of ten
 * or more videos ends in a load-more cell, and its result later takes that cell's place, so video
 * cells stay in order. mUpdateTime holds the createTime of the last loaded video and is sent as
 * the cursor for the next page. Taps on a cell open comment sheets, a profile, a player screen or
 * a share dialog, and comment results update the count shown in that video's cell.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateFocusBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.EmptyIconHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.LoadMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.NoMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment.FocusHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CommentDoListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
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
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

public class FocusDelegate extends RefreshableFeedsDelegate {
    /**
     * View type of video cells. registerViewHolder and both item-building paths (onSucceed and
     * setData) use this constant, so items and holders match.
     */
    public static final int FEED_TYPE_FOCUS = 0x00001001;

    private DelegateFocusBinding mBinding;
    private FocusCollectionRemote mCollection;

    @NonNull
    private List<VideoEntity> mVideos = new ArrayList<>();
    /**
     * Carried from one setComment sheet to the next: it is replaced when the sheet is dismissed
     * and passed back in when the next sheet opens.
     */
    private ArrayList<InputBean> mInputBeans = new ArrayList<>();
    private StandardVideoController mController;
    private SingleMediaView mMediaView;
    private IjkVideoView mIjkVideoView;
    /**
     * Position last passed to playVideo(int). playVideo() compares against it to avoid restarting
     * the same cell. It starts at 0.
     */
    int currentPosition = 0;
    private PreloadManager mPreloadManager;
    private LinearLayoutManager mLayoutManager;
    /**
     * createTime of the last video of the latest non-empty page, sent as a string cursor to
     * getFocusList. First pages are requested with an empty cursor instead.
     */
    private long mUpdateTime = 0;
    /**
     * Draft text from the input bar. It is stored by getEdittextStr and passed back as the
     * starting text of the input bar and of both comment sheets.
     */
    private String old_text = "";
    private String video_page = "";
    private String old_help_text = "";
    @NonNull
    private boolean isFirst;
    /**
     * When true, a page with fewer than 10 videos ends with a no-more cell (type 5). refresh
     * clears it, so a short first page gets no end cell. loadMore and the delayed second fetch set
     * it.
     */
    boolean isNoMore;
    /**
     * Load-more cell of the latest network page with 10 or more videos. refresh sets it to null,
     * and the delayed second fetch only runs if a page has set it again.
     */
    private FeedItem<PageInfo> mLoadMoreItem;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // These numbers must match the view types of the FeedItems built below: 1 for the
        // load-more cell and 5 for the no-more cell. No type 2 items are built in this class.
        adapter.registerViewHolder(FEED_TYPE_FOCUS, FocusHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyIconHolder.CREATOR);
        adapter.registerViewHolder(1, LoadMoreHolder.CREATOR);
        adapter.registerViewHolder(5, NoMoreHolder.CREATOR);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, @Nullable String action) {
        super.onViewHolderClick(holder, view, item, action);
        // Only video cells react here. Load-more and no-more items carry a PageInfo model and fall
        // through.
        if (item.model instanceof VideoEntity) {
            VideoEntity model = (VideoEntity) item.model;
            if (action == "media_comment") {
                //评论
                if (model.userType==6){
                    setComment(model);
                }else {
                    setCommentContribute(model);
                }

            } else if (action == "media_comment_input") {
                //输入评论
                setCommentInput((VideoEntity) item.model);
            } else if (action == "user_icon") {
                //头像
                getContext().startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", model.userId));
            } else if (action == "media_video") {
                //播放视频
                SpokenBackend.getInstance().performClickFocusNotify();
                // The shared feed player is released and preloading stopped before another screen
                // takes over playback.
                if (mIjkVideoView != null) {
                    mIjkVideoView.release();
                }
                mPreloadManager.removeAllPreloadTask();

                // userType 1 opens PlayerNewActivity with a ResultBean copied field by field.
                // Every other type opens SeekBarVideoDelegate over the whole mVideos list.
                if (model.userType == 1) {
                    VideoDetailBean.ResultBean _video = new VideoDetailBean.ResultBean();
                    _video.setVideo_id(model.videoId);
                    _video.setVideo_name(model.url);
                    _video.setVideo_img(model.videoImg);
                    _video.setUser_nikename(model.nickName);
                    _video.setUser_per(model.user_per);
                    _video.setComment(model.comment);
                    _video.setLike(model.like);
                    _video.setAudio_duration(model.duration);
                    _video.setIs_like(model.isLike);
                    _video.setCn_topic_name(model.cnTopicName);
                    _video.setPlaylist_id(model.playlist_id);
                    Intent intent = new Intent(getContext(), PlayerNewActivity.class);
                    intent.putExtra("data", _video);
                    startActivity(intent);

                } else {
                    for (VideoEntity data : mVideos) {
                        // Each entry this comparison matches enters its own SeekBarVideoDelegate,
                        // opened at the index that indexOf finds for that entry.
                        if (data.videoId == model.videoId) {
                            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                                    PageDelegate.DelegateFragment.newInstance(new SeekBarVideoDelegate(mVideos, null, mVideos.indexOf(data))));
                        }
                    }
                }
            } else if (action == "media_share") {
                //分享
                new ShareDialog(getActivity(), getContext(), model, mBinding.downView.rlDownload, mBinding.downView.progressDownload, mBinding.downView.tvDownTips,
                        mMediaView != null && mVideos.indexOf(model) == currentPosition ? mMediaView.getDuration() : 0, type -> {
                    // The dialog gets the playing duration only if a media view exists and the
                    // shared video sits at currentPosition; otherwise it gets 0. A "set" callback
                    // flips secret: 1 becomes 2, and 2 or any other value becomes 1.
                    if (type == "set") {
                        model.secret = model.secret == 1 ? 2 : 1;
                    }
                });
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached. setFeedsBinding hands the result view, whose recycler
        // is used below, to the base feed delegate.
        mBinding = DelegateFocusBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // playVideo and updateCommentNum find cells through this layout manager, so it must be in
        // place before either runs.
        mLayoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        mBinding.result.recycler.setLayoutManager(mLayoutManager);

        // Supplies the URLs that are played and holds preload tasks, which are cleared on leaving
        // the feed or the screen.
        mPreloadManager = PreloadManager.getInstance(getContext());

        initView();
    }

    private void initView() {
        // One controller and one player serve the whole feed. playVideo moves this single view
        // into the current cell rather than creating one per cell.
        mController = new StandardVideoController(getContext());
        mIjkVideoView = new IjkVideoView(getContext());
        mIjkVideoView.setLooping(true);
        mIjkVideoView.setScreenScaleType(5);
        mIjkVideoView.setVideoController(mController);

        // Playback is chosen only when scrolling comes to rest, not on every scrolled pixel.
        mBinding.result.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playVideo();
            }
        });
    }

    private void playVideo() {
        // If the list settles on the cell already playing, nothing restarts. For example, with
        // currentPosition 3 and a settle at 3, the method returns.
        int currentPlayPos = UIUtils.playVideos(mLayoutManager);

        if (currentPosition == currentPlayPos) {
            return;
        }

        playVideo(UIUtils.playVideos(mLayoutManager));
    }


    /**
     * @param position RecyclerView滚动的position
     */
    @SuppressLint("NewApi")
    private void playVideo(int position) {
        // currentPosition is recorded before the checks below. A position that fails them is still
        // stored, and a later idle at that same position returns early in playVideo().
        currentPosition = position;
        // An empty list, or a position at or past mVideos.size(), returns without playing. An
        // example is the load-more cell right after the last video.
        if (mVideos.size() == 0 || mVideos.size() <= currentPosition) {
            return;
        }
        // Only attached cells have a view. A position off screen yields null.
        View itemView = mLayoutManager.findViewByPosition(currentPosition);
        if (itemView == null) {
            return;
        }

        // The cell layout must contain media_view and container. The player goes into container at
        // index 0, so the cell's other children draw on top of it.
        mMediaView = itemView.findViewById(R.id.media_view);
        FrameLayout frameLayout = itemView.findViewById(R.id.container);

        // 把ijkVideoView从原来的容器中移除
        mIjkVideoView.release();
        // Android views can have only one parent. Without this detach from the previous cell,
        // addView below would throw IllegalStateException.
        Utils.removeViewFormParent(mIjkVideoView);

        // 开始播放
        VideoEntity videoEntity = mVideos.get(currentPosition);

        // The entity URL is relative: it is prefixed with Config.DOWNLOAD_BASE_URL, then passed
        // through the preload manager, whose result is what gets played.
        String playUrl = mPreloadManager.getPlayUrl(Config.DOWNLOAD_BASE_URL + videoEntity.url);
        mIjkVideoView.setUrl(playUrl);
        if (mController != null) {
            // Ties this cell's media view to the shared controller so it follows the player's
            // state.
            mController.addControlComponent(mMediaView, true);
        }
        frameLayout.addView(mIjkVideoView, 0);
        mIjkVideoView.start();

        // 页面不在前台时暂停播放
        mMediaView.setError(state -> {
            // If playback reports "playing" after the delegate went inactive, for example when a
            // start completes in the background, it is paused at once.
            if (state.equals("playing") && !isActive()) {
                if (mIjkVideoView != null) {
                    mIjkVideoView.pause();
                }
            }
        });
    }


    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once and reused, so every refresh and page callback works on the same
        // collection.
        if (mCollection == null) {
            mCollection = new FocusCollectionRemote();
        }
        return mCollection;
    }

    /**
     * A null pageInfoFeedItem means a full reload. A non-null one names the load-more item that
     * this page will replace.
     */
    @NonNull
    protected SpokenBackend.ApiRequestCallback<VideoList> obtainRequestCallback(@Nullable FeedItem<PageInfo> pageInfoFeedItem,
                                                                                @Nullable RemoteFeedCollection.RequestCallback callback) {
        return new SpokenBackend.ApiRequestCallback<VideoList>() {

            @SuppressLint("NewApi")
            @Override
            public void onSucceed(ApiResult<VideoList> responder) {
                List<FeedItem<?>> feeds = new ArrayList<>();
                responder.obtainTrackInfo(getOrigin());
                // A full reload replaces mVideos; any other page is appended to it. playVideo and
                // SeekBarVideoDelegate index into this list.
                if (pageInfoFeedItem == null) {
                    mVideos.clear();
                }
                mVideos.addAll(responder.data.result);
                // Item ids are indexes within the page ("0", "1", ...), so they repeat across
                // pages. Each entity gets user_per = 1 before it is wrapped.
                for (int i = 0; i < responder.data.result.size(); i++) {
                    responder.data.result.get(i).user_per = 1;
                    feeds.add(new FeedItem<Object>(FEED_TYPE_FOCUS, i + "", responder.data.result.get(i), getContext()));
                }

                if (responder.data.result.size() != 0) {
                    // An empty page leaves the previous cursor unchanged, so the next request
                    // repeats it.
                    mUpdateTime = responder.data.result.get(responder.data.result.size() - 1).createTime;
                }

                // Example: a refresh returning 7 videos adds no end cell, since isNoMore is false,
                // while a loadMore returning 7 adds a no-more cell. Each load-more item gets a
                // random UUID id, so it is never mistaken for an earlier one.
                if (responder.data.result.size() >= 10) {
                    mLoadMoreItem = new FeedItem<PageInfo>(1, UUID.randomUUID().toString(),
                            new PageInfo(true, "1", 0));
                    feeds.add(mLoadMoreItem);
                } else {
                    if (isNoMore) {
                        feeds.add(new FeedItem<PageInfo>(5, UUID.randomUUID().toString(),
                                new PageInfo(true, "1", 0)));
                    }
                }

                if (pageInfoFeedItem == null) {
                    getCollection().clear();
                    getCollection().addAll(feeds);
                } else {
                    // If the load-more item is gone, for example after a refresh cleared the
                    // collection, indexOf gives -1 and no cells are added, though mVideos already
                    // holds the page.
                    int pageIndex = getCollection().indexOf(pageInfoFeedItem);
                    if (pageIndex >= 0) {
                        getCollection().replaceAll(pageIndex, feeds);
                    }
                }
                // The delayed second fetch passes no callback, so only its collection changes are
                // seen.
                if (callback != null) {
                    callback.onSuccess(feeds);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                // Toasts only while the delegate is alive and the message is not empty. The error
                // is always forwarded to the callback.
                if (isAlive() && !TextUtils.isEmpty(e.message)) {
                    showToast(e.message);
                }

                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    private void setData(@Nullable RemoteFeedCollection.RequestCallback callback) {
        // With no cached focus list, the first page and the delayed second page are fetched
        // exactly as in refresh.
        if (SpokenBackend.getInstance().getFocus() == null) {
            SpokenBackend.getInstance().getFocusList("", obtainRequestCallback(null, callback));
            // Fetches the next page one second later into the place of the first page's load-more
            // item, so the collection and mVideos both keep both pages in order.
            new Handler().postDelayed(() -> {
                isNoMore = true;
                if (mLoadMoreItem != null) {
                    SpokenBackend.getInstance().getFocusList(String.valueOf(mUpdateTime), obtainRequestCallback(mLoadMoreItem, null));
                }
            }, 1000);
        } else {
            // The cached list is turned into the same cells as onSucceed, but it always ends with
            // an end cell. It leaves mLoadMoreItem unset, so later paging runs through the
            // adapter's load-more cell. mVideos is not cleared here because refresh clears it just
            // before.
            List<FeedItem<?>> feeds = new ArrayList<>();
            List<VideoEntity> response = SpokenBackend.getInstance().getFocus();
            mVideos.addAll(response);
            for (int i = 0; i < response.size(); i++) {
                response.get(i).user_per = 1;
                feeds.add(new FeedItem<Object>(FEED_TYPE_FOCUS, i + "", response.get(i), getContext()));
            }

            // Same cursor rule as for a network page: the createTime of the last cached entity.
            if (response.size() != 0) {
                mUpdateTime = response.get(response.size() - 1).createTime;
            }

            if (response.size() >= 10) {
                feeds.add(new FeedItem<PageInfo>(1, UUID.randomUUID().toString(),
                        new PageInfo(true, "1", 0)));
            } else {
                feeds.add(new FeedItem<PageInfo>(5, UUID.randomUUID().toString(),
                        new PageInfo(true, "1", 0)));
            }
            // The cached page replaces the whole collection, as a full reload does.
            getCollection().clear();
            getCollection().addAll(feeds);
            if (callback != null) {
                callback.onSuccess(feeds);
            }
        }
    }

    /**
     * 评论
     *
     * @param vedioBean 视频的所有信息
     */
    private void setComment(@NonNull VideoEntity vedioBean) {
        // The video id, author and URL are stored in PublicResource before the sheet is shown.
        PublicResource.getInstance().setNowCommentByVideo(vedioBean.videoId);
        PublicResource.getInstance().setNowVideoByAuthor(vedioBean.userId);
        PublicResource.getInstance().setNowVideoByName(vedioBean.url);
        CommentNewFragment commentFragment = CommentNewFragment.newInstance(2,
                vedioBean.user_image, vedioBean.nickName, null, false, video_page, old_text,
                new CommentDismiss() {
                    @Override
                    public void onDismiss(String text, ArrayList<InputBean> inputBeans) {
                        // Keeps the sheet's input beans for the next setComment call.
                        mInputBeans = inputBeans;
                    }

                    @Override
                    public void onDismiss(String text) {

                    }
                },
                vedioBean.userId, "2", vedioBean.cnTopicName, 6,
                old_help_text, mInputBeans, vedioBean.assistContent);
        commentFragment.show(getChildFragmentManager(), null);
        commentFragment.setCommentListener(new CommentDoListener() {
            @Override
            public void onComment(String text) {
                // Counts only change locally. Adding raises the count by one, and deleting lowers
                // it by one with no floor here.
                vedioBean.comment = vedioBean.comment + 1;
                // The comment count is written into the cell this comment belongs to, when that
                // cell is on screen.
                updateCommentNum(vedioBean);

            }

            @Override
            public void onDeleteComment(String text) {
                vedioBean.comment = vedioBean.comment - 1;
                updateCommentNum(vedioBean);
            }
        });
    }

    private void updateCommentNum(@NonNull VideoEntity vedioBean) {
        // indexOf returns -1 when the entity is not in mVideos, and findViewByPosition returns
        // null for that or for an off-screen cell, so nothing is drawn then.
        View itemView = mLayoutManager.findViewByPosition(mVideos.indexOf(vedioBean));
        if (itemView == null) {
            return;
        }
        TextView textView = (TextView) itemView.findViewById(R.id.tv_comment_num);
        // The label is built around the current count.
        textView.setText("查看" + vedioBean.comment + "条评论");
        // A count of 0 hides the label, for example after deleting a video's only comment.
        textView.setVisibility(vedioBean.comment == 0 ? View.GONE : View.VISIBLE);
    }

    private void setCommentContribute(@NonNull VideoEntity vedioBean) {
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setVideo_id(vedioBean.videoId);
        resultBean.setUser_image(vedioBean.user_image);
        resultBean.setUser_nikename(vedioBean.nickName);
        resultBean.setCn_topic_name(vedioBean.cnTopicName);
        resultBean.setPlaylist_id(vedioBean.playlist_id);
        // playlist_type and difficulty must be numeric text; otherwise parsing throws before any
        // sheet opens.
        resultBean.setPlaylist_type(Integer.parseInt(vedioBean.playlist_type));
        resultBean.setPlaylist_name(vedioBean.cnTopicName);
        // The current draft goes in as the sheet's starting text.
        resultBean.setOld_text(old_text);
        resultBean.setUser_id(vedioBean.userId);
        resultBean.setVideo_name(vedioBean.url);
        resultBean.setAudio_duration(vedioBean.duration);
        resultBean.setCn_name(vedioBean.cnName);
        resultBean.setCollection_num(vedioBean.collectionNum);
        resultBean.setDifficulty(Float.parseFloat(vedioBean.difficulty));
        resultBean.setIsPublish(vedioBean.isPublish);
        resultBean.setTask_id(vedioBean.taskId);
        resultBean.setTask_name(vedioBean.taskName);
        resultBean.setTask_name_zh(vedioBean.taskNameZh);
        resultBean.setTask_type(vedioBean.taskType);
        resultBean.setSplit(vedioBean.split);
        resultBean.setVideo_title(vedioBean.videoTitle);
        resultBean.setVideo_img(vedioBean.videoImg);

        // Same PublicResource values as setComment, read back from the copied bean.
        PublicResource.getInstance().setNowCommentByVideo(resultBean.getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(resultBean.getUser_id());
        PublicResource.getInstance().setNowVideoByName(resultBean.getVideo_name());
        if (getChildFragmentManager() != null) {
            CommentNewFragment fragment1 = CommentNewFragment.newInstance(3,
                    resultBean.getUser_image(), resultBean.getUser_nikename(), null,
                    false, "", old_text,
                    new CommentDismiss() {
                        @Override
                        public void onDismiss(String text, ArrayList<InputBean> inputBeans) {
                        }

                        @Override
                        public void onDismiss(String text) {
                            // On dismiss, a bus message is posted, and any non-empty text is saved
                            // into resultBean's old_text rather than into this delegate's old_text
                            // field.
                            EventBus.getDefault().post(new BusMessage(74, false));
                            if (!(text == null || text.isEmpty())) {
                                resultBean.setOld_text(text);
                            }
                        }
                    }, resultBean.getUser_id(), "1", resultBean.getCn_topic_name(), 4);
            // The bean is handed over before show so the sheet has it when it opens.
            fragment1.setResultBean(resultBean);
            fragment1.show(getChildFragmentManager(), null);
        }
    }

    private void setCommentInput(@NonNull VideoEntity videoEntity) {
        BottomSheetBar.delegation(getActivity(), videoEntity.videoId,
                "", "", "", "", "", videoEntity.userId, "1", new CommentInterface() {
                    @Override
                    public void getEdittextStr(String str) {
                        // Stores the draft so the next input bar opens with it.
                        old_text = str;
                    }

                    @Override
                    public void getEdittextStr(String str, List<InputBean> inputBeans) {

                    }

                    @Override
                    public void sendHelpComment(Map<String, String> params, int startPosition) {

                    }

                    @Override
                    public void sendComment(Map<String, String> params) {
                        // Only comments aimed at this entity are sent on, and the map must carry
                        // the commend_obiect_id key, spelled as here.
                        if (params.get("commend_obiect_id").equals(videoEntity.videoId)) {
                            Logs.e("收到评论消息");
                            comment(params.get("commend_obiect_id"), params.get("comment"), params.get("comment_id"), params.get("reply_id"),
                                    params.get("reply_type"), params.get("to_uid"), params.get("to_image"), params.get("to_nickname"), params.get("type"), videoEntity);
                        }
                    }
                }, old_text, 1)
                .show("说点什么，让更多的人记住你");
    }

    /**
     * Time in milliseconds of the last request comment actually sent. It is 0 until then.
     */
    private long lastClick;

    private void comment(String comment_object_id, String comment, String comment_id,
                         String reply_id, String reply_type, String to_uid, String to_image, String to_nickname, String type,
                         VideoEntity vedioBean) {
        // Calls within 1500 ms of the last sent one are dropped. Example: sent at 10000, a call at
        // 11200 (1200 ms later) is dropped, and one at 11600 is sent.
        if ((System.currentTimeMillis() - lastClick) <= 1500) {
            return;
        }
        lastClick = System.currentTimeMillis();
        // The last argument is "1" for userType 1 and "2" for any other type.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userCommentReply(comment_object_id,
                comment, comment_id, PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserImage(),
                PublicResource.getInstance().getUserNickName(), reply_id, reply_type, to_uid, to_image, to_nickname, type, vedioBean.userType == 1 ? "1" : "2"),
                new HttpCallBack<CommentAllBean.ResultBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<CommentAllBean.ResultBean> bean) {
                // Only state 0 counts, and only for the matching video id. The cell update is
                // posted to the UI thread because it touches views.
                if (bean.getState() == 0) {
                    if (!(comment_object_id == null || !comment_object_id.equals(vedioBean.videoId))) {
                        vedioBean.comment++;
                        ThreadUtils.postOnUiThread(() -> updateCommentNum(vedioBean));
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean canTryShowBackupData, BaseResult<CommentAllBean.ResultBean> result) {

            }
        });
    }

    /**
     * Connects the base feed's refresh and paging to SpokenBackend's focus list, with mUpdateTime
     * as the paging cursor.
     */
    private class FocusCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(@Nullable RequestCallback callback) {
            // Clears paging state so a short first page gets no no-more cell and no stale
            // load-more item is fetched.
            mLoadMoreItem = null;
            isNoMore=false;
            // isFirst is false only on the first refresh, which goes through setData and may use
            // the cached list. Every later refresh requests from the network.
            if (isFirst) {
                SpokenBackend.getInstance().getFocusList("", obtainRequestCallback(null, callback));
                // One second after the first page is requested, a second page is asked for from
                // mUpdateTime. Its result takes the place of the first page's load-more item, so it
                // is appended after the first page.
                new Handler().postDelayed(() -> {
                    isNoMore=true;
                    if (mLoadMoreItem != null) {
                        SpokenBackend.getInstance().getFocusList(String.valueOf(mUpdateTime), obtainRequestCallback(mLoadMoreItem, null));
                    }
                }, 1000);
            } else {
                isFirst = true;
                mVideos.clear();
                setData(callback);
            }
            // 1200 ms after any refresh, position 0 is played, whether or not a response has
            // arrived. If the list is still empty then, playVideo returns.
            new Handler().postDelayed(() -> playVideo(0), 1200);
        }

        @Override
        public void loadMore(@NonNull FeedItem<PageInfo> loadMoreItem, @Nullable RequestCallback callback) {
            // Set first so a short page ends with a no-more cell. The request starts from the
            // current cursor.
            isNoMore=true;
            SpokenBackend.getInstance().getFocusList(String.valueOf(mUpdateTime), obtainRequestCallback(loadMoreItem, callback));
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Resume and the pause in onInactive pair with the state listener in playVideo, which
        // catches starts that finish while inactive.
        if (mIjkVideoView != null) {
            mIjkVideoView.resume();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }


    @Override
    protected void onDestroyView() {
        // The player and preload tasks are freed before the base class tears down the view.
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
        super.onDestroyView();
    }
}
