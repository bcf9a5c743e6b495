/*
 * Runs a vertically paged short-video feed. It fetches recommended videos into videoDetailList and
 * gives that list to HomeAdapter for a ViewPager2. It keeps the shown page's counters and icons in
 * step with events posted on the EventBus. Event handling in onMessageEvent either patches the
 * entry at nowPosition and the widgets in nowView, or passes the change to helpers that patch
 * nearby entries. getVideoList's callbacks decide whether to append, replace, retry after a delay
 * or send the user to the login screen, and they coordinate through the shared fields nowPosition,
 * push_num and send_message.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions-dispatcher annotation processor generates a companion helper class for this
 * fragment's permission-guarded methods. The fragment itself is the listener for caption, share,
 * adapter-view, subtitle, bubble-guide, touch and probe callbacks.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback,
        VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * Despite its name, this is a ViewPager2 that shows one video per page. Its page index matches
     * the index in videoDetailList.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    private HomeAdapter adapter;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @BindView(R.id.fl_no_video)
    FrameLayout rl_no_video;
    @BindView(R.id.progress_bar)
    LinearLayout progressBar;
    /**
     * Backing list for the feed. Most event branches read get(nowPosition) without a size check,
     * so they need at least one entry to be loaded.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Holds the latest page returned by the server, which is then appended to videoDetailList or
     * replaces its contents.
     */
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();
    private int nowPosition = 0;
    /**
     * Set to true when a request starts. Both callbacks set it back to false, but only while the
     * activity is still alive.
     */
    private boolean is_get_list = false;
    /**
     * Counts attempts after an empty response. For example, with a signed-in user and repeated
     * empty replies it goes 0→1 (postVideoMessage or an immediate refetch), 1→2 and 2→3 (each a
     * retry after 3 s), then 3 shows the no-video panel. It is reset to 0 whenever the list is
     * non-empty.
     */
    private int push_num = 0;
    /**
     * Decides how the first empty result is handled: true calls postVideoMessage before
     * refetching, false refetches directly. Event 21 sets it to true and event 93 sets it to
     * false.
     */
    private boolean send_message = true;
    private boolean first_in = true;
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    @BindView(R.id.rl_level)
    FrameLayout rlLevel;
    /**
     * The current page's item view. Event handlers look up counters and icons in it with
     * findViewById, so it must belong to the page at nowPosition.
     */
    private View nowView;
    /**
     * Pause indicator made visible when event 80 stops playback.
     */
    private ImageView stop;
    private boolean click_pause;
    private boolean show_sub;
    private boolean isNoNewPlayer = false;
    private boolean isPause = false;
    /**
     * Read from PublicResource and passed as text to getVideoList, which turns it into a stage
     * string.
     */
    private float userLevel;


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so views can be changed directly. It
     * branches on the message id. Most branches compare the id carried by the message with the
     * entry at nowPosition: a match updates nowView and that entry, and anything else goes to a
     * helper for nearby entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 11) {
            // The cast unboxes the message, so a message that is not an Integer throws
            // ClassCastException. Only the value 1 changes the count.
            if ((Integer) messageEvent.getMsg() == 1) {
                int position = nowPosition;
                VideoDetailBean.ResultBean data = videoDetailList.get(position);
                // For example, a comment count of 9 becomes 10, and the label shows
                // DateUtil.getLikeNum(10).
                int n = data.getComment() + 1;
                data.setComment(n);
                TextView tv_comment = nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(n));
                }
                // The updated list is handed to the adapter so that a rebound page shows the new
                // count, not the old one.
                videoDetailList.set(nowPosition, data);
                adapter.setData(videoDetailList);
            }
        } else if (messageEvent.getId() == 14) {
            // Marks that no new player should be made before releasing all players.
            isNoNewPlayer = true;
            releaseAll();
        } else if (messageEvent.getId() == 31) {
            // The message carries a video id string. A match with the current page is handled
            // here, and any other id goes to changeListLike.
            String dataId = (String) messageEvent.getMsg();
            if (dataId.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                int position = nowPosition;
                VideoDetailBean.ResultBean dataBean = videoDetailList.get(position);
                // For example, 5 likes become 6. The icon switches to the liked drawable, and
                // is_like is set to 1.
                int like = dataBean.getLike() + 1;
                TextView tvLike = nowView.findViewById(R.id.tv_like);
                ImageView ivLike = nowView.findViewById(R.id.iv_like);
                if (tvLike != null) {
                    tvLike.setText(DateUtil.getLikeNum(like));
                    ivLike.setImageResource(R.drawable.icon_like_new);
                }
                //改变当前的数据中的
                dataBean.setLike(like);
                dataBean.setIs_like(1);
                dataBean.setLike(like);
                videoDetailList.set(nowPosition, dataBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListLike(dataId, 1);
            }
        } else if (messageEvent.getId() == 32) {
            String dataId = (String) messageEvent.getMsg();
            // Unlike event 31, this branch returns early when the list is empty, before it calls
            // get(nowPosition).
            if (videoDetailList.size() == 0) {
                return;
            }
            if (dataId.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                int position = nowPosition;
                VideoDetailBean.ResultBean dataBean = videoDetailList.get(position);
                // For example, 6 likes become 5. The icon switches to the unliked drawable, and
                // is_like is set to 0.
                int like = dataBean.getLike() - 1;
                TextView tvLike = nowView.findViewById(R.id.tv_like);
                ImageView ivLike = nowView.findViewById(R.id.iv_like);
                if (tvLike != null) {
                    tvLike.setText(DateUtil.getLikeNum(like));
                    ivLike.setImageResource(R.drawable.icon_unlike_new);
                }
                //改变当前的数据中的行
                dataBean.setLike(like);
                dataBean.setIs_like(0);
                dataBean.setLike(like);
                videoDetailList.set(nowPosition, dataBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListLike(dataId, 0);
            }
        } else if (messageEvent.getId() == 99) {
            // The message carries a whole ResultBean whose collection_num was already set by the
            // sender, so the count is shown as given and not incremented.
            VideoDetailBean.ResultBean ResultBean = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (ResultBean.getVideo_id().equals(videoDetailList.get(nowPosition).getVideo_id())) {
                TextView tvCollect = nowView.findViewById(R.id.tv_collect);
                ImageView ivCollect = nowView.findViewById(R.id.iv_collect);
                if (tvCollect != null) {
                    int collection = ResultBean.getCollection_num();
                    tvCollect.setText(DateUtil.getLikeNum(collection));
                    ivCollect.setImageResource(R.drawable.icon_home_collect);
                }
                // Uses ResultBean.equals to find the entry. A result of -1 leaves the list
                // unchanged, whereas the branch for event 98 writes straight to nowPosition.
                int position = videoDetailList.indexOf(ResultBean);
                if (position != -1) {
                    videoDetailList.set(position, ResultBean);
                    adapter.setData(videoDetailList);
                }
            } else {
                //判断如果不是当前页面
                changeListCollect(ResultBean);
            }
        } else if (messageEvent.getId() == 98) {
            // Same as event 99, except the icon switches to the uncollected drawable and the bean
            // is stored at nowPosition.
            VideoDetailBean.ResultBean ResultBean = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (ResultBean.getVideo_id().equals(videoDetailList.get(nowPosition).getVideo_id())) {
                TextView tvCollect = nowView.findViewById(R.id.tv_collect);
                ImageView ivCollect = nowView.findViewById(R.id.iv_collect);
                if (tvCollect != null) {
                    int collection = ResultBean.getCollection_num();
                    tvCollect.setText(DateUtil.getLikeNum(collection));
                    ivCollect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoDetailList.set(nowPosition, ResultBean);
                adapter.setData(videoDetailList);
            } else {
                //判断如果不是当前页面
                changeListCollect(ResultBean);
            }
        } else if (messageEvent.getId() == 21) {
            // Loads only when the feed is empty. Resetting push_num and send_message makes the
            // empty-result path start again with postVideoMessage. It loads in append mode.
            if (videoDetailList.size() == 0) {
                userLevel = PublicResource.getInstance().getUserLevel();
                push_num = 0;
                send_message = true;
                getVideoList(userLevel + "", false);
            }
        } else if (messageEvent.getId() == 28) {
            // Mirrors event 11, taking one off the comment count of the current entry.
            if ((Integer) messageEvent.getMsg() == 1) {
                int position = nowPosition;
                VideoDetailBean.ResultBean data = videoDetailList.get(position);
                int n = data.getComment() - 1;
                data.setComment(n);
                TextView tv_comment = nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(n));
                }
                videoDetailList.set(nowPosition, data);
                adapter.setData(videoDetailList);
            }
        } else if (messageEvent.getId() == 39) {
            RelationBean relationBean = (RelationBean) messageEvent.getMsg();
            if (null != relationBean) {
                int type = relationBean.getType();
                String userId = relationBean.getUser_id();
                // The page's icon is updated only when the user owns the current video.
                // changeListAttion below still runs for every message that is not null.
                if (userId.equals(videoDetailList.get(nowPosition).getUser_id())) {
                    ImageView iv_attention = nowView.findViewById(R.id.iv_attention);
                    // Types 0, 2 and 4 show the attention icon, and types 1 and 3 hide it. Any
                    // other type leaves the icon as it is.
                    if (type == 0 || type == 2 || type == 4) {
                        if (iv_attention != null) {
                            iv_attention.setVisibility(View.VISIBLE);
                        }
                    } else if (type == 1 || type == 3) {
                        if (iv_attention != null) {
                            iv_attention.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                changeListAttion(userId, type);
            }
        } else if (messageEvent.getId() == 80) {
            // Records the pause in isPause, then stops the current player without releasing it and
            // shows the stop indicator.
            if (!isPause) {
                isPause = true;
            }
            //暂停当前视频
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.setPlayWhenReady(false);
                if (stop != null) {
                    stop.setVisibility(View.VISIBLE);
                }
            }
        } else if (messageEvent.getId() == 93) {
            //清空数据并重新加载列表
            rl_no_net.setVisibility(View.GONE);
            // Full reload: the current player is released and all state is reset. send_message is
            // false so that a first empty reply refetches directly. The request then runs in
            // refresh mode, which rebuilds the adapter.
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.setPlayWhenReady(false);
                player.release();
            }
            resetData();
            releaseAll();
            send_message = false;
            videoDetailList.clear();
            nowPosition = 0;
            push_num = 0;
            show_sub = false;
            progressBar.setVisibility(View.VISIBLE);
            isPause = false;
            click_pause = false;
            userLevel = PublicResource.getInstance().getUserLevel();
            // The adapter can be null if this event arrives before the adapter was built.
            if (adapter != null) {
                adapter.setData(videoDetailList);
                adapter.notifyDataSetChanged();
            }
            getVideoList(userLevel + "", true);
        } else if (messageEvent.getId() == 107) {
            // Resets the progress view to the current experience level and the total needed for
            // the next level. Event 108 then sets the blue progress to the current experience.
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()), (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (messageEvent.getId() == 108) {
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());
        }
    }


    /**
     * 修改附近条目中该用户的关注状态
     */
    private void changeListAttion(String userId, int type) {
        // Only entries in the half-open window [nowPosition-2, nowPosition+2) are updated. For
        // example, with nowPosition 5 and size 6 the loop covers indexes 3 to 5. Entries further
        // away keep their old status.
        int startPosition = nowPosition;
        startPosition = startPosition - 2 <= 0 ? 0 : startPosition - 2;
        int endPosition = nowPosition + 2;
        endPosition = endPosition >= videoDetailList.size() ? videoDetailList.size() : endPosition;
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).getUser_id().equals(userId)) {
                videoDetailList.get(i).setUser_per(type);
            }
        }
        adapter.setData(videoDetailList);
    }


    /**
     * 修改从操作之后修改收藏状态
     */
    private void changeListCollect(VideoDetailBean.ResultBean resultBean) {
        // Uses the same clamped window as changeListAttion. Entries are matched with equals, and
        // each match is pushed through adapter.setUpdate for its index, not through a full
        // setData.
        int startPosition = nowPosition;
        startPosition = Math.max(startPosition - 2, 0);
        int endPosition = nowPosition + 2;
        endPosition = Math.min(endPosition, videoDetailList.size());
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).equals(resultBean)) {
                videoDetailList.set(i, resultBean);
                adapter.setUpdate(i, resultBean);
            }
        }
    }

    /**
     * 修改从操作之后修改点赞状态
     */
    private void changeListLike(String videoId, int isLike) {
        // Changes only the is_like flag on matching entries in the window. Their like counts stay
        // as they were.
        int startPosition = nowPosition;
        startPosition = Math.max(startPosition - 2, 0);
        int endPosition = nowPosition + 2;
        endPosition = Math.min(endPosition, videoDetailList.size());
        for (int i = startPosition; i < endPosition; i++) {
            if (videoDetailList.get(i).getVideo_id().equals(videoId)) {
                videoDetailList.get(i).setIs_like(isLike);
            }
        }
        adapter.setData(videoDetailList);
    }


    /**
     * 获取视频列表
     */
    private void getVideoList(String level, boolean is_refresh) {
        is_get_list = true;
        // Turns the level into a stage string. For example, userLevel 20.0f gives "20.0" and then
        // "2.0"; 10, 30 and 40 give "1.0", "3.0" and "4.0", and any other value gives "0". Text
        // that is not a number makes parseFloat throw NumberFormatException.
        String user_stage = Float.parseFloat(level) == 10.0f ? "1.0" : Float.parseFloat(level) == 20.0f ? "2.0" : Float.parseFloat(level) == 30.0f ? "3.0" : Float.parseFloat(level) == 40.0f ? "4.0" : "0";
        String mode = "1";//1登录 2未登录
        // Mode "1" sends the stored user id. Mode "2" is used when there is no user id and sends
        // an empty id.
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
            mode = "2";
        } else {
            mode = "1";
        }
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getPushUserVideo(mode.equals("1") ? PublicResource.getInstance().getUserId() : "", user_stage, mode, PublicResource.getInstance().getUserPlaybackMode() + ""), new HttpCallBack<VideoDetailBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult errorResult) {
                        Logs.e("onFailure" + e.getMessage());
                        // Both callbacks skip all work once the activity is gone or destroyed,
                        // which also keeps is_get_list from being reset.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            is_get_list = false;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Network-type failures show the no-network panel only when nothing is
                            // loaded, so a feed that is already showing stays on screen.
                            if (e instanceof ConnectException
                                    || e instanceof TimeoutException
                                    || e instanceof SocketTimeoutException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
                                //网络异常，展示网络加载失败的界面
                                if (videoDetailList.size() == 0) {
                                    rl_no_net.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A state of 10049 or 50000 opens the login screen with the
                                // cant_not_close extra, finishes the activity and clears the
                                // stored preferences.
                                if (errorResult != null && (errorResult.getState() == 10049 || errorResult.getState() == 50000)) {
                                    //重新登录
                                    startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                                    getActivity().finish();
                                    PublicResource.getInstance().cleanSharedPreference();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> response) {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            is_get_list = false;
                            if (response.getState() == 0) {
                                videoDetail = response.getData().getResult();
                                // An empty page while the user is on the last loaded item shows
                                // the "no more videos" snackbar.
                                if (videoDetail.size() == 0) {
                                    if (videoDetailList.size() > 0 && nowPosition == videoDetailList.size() - 1) {
                                        //没有数据了，最后一个了
                                        SnackBarUtils.showError(getActivity(), R.string.no_more_new_video);
                                    }
                                }
                                if (videoDetail != null && videoDetail.size() > 0) {
                                    // Sets the guide-4 flag once if the level panel is visible
                                    // when videos arrive.
                                    if (rlLevel != null && rlLevel.getVisibility() == View.VISIBLE && !PublicResource.getInstance().getDuide4()) {
                                        PublicResource.getInstance().setDuide4(true);
                                    }
                                    // Append mode adds to the end and keeps the position. Refresh
                                    // mode replaces the list, goes back to index 0 and rebuilds
                                    // the adapter with initAdapter(false).
                                    if (!is_refresh) {
                                        videoDetailList.addAll(videoDetail);
                                        adapter.setData(videoDetailList);
                                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                        if (player != null) {
                                            player.setPlayWhenReady(true);
                                        }
                                    } else {
                                        videoDetailList.clear();
                                        videoDetailList.addAll(videoDetail);
                                        nowPosition = 0;
                                        show_sub = false;
                                        initAdapter(false);
                                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                        if (player != null) {
                                            player.setPlayWhenReady(true);
                                        }
                                    }
                                }

                                if (videoDetailList.size() > 0) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // A non-empty feed resets the retry counter, so a later empty
                                    // reply starts again from the first-attempt path.
                                    push_num = 0;
                                    //显示当前界面
                                    if (recyclerView == null) {
                                        return;
                                    }
                                    recyclerView.setVisibility(View.VISIBLE);
                                    rl_no_net.setVisibility(View.GONE);
                                    rl_no_video.setVisibility(View.GONE);
                                } else {
                                    // Reached only for an empty feed. Above 2 the no-video panel
                                    // is shown. Values 1 and 2 move the counter on and schedule
                                    // another refresh-mode request after 3 seconds.
                                    if (push_num > 2) {
                                        //没有推荐视频
                                        if (progressBar == null) {
                                            return;
                                        }
                                        progressBar.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                        rl_no_net.setVisibility(View.GONE);
                                        rl_no_video.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else if (push_num > 0) {
                                        //小于等于2时，加载
                                        push_num = push_num + 1;
                                        if (recyclerView != null) {
                                            recyclerView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getVideoList(userLevel + "", true);
                                                }
                                            }, 3 * 1000);
                                        }
                                    }
                                }
                            }


                            // Checked outside the state-0 block, so a 10049 reply goes to login
                            // whatever data came with it.
                            if (response.getState() == 10049) {
                                //重新登录
                                startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("cant_not_close", true));
                                getActivity().finish();
                                PublicResource.getInstance().cleanSharedPreference();
                                return;
                            }

                            if (videoDetailList.size() > 0) {

                                if (first_in) {
                                    first_in = false;
                                }

                                // The first page starts on its own. If its captions are already
                                // loaded it plays after 500 ms, and otherwise getVideoDetail is
                                // called for it first.
                                if (nowPosition == 0) {

                                    if (videoDetailList.get(0).getSrt_results() != null && videoDetailList.get(0).getSrt_results().getCaptions() != null) {
                                        recyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                playVideo(0);
                                            }
                                        }, 500);
                                    } else {
                                        getVideoDetail(true, nowPosition);
                                    }
                                }

                            } else {
                                // Runs only once per cycle (push_num 0) and only for a signed-in
                                // user. Without a user id an empty feed schedules no retry.
                                if (push_num == 0 && !TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                                    push_num = push_num + 1;
                                    if (send_message) {
                                        postVideoMessage(PublicResource.getInstance().getUserId());
                                    } else {
                                        getVideoList(userLevel + "", true);
                                    }
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Posts setPushVideoIds for the user, then refetches in refresh mode 2 seconds later whether
     * the post succeeded or failed. Both callbacks do this only while the activity is alive and
     * the pager view is bound.
     */
    private void postVideoMessage(String userId) {
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.setPushVideoIds(userId), new HttpCallBack(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult errorResult) {
                        if (getActivity() != null && !getActivity().isDestroyed() && recyclerView != null) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getVideoList(userLevel + "", true);
                                }
                            }, 2 * 1000);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult response) {
                        if (getActivity() != null && !getActivity().isDestroyed() && recyclerView != null) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getVideoList(userLevel + "", true);
                                }
                            }, 2 * 1000);
                        }
                    }
                });
    }

}
