/*
 * Drives a vertically paged short-video feed and reports what the viewer does with it. A
 * ViewPager2 pages through videoDetailList, and helpers find the on-screen item views by their tag
 * so they can load players, show a camera guide or toggle overlays on the current item and its
 * neighbours. Analytics work in two layers: probeParams holds per-video public fields, and each
 * event copies them into expandProbeParams before DataFinderUtil.trigger, then drops its
 * event-only keys. Separately, UserNewActionBean records are serialised to JSON and posted to the
 * server. resetData and initAdapter return the per-video state to its defaults and rebuild the
 * pager when the list changes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.HomeGuideCamera;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * The fragment implements every callback interface the adapter and guide code need, so it can pass
 * itself to HomeAdapter several times as listener.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick,
        SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * Backing list shared by the adapter and by every index-based lookup here, so positions like
     * nowPosition must stay within its bounds.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    private HomeAdapter adapter;
    /**
     * Starts at -1 and is restored to -1 by resetData.
     */
    private int last_count = -1;
    private int start_model_type = 0;
    /**
     * Working mode for the current video; resetData sets it back to start_model_type, which also
     * picks the tt_playMode reported in action posts.
     */
    private int model_type = start_model_type;
    private boolean show_chinese = false;
    /**
     * Index of the item treated as current; probe parameters, action posts and the neighbour
     * lookups in changeUI and setPlayer are all relative to it.
     */
    private int nowPosition = 0;
    private boolean played = false;
    /**
     * Inner RecyclerView whose attached children are searched by tag to find item views.
     */
    private RecyclerView nowRecyclerView;
    private ImageView stop;
    private boolean no_subtitle = true;
    private boolean onHidden = false;
    private View nowView;
    private boolean is_get_list = false;
    private boolean show_sub;
    private int videoLook = 0;
    private boolean click_pause;
    private CommentNewFragment commentFragment;
    private int bonus_score;
    private int play_type = 0;
    private int realNum;
    private int entrance;
    private int realNumPost;
    private int last_num;
    private boolean isShowingSubtitleTips;
    private String old_text = "";
    volatile int nextCaptionIndex = 0;//下一个跟读字幕位置
    long nextStartTime = 0L;  //下一个跟读字幕的时间
    int now_play_time;
    /**
     * These four maps are cleared together in resetData, so they hold data for the current video
     * only.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    /**
     * When true, setPlayer initialises players for the current item and its neighbours;
     * initAdapter clears it afterwards.
     */
    private boolean isNoNewPlayer = false;
    private long next_time_record;//下一跟读时间（记录）
    private boolean isPause = false;
    private int score = 0;
    /**
     * Per-video fields reused by every event; events add their own keys and remove them after
     * triggering.
     */
    private JSONObject probeParams;
    /**
     * Scratch object rebuilt after each trigger, so each event starts from only the keys that
     * mergeParams copies in.
     */
    private JSONObject expandProbeParams;

    /**
     * Fields are put again on each call, so existing keys are overwritten in place instead of the
     * object being rebuilt.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean resultBean) {

        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频ID
            probeParams.put("video_ID", resultBean.getVideo_id());
            //视频作者ID
            probeParams.put("author_ID", resultBean.getUser_id());
            // 发帖人昵称
            probeParams.put("author_nickname", resultBean.getUser_nikename());
            //视频难度
            probeParams.put("video_difficulty", resultBean.getDifficulty());
            //是否关注作者
            probeParams.put("if_follow_author", resultBean.getUser_per());
            //点赞
            probeParams.put("like", resultBean.getLike());
            //评论
            probeParams.put("comment", resultBean.getComment());
            //分享
            probeParams.put("share", resultBean.getShare_num());
            //收藏
            probeParams.put("save", resultBean.getCollection_num());
            //推荐来源
            probeParams.put("recommend_category", resultBean.getPlaylist_type());
            // Unlike the fields above, the reason comes from the list item at nowPosition rather
            // than from resultBean, and it is written only when that name is non-null.
            if (videoDetailList.get(nowPosition).getPlaylist_name() != null) {
                //推荐指示语
                probeParams.put("recommend_reason", videoDetailList.get(nowPosition).getPlaylist_name());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 视频上报
     *
     * @param type
     */
    private void placeProbe(String type) {
        // Creates the object if needed, so an event can be sent before the public parameters are
        // filled.
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            // For play events only entrance is added; every other event also gets the playback
            // figures below.
            if (!type.equals("play_contributor_video")) {
                //完整播放次数
                probeParams.put("finish_times", realNumPost);
                //完播率
                probeParams.put("play_percentage", ((float) (1000 * (float) now_play_time) / videoDetailList.get(nowPosition).getAudio_duration()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeParams();
        DataFinderUtil.trigger(type, expandProbeParams);
        // Removes the event-only keys so they do not carry into the next event built from
        // probeParams.
        if (!type.equals("play_contributor_video")) {
            probeParams.remove("finish_times");
            probeParams.remove("play_percentage");
        }
        expandProbeParams = new JSONObject();
    }

    /**
     * Copies every key of probeParams into expandProbeParams, overwriting any key already there.
     */
    private void mergeParams() {
        Iterator<String> iterator = probeParams.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                expandProbeParams.put(key, probeParams.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a sentence-level study event with the sentence order, English and Chinese text added
     * on top of the public parameters.
     */
    private void studyPlaceProbe(String type, int sentence_seq, String sentence_eng, String sentence_chi) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentence_seq);
            probeParams.put("sentence_Eng", sentence_eng);
            probeParams.put("sentence_Chi", sentence_chi);
            probeParams.put("words_of_sentence", sentence_eng.split(" ").length);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mergeParams();
        DataFinderUtil.trigger(type, expandProbeParams);
        // The sentence keys are removed after triggering, leaving only entrance and the public
        // fields in probeParams.
        probeParams.remove("sentence_seq");
        probeParams.remove("sentence_Eng");
        probeParams.remove("sentence_Chi");
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    /**
     * 获取正在播放的item
     *
     * @param position
     */
    private void getNowView(int position) {
        try {
            int msg = position;
            int count = nowRecyclerView.getChildCount();
            View view = null;
            for (int i = 0; i < count; i++) {
                view = nowRecyclerView.getChildAt(i);
                // Tags are expected to be Integer item positions; a missing or different tag
                // throws, and the catch below swallows it.
                int index = (int) view.getTag();
                if (index == msg) {
                    nowView = view;
                    break;
                }

            }
            // If no child matched, nowView keeps the view from the last successful lookup and stop
            // is read from that view.
            stop = nowView.findViewById(R.id.iv_stop);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the attached child tagged with position, or null when none matches or the lookup
     * throws; callers use the null to skip items not yet laid out.
     */
    private View getLastView(int position) {
        try {
            int msg = position;
            View lastView = null;
            int count = nowRecyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = nowRecyclerView.getChildAt(i);
                int index = (int) view.getTag();
                if (index == msg)
                    return view;
            }
            return lastView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 显示摄像头引导
     */
    private void showCameraGuide() {
        // Returns without showing anything when there is no current view or its layout has no
        // camera block.
        if (nowView == null) return;
        LinearLayout ll_camera = nowView.findViewById(R.id.ll_camera);
        if (ll_camera == null) return;
        GuideBuilder builder = new GuideBuilder();
        // Highlights the camera block with padding 20 over an overlay of alpha 170; touches
        // outside are blocked and the guide closes on its own.
        builder.setTargetView(ll_camera)
                .setHighTargetGraphStyle(1)
                .setAlpha(170).setHighTargetPadding(20)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new HomeGuideCamera());
        Guide guide = builder.createGuide();
        // Window-position checking is switched off before show.
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    /**
     * 设置当前及相邻item右侧和底部控件的可见性
     *
     * @param visible
     */
    private void changeUI(int visible) {
        if (nowView != null) {
            LinearLayout ll_right_interact = nowView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = nowView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
        View lastView = getLastView(nowPosition + 1);
        if (lastView != null) {
            LinearLayout ll_right_interact = lastView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = lastView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
        lastView = getLastView(nowPosition - 1);
        if (lastView != null) {
            LinearLayout ll_right_interact = lastView.findViewById(R.id.ll_right);
            LinearLayout ll_right2 = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout rl_2 = lastView.findViewById(R.id.rl_1);
            ll_right_interact.setVisibility(visible);
            rl_2.setVisibility(visible);
            ll_right2.setVisibility(visible);
        }
    }

    /**
     * 滑动切换视频后的上报
     *
     * @param targetPosition 当前视频
     * @param oldPosition    上一个视频
     */
    private void setBackData(int targetPosition, int oldPosition) {

        try {
            // Targets beyond the end of the list are ignored, so nothing is reported for them.
            if (targetPosition > videoDetailList.size() - 1)
                return;
            try {
                // A lower target index is reported as swipe up with action 320, any other case as
                // swipe down with 321, including equal positions.
                if (targetPosition < oldPosition) {
                    //上滑
                    UserActionPost.getInstance(getContext()).sendPost(320, 1);
                    placeProbe("swipe_up_contributor_video");
                } else {
                    //下滑
                    UserActionPost.getInstance(getContext()).sendPost(321, 1);
                    placeProbe("swipe_down_contributor_video");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setLearnData();
            //切换视频发送动态
            sendUserDataPlay(targetPosition, realNumPost, now_play_time);
            // Marks the target video once at least one full play was counted in start mode 0.
            if (realNumPost > 0 && start_model_type == 0) videoDetailList.get(targetPosition).setHas_send_experience_1(true);

            // setWatched runs on a background thread, and only when the position actually changed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (oldPosition != targetPosition) {
                        setWatched(oldPosition);
                    }
                }
            }).start();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the score animation first, then posts an action record whose score is the sum of both
     * scores; any exception is silently dropped.
     */
    private void sendUserData(int position, int experience_type, int score_new, int socre_morning) {
        try {
            int p = position;//pager position
            showAnimation(score_new, socre_morning);
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setExperience_type(experience_type);
            // Mode 3 is reported as 2 and every other start mode as itself.
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setPlaylist_id(videoDetailList.get(p).getPlaylist_id());
            bean.setScore(score_new + socre_morning);
            // User level divided by ten and truncated, so level 37 gives difficulty 3.
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            bean.setPlaylist_id(videoDetailList.get(p).getPlaylist_id());
            bean.setVideo_id(videoDetailList.get(p).getVideo_id());
            bean.setPlaylist_type(videoDetailList.get(p).getPlaylist_type());
            bean.setVideo_length(videoDetailList.get(p).getAudio_duration());
            String toJson = GsonUtils.getInstance().toJson(bean);
            sendAction(toJson);

            Logs.e("动态：" + toJson);

        } catch (Exception e) {
        }

    }

    /**
     * 用户播放动态上报
     *
     * @param position 当前视频
     */
    private void sendUserDataPlay(int position, int end, int time) {
        try {
            long start = System.currentTimeMillis();
            UserNewActionBean bean = new UserNewActionBean();
            bean.setPage_num(0);
            bean.setAction_id(0);
            bean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
            bean.setComplete(end);
            bean.setTt_playMode(start_model_type == 3 ? 2 : start_model_type);
            bean.setExperience_type(6);
            bean.setVideoLook(videoLook);
            bean.setPlaylist_id(videoDetailList.get(position).getPlaylist_id());
            bean.setDifficulty((int) (PublicResource.getInstance().getUserLevel() / 10.0f));
            //播放时长 毫秒
            bean.setVideo_during(videoDetailList.get(position).getAudio_duration() * end + time * 1000);
            bean.setPlaylist_id(videoDetailList.get(position).getPlaylist_id());
            bean.setVideo_id(videoDetailList.get(position).getVideo_id());
            bean.setPlaylist_type(videoDetailList.get(position).getPlaylist_type());
            bean.setVideo_length(videoDetailList.get(position).getAudio_duration());
            String toJson = GsonUtils.getInstance().toJson(bean);
            sendAction(toJson);
            long end_time = (System.currentTimeMillis() - start);

            Logs.e("动态：" + toJson + "时间：" + end_time);

        } catch (Exception ignored) {
        }

    }

    /**
     * Sends a serialised action record; both callbacks are empty, so the outcome is ignored.
     */
    private void sendAction(String info) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userAction(info), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult t) {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, BaseResult t) {

            }
        });
    }

    /**
     * 未上报过的视频上报推荐计数
     */
    private void postServiceDetail(int position) {
        try {
            final VideoDetailBean.ResultBean bean = videoDetailList.get(position);
            // The post_service flag is set to 1 before the request, so later calls skip the video
            // whether or not the request succeeds.
            if (bean.getPost_service() == 0) {
                bean.setPost_service(1);
                videoDetailList.set(position, bean);
                postService(bean.getVideo_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报视频推荐计数
     *
     * @param video_id 视频ID
     */
    private void postService(String video_id) {
        // Fire-and-forget post of one recommend count, using the application context for the
        // client.
        Logs.e("postService:video_id:" + video_id);
        RetrofitClient.getInstance(getActivity().getApplicationContext()).HttpPost(RetrofitClient.apiService.videoRecommendCount(video_id), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult t) {
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork, BaseResult t) {
            }
        });
    }

    /**
     * Runs only when isNoNewPlayer is set and the list is non-empty, and loads the current item
     * plus up to two attached neighbours.
     */
    private void setPlayer() {
        try {
            if (isNoNewPlayer && videoDetailList != null && videoDetailList.size() > 0) {
                // The current item is the only one loaded with the true flag; neighbours get
                // false.
                initPlayer(nowPosition, nowView, true);
                // At the first item only the next one exists, so it alone is loaded beside the
                // current one.
                if (nowPosition == 0) {
                    //下一个视频
                    View lastView = getLastView(nowPosition + 1);
                    if (lastView != null) {
                        initPlayer(nowPosition + 1, lastView, false);
                    }
                } else {
                    // In the middle of the list both the next and previous items are loaded.
                    if (videoDetailList.size() > nowPosition + 1) {
                        //下一个视频
                        View lastView = getLastView(nowPosition + 1);
                        if (lastView != null) {
                            initPlayer(nowPosition + 1, lastView, false);
                        }
                        //上一个视频
                        lastView = getLastView(nowPosition - 1);
                        if (lastView != null) {
                            initPlayer(nowPosition - 1, lastView, false);
                        }
                    } else {
                        //上二个视频
                        View lastView = getLastView(nowPosition - 2);
                        if (lastView != null) {
                            initPlayer(nowPosition - 2, lastView, false);
                        }
                        //上一个视频
                        lastView = getLastView(nowPosition - 1);
                        if (lastView != null) {
                            initPlayer(nowPosition - 1, lastView, false);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_get_list guards against starting a list fetch while one is marked as running.
     */
    private void getMore() {
        if (!is_get_list)
            getListData(false);
    }

    /**
     * Clears all playback, subtitle, scoring and probe-timing state for the new video and drops
     * the cached comment fragment.
     */
    private void resetData() {
        now_play_time = 0;
        isNoNewPlayer = false;
        show_sub = false;
        played = false;
        realNum = 0;
        realNumPost = 0;
        last_count = -1;
        show_chinese = false;
        last_num = 0;
        isShowingSubtitleTips = false;
        old_text = "";
        score = 0;
        videoLook = 0;
        bonus_score = 0;
        play_type = 0;
        no_subtitle = true;
        click_pause = false;
        isPause = false;
        onHidden = false;
        commentFragment = null;
        next_time_record = 0;
        nextStartTime = 0;
        nextCaptionIndex = 0;
        hashMapType1.clear();
        hashMapType2.clear();
        hashMapResultType1.clear();
        hashMapResultType2.clear();
        // model_type goes back to the starting mode, undoing any in-video switch.
        model_type = start_model_type;
    }

    /**
     * 刷新RecyclerView
     *
     * @param isSetPlayer 是否回到当前位置
     */
    private void initAdapter(boolean isSetPlayer) {
        try {
            // The position is saved first so the pager can return to it once the new adapter is
            // set.
            int newPosition = nowPosition;
            setPlayer();
            adapter = new HomeAdapter(getActivity(), getActivity(), videoDetailList, this, false, "a", this, model_type, this);
            recyclerView.setAdapter(adapter);
            if (isSetPlayer) {
                // Jumps back without smooth scrolling, so no page-change animation plays.
                recyclerView.setCurrentItem(newPosition, false);
            }
            // Cleared so later calls do not load players again until the flag is set once more.
            isNoNewPlayer = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
