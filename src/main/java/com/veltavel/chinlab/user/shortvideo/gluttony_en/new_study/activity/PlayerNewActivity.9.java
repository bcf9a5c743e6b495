/*
 * Drives sentence-by-sentence study of one video: an ExoPlayer shows the clip while caption
 * indexes pick which sentence is replayed, dubbed in Chinese, translated or compared with the
 * learner's own recording. Almost every method reads and rewrites the shared nextCaptionIndex,
 * model_type, play_type and the seek times, so the order of those updates decides which sentence
 * plays next. Playback mode is also signalled through the player volume: 10 for original sound, 0
 * while a Chinese audio clip plays over the muted picture. Each user action also bumps a
 * per-sentence counter and reports it through studyPlaceProbe with expandProbeParams.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Runtime permission handling is generated from the annotated methods, and showNeverAskForXS is
 * its never-ask-again callback for microphone and storage.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    /*开启  隐藏内容开始*/
    @BindView(R.id.ll_right)
    LinearLayout llBottomRight;
    /**
     * Bound together with llBottomRight and rl1; complete() makes all three visible again when the
     * whole video has been studied.
     */
    @BindView(R.id.ll_right_bottom)
    LinearLayout llRightBottom;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    /**
     * Frame that holds the user caption or Chinese translation; showChinese() empties and refills
     * it, while nextStep() and rePlayChinese() hide it.
     */
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;  //显示的词汇界面

    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;
    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_sub)        //字幕图标
    ImageView ivSub;
    @BindView(R.id.tv_light_tips)  //闪动文本
    TextView tv_light_tips;
    @BindView(R.id.tv_next_step)   //跳过这句 文本
    TextView tv_next_step;
    @BindView(R.id.tv_again)       //再学一遍 文本
            TextView tv_again;
    @BindView(R.id.tv_complete)    //文本  文本模块完成
    TextView tv_complete;
    @BindView(R.id.tv_original)    //原声  文本
    TextView tv_original;

    /**
     * Recording controls panel, hidden once complete() switches to free viewing.
     */
    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.tv_re_listen)
    TextView tv_re_listen;  //重听
    @BindView(R.id.tv_record_me)
    TextView tv_record_me;
    @BindView(R.id.tv_say_tips)
    TextView tv_say_tips;
