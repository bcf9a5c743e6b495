/*
 * Drives a swipeable list of study videos in a ViewPager2, one caption at a time. The previous and
 * next buttons stop any playing clip and reset the overlay through lastOrnext, move
 * nextCaptionIndex, then seek the current ExoPlayer to that caption's start. Tapping a word speaks
 * it with the speech synthesizer and pauses the video meanwhile. Recording goes through the
 * PermissionsDispatcher check before XSEngine scores the caption. Every step reads the shared
 * nowPosition, nowView, model_type and nextCaptionIndex, and logs an analytics event through
 * expandProbeParams and probeAudioCountMap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ImitateListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Because of this annotation, startXS calls the generated HomeFragmentPermissionsDispatcher, which
 * runs startXSPermission only once microphone and storage permission are granted.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick
        , SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {


    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;

    @BindView(R.id.progress_bar)
    LinearLayout progressBar;

    /**
     * Indexed by nowPosition; every caption lookup below reads the entry for the page on screen.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>(); //视频数据源


    /**
     * Read as 1, 2 or 3 below: 1 and 2 are shadow-reading states that lastOrnext folds back to 1,
     * and 3 mutes the video and plays a Chinese audio clip per caption.
     */
    private int model_type = start_model_type;


    private int nowPosition = 0;


    private SimpleExoPlayer player1; //当前播放器的实例

    private int play_type = 0; //是否播放句子（影子模仿下）


    private XSEngine mEngine; //公有云实例


    private View nowView; //当前页面


    /**
     * Declared volatile, so a write from one thread is seen by any other thread that reads it. The
     * buttons treat it as the caption after the one now playing, and as the current caption while
     * paused.
     */
    volatile int nextCaptionIndex = 0; //下一句字幕的索引

    long nextStartTime = 0; //下一句字幕播放的时间点

    boolean isShowCaption = false; //第一次点击进入到播放第一句字幕的时候触发


    private SpeechSynthesizerUtils instance;

    private boolean show_sub; //是否显示字幕

    /**
     * Keyed by caption index; nextSub shows the complete and again buttons on the last caption
     * only when this map has a non-empty result list for it.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();// model_type=2的要评测的判断（句子）

    private boolean show_chinese = false; //是否显示中文


    //模式3记录上次退出时候的句子
    private int model_3_index = 0;

    private long next_time_record;

    private boolean click_pause;

    private int entrance;

    private JSONObject expandProbeParams;

    /**
     * Key is the caption index and the value is how many recordings were started for it; a key is
     * present once that caption has been recorded at least once.
     */
    private HashMap<Integer, Integer> probeAudioCountMap; //每句字幕的录音次数

    private float userLevel;




    /**
     * 上一句
     */
    @Override
    public void lastNewSub(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            // The whole body sits in a try block, so a null view, an index out of range or a
            // JSONException from the probe just prints a stack trace and leaves the state as it
            // was at that point.
            Logs.e("nextCaptionIndex:" + "lastNewSub");

            // Must run before the index changes: it stops recorded playback and, in mode 2, drops
            // model_type to 1, and the later steps read model_type.
            lastOrnext();

            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);

            isShowCaption = false; //表示可以点击设置点击间隔时间
            boolean playWhenReady = getNowPlayer(nowPosition).getPlayWhenReady();
            // While playing, the index already points one past the current caption, so going back
            // needs two steps. Example: caption 3 playing with index 4 gives 2; paused on index 4
            // gives 3.
            if (playWhenReady) {
                nextCaptionIndex = nextCaptionIndex - 2;
            } else {
                nextCaptionIndex = nextCaptionIndex - 1;
            }

            changePlayState();
            // The index is not clamped yet, so -1 also counts here and hides the previous button
            // on the first caption.
            if (nextCaptionIndex <= 0) {
                iv_last_one.setVisibility(View.INVISIBLE);
            } else {
                iv_last_one.setVisibility(View.VISIBLE);
            }
            iv_next_one.setVisibility(View.VISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);

            // Clamp before the caption lookup. Example: playing caption 0 with index 1 gives -1,
            // which becomes 0.
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            long time_next = timerManager(videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = time_next;
            // Keeps a copy of the start time of the caption that was sought to.
            next_time_record = nextStartTime;//保存上一次句子开始的时间

            Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + time_next);
            nowPlayer.seekTo(time_next);
            nowPlayer.setPlayWhenReady(true);
            // Mode 3 mutes the video and plays the caption's Chinese audio from DOWNLOAD_BASE_URL
            // instead; the null listener removes any callback left by an earlier clip.
            if (model_type == 3) {
                nowPlayer.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } else {
                nowPlayer.setVolume(10);
            }

            // probe 埋点
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // Reports whether the caption being moved to already has a recording.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");

            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Captions are sent 1-based, so index 0 is reported as sentence 1.
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, tx, desc_zh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void lastOrnext() {
        try {

            // Clears the flag that marks a sentence as playing in shadow mode, so the jump is not
            // treated as sentence playback.
            play_type = 0;

            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();

            TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
            TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
            TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
            TextView tv_re_listen = nowView.findViewById(R.id.tv_re_listen);
            FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);

            tv_next_step.setVisibility(View.INVISIBLE);
            // Switching sentences ends mode 2 and returns to mode 1, hiding the user's caption,
            // the guide and the re-listen prompt. The stop icon set on tv_original is replaced by
            // changePlayState, which the callers run afterwards.
            if (model_type == 2 || model_type == 1) {
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);

                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_original.setCompoundDrawables(null, null, drawable, null);
            } else if (model_type == 3) {
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 下一句
     */
    @Override
    public void nextSub(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            Logs.e("nextCaptionIndex:" + "nextSub");

            lastOrnext();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // While playing, the index already points at the upcoming caption, so seeking to it
            // moves forward; it only needs incrementing when paused. Math.min stops it at the last
            // caption.
            if (!nowPlayer.getPlayWhenReady()) {
                nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetailBean.getSrt_results().getCaptions().size() - 1);
            }
            // Runs after the index is settled, so the record button reflects the recording file of
            // the caption being moved to.
            changePlayState();
            isShowCaption = false; //表示可以点击设置点击间隔时间
            long time_next = timerManager(videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            iv_last_one.setVisibility(View.VISIBLE);
            // On the last caption the next button hides, and complete and again appear only if
            // this caption has scoring results. Example: 5 captions and index 4 means the last
            // one.
            if (nextCaptionIndex >= videoDetailBean.getSrt_results().getCaptions().size() - 1) {
                nextCaptionIndex = videoDetailBean.getSrt_results().getCaptions().size() - 1;
                iv_next_one.setVisibility(View.INVISIBLE);
                if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                }
            } else {
                iv_next_one.setVisibility(View.VISIBLE);
            }

            nextStartTime = time_next;
            next_time_record = nextStartTime;//保存上一次句子开始的时间

            nowPlayer.seekTo(time_next);
            nowPlayer.setPlayWhenReady(true);
            if (model_type == 3) {
                nowPlayer.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } else {
                nowPlayer.setVolume(10);
            }

            // probe 埋点
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            // Only the next-sentence event sets button to 1; lastNewSub leaves whatever value is
            // already in the shared params.
            expandProbeParams.put("button", "1");

            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence", nextCaptionIndex + 1, tx, desc_zh);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 弹窗里面的接口方法
     */
    @Override
    public void changeSub(boolean show_sub) {
        // Only stores the flag; nothing here redraws the captions.
        this.show_sub = show_sub;
    }

    @Override
    public void gotoCamero(VideoDetailBean.ResultBean videoDetailBean) {
        // Hands the whole video bean to ImitateListActivity as the data extra.
        startActivity(new Intent(getContext(), ImitateListActivity.class).putExtra("data", videoDetailBean));
    }

    @Override
    public void clickWord(String word) {
        // The player and the stop icon are captured now, so the callbacks below act on the page
        // that was visible when the word was tapped, even if the user swipes later.
        SimpleExoPlayer player = getNowPlayer(nowPosition);

        ImageView finalStop = nowView != null ? nowView.findViewById(R.id.iv_stop) : null;
        instance = SpeechSynthesizerUtils.getInstance(getContext());
        instance.speak(word, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                // Pauses the video only once speech actually starts, not when it is queued.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                if (finalStop != null) {
                    finalStop.setVisibility(View.VISIBLE);
                }
                Logs.e("stop:" + 5);
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Also runs when synthesis ends with an error, so the video resumes either way
                // unless click_pause marks a pause made by the user.
                if (!click_pause) {
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    if (finalStop != null) {
                        finalStop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }

        });
    }


    @Override
    public void changePlaybackMode() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clears data and releases the players before fetching, so the new list is not mixed with
        // the old players. The level is sent as its string form, for example 2.5f becomes 2.5.
        resetData();
        releaseAll();
        getVideoList(userLevel + "", true);
    }

    /**
     * 权限
     */
    @Override
    public void startXS(VideoDetailBean.ResultBean videoDetailBean) {
        HomeFragmentPermissionsDispatcher.startXSPermissionWithPermissionCheck(this, videoDetailBean);
    }


    /**
     * 点击开始录音
     */
    @NeedsPermission({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void startXSPermission(VideoDetailBean.ResultBean videoDetailBean) {
        try {
            play_type = 0;
            // Stops paging while recording so the page under nowView stays the one being recorded.
            recyclerView.setUserInputEnabled(false); //禁止recyclerview 滑动


            show_chinese = false;
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // If the video was playing, step back one so the recording targets the caption just
            // heard rather than the upcoming one. Mode 2 keeps the index because it already names
            // the caption being scored. Example: playing with index 3 records caption 2.
            if (nowPlayer.getPlayWhenReady() && model_type != 2) {
                nextCaptionIndex = Math.max(0, nextCaptionIndex - 1);
                Logs.e("startXSPermission:" + "--");
                Logs.e("startXSPermission:" + nextCaptionIndex);
            }


            //记录暂停的句子索引
            model_3_index = nextCaptionIndex;


            // Both the video and any recorded clip are stopped so the microphone does not pick
            // them up.
            nowPlayer.setPlayWhenReady(false);
            SimpleRecordUtil.getInstance(getActivity().getApplication()).stopPlayer();
            ConstraintLayout cons_record_ing = nowView.findViewById(R.id.cons_record_ing);
            View cons_record = nowView.findViewById(R.id.cons_record);
            FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            SiriWaveView view_stop_record = (SiriWaveView) nowView.findViewById(R.id.view_stop_record);
            // Starts the waveform animation of the recording view.
            view_stop_record.setRun(true);
            changePlayState();
            TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
            tv_light_tips.setVisibility(View.INVISIBLE);
            cons_record_ing.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);

            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);

            // Modes 2 and 3 hide the user caption and the guide while recording; mode 1 leaves
            // them as they are.
            if (model_type == 2 || model_type == 3) {
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
            }


            // Clamped again in case the index went past the end before the text lookup below.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetailBean.getSrt_results().getCaptions().size() - 1);
            String tx = videoDetailBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = videoDetailBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


            if (mEngine != null) {
                // The engine gets the caption text, mode, video id and caption index. The count
                // and the probe below are updated only when an engine exists.
                mEngine.start(tx, model_type, videoDetailList.get(nowPosition).getVideo_id(), nextCaptionIndex);

                // probe 埋点
                if (probeAudioCountMap == null) {
                    probeAudioCountMap = new HashMap<>();
                }

                if (probeAudioCountMap.containsKey(nextCaptionIndex)) {
                    // Counts attempts per caption: the first recording stores 1 and each retry
                    // adds 1, and record_times reports the new total.
                    probeAudioCountMap.put(nextCaptionIndex, probeAudioCountMap.get(nextCaptionIndex) + 1);
                } else {
                    probeAudioCountMap.put(nextCaptionIndex, 1);
                }
                expandProbeParams.put("record_times", probeAudioCountMap.get(nextCaptionIndex));
                // Reports hint 2 when entrance is 1 or the mode is not 1, and 1 otherwise.
                expandProbeParams.put("hint", entrance == 1 || model_type != 1 ? 2 : 1);

                studyPlaceProbe("start_recording_in_video", nextCaptionIndex + 1, tx, desc_zh);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断字幕够不够一句
     */
    private void checkOneSentence(ImageView imageView) {
        try {
            // The image shows only when the video has at least two captions, so a one-caption
            // video never gets sentence navigation. An empty list hides it.
            if (videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() > 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换句子 与 播放模式修改 之后，修改播放 播放录音按钮，播放原唱按钮 的状态
     */
    private void changePlayState() {
        try {
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            TextView tv_record_me = nowView.findViewById(R.id.tv_record_me);

            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
            // Mode 1 looks for the type1 recording file; every other mode, including 3, looks for
            // type2.
            int model_type_ = model_type;

            //根据用户录音文件是否存在，设置播放录音按钮的状态
            String url = (model_type_ == 1 ? AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + nextCaptionIndex + "type1.wav"
                    : AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + nextCaptionIndex + "type2.wav");
            Drawable drawable = null;
            // An existing file gives a white play-record icon; without one the button is dimmed
            // with white65 and the unplayable icon.
            if (new File(url).exists()) {
                drawable = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {
                drawable = getActivity().getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_record_me.setCompoundDrawables(drawable, null, null, null);

            // The original-audio button is always reset to the play icon, overriding the stop icon
            // that lastOrnext set earlier in the same switch.
            drawable = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
