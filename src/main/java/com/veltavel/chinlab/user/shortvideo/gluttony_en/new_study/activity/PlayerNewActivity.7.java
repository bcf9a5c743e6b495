/*
 * Drives caption display and experience rewards for a video player screen. A 200 ms timer started
 * by timerManager(List) polls the player position on the UI thread and walks the caption list
 * through nextCaptionIndex, nextStartTime, nextEndTime and isShowCaption. In modes 0 and 4 it
 * shows captions in turn; in other modes it pauses playback at each caption boundary.
 * onPlayTimeLine awards experience for the play count in realNumPost through sendUserData,
 * showAnimation and setUlpProgress, which rolls levels over in PublicResource and posts EventBus
 * messages. Caption word taps come back through captionClick, dismiss, collection, unCollection
 * and read, which pause or resume the player and store user actions.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.flexbox.FlexboxLayout;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {

    /**
     * When true, dismiss leaves the stop icon and playback as they are, so a pause the user made
     * is not undone by closing a caption popup.
     */
    private boolean click_pause;
    private SimpleExoPlayer bulletPlayer;
    /**
     * Caption area that createCaption and createChineseCaption clear and refill; the timer hides
     * it whenever a new play-through starts.
     */
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;
    /**
     * Shown while a caption popup has paused playback, hidden again by dismiss.
     */
    @BindView(R.id.iv_stop)
    ImageView ivStop;

    /**
     * Whether the player was set to play when captionClick paused it; dismiss reads it outside
     * mode 0 to decide whether to resume.
     */
    private boolean need_play;
    private boolean from_camera;
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * Compared against last_num on every timer tick, where a change rewinds the caption walk; in
     * onPlayTimeLine, 0 triggers the one-time guide and any value of 0 or more enables the record
     * panel in modes 1 to 3.
     */
    int realNum;

        /**
         * Pauses playback while a word popup is open and keeps the earlier play state so dismiss
         * can restore it; any exception is printed rather than thrown.
         */
        @Override
    public void captionClick(String word, String videoId) {
        try {
            if (ivStop != null) {
                ivStop.setVisibility(View.VISIBLE);
            }
            if (bulletPlayer != null) {
                // Read before pausing, otherwise need_play would always come out false.
                need_play = bulletPlayer.getPlayWhenReady();
                bulletPlayer.setPlayWhenReady(false);
            }
            UserActionPost.getInstance(this).sendPost(7, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.ll_right)
    LinearLayout llBottomRight;
    @BindView(R.id.ll_right_bottom)
    LinearLayout llRightBottom;

    /**
     * Runs when the word popup closes and undoes what captionClick did, unless the user paused
     * playback themselves.
     */
    @Override
    public void dismiss() {
        try {
            if (!click_pause) {
                if (ivStop != null) {
                    ivStop.setVisibility(View.GONE);
                }
                // Mode 0 resumes unconditionally; other modes resume only if the player was
                // playing when captionClick paused it.
                if(model_type == 0 || bulletPlayer ==null) {
                    bulletPlayer.setPlayWhenReady(true);
                }else if (need_play&&bulletPlayer != null) {
                    bulletPlayer.setPlayWhenReady(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @BindView(R.id.tv_model)
    ImageView tvModel;
    @BindView(R.id.rl_1)
    LinearLayout rl1;




    /**
     * Builds a user action whose parameter is the video id, current video_page and word serialised
     * to JSON, and stores it through UserActionUtils with action id 4; unCollection and read
     * follow the same steps with ids 5 and 6.
     */
    @Override
    public void collection(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();

        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);

            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("4");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    /**
     * Copied into the parameters of every action built by collection, unCollection and read.
     */
    private String video_page;

    @Override
    public void unCollection(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);

            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("5");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    @Override
    public void read(String word, String videoId) {
        UserActionBean userActionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setVideo_id(videoId);
            actionParamsBean.setVideo_page(video_page);
            actionParamsBean.setWord(word);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("6");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(userActionBean);

    }

    // Converts a time in seconds to whole milliseconds
    public static long timerManager(String time){
        // Works on the decimal string of the product and keeps only the digits before the point,
        // so any fraction of a millisecond is dropped rather than rounded; e.g. "2.5" gives
        // 2500.0, then "2500", then 2500. Input that isn't a number throws NumberFormatException.
        return Long.valueOf(String.valueOf(Double.valueOf(time) * 1000.0).substring(0,String.valueOf(Double.valueOf(time) * 1000.0).indexOf(".")));
    }

    /**
     * At most one timer runs; timerManager(List) cancels the previous one before creating another.
     */
    private Timer userTimer;
    /**
     * Each tick hops to the UI thread through runOnUiThread, so the caption state and views are
     * only touched there.
     */
    private void timerManager(final List<CaptionsBean> caption){
        if(userTimer!=null){
            userTimer.cancel();
        }
        userTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing advances while paused, so a pause at a caption boundary freezes
                        // the walk until playback resumes.
                        if(bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {

                            long CurrentPosition = bulletPlayer.getCurrentPosition();

                            // Whole seconds, truncated; updated even when there are no captions.
                            now_play_time = (int) (CurrentPosition / 1000);
                            if (caption == null) {
                                return;
                            }
                            // A new play-through, seen as realNum changing, hides the caption and
                            // rewinds to the first caption's start time.
                            if (last_num != realNum) {
                                last_num = realNum;
                                fbUserCaption.setVisibility(View.GONE);
                                nextCaptionIndex = 0;
                                nextStartTime = timerManager(caption.get(0).getSt());
                                nextEndTime = 0;
                                isShowCaption = false;
                            }
                            // Two phases alternate: wait for nextStartTime and show a caption,
                            // then wait for nextEndTime to clear isShowCaption.
                            if (!isShowCaption) {
                                Logs.e("nextCaptionIndex:" + "CurrentPosition:" + CurrentPosition);
                                Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                if (CurrentPosition >= nextStartTime) {
                                    Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + CurrentPosition + "nextStartTime" + nextStartTime);
                                    // next_time_record holds the last boundary where playback
                                    // paused, so each boundary pauses only once; after resuming,
                                    // the same nextStartTime fails this test and the code falls
                                    // through to advance. Modes 0 and 4 always fall through.
                                    if (next_time_record < nextStartTime) {
                                        //replay
                                        if (model_type != 0 && model_type != 4) {
                                            Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                            // Steps the index back one, clamped at zero, so the
                                            // caption just played is the one shown or prompted for
                                            // again. E.g. caption 0 from 1.0 to 3.0 s in mode 1:
                                            // at 1000 ms it pauses with index 0; after resume it
                                            // shows caption 0 and waits for 3000 ms, then pauses
                                            // again.
                                            bulletPlayer.setPlayWhenReady(false);
                                            nextCaptionIndex -= 1;
                                            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                                            Drawable nav_up = getResources().getDrawable(R.drawable.icon_play_record);
                                            // setCompoundDrawables draws nothing unless bounds are
                                            // set, so they are taken from the drawable's minimum
                                            // size.
                                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                            tv_original.setCompoundDrawables(null, null, nav_up, null);
                                            next_time_record = nextStartTime;
                                            // Modes 2 and 3 never call showCaption here. With
                                            // show_chinese they show the Chinese line for the same
                                            // index; otherwise they hide the caption and show both
                                            // tips. A play_type of 1 is reset to 0 once and leaves
                                            // the views as they are.
                                            if (model_type == 2 || model_type == 3) {
                                                if (show_chinese) {
                                                    tv_light_tips.setVisibility(View.INVISIBLE);
                                                    tv_say_tips.setVisibility(View.VISIBLE);
                                                    createChineseCaption(videoDetail.getNew_cn_content(), nextCaptionIndex);
                                                } else {
                                                    if (play_type == 1) {
                                                        play_type = 0;
                                                    } else {
                                                        fbUserCaption.setVisibility(View.INVISIBLE);
                                                        tv_light_tips.setVisibility(View.VISIBLE);
                                                        tv_say_tips.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                showCaption(caption, nextCaptionIndex);
                                                isShowCaption = true;
                                            }
                                            // Returning skips the advance below; the index moves
                                            // on only after playback resumes and the same boundary
                                            // is met again.
                                            return;
                                        }
                                    }

                                    // Modes 2 and 3 keep the word caption out of view; other modes
                                    // show caption nextCaptionIndex. A failure there is printed
                                    // and the walk still moves on.
                                    try {
                                        //next
                                        if (model_type != 2 && model_type != 3){
                                            showCaption(caption, nextCaptionIndex);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    isShowCaption = true;
                                    // Guards against an index past the list end; nextEndTime then
                                    // keeps its previous value.
                                    if(nextCaptionIndex <caption.size()) {
                                        nextEndTime = timerManager(caption.get(nextCaptionIndex).getEt());
                                    }
                                    nextCaptionIndex += 1;

                                    // Modes 0 and 4 wait for the next caption's start. Once the
                                    // index reaches the list size it is pinned to the last entry
                                    // and the start pushed 100000 ms ahead; e.g. with 3 captions,
                                    // after the third the index 3 becomes 2.
                                    if(model_type == 0 || model_type==4){
                                        if(nextCaptionIndex+1>caption.size()){
                                            nextStartTime = nextStartTime + 100000L;
                                            nextCaptionIndex = caption.size()-1;
                                        }else {
                                            nextStartTime = timerManager(caption.get(nextCaptionIndex).getSt());
                                        }

                                    }else {
                                        // Other modes wait for the end of the caption just shown.
                                        // For the last caption the end is capped at audio_duration
                                        // minus 200 ms when a duration is known, e.g. an end of
                                        // 9950 with duration 10000 becomes 9800, so the pause can
                                        // happen before the audio ends.
                                        if(nextCaptionIndex-1<caption.size()-1) {
                                            nextStartTime = timerManager(caption.get(nextCaptionIndex - 1).getEt());
                                        }else{
                                            nextStartTime = timerManager(caption.get(caption.size()-1).getEt());
                                            int audio_duration = videoDetail.getAudio_duration();
                                            if(audio_duration>0) {
                                                if (nextStartTime >= audio_duration - 200) {
                                                    nextStartTime = audio_duration - 200;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else {
                                // Once the shown caption's end passes, the next tick looks for the
                                // next start again.
                                if(CurrentPosition >= nextEndTime){
                                    isShowCaption = false;
                                }
                            }

                        }
                    }
                });
            }
        };
        // No initial delay, then every 200 ms, so a boundary is caught up to about one period
        // late.
        userTimer.schedule(task, 0,200);
    }

    /**
     * Replaces the caption area with one centred TextView holding the Chinese text at index,
     * hiding the area during the rebuild. If index is out of range or anything else fails, the
     * error is printed and the area stays hidden with its views cleared.
     */
    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> cnContent, int index){
        try {
            fbUserCaption.removeAllViews();
            fbUserCaption.setVisibility(View.GONE);
            TextView tv_chinese = new TextView(getApplicationContext());
            tv_chinese.setGravity(Gravity.CENTER);
            tv_chinese.setTextSize(20);
            tv_chinese.setTypeface(Typeface.createFromAsset(getAssets(),"simsun.ttc"));
            tv_chinese.setText(cnContent.get(index).getDesc_zh());
            tv_chinese.setTextColor(getResources().getColor(R.color.white));
            tv_chinese.setTextAppearance(getApplicationContext(), R.style.TabLayoutTextStyle);
            fbUserCaption.addView(tv_chinese);
            fbUserCaption.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Play count last seen by the timer; it starts at 0, so a realNum of 0 doesn't trigger the
     * reset.
     */
    private int last_num;
    private int now_play_time;
    /**
     * start_model_type is the mode reported by sendUserData; model_type is the current mode and
     * selects caption and pause behaviour.
     */
    private int start_model_type = 0;
    private int model_type = start_model_type;
    private boolean show_chinese = false;
    /**
     * Picks the first, second or third reward in onPlayTimeLine; createCaption builds word
     * captions only when it is 2 or more, or show_sub is set.
     */
    int realNumPost = 0;
    private LevelUpDialog levelUpDialog;
    private long next_time_record;
    private int bonus_score;
    private boolean show_sub = false;
    long nextStartTime = 0;
    private int score = 0;
    /**
     * Whether a play earns the subtitle bonus; it is reset at the end of onPlayTimeLine to the
     * opposite of show_sub.
     */
    private boolean no_subtitle = true;
    /**
     * Progress within the current level, read from PublicResource when the activity is created and
     * written back by setUlpProgress.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    /**
     * Index of the caption to show at the next start boundary.
     */
    volatile int nextCaptionIndex = 0;
    long nextEndTime = 0 ;
    boolean isShowCaption = false;
    private int videoLook = 0;

    @BindView(R.id.cons_record)
    View cons_record;

    /**
     * When 1, the next pause in modes 2 and 3 without show_chinese only resets it to 0.
     */
    private int play_type = 0;

    /**
     * Handles the reward for one play. Camera plays and videos without srt results do nothing.
     * Only while has_send_experience_1 is false and the mode is 0 does realNumPost pick an amount:
     * 1, 2 and 3 take the xp first, second and third values, plus the subtitle bonus when
     * no_subtitle holds.
     */
    private void onPlayTimeLine() {
        if(from_camera){
            return;
        }
        if(videoDetail.getSrt_results()==null){
            return;
        }
        score = 0;
        bonus_score = 0;
        if(!videoDetail.isHas_send_experience_1()){
            if(model_type == 0) {
                score = 0;
                bonus_score = 0;

                if (realNumPost == 0) {
                    score = 0;
                    no_subtitle = true;
                } else if (realNumPost == 1) {
                    videoLook = 1;
                    score = (int) videoDetail.getSrt_results().getXp().getFirst();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 2) {
                    score = (int) videoDetail.getSrt_results().getXp().getSecond();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                }else if (realNumPost == 3) {
                    score = (int) videoDetail.getSrt_results().getXp().getThird();
                    if(no_subtitle){
                        bonus_score = (int) videoDetail.getSrt_results().getXp().getSubtitleBonus();
                    }
                }
            }
        }

        no_subtitle = true;
        // Awards go out only for a positive score and a non-empty user id. E.g. second play with
        // xp second 20 and bonus 5: sendUserData gets 20 and 5, now_exp and the total both grow by
        // 25, and level progress is checked.
        if(score>0&&!PublicResource.getInstance().getUserId().isEmpty()) {
            sendUserData(realNumPost, score,bonus_score);
            now_exp = now_exp + score + bonus_score;
            setUlpProgress();
            PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);
            EventBus.getDefault().post(new BusMessage(56, ""));
        }

        if(realNum == 0) {
            // The guide is shown once ever, because the flag in PublicResource is set before it is
            // shown.
            if (!PublicResource.getInstance().getUserGuideLearnMode()) {
                PublicResource.getInstance().setUserGuideLearnMode(true);
                showPop(R.string.guide_model, tvModel);
            }
        }
        if(realNum>=0){
            // Modes 1 to 3 swap the side and bottom controls for the record panel. The first-play
            // experience is granted here once; after that, has_send_experience_1 blocks both this
            // grant and the mode 0 rewards.
            if(model_type == 2 || model_type == 3 || model_type == 1  ){
                llRightBottom.setVisibility(View.INVISIBLE);
                llBottomRight.setVisibility(View.INVISIBLE);
                rl1.setVisibility(View.INVISIBLE);
                cons_record.setVisibility(View.VISIBLE);
                if(model_type == 1) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_stop_play);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, nav_up, null);
                }
                if(!videoDetail.isHas_send_experience_1()){
                    int first = (int) videoDetail.getSrt_results().getXp().getFirst();
                    now_exp = now_exp + first;
                    setUlpProgress();
                    sendUserData(4, first, 0);
                    videoDetail.setHas_send_experience_1(true);
                }
            }
        }

        // Sets the bonus flag for the next play, overriding the reset above.
        if(show_sub){
            no_subtitle = false;
        }else {
            no_subtitle = true;
        }

    }

    /**
     * Rolls over at most one level per call. When now_exp reaches the threshold, the level rises
     * by one, the threshold is subtracted and the next one is taken from
     * getUserNNextExperienceTotal; e.g. 130 against 100 leaves 30. Progress is saved and message
     * 108 posted either way.
     */
    private void setUlpProgress(){
        if(now_exp >= PublicResource.getInstance().getUserNextExperienceTotal()){
            int level = PublicResource.getInstance().getUserExperienceLevel();
            level += 1;
            PublicResource.getInstance().setUserExperienceLevel(level);
            now_exp -= PublicResource.getInstance().getUserNextExperienceTotal();
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107, null));
            showLevelDialog(level);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108, null));
    }

    /**
     * Built on first use and shown again on later calls; level only reaches the constructor.
     */
    private void showLevelDialog(int level){
        if(levelUpDialog==null){
            levelUpDialog = new LevelUpDialog(PlayerNewActivity.this,level);
        }
        levelUpDialog.show();
    }

    /**
     * Plays the points animation, then serialises the play and video details to JSON and passes
     * them to sendAction. cost_type becomes experience_type, and score is points plus bonus.
     */
    private void sendUserData(int cost_type,int get_point,int bonus_point){
        showAnimation(get_point,bonus_point);
        UserNewActionBean userNewActionBean = new UserNewActionBean();
        userNewActionBean.setPage_num(0);
        userNewActionBean.setAction_id(0);
        userNewActionBean.setBeginner_task(PublicResource.getInstance().getNewbieTaskCount());
        // Mode 3 is reported as 2; other modes are reported as they are.
        userNewActionBean.setTt_playMode(start_model_type ==3?2:start_model_type);
        userNewActionBean.setExperience_type(cost_type);
        userNewActionBean.setPlaylist_id(videoDetail.getPlaylist_id());
        userNewActionBean.setScore(get_point+bonus_point);
        // Level divided by 10 and truncated, e.g. 37 gives 3.
        userNewActionBean.setDifficulty((int)(PublicResource.getInstance().getUserLevel()/10f));
        userNewActionBean.setPlaylist_id(videoDetail.getPlaylist_id());
        userNewActionBean.setVideo_id(videoDetail.getVideo_id());
        userNewActionBean.setPlaylist_type(videoDetail.getPlaylist_type());
        userNewActionBean.setVideo_length(videoDetail.getAudio_duration());
        String top = GsonUtils.getInstance().toJson(userNewActionBean);
        sendAction(top);
        Logs.e("动态："+top);
    }

    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;

    /**
     * Animations for the main and bonus point badges, started by showAnimation.
     */
    private AnimationSet animationSet;
    private AnimationSet animationSet2;
    /**
     * A non-positive main amount shows nothing, not even the bonus; the bonus badge appears only
     * when point2 is positive.
     */
    private void showAnimation(int point,int point2){
        if(point <= 0){
            return;
        }
        if(tv_add_count!=null) {
            tv_add_count.setText(String.valueOf(point));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }

        if(point2 > 0) {
            if (tv_add_count_2 != null) {
                tv_add_count_2.setText(String.valueOf(point2));
                ll_bonus_point_2.setVisibility(View.VISIBLE);
                ll_bonus_point_2.startAnimation(animationSet2);
            }
        }
    }


    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;

    @BindView(R.id.tv_say_tips)
    TextView tv_say_tips;

    @BindView(R.id.tv_original)
    TextView tv_original;

    /**
     * Rebuilds the caption area as a wrapping row with one TextView per segment, coloured by its
     * evaluation. Nothing changes when sgmt is null, or when realNumPost is below 2 and show_sub
     * is off.
     */
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean captionsBean, final int index){

        if (null != sgmt&&(realNumPost >= 2||show_sub)) {
            fbUserCaption.removeAllViews();
            fbUserCaption.setVisibility(View.GONE);
            FlexboxLayout flexboxLayout = new FlexboxLayout(getApplicationContext());
            // row direction, wrapping lines, centred content
            flexboxLayout.setFlexDirection(0);
            flexboxLayout.setFlexWrap(1);
            flexboxLayout.setJustifyContent(2);

            for (int i = 0; i <sgmt.size(); i++) {

                TextView filbtv = new TextView(getApplicationContext());
                //设置对齐方式
                filbtv.setGravity(Gravity.CENTER_HORIZONTAL);
                filbtv.setTextSize(20);
                filbtv.setTypeface(Typeface.createFromAsset(getAssets(),"simsun.ttc"));
                CaptionsBean.SgmtBean sgmtlits = sgmt.get(i);
                // punctuation takes the colour of the word before it
                int judgment = 0;
                if(sgmtlits.getSymbol() == 1){
                    // A leading symbol has no word before it, so judgment stays 0 and it shows
                    // white.
                    if(i-1>=0) {
                        judgment = sgmt.get(i - 1).getEvaluationXS();
                    }
                    // Symbols get no left padding so they sit against the word before them; words
                    // get 12 px.
                    filbtv.setPadding(0, 15, 0, 15);
                }else {
                    filbtv.setPadding(12, 15, 0, 15);
                }
                filbtv.setShadowLayer(3,1,1,getResources().getColor(R.color.black50));
                if(sgmtlits.getSymbol() == 1){
                    setTextColor(filbtv,judgment);
                }else {
                    setTextColor(filbtv,sgmtlits.getEvaluationXS());
                }

                filbtv.setTextAppearance(getApplication(), R.style.TabLayoutTextStyle);
                // Only non-symbol segments get a PlayerCaptionClick listener built with this
                // activity and the caption index.
                if (sgmt.get(i).getSymbol() != 1) {
                    final PlayerCaptionClick dismissListener = new PlayerCaptionClick(PlayerNewActivity.this, captionsBean, videoDetail.getSrt_results().getCombos() , sgmt.get(i), i, filbtv, videoDetail.getVideo_id(),  PlayerNewActivity.this, flexboxLayout,true,4,index,PlayerNewActivity.this);
                    filbtv.setOnClickListener(dismissListener);
                }
                filbtv.setText(sgmt.get(i).getWord());
                // Position i equals the current child count, because the views are added in order.
                flexboxLayout.addView(filbtv, i);
            }

            fbUserCaption.addView(flexboxLayout);

            // Visible in mode 0 only with show_sub, always in modes 2, 3 and 4, and in mode 1 when
            // realNum is above 0. Otherwise it is INVISIBLE, so it keeps its layout space.
            if(model_type == 0&&show_sub || model_type==4){
                fbUserCaption.setVisibility(View.VISIBLE);
            }else if(model_type == 1&&realNum>0 || model_type == 2 || model_type == 3 ){
                fbUserCaption.setVisibility(View.VISIBLE);
            }else {
                fbUserCaption.setVisibility(View.INVISIBLE);
            }
        }


    }


    /**
     * Maps an evaluation to a colour: 1 gives color_22d750, -1 gives e54525, and anything else,
     * including 0, gives white.
     */
    private void setTextColor(TextView filbtv,int color){
        if (color == 1) {
            filbtv.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (color == -1) {
            filbtv.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            filbtv.setTextColor(getResources().getColor(R.color.white));
        }
    }


}