/*开启  隐藏内容结束*/

    private SimpleExoPlayer bulletPlayer;
    private VideoDetailBean.ResultBean videoDetail;
    /**
     * Stopped by stopRecord(); checked for null first because it may not exist when recording has
     * never started.
     */
    private XSEngine mEngine;   //叉数评测引擎
    private MyThread myThread;

    /**
     * Set to 1 by learnAgain() and, with realNumPost, by complete() when finishing from model 3.
     */
    int realNum;
    int realNumPost = 0;
    /**
     * model_type changes with the learner's progress and starts from start_model_type; nextStep()
     * moves to 2, complete() to 4, learnAgain() back to start_model_type, and values 2 and 3 are
     * the ones treated as the follow-along modes.
     */
    private int start_model_type = 0, model_type = start_model_type;  //开始播放的模式，目前有0、1、2、3、4
    /**
     * Keyed by caption index; emptied by learnAgain() so a new pass starts without earlier
     * answers.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>(); //初始化 用户答案的词封装
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Per-caption evaluation results for the two model types; complete() and learnAgain() hand
     * both maps to MyThread when experience has not yet been sent.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>(); //用户答案的记录
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private boolean show_chinese = false, show_sub = false;  //显示中文字幕，显示媒体字幕
    private int now_play_time; //当前播放的秒
    long nextStartTime = 0;//获取下一个字幕的时间，用户判断取消字幕的线程
    /**
     * Index of the caption that comes next, not the one on screen: while the player is playing,
     * the visible sentence is nextCaptionIndex - 1, which is why several methods subtract one when
     * getPlayWhenReady() is true. Declared volatile because it is also read outside the UI thread.
     */
    volatile int nextCaptionIndex = 0;//下一个字模
    boolean isShowCaption = false;//当前是否显示字幕
    /**
     * Copy of nextStartTime, updated at every seek in this class.
     */
    private long next_time_record;


    /**
     * Set to 1 whenever MyThread is started to save the study result.
     */
    private int videoLook = 0;
    private int play_type = 0;//复听标志位，0为正常顺序播放，1为复听中文时的状态，因为复听完毕后状态自动归结0，所以得单独拎出来

    //以下属性为埋点所用，map存储topic下的不同id出现的次数
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    private HashMap<Integer, Integer> probeMyCountMap;
    private HashMap<Integer, Integer> probeSOLOCountMap;
    private JSONObject expandProbeParams;
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeAudioCountMap;
    /**
     * Compared with 1 in stopRecord() to choose the "hint" probe value.
     */
    private int entrance;//页面进入路径

    //权限被永久拒绝时，引导用户去系统设置页
    @OnNeverAskAgain(value = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskForXS() {
        // Dialog type 5; only the confirm branch acts, opening this app's system details page so
        // the learner can grant the permissions by hand, while cancel leaves everything as it is.
        new PermissionDialog(getApplicationContext(), 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The intent starts a settings activity, not one of this app's screens, so it is
                // launched with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI scopes the settings page to this app via getPackageName().
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

   //重新播放
    public void playAgain(final int whereAgain) {
        // Replays the current sentence with the original sound; whereAgain 0 also reports the
        // "play_raw_english" probe.
        try {
            //复听首先会停止播放当前的句子是什么状态，然后自动跳入正常播放状态
            if (model_type == 3 || model_type == 2)
                play_type = 1;
            // While playing, the visible sentence is one behind nextCaptionIndex, so it steps back
            // before anything else.
            if (bulletPlayer.getPlayWhenReady()) {
                if (nextCaptionIndex > 0)
                    nextCaptionIndex--;

                changePlayState();
                // With sound on, the first press only pauses and returns; a second press, now
                // paused, reaches the replay code below.
                if (bulletPlayer.getVolume() != 0) {//当音量不是0时说明为视频播放模式，点击复听后切换成原声播放模式
                    bulletPlayer.setPlayWhenReady(false);
                    return;
                } else {//当音量为0代表跟读模式，中文配音播放，停掉配音重播
                    // Muted video means a Chinese dub is playing; that speech is stopped before
                    // the original sound restarts.
                    SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
                }
            }
            isShowCaption = false;
            // Clamps the index to the caption list, e.g. 12 with 10 captions becomes 9 and -1
            // becomes 0, so the get() below stays in range.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetail.getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            // Seek target is the caption start time converted by timerManager; next_time_record
            // keeps the same value.
            nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            changePlayState();
            Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
            if(whereAgain==0){
                //上传探针 再听一遍
                if (this.probeSOLOCountMap == null) {
                    this.probeSOLOCountMap = new HashMap();
                }
                // First replay of a caption stores 1, later ones add 1, so the "times" sent is the
                // running count for that sentence.
                if (this.probeSOLOCountMap.containsKey(this.nextCaptionIndex)) {
                    this.probeSOLOCountMap.put(this.nextCaptionIndex, this.probeSOLOCountMap.get(this.nextCaptionIndex)+1);
                } else {
                    this.probeSOLOCountMap.put(this.nextCaptionIndex, 1);
                }
                String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
                String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
                this.expandProbeParams.put("times", this.probeSOLOCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
                studyPlaceProbe("play_raw_english", nextCaptionIndex + 1, tx, desc_zh);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            tv_original.setCompoundDrawables(null, null, drawable, null);
            // Restores audible playback after a muted dubbing pass before seeking back.
            bulletPlayer.setVolume(10);
            bulletPlayer.seekTo(nextStartTime);
            // Playback is resumed in a posted Runnable, so it runs after the seek and the icon
            // change made in this call.
            tv_original.post(new Runnable() {
                @Override
                public void run() {
                    bulletPlayer.setPlayWhenReady(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //是否听录音
    public void playMyRecord() {
        isShowCaption = false;
        // realIndex names the sentence the learner sees: one behind nextCaptionIndex while
        // playing, e.g. next 4 while playing gives 3.
        int realIndex = nextCaptionIndex;

        if (bulletPlayer.getPlayWhenReady())//判断当前用户看到的字幕是暂停的还是正在播放的，播放中则减一
            realIndex--;

        String mic_path;
        // Recordings are files named <video_id>_<index>type1.wav in model 1 and ...type2.wav in
        // all other modes; if the file is missing the whole method does nothing.
        if (model_type == 1) {
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + realIndex + "type1.wav";
        } else {
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + realIndex + "type2.wav";
        }
        if (new File(mic_path).exists()) {
            // Acts as a toggle: a playing recording is stopped and the icon goes back to "play",
            // otherwise the recording starts.
            if (SimpleRecordUtil.isPlaying) {
                changePlayState();
                SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
                tv_record_me.setCompoundDrawables(drawable2, null, null, null);
            } else {
                // While a network clip is playing the tip texts are shown again.
                if (SimpleRecordUtil.isPlayingNet) {
                    tv_say_tips.setVisibility(View.VISIBLE);
                    tv_light_tips.setVisibility(View.VISIBLE);
                }
                changePlayState();
                Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                //记录我的录音的播放次数
                try {
                    if (this.probeMyCountMap == null) {
                        this.probeMyCountMap = new HashMap();
                    }
                    // The probe counter is keyed by nextCaptionIndex, not by realIndex used for
                    // the file name.
                    if (this.probeMyCountMap.containsKey(this.nextCaptionIndex)) {
                        this.probeMyCountMap.put(this.nextCaptionIndex, this.probeMyCountMap.get(this.nextCaptionIndex) + 1);
                    } else {
                        this.probeMyCountMap.put(this.nextCaptionIndex, 1);
                    }
                    this.expandProbeParams.put("times", this.probeMyCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
                    String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
                    String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
                    studyPlaceProbe("play_my_recording", this.nextCaptionIndex + 1, tx, desc_zh);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
                tv_record_me.setCompoundDrawables(drawable, null, null, null);
                SimpleRecordUtil.getInstance(getApplication()).playMicFile(new File(mic_path));
                // When the recording ends by itself, the listener switches the icon back from
                // "stop" to "play".
                SimpleRecordUtil.getInstance(getApplication()).setPlayCompleteListener(new PlayCompleteListener() {
                    @Override
                    public void playComplete() {
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
                        tv_record_me.setCompoundDrawables(drawable2, null, null, null);
                    }
                });

            }
            // After either branch the replay flag is cleared and the video is paused, stepping the
            // index back if it was playing so the same sentence stays current.
            play_type = 0;
            if (bulletPlayer.getPlayWhenReady()) {
                nextCaptionIndex--;
            }
            bulletPlayer.setPlayWhenReady(false);

        }
    }

    //复听声音
    public void rePlayChinese() {

        // Replays the Chinese dub of a sentence over the muted video after reporting a
        // "replay_chinese_voice" probe with the replay count.
        try {
            if (this.probeAudioReplayCountMap == null) {
                this.probeAudioReplayCountMap = new HashMap();
            }
            if (this.probeAudioReplayCountMap.containsKey(this.nextCaptionIndex)) {
                this.probeAudioReplayCountMap.put(this.nextCaptionIndex, this.probeAudioReplayCountMap.get(this.nextCaptionIndex) + 1);
            } else {
                this.probeAudioReplayCountMap.put(this.nextCaptionIndex, 1);
            }
            this.expandProbeParams.put("replay_times", this.probeAudioReplayCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
            String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
            String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("replay_chinese_voice", this.nextCaptionIndex + 1, tx, desc_zh);

            play_type = 1;
            // Net effect with the +1 below: paused keeps the index, playing moves it back one.
            // E.g. next 5 while playing: 5-2=3, then 3+1=4; paused: 5-1=4, then 5.
            if (!bulletPlayer.getPlayWhenReady()) {//如果当前是暂停状态，则播放的是上一个句子
                nextCaptionIndex--;
            } else  //如果当前是播放状态，则当前的下一个句子是当前播放的句子
                nextCaptionIndex = nextCaptionIndex - 2;
            // Also clamps the result to the caption range, so at the last caption the upper bound
            // applies.
            nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetail.getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            // If an English caption frame is open without the Chinese translation, it is hidden
            // and the replay flag is cleared.
            if (fbUserCaption.getVisibility() == View.VISIBLE && !show_chinese) {
                fbUserCaption.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            changePlayState();
            nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            bulletPlayer.seekTo(nextStartTime);
            bulletPlayer.setPlayWhenReady(true);
            // Volume 0 marks dubbing mode for playAgain(), and the Chinese clip is streamed from
            // Config.DOWNLOAD_BASE_URL plus the caption's audio path.
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            // Replaces any listener set by playMyRecord() with null for this clip.
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳过这句
    public void nextStep() {
        try {
            // In modes 2 and 3 skipping just advances to the next sentence through nextSub().
            if (model_type == 2 || model_type == 3) {
                nextSub();
                return;
            }

            // From any other mode, skipping switches to mode 2 and replays the current sentence as
            // a Chinese dub.
            model_type = 2;
            if (bulletPlayer.getPlayWhenReady()) {
                nextCaptionIndex--;
                nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            }
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            changePlayState();
            tv_next_step.setVisibility(View.INVISIBLE);
            tv_say_tips.setVisibility(View.INVISIBLE);
            tv_light_tips.setVisibility(View.VISIBLE);
            tv_re_listen.setVisibility(View.VISIBLE);

            tv_next_step.setVisibility(View.INVISIBLE);
            //检查是否是最后一句话
            if (nextCaptionIndex == videoDetail.getSrt_results().getCaptions().size() - 1) {
                iv_next_one.setVisibility(View.INVISIBLE);
            } else {
                checkOneSentence(iv_next_one);
            }

            fbUserCaption.setVisibility(View.INVISIBLE);
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
            String mic_path;

            // Mode 2 always uses the type2 recording, so the icon and text colour show whether the
            // learner has already recorded this sentence.
            mic_path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type2.wav";
            Drawable drawable1;
            if (new File(mic_path).exists()) {
                drawable1 = getResources().getDrawable(R.drawable.icon_play_record);// 设置图标大小
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {

                drawable1 = getResources().getDrawable(R.drawable.icon_unplay_record);// 设置图标大小
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            // Bounds come from the icon_play_record drawable, so both icon variants are drawn at
            // that size.
            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            tv_record_me.setCompoundDrawables(drawable1, null, null, null);

            if (bulletPlayer != null) {
                // Seeks to the sentence start and plays it muted while the Chinese audio streams,
                // the same way rePlayChinese() does.
                next_time_record = nextStartTime = PlayerNewActivity.timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                bulletPlayer.seekTo(nextStartTime);
                bulletPlayer.setPlayWhenReady(true);
                bulletPlayer.setVolume(0);

                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }

            //上传埋点数据
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","2");
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence",nextCaptionIndex+1,originEn,originCh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //中文字幕
    public void showChinese() {
        // Reports the probe, then fills the caption frame with the Chinese translation of the
        // visible sentence.
        try {
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation",nextCaptionIndex+1,originEn,originCh);  //看中文翻译数据上传

            show_chinese = true;
            fbUserCaption.setVisibility(View.VISIBLE);
            fbUserCaption.removeAllViews();
            tv_light_tips.setVisibility(View.INVISIBLE);
            //当前句子如果在播放，则显示当前的，如果是暂停则显示下一句
            int l = nextCaptionIndex;
            if (bulletPlayer != null && bulletPlayer.getPlayWhenReady()) {
                l = Math.max(nextCaptionIndex - 1, 0);
            }
            createChineseCaption(videoDetail.getNew_cn_content(), l);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //学习整个视频完毕
    public void complete() {
        // Finishes the study pass: reports the probe, resets the caption tracking and replays the
        // whole video from the start with sound.
        try {
            // The probe uses nextCaptionIndex before it is reset to 0 below.
            String originEn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String originCh = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex+1,originEn,originCh);  //点击完成按钮数据上传


            // Finishing from model 3 turns on subtitles and shows the caption frame for the free
            // replay.
            if (model_type == 3) {
                realNum = realNumPost = 1;
                show_sub = true;
                fbUserCaption.setVisibility(View.VISIBLE);
            }
            //重置学习状态
            model_type = 4;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            isShowCaption = false;
            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            ivSub.setImageResource(R.drawable.has_sub_icon);
            // Experience is only saved once: MyThread gets both result maps, the start mode, the
            // first XP value and the caption list.
            if (!videoDetail.isHas_send_experience_2()) {//若尚未发放经验则保存
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetail.getSrt_results().getXp().getFirst(), videoDetail.getSrt_results().getCaptions());
                myThread.start();
            }
            bulletPlayer.seekTo(0);
            bulletPlayer.setVolume(10);
            bulletPlayer.setPlayWhenReady(true);
            llBottomRight.setVisibility(View.VISIBLE);
            llRightBottom.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //再学一遍
    public void learnAgain() {
        // Restarts the whole exercise: deletes every recording under .record_temp, so
        // playMyRecord() finds no file for any sentence, then resets indexes, times and answer
        // maps.
        try {
            FileUtil.deleteFile(new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath() + "/.record_temp/"));

            tv_complete.setVisibility(View.INVISIBLE);
            tv_again.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            iv_last_one.setVisibility(View.INVISIBLE);

            // The result maps passed to MyThread here are cleared further down in this method.
            if (!videoDetail.isHas_send_experience_2()) {
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetail.getSrt_results().getXp().getFirst(), videoDetail.getSrt_results().getCaptions());
                myThread.start();
            }

            model_type = start_model_type;
            isShowCaption = false;
            now_play_time = 0;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            play_type = 0;
            realNum = 1;
            hashMapResultType2.clear();
            hashMapResultType1.clear();
            hashMapType1.clear();
            hashMapType2.clear();
            bulletPlayer.seekTo(0);
            fbUserCaption.setVisibility(View.INVISIBLE);
            changePlayState();
            // After the reset, model 3 starts muted with the Chinese clip of caption 0; other
            // modes use the original sound and hide the relisten and tip texts. Either way the
            // video stays paused.
            if (model_type != 3) {
                bulletPlayer.setVolume(10);
                tv_re_listen.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
            } else {

                tv_light_tips.setVisibility(View.VISIBLE);
                bulletPlayer.setVolume(0);
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
            bulletPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止录音
    public void stopRecord() {
        // Stops the evaluation engine, then counts and reports how many times recording ended for
        // this caption.
        if (mEngine != null) {
            mEngine.stop();
        }
        try {
            if (this.probeAudioEndCountMap == null) {
                this.probeAudioEndCountMap = new HashMap();
            }
            if (this.probeAudioEndCountMap.containsKey(this.nextCaptionIndex)) {
                this.probeAudioEndCountMap.put(this.nextCaptionIndex, this.probeAudioEndCountMap.get(this.nextCaptionIndex) + 1);
            } else {
                this.probeAudioEndCountMap.put(this.nextCaptionIndex, 1);
            }
            String tx = videoDetail.getSrt_results().getCaptions().get(this.nextCaptionIndex).getTx();
            String desc_zh = videoDetail.getNew_cn_content().get(this.nextCaptionIndex).getDesc_zh();
            // "hint" is 1 only in model 1 when entrance is not 1, and 2 in every other case.
            this.expandProbeParams.put("hint", this.entrance != 1 && this.model_type == 1 ? 1 : 2);
            this.expandProbeParams.put("record_times", this.probeAudioEndCountMap.get(Integer.valueOf(this.nextCaptionIndex)));
            studyPlaceProbe("end_recording_in_video", this.nextCaptionIndex + 1, tx, desc_zh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
