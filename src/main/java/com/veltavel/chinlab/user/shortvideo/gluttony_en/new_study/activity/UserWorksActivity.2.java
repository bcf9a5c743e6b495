/*
 * Shows a vertically paged feed of short videos drawn from a user's works (type 1), a user's picks
 * (type 2), a task (type 3) or a playlist (type 4). getListData and getTaskList fetch pages and
 * append them to videoList, which the adapter renders and whose indexes match the pager pages.
 * getHotVideoList then fetches full details for the current page and its neighbours when they lack
 * captions, replaces those entries, refreshes their views through setViewData and starts playback.
 * setPlayer prepares players for the current page and up to two nearby pages, and resetData clears
 * the per-video playback, subtitle and scoring state. Most methods share nowPosition, nowView,
 * videoList and type, and sendUserDataPlay reports what was watched.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UserWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.sina.weibo.sdk.share.WbShareCallback;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for the PermissionsDispatcher annotation processor, which generates a companion
 * class that wraps this activity's permission-annotated methods.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements
        CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    @BindView(R.id.tv_down_tips)
    TextView tv_down_tip;
    /**
     * Holds the request most recently built by getListData; it is replaced on every call, so it
     * never refers to an earlier page.
     */
    Observable<BaseResult<VideoDetailBean>> userVideoWorks;
    private UserWorksAdapter adapter;
    /**
     * Every video loaded so far, in pager order; pages are only appended, and getHotVideoList
     * swaps entries in place when fuller details arrive.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * The last page received; clearing the old list before reassigning leaves videoList intact
     * because addAll has already copied its elements.
     */
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();
    /**
     * Stops playlist paging in getTaskList once set; nothing shown here sets it.
     */
    private boolean no_more;

    /**
     * Index of the page on screen; getHotVideoList ignores any call for a different index.
     */
    private int nowPosition = 0;
    private int start_model_type = 0;
    /**
     * Sent as a string page number for the task and playlist requests.
     */
    private int page;
    private String task_id;
    private String playlist_id;//剧集id
    private String cn_topic_name;
    /**
     * Copies start_model_type when the object is built, so it starts at 0; resetData returns both
     * fields to 0.
     */
    private int model_type = start_model_type;
    int now_play_time = 0;
    private String userId;
    private int type;
    /**
     * Per-key caches of caption segments and scoring results; resetData empties all four so one
     * video's data is never shown on the next.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private int score = 0;
    private boolean no_subtitle = true;
    private boolean click_pause;
    private int videoLook = 0;
    /**
     * Paging cursor for types 1 and 2: it starts at 1 and then becomes the last loaded video's
     * first_check_time or pick_time, sent as a string.
     */
    private Long times = 1L;
    private int total_score;
    /**
     * Volatile, so a write from one thread is visible to reads on another.
     */
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0;
    long nextEndTime = 0;
    /**
     * -1 marks that no index has been recorded yet; resetData restores this value.
     */
    private int last_num = -1;
    private boolean show_chinese = false;
    private int play_type = 0;
    private boolean played = false;
    private CommentNewFragment commentFragment;
    private long next_time_record = 0;
    private View nowView;
    private String old_text = "";
    private boolean isNoNewPlayer = false;
    private int last_count = -1;
    private boolean isShowingSubtitleTips;
    private int realNum;
    private int realNumPost;
    private boolean show_sub = false;

    /**
     * Builds an action record for the video at before_num and posts it as JSON. Any exception,
     * including an index outside videoList, is swallowed so that reporting can never interrupt
     * playback.
     */
    private void sendUserDataPlay(int before_num, int real_num, int real_num_post) {
        try {
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setComplete(real_num);
            // Play mode 3 is reported as 2, and every other mode passes through unchanged, so 0
            // gives 0 and 1 gives 1.
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setVideoLook(videoLook);
            bean.setExperience_type(6);
            bean.setPlaylist_id(videoList.get(before_num).getPlaylist_id());
            // The user level is divided by ten and truncated, so level 37 becomes 3.7 and is sent
            // as 3.
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            // Combines the completed plays with the extra part in thousands: audio_duration 15000,
            // real_num 2 and real_num_post 3 give 15000*2 + 3*1000 = 33000.
            bean.setVideo_during(videoList.get(before_num).getAudio_duration() * real_num + real_num_post * 1000);
            bean.setPlaylist_id(videoList.get(before_num).getPlaylist_id());
            bean.setVideo_id(videoList.get(before_num).getVideo_id());
            bean.setPlaylist_type(videoList.get(before_num).getPlaylist_type());
            bean.setVideo_length(videoList.get(before_num).getAudio_duration());
            String jsonObject = GsonUtils.getInstance().toJson(bean);
            sendAction(jsonObject);
            Logs.e("动态：" + jsonObject);
        } catch (Exception ignored) {
        }
    }

    private void sendAction(String action) {
        // Fire and forget: both callbacks are empty, so a failed report is neither retried nor
        // shown.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userAction(action), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
            }
        });
    }

    //设置播放器
    private void setPlayer() {
        try {
            // Runs only once isNoNewPlayer is set and at least one video exists; the current page
            // is initialised with true and its neighbours with false.
            if (isNoNewPlayer && videoList != null && videoList.size() > 0) {
                initPlayer(nowPosition, nowView, true);
                // On the first page there is no previous video, so only the next one is prepared,
                // if its view exists.
                if (nowPosition == 0) {
                    View finalViewNext = getLastView(nowPosition + 1);
                    if (finalViewNext != null) {
                        initPlayer(nowPosition + 1, finalViewNext, false);
                    }
                } else {
                    // A later page still exists, so both the next and the previous neighbours are
                    // prepared.
                    if (videoList.size() > (nowPosition + 1)) {
                        View finalViewNext = getLastView(nowPosition + 1);
                        if (finalViewNext != null) {
                            initPlayer(nowPosition + 1, finalViewNext, false);
                        }
                        // 初始化上一个
                        View finalViewBefore = getLastView(nowPosition - 1);
                        if (finalViewBefore != null) {
                            initPlayer(nowPosition - 1, finalViewBefore, false);
                        }
                    } else {
                        // On the last page the two pages before it are prepared instead; with five
                        // videos and nowPosition 4, pages 2 and 3 are initialised.
                        View finalViewBefore = getLastView(nowPosition - 2);
                        if (finalViewBefore != null) {
                            initPlayer(nowPosition - 2, finalViewBefore, false);
                        }
                        View finalViewNext = getLastView(nowPosition - 1);
                        if (finalViewNext != null) {
                            initPlayer(nowPosition - 1, finalViewNext, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while preparing players is only logged, and the current video may be
            // left without a player.
            e.printStackTrace();
        }

    }

    //重置数据
    private void resetData() {
        // Returns all per-video state to its starting values. Note that no_subtitle ends false
        // here even though the field starts as true.
        isShowingSubtitleTips = false;
        last_count = -1;
        now_play_time = 0;
        show_sub = false;
        isNoNewPlayer = false;
        played = false;
        realNum = 0;
        realNumPost = 0;
        last_num = -1;
        old_text = "";
        show_chinese = false;
        score = 0;
        videoLook = 0;
        play_type = 0;
        no_subtitle = false;
        // Drops the reference to the comment fragment, so the next video builds a new one.
        commentFragment = null;
        click_pause = false;
        total_score = 0;
        nextEndTime = 0;
        next_time_record = 0;
        nextStartTime = 0;
        nextCaptionIndex = 0;
        hashMapType1.clear();
        hashMapType2.clear();
        hashMapResultType1.clear();
        hashMapResultType2.clear();
        model_type = 0;
        //重置模式
        start_model_type = 0;
    }

    //获取当前及相邻缺少字幕的视频详情
    private void getHotVideoList(boolean play, int num) {
        // Responses and calls that arrive after the user has paged elsewhere are ignored.
        if (num != nowPosition) {
            return;
        }
        VideoDetailBean.ResultBean.SrtResultsBean srt_results = videoList.get(num).getSrt_results();
        // Collects the ids, in the order previous, current, next, of videos whose srt_results or
        // captions are null.
        String video_ids = "";
        if (srt_results == null || srt_results.getCaptions() == null) {
            try {
                video_ids = videoList.get(num).getVideo_id() + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (videoList.size() - 1 > num) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_resultsNext = videoList.get(num + 1).getSrt_results();
                if (srt_resultsNext == null || srt_resultsNext.getCaptions() == null) {
                    video_ids += videoList.get(num + 1).getVideo_id();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Previous ids are added in front. If the previous video (11) and the current one (12)
        // lack captions but the next does not, the result is "11,12,". If only the previous and
        // next lack them, it is "11,13".
        if (num != 0) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_resultsBefore = videoList.get(num - 1).getSrt_results();
                if (srt_resultsBefore == null || srt_resultsBefore.getCaptions() == null) {
                    video_ids = videoList.get(num - 1).getVideo_id() + "," + video_ids;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every nearby video already has captions, so playback starts at once, posted to the
        // view's message queue.
        if (video_ids.isEmpty()) {
            if (play) {
                tv_down_tip.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideo(nowPosition);
                    }
                });
            }
            return;
        }
        Observable<BaseResult<VideoDetailBean>> userVideoWorkNew = RetrofitClient.apiService.getVideoDetailNew(video_ids, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(this).HttpPost(userVideoWorkNew, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(final BaseResult<VideoDetailBean> result) {
                // The activity may have been destroyed while the request was in flight, so no
                // views are touched then.
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() == 0) {
                    for (int i = 0; i < result.getData().getResult().size(); i++) {
                        //替换播放数据
                        int index = videoList.indexOf(result.getData().getResult().get(i));
                        if (index != -1) {
                            // A sub_text_post flag of 1 is copied onto the fresh bean, because the
                            // replacement would otherwise lose it.
                            if (videoList.get(index).getSub_text_post() == 1) {
                                VideoDetailBean.ResultBean bean = result.getData().getResult().get(i);
                                bean.setSub_text_post(1);
                                videoList.set(index, bean);
                            } else {
                                videoList.set(index, result.getData().getResult().get(i));
                            }
                            setViewData(index);
                        }
                    }
                }
                adapter.setData(videoList);
                // nowView is read right after getNowView(nowPosition), and its nickname label gets
                // an @ prefix, so "abc" becomes "@abc".
                getNowView(nowPosition);
                TextView textView = nowView.findViewById(R.id.tv_nick_name);
                textView.setText("@" + videoList.get(nowPosition).getUser_nikename());
                // Playback starts only when the current video is not marked isPublish 2 and is not
                // deleted.
                if (videoList.get(nowPosition).getIsPublish() != 2 && videoList.get(nowPosition).getIs_delete() != 1) {
                    if (play) {
                        playVideo(nowPosition);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                // On failure the current video still plays with the data already held, provided
                // the activity is alive.
                if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                    if (play) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                playVideo(nowPosition);
                            }
                        });
                    }
                }
            }
        });
    }

    //设置view数据
    private void setViewData(int position) {
        View finalView = getLastView(position);
        // Returns when no view is found for the position, for example a page the pager has not
        // created.
        if (finalView == null) {
            return;
        }
        TextView tv_share = finalView.findViewById(R.id.tv_share);
        TextView tv_like = finalView.findViewById(R.id.tv_like);
        TextView tv_comment = finalView.findViewById(R.id.tv_comment);
        TextView tv_task_desc = finalView.findViewById(R.id.tv_task_desc);
        TextView tv_loction = finalView.findViewById(R.id.tv_location);
        TextView tv_task = finalView.findViewById(R.id.tv_task);
        TextView tv_collect = finalView.findViewById(R.id.tv_collect);
        ImageView iv_attention = finalView.findViewById(R.id.iv_attention);
        ImageView iv_like = finalView.findViewById(R.id.iv_like);
        ImageView iv_collect = finalView.findViewById(R.id.iv_collect);
        // Videos marked isPublish 2 or deleted leave their counts and labels untouched.
        if (videoList.get(position).getIsPublish() == 2 || videoList.get(position).getIs_delete() == 1) {
            return;
        }
        tv_share.setText(DateUtil.getLikeNum(videoList.get(position).getShare_num()));
        // A zero collection count shows the 收藏 label instead of the number.
        if (videoList.get(position).getCollection_num() == 0) {
            tv_collect.setText("收藏");
        } else {
            tv_collect.setText(DateUtil.getLikeNum(videoList.get(position).getCollection_num()));
        }
        tv_like.setText(DateUtil.getLikeNum(videoList.get(position).getLike()));
        tv_comment.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
        // The follow icon appears only when user_per is 0 or 2 and the author is not the signed-in
        // user.
        if (videoList.get(position).getUser_per() == 0 || videoList.get(position).getUser_per() == 2) {
            if (PublicResource.getInstance().getUserId().equals(videoList.get(position).getUser_id())) {
                iv_attention.setVisibility(View.INVISIBLE);
            } else {
                iv_attention.setVisibility(View.VISIBLE);
            }
        } else {
            iv_attention.setVisibility(View.INVISIBLE);
        }
        if (videoList.get(position).getIs_like() == 0) {
            iv_like.setImageResource(R.drawable.icon_unlike_new);
        } else {
            iv_like.setImageResource(R.drawable.icon_like_new);
        }
        if (videoList.get(position).getIs_collection() == 0) {
            iv_collect.setImageResource(R.drawable.icon_home_uncollect);
        } else {
            iv_collect.setImageResource(R.drawable.icon_home_collect);
        }
        if (videoList.get(position).getVideo_title() != null && !videoList.get(position).getVideo_title().isEmpty()) {
            tv_task_desc.setText(videoList.get(position).getVideo_title());
            tv_task_desc.setVisibility(View.VISIBLE);
        } else {
            tv_task_desc.setVisibility(View.GONE);
        }
        String loc = "";
        // Joins location and city with a space. Location alone keeps a trailing space, and if both
        // are empty the label is hidden.
        if (videoList.get(position).getVideo_location() != null && !videoList.get(position).getVideo_location().isEmpty()) {
            loc += videoList.get(position).getVideo_location() + " ";
        }
        if (videoList.get(position).getVideo_city() != null && !videoList.get(position).getVideo_city().isEmpty()) {
            loc += videoList.get(position).getVideo_city();
        }
        if (loc.isEmpty()) {
            tv_loction.setVisibility(View.GONE);
        } else {
            tv_loction.setText(loc);
            tv_loction.setVisibility(View.VISIBLE);
        }
        // The topic tag is filled only when the activity's own cn_topic_name is empty.
        if (cn_topic_name.isEmpty()) {
            if (videoList.get(position).getPlaylist_name() != null && !videoList.get(position).getPlaylist_name().isEmpty()) {
                tv_task.setVisibility(View.VISIBLE);
                // Playlists of type 2 prefer their Chinese topic name and fall back to the
                // playlist name; both are wrapped in #, for example #name#.
                if (videoList.get(position).getPlaylist_type() == 2) {
                    String cn = videoList.get(position).getCn_topic_name();
                    if (cn != null && !cn.isEmpty()) {
                        tv_task.setText("#" + videoList.get(position).getCn_topic_name() + "#");
                    } else {
                        tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
                    }
                } else {
                    tv_task.setText("#" + videoList.get(position).getPlaylist_name() + "#");
                }
                // The listener reads videoList at click time, so it sees any replacement made by
                // getHotVideoList. Playlist types 3 and 4 open CollectionDetailNewActivity with
                // the name, and other types open PlaylistDetailActivity with the id.
                tv_task.setOnClickListener(new BaseOnClickListener(20, 2, UserWorksActivity.this.getApplicationContext(), new BaseInterface() {
                    @Override
                    public void onClick(int num) {
                        if (videoList.get(position).getPlaylist_type() == 3 || videoList.get(position).getPlaylist_type() == 4) {
                            startActivity(new Intent(getApplicationContext(), CollectionDetailNewActivity.class).putExtra("word", videoList.get(position).getPlaylist_name()));
                        } else {
                            startActivity(new Intent(getApplicationContext(), PlaylistDetailActivity.class).putExtra("playlist_id", videoList.get(position).getPlaylist_id()));
                        }
                    }
                }));
            } else {
                tv_task.setVisibility(View.GONE);
            }
        }
    }

    //获取用户首页数据
    private void getListData() {
        // The cursor moves to the last loaded video: first_check_time for type 1 and pick_time
        // otherwise. An empty list keeps the current value, 1 at first.
        if (videoList.size() > 0) {
            if (type == 1) {
                times = videoList.get(videoList.size() - 1).getFirst_check_time();
            } else {
                times = videoList.get(videoList.size() - 1).getPick_time();
            }
        }
        // Only types 1 and 2 use the user endpoints; every other type is handed to getTaskList.
        if (type == 1) {
            userVideoWorks = RetrofitClient.apiService.getUserVideoWorks(userId, times + "");
        } else if (type == 2) {
            userVideoWorks = RetrofitClient.apiService.getUserPickVideo(userId, times + "");
        } else {
            getTaskList();
            return;
        }
        RetrofitClient.getInstance(this).HttpPost(userVideoWorks, new HttpCallBack<VideoDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() != 0) {
                    return;
                }
                if (result.getData().getResult() != null) {
                    if (result.getData().getResult().size() > 0) {
                        // For type 2 the cursor also moves to the response's last pick_time,
                        // although the next call recomputes it from videoList anyway.
                        if (type == 2) {
                            times = result.getData().getResult().get(result.getData().getResult().size() - 1).getPick_time();
                        }
                        if (videoDetail != null) {
                            videoDetail.clear();
                        }
                        videoDetail = result.getData().getResult();
                        videoList.addAll(videoDetail);
                        // New pages are appended with a false flag. Unlike getTaskList, this path
                        // does not call getHotVideoList or start playback.
                        adapter.setVideoList(videoList, false);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult result) {
                // Failures are only logged, so the list stays as it was and a later call can retry
                // with the same cursor.
                if (type == 1) {
                    Logs.e("onFailure:Comment_GetUserVideoWorks");
                } else {
                    Logs.e("onFailure:Comment_GetUserPickVideo");
                }
            }
        });
    }


    private void getTaskList() {
        Observable taskVideoPro = null;
        // Type 3 loads task videos. Type 4 loads playlist videos unless no_more is set, and any
        // other type returns without a request.
        if (type == 3) {
            taskVideoPro = RetrofitClient.apiService.getTaskVideoPro(task_id, page + "");
        } else {
            if (type != 4 || no_more) {
                return;
            }
            taskVideoPro = RetrofitClient.apiService.getPlayListVideoMsg(playlist_id, page + "");
        }
        RetrofitClient.getInstance(this).HttpPost(taskVideoPro, new HttpCallBack<TaskDetailBean>(this) {
            @Override
            protected void onSuccess(BaseResult<TaskDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                if (result.getState() != 0) {
                    return;
                }
                if (videoDetail != null) {
                    videoDetail.clear();
                }
                videoDetail = result.getData().getResult();
                // Records whether this is the first page before appending, and the adapter
                // receives that flag.
                boolean first = videoList.size() == 0;
                // An empty playlist page while the last video is on screen shows the no-more
                // message.
                if (type == 4 && videoDetail.size() == 0 && nowPosition == videoList.size() - 1) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_more);
                }
                videoList.addAll(videoDetail);
                adapter.setVideoList(videoList, first);
                try {
                    // After appending, caption details for the current and nearby videos are
                    // fetched and the current video is played; exceptions there are only logged.
                    getHotVideoList(true, nowPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, BaseResult<TaskDetailBean> result) {
                if (UserWorksActivity.this == null || UserWorksActivity.this.isDestroyed()) {
                    return;
                }
                // A result with state 10090 while the last playlist video is on screen shows the
                // no_more_video message; any other failure is ignored.
                if (result != null && result.getState() == 10090) {
                    if (type == 4 && nowPosition == videoList.size() - 1) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_more_video);
                    }
                }
            }
        });
    }
}
