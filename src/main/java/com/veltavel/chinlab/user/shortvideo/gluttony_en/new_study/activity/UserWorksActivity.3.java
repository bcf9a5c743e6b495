/*
 * Plays a paged list of user video works and times their captions, reusing three ExoPlayers in
 * turn by position. playVideo starts the player for a page, schedules an 800 ms retry to start
 * playback, and starts a 200 ms polling timer in timerManager. That timer reads the player
 * position on the UI thread to show captions. In modes other than 0 and 4 it also pauses at
 * caption boundaries for recording. pauseVideo undoes all of this: it cancels the timer, rewinds
 * the player, restores the overlays and deletes temporary recordings. onPlayTimeLine awards
 * experience points from realNumPost and model_type and reports them; all of these methods share
 * the caption cursor fields and nowPosition.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {

    /**
     * Indexed directly by posModel and nowPosition, so the entry must exist before playVideo or
     * onPlayTimeLine runs for that position.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();

    /**
     * The delayed retry, the caption timer and the stagger click read this field rather than the
     * posModel they were started with, so they follow whichever page is current when they fire.
     */
    private int nowPosition = 0;

    /**
     * realNum is compared against last_num on each timer tick, and any change resets the caption
     * cursor; realNumPost picks the experience tier in onPlayTimeLine.
     */
    private int realNum;
    private int realNumPost;
    /**
     * In modes 0 and 4 captions play straight through; in the other modes playback pauses at
     * caption boundaries, and modes 2 and 3 show hint views instead of the caption text.
     */
    private int model_type = start_model_type;

    /**
     * Seeded once when the activity is created, then raised by every award so the progress display
     * can be updated without reading the stored total again.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();

    /**
     * Both are recomputed from zero on every onPlayTimeLine call.
     */
    private int score = 0;
    private int bonus_score;

    /**
     * The subtitle bonus is granted only while this is true; it is re-derived from show_sub at the
     * end of each onPlayTimeLine.
     */
    private boolean no_subtitle = true;

    private int videoLook = 0;

    /**
     * Caption cursor: the index of the caption to handle next, the start and end times compared
     * against the player position, and whether the poll is waiting for a start or for an end.
     */
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0L;
    long nextEndTime = 0L;
    boolean isShowCaption = false;

    /**
     * Starts at -1 so the first timer tick always differs from realNum and resets the cursor.
     */
    private int last_num = -1;
    private boolean show_chinese = false;
    /**
     * In modes 2 and 3 a value of 1 skips hiding the caption once and is then reset to 0.
     */
    private int play_type = 0;
    private boolean show_sub = false;
    /**
     * isPause stops playVideo from starting playback; click_pause also blocks the 800 ms retry.
     */
    private boolean isPause = false;
    private boolean click_pause;

    /**
     * The last boundary at which playback was paused, so each boundary pauses only once even
     * though the poll keeps seeing the position past it.
     */
    private long next_time_record;
    /**
     * Whole seconds of the current position, e.g. 4730 ms becomes 4.
     */
    int now_play_time;

    /**
     * playVideo looks these up only while they are null, so they are not refreshed when posModel
     * changes unless they are cleared first.
     */
    private View nowView;
    private ImageView stop;
    FrameLayout fb_user_caption;
    ImageView iv_sub;

    /**
     * Selected by getNowPlayer; a slot stays null until initPlayer fills it.
     */
    private SimpleExoPlayer player1;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;

    /**
     * Bonus rows and counters animated by showAnimation; the second row carries the subtitle
     * bonus.
     */
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;

    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;

    @BindView(R.id.tv_add_count)
    TextView tv_add_count;

    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;

    /**
     * Passed straight to startAnimation in showAnimation, so they must be built before it is
     * called.
     */
    private AnimationSet animationSet;
    private AnimationSet animationSet2;

    /**
     * Cancels the timer first so the polling task cannot show a caption again after the page has
     * been reset.
     */
    private void pauseVideo(int posModel) {
        if (userTimer != null) {
            userTimer.cancel();
            userTimer = null;
        }
        if (subPopupWindow != null && subPopupWindow.isShowing()) {
            subPopupWindow.dismiss();
        }
        // When no view exists for posModel, the player is left untouched, but the temporary
        // recordings are still deleted.
        View lastView = getLastView(posModel);
        if (lastView != null) {
            fb_user_caption = lastView.findViewById(R.id.fb_user_caption);
            SimpleExoPlayer player = getNowPlayer(posModel);
            if (player != null) {
                // Rewinding means the page starts from the beginning when it is played again.
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
            fb_user_caption.removeAllViews();
            LinearLayout rl1 = lastView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = lastView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = lastView.findViewById(R.id.ll_right);
            View cons_record = lastView.findViewById(R.id.cons_record);
            TextView tv_re_listen = lastView.findViewById(R.id.tv_re_listen);
            TextView tv_complete = lastView.findViewById(R.id.tv_complete);
            TextView tv_again = lastView.findViewById(R.id.tv_again);
            ImageView iv_last_one = lastView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = lastView.findViewById(R.id.iv_next_one);
            TextView tv_light_tips = lastView.findViewById(R.id.tv_light_tips);
            ((ImageView) lastView.findViewById(R.id.iv_stop)).setVisibility(View.GONE);
            rl1.setVisibility(View.VISIBLE);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            iv_last_one.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            fb_user_caption.setVisibility(View.INVISIBLE);
        }
        // remove the temporary recordings
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
    }

    // the three players are reused in turn by position
    private SimpleExoPlayer getNowPlayer(int posModel) {
        // For example, posModel 4 gives 4 % 3 = 1 and so player2; a negative remainder such as -1
        // falls through to player3.
        int index = posModel % 3;
        if (index == 0) {
            return player1;
        }
        if (index == 1) {
            return player2;
        }
        return player3;
    }

    @SuppressLint("NewApi")
    private void playVideo(final int posModel) {
        // Any exception is only logged, and the remaining steps for this page are skipped.
        try {
            if (nowView == null) {
                nowView = getLastView(posModel);
            }
            if (stop == null) {
                stop = nowView.findViewById(R.id.iv_stop);
            }

            if (stop != null && stop.getVisibility() == View.VISIBLE) {
                stop.setVisibility(View.GONE);
            }
            SimpleExoPlayer player = getNowPlayer(posModel);
            if (null == player) {
                // Creates the missing player for this slot and then reads it back, because the
                // local reference is still null.
                initPlayer(posModel, nowView, false);
                player = getNowPlayer(posModel);//获取播放器实例
            }
            if (!isPause) {
                player.setPlayWhenReady(true);//播放
            }

            if (null != stop) {
                // A second attempt 800 ms later starts playback only if it has not started and the
                // user has not paused, reading the player for nowPosition at that moment.
                stop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SimpleExoPlayer player = getNowPlayer(nowPosition);
                            if (player != null) {
                                if (!isPause && !click_pause && null != player && !player.getPlayWhenReady()) {
                                    player.setPlayWhenReady(true);//播放
                                    player.setVolume(10);
                                    if (stop != null) {
                                        stop.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 800);
            }

            ImageView iv_attention = nowView.findViewById(R.id.iv_attention);
            // The user_per values 0, 2 and 4 show the attention icon; every other value hides it.
            if (videoList.get(posModel).getUser_per() == 0 || videoList.get(posModel).getUser_per() == 2 || videoList.get(posModel).getUser_per() == 4) {
                iv_attention.setVisibility(View.VISIBLE);
            } else {
                iv_attention.setVisibility(View.INVISIBLE);
            }
            player.setVolume(10);
            // The timer is started first and nextStartTime is then set to the first caption's
            // start, so the poll waits for that time. An empty caption list makes get(0) throw,
            // which the outer catch logs.
            if (videoList.get(posModel).getSrt_results() != null && videoList.get(posModel).getSrt_results().getCaptions() != null) {
                timerManager(videoList.get(posModel).getSrt_results().getCaptions());
                nextStartTime = timerManager(videoList.get(posModel).getSrt_results().getCaptions().get(0).getSt());//下一个字幕的开始时间
            }

            TextView staggerView = nowView.findViewById(R.id.stagger_view);
            // Once the StaggerDelegate callback has set isClick, taps only show a toast; before
            // that, each tap builds an entry from every subjective question of the current video
            // and opens the delegate.
            staggerView.setOnClickListener(v -> {
                if (isClick) {
                    Toast.makeText(UserWorksActivity.this, getResources().getString(R.string.stagger_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<StaggerEntity> stagger = new ArrayList<>();
                for (VideoDetailBean.ResultBean.Subjective question : videoList.get(nowPosition).getSubjective_questions()) {
                    StaggerEntity staggerEntity = new StaggerEntity();
                    staggerEntity.china = question.getDesc_zh();
                    staggerEntity.english = question.getDesc_en();
                    staggerEntity.videoId = videoList.get(nowPosition).getVideo_id();
                    stagger.add(staggerEntity);
                }
                NavigationUtils.enterNewFragment(getSupportFragmentManager(),
                        PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(stagger, it -> isClick = true)));
            });
        } catch (Exception ex) {
            Logs.e(ex.toString());
        }
    }

    private boolean isClick;
    private SubPopupWindow subPopupWindow;

    private Timer userTimer;

    /**
     * Cancelling the previous timer keeps only one polling task alive, which matters because every
     * task shares the caption cursor fields.
     */
    private void timerManager(final List<CaptionsBean> captions) {
        if (userTimer != null) {
            userTimer.cancel();
        }

        userTimer = new Timer();

        ImageView iv_sub = nowView.findViewById(R.id.iv_sub);

        fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        //获取播放器实例
                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                        // Nothing is updated while the player is set not to play, so the cursor
                        // stays frozen during a pause.
                        if (player != null && player.getPlayWhenReady()) {
                            long CurrentPosition = player.getCurrentPosition();//Unit:millisecond.
                            now_play_time = (int) (CurrentPosition / 1000);
                            if (captions != null) {
                                // A change of realNum rewinds the cursor to the first caption and
                                // hides the caption frame.
                                if (last_num != realNum) {
                                    last_num = realNum;
                                    fb_user_caption.setVisibility(View.GONE);
                                    nextCaptionIndex = 0;
                                    nextStartTime = timerManager(captions.get(0).getSt());
                                    nextEndTime = 0;
                                    isShowCaption = false;
                                }
                                if (!isShowCaption) {
                                    Logs.e("nextCaptionIndex:" + "CurrentPosition:" + CurrentPosition);
                                    Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                    // The position has reached the next boundary; what happens
                                    // depends on whether this boundary has already caused a pause.
                                    if (CurrentPosition >= nextStartTime) {
                                        Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + CurrentPosition + "nextStartTime" + nextStartTime);
                                        // Pause only at a boundary not yet recorded, and only in
                                        // modes other than 0 and 4.
                                        if (next_time_record < nextStartTime && model_type != 0 && model_type != 4) {
                                            Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                            // 暂停播放
                                            player.setPlayWhenReady(false);
                                            // Steps back one index, but never below 0, so the
                                            // caption just finished is the one shown again while
                                            // paused.
                                            nextCaptionIndex = Math.max(nextCaptionIndex - 1, 0);
                                            TextView tv_original = (TextView) nowView.findViewById(R.id.tv_original);
                                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                            /** 这一步必须要做,否则不会显示. */
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tv_original.setCompoundDrawables(null, null, drawable, null);

                                            next_time_record = nextStartTime;
                                            // Modes 2 and 3 show the Chinese caption or the tip
                                            // views instead of the English caption, and
                                            // isShowCaption stays false.
                                            if (model_type == 2 || model_type == 3) {
                                                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                                                TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
                                                TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
                                                if (show_chinese) {
                                                    tv_light_tips.setVisibility(View.INVISIBLE);
                                                    tv_say_tips.setVisibility(View.VISIBLE);
                                                    createChineseCaption(videoList.get(nowPosition).getNew_cn_content(), nextCaptionIndex);
                                                } else {
                                                    if (play_type == 1) {
                                                        play_type = 0;
                                                    } else {
                                                        fb_user_caption.setVisibility(View.INVISIBLE);
                                                        tv_light_tips.setVisibility(View.VISIBLE);
                                                        tv_say_tips.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                showCaption(captions, nextCaptionIndex);
                                                isShowCaption = true;
                                            }

                                        } else {
                                            // Normal advance: show the caption, take its end time,
                                            // then move the index forward.
                                            try {
                                                if (model_type != 2 && model_type != 3) {
                                                    showCaption(captions, nextCaptionIndex);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            isShowCaption = true;
                                            if (nextCaptionIndex < captions.size()) {
                                                nextEndTime = timerManager(captions.get(nextCaptionIndex).getEt());//此段字幕结束时间,准备播放下一句字幕
                                            }
                                            nextCaptionIndex++;
                                            // In modes 0 and 4 the next start is the following
                                            // caption's start. With 3 captions the index becomes
                                            // 3, 3 + 1 <= 3 fails, so the start is pushed 100000
                                            // ahead and the index is pinned to 2.
                                            if (model_type == 0 || model_type == 4) {
                                                if (nextCaptionIndex + 1 <= captions.size()) {
                                                    nextStartTime = timerManager(captions.get(nextCaptionIndex).getSt());
                                                } else {
                                                    nextStartTime += 100000;//下一次播放时间
                                                    nextCaptionIndex = captions.size() - 1;
                                                }
                                            } else {
                                                // In the other modes the next boundary is the end of
                                                // the caption just shown, so playback pauses after
                                                // each sentence. At the last caption the end is
                                                // clamped 200 ms before audio_duration, e.g. 4900
                                                // becomes 4800 when audio_duration is 5000.
                                                if ((nextCaptionIndex - 1) < captions.size() - 1) {
                                                    nextStartTime = timerManager(captions.get(nextCaptionIndex - 1).getEt());
                                                } else {
                                                    nextStartTime = timerManager(captions.get(captions.size() - 1).getEt());
                                                    int audio_duration = videoList.get(nowPosition).getAudio_duration();
                                                    if (audio_duration > 0) {
                                                        if (nextStartTime >= audio_duration - 200) {
                                                            nextStartTime = audio_duration - 200;
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                } else {
                                    // While a caption is shown, the poll only waits for its end
                                    // before looking for the next start again.
                                    if (CurrentPosition >= nextEndTime) {
                                        isShowCaption = false;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };
        // Runs at once and then every 200 ms on the timer's own thread, which is why each tick
        // posts its work to the UI thread.
        userTimer.schedule(task, 0, 200);
    }

    /**
     * Scores one pass of the current video, switches the overlay in recording modes, and sets up
     * the subtitle toggle.
     */
    private void onPlayTimeLine(View view) {
        try {
            score = 0;
            bonus_score = 0;
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            ImageView iv_sub = view.findViewById(R.id.iv_sub);
            TextView tv_original = view.findViewById(R.id.tv_original);
            LinearLayout rl1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            View cons_record = view.findViewById(R.id.cons_record);
            score = 0;
            bonus_score = 0;
            // Tiered experience is given only in mode 0 and only while the video's
            // first-experience flag is unset. realNumPost 1, 2 and 3 choose the first, second and
            // third values; 0 and any other value give no score.
            if (!videoList.get(nowPosition).isHas_send_experience_1() && model_type == 0) {

                if (realNumPost == 0) {
                    score = 0;
                    no_subtitle = true;
                } else if (realNumPost == 1) {
                    videoLook = 1;
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getFirst();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 2) {
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSecond();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                } else if (realNumPost == 3) {
                    score = (int) videoList.get(nowPosition).getSrt_results().getXp().getThird();
                    if (no_subtitle) {
                        bonus_score = (int) videoList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                    }
                }

            }
            // Reset here, but overwritten from show_sub further down before this method returns.
            no_subtitle = true;

            // The flag is set before the popup is shown, so the guide appears only once; it
            // anchors on nowView, not on the view passed in.
            if (realNum == 0 && !PublicResource.getInstance().getUserGuideLearnMode()) {
                ImageView tv_model = (ImageView) nowView.findViewById(R.id.tv_model);
                PublicResource.getInstance().setUserGuideLearnMode(true);
                showPop(R.string.guide_model, tv_model);
            }

            // With first 10 and bonus 5, both now_exp and the stored total rise by 15, and message
            // 56 is posted.
            if (score > 0 && !PublicResource.getInstance().getUserId().isEmpty()) {

                sendUserData(nowPosition, realNumPost, score, bonus_score);

                now_exp = now_exp + score + bonus_score;

                setUlpProgress();

                PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);

                EventBus.getDefault().post(new BusMessage(56, ""));

            }

            // After the first pass in modes 1, 2 and 3, the controls are hidden and the recording
            // panel is shown.
            if(realNum > 0 && (model_type == 2 || model_type == 3 || model_type == 1)){
                ll_right_bottom.setVisibility(View.INVISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                rl1.setVisibility(View.INVISIBLE);
                cons_record.setVisibility(View.VISIBLE);
                if(model_type == 1){
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    /** 这一步必须要做,否则不会显示. */
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, drawable, null);
                }

                // Awards the first-tier value once per video, reported with tier 4; setting the
                // flag stops both this block and the mode 0 block from paying it again.
                if(!videoList.get(nowPosition).isHas_send_experience_1()){
                    int first = (int) videoList.get(nowPosition).getSrt_results().getXp().getFirst();

                    now_exp = now_exp + first;

                    setUlpProgress();

                    sendUserData(nowPosition,4, first, 0);
                    videoList.get(nowPosition).setHas_send_experience_1(true);
                }
            }

            // Records whether subtitles were on during this pass, so the next call can decide the
            // bonus.
            if(show_sub){
                no_subtitle = false;
            }else{
                no_subtitle = true;
            }

            // Each tap on the subtitle area calls changeSub through BaseOnClickListener.
            ll_sub.setOnClickListener(new BaseOnClickListener(21,2, this, new BaseInterface() {
                @Override
                public void onClick(final int id) {
                    changeSub();
                }
            }));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing is shown for a zero or negative score; the second row appears only when there is a
     * bonus, and either row is skipped when its counter view is unbound.
     */
    private void showAnimation(int score, int bonus_score) {
        if(score <= 0){
            return;
        }
        if (tv_add_count != null) {
            tv_add_count.setText(String.valueOf(score));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }
        if(bonus_score > 0){
            if (tv_add_count_2 != null) {
                tv_add_count_2.setText(String.valueOf(bonus_score));
                ll_bonus_point_2.setVisibility(View.VISIBLE);
                ll_bonus_point_2.startAnimation(animationSet2);
            }
        }

    }

}
