/*
 * Drives the per-sentence study controls layered over the current video's player: playing back the
 * user's recording of a caption, ending a recording, moving to the next sentence with Chinese
 * audio, showing the Chinese translation, replaying that audio, and restarting the whole lesson.
 * Every action reads the shared caption cursor nextCaptionIndex, the current video index
 * nowPosition and the item view nowView. While the player is playing, nextCaptionIndex is one
 * ahead of the sentence being handled, so most actions subtract one when getPlayWhenReady() is
 * true. Each action bumps a per-sentence counter, puts keys into the shared expandProbeParams
 * object and reports through studyPlaceProbe with a 1-based sentence number.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation marks the class for the PermissionsDispatcher annotation processor, which
 * generates a permission-request helper class for it.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * Videos indexed by nowPosition; each entry supplies the captions with start times, the
     * Chinese content with audio URLs, and the video id used in recording file names.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Mode that learnAgain restores; model_type below is the live mode and may change during
     * study.
     */
    private int start_model_type = 0;
    /**
     * Branched on as 1, 2 or 3: 1 selects the "type1.wav" recording names and the hint value 1; 2
     * and 3 make nextStep delegate to nextSub; 3 makes learnAgain mute the video and play Chinese
     * audio.
     */
    private int model_type = start_model_type;
    private int nowPosition = 0;
    private int videoLook = 0;
    int now_play_time;
    /**
     * Item view of the video now on screen; every findViewById in this class goes through it, so
     * it must belong to the video at nowPosition.
     */
    private View nowView;
    private HomeAdapter adapter;
    /**
     * Set to 1 by rePlayChinese and reset to 0 by playMyRecord, learnAgain and by rePlayChinese
     * when it hides the caption frame.
     */
    private int play_type = 0;
    /**
     * Kept equal to nextStartTime whenever a seek target is computed, and zeroed by learnAgain.
     */
    private long next_time_record;
    /**
     * learnAgain sets realNum to 0 when the start mode is 1 and to 1 otherwise; realNumPost is set
     * to 1 when a MyThread is started.
     */
    private int realNum, realNumPost;


    /**
     * Caption cursor shared by all actions; volatile makes a write visible to any other thread
     * that reads it. Example: while playing with value 4, the sentence being acted on is index 3.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Player seek position of the sentence last selected, computed by timerManager from the
     * caption's start time.
     */
    long nextStartTime = 0;
    private XSEngine mEngine;
    boolean isShowCaption = false;
    private boolean show_sub;
    /**
     * The four maps are keyed by Integer and are cleared together by learnAgain; the two result
     * maps are handed to MyThread before that clear.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private MyThread myThread;
    /**
     * Only read in stopRecord: the hint is 1 when entrance is not 1 and the mode is 1, otherwise
     * 2.
     */
    private int entrance;
    /**
     * The four counter maps are created lazily on first use and count actions per caption index,
     * so each sentence keeps its own totals until the fragment is discarded.
     */
    private HashMap<Integer, Integer> probeMyCountMap;
    private HashMap<Integer, Integer> probeAudioCountMap;
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    /**
     * Probe extras shared by every action; keys are only added or overwritten here, so a key put
     * by one action stays in place for later probes.
     */
    private JSONObject expandProbeParams;

    /**
     * Set by showChinese; while true, rePlayChinese leaves the caption frame visible.
     */
    private boolean show_chinese = false;


    /**
     * Toggles playback of the user's saved recording for the current sentence. The path is built
     * from the app files dir, the video id, the sentence index and a mode suffix, e.g. video id
     * 12, index 3, mode 1 gives ".record_temp/12_3type1.wav". If no such file exists nothing
     * happens; otherwise a playing recording is stopped and the play icon restored, or a new one
     * is started with the stop icon, counted and reported, and in both cases the video is paused.
     */
    @Override
    public void playMyRecord() {
        try {
            isShowCaption = false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            int currentSelectIndex = nextCaptionIndex;
            // Step back to the sentence just heard, since the cursor is already one ahead while
            // the video plays.
            if (player.getPlayWhenReady()) {
                currentSelectIndex -= 1;
            }
            String fileName;
            // Any mode other than 1 uses the "type2.wav" names.
            if (model_type == 1)
                fileName = AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + currentSelectIndex + "type1.wav";
            else fileName = AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/" + videoDetailList.get(nowPosition).getVideo_id() + "_" + currentSelectIndex + "type2.wav";
            if (new File(fileName).exists()) {
                // isPlaying is a static flag on SimpleRecordUtil, so this tests whatever that
                // utility is playing, not only recordings started here.
                if (SimpleRecordUtil.isPlaying) {
                    changePlayState();
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).stopPlayer();
                    TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_play_record);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first or it would not be drawn.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_play_record.setCompoundDrawables(nav_up, null, null, null);
                } else {
                    // When network audio is flagged as playing, the two tip views are shown before
                    // the switch to the recording.
                    if (SimpleRecordUtil.isPlayingNet) {
                        TextView textView1 = nowView.findViewById(R.id.tv_light_tips);
                        TextView textView2 = nowView.findViewById(R.id.tv_say_tips);
                        textView2.setVisibility(View.VISIBLE);
                        textView1.setVisibility(View.VISIBLE);
                    }
                    changePlayState();
                    TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
                    if (probeMyCountMap == null)
                        probeMyCountMap = new HashMap<>();
                    if (probeMyCountMap.containsKey(nextCaptionIndex)) {
                        // Counts how many times this sentence's recording was played; the count is
                        // sent as "times".
                        probeMyCountMap.put(nextCaptionIndex, probeMyCountMap.get(nextCaptionIndex) + 1);
                    } else {
                        probeMyCountMap.put(nextCaptionIndex, 1);
                    }
                    expandProbeParams.put("times", probeMyCountMap.get(nextCaptionIndex));

                    VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
                    String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                    String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                    // The probe sentence number is 1-based, so index 0 is reported as 1.
                    studyPlaceProbe("play_my_recording", nextCaptionIndex + 1, Origintext, cnContent);

                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tv_play_record.setCompoundDrawables(nav_up, null, null, null);
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).playMicFile(new File(fileName));
                    // The listener keeps the play icon and this view so it can restore the icon
                    // when playback ends.
                    SimpleRecordUtil.getInstance(getActivity().getApplication()).setPlayCompleteListener(new MyPlayListener(nowView, getResources().getDrawable(R.drawable.icon_play_record)));
                }
                play_type = 0;
                // This check must run before the pause below; once paused, getPlayWhenReady() is
                // false, so the other actions stop adjusting the cursor and rely on this decrement
                // having already happened.
                if (player.getPlayWhenReady()) {
                    nextCaptionIndex -= 1;
                }
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            // Any failure, such as an index past the caption list, is printed and the action is
            // dropped.
            e.printStackTrace();
        }
    }

    /**
     * Stops the recording engine if one exists, then counts and reports the end of recording for
     * the current sentence with "hint" and "record_times". Example: entrance 0 in mode 1 sends
     * hint 1; entrance 1 sends hint 2 in any mode.
     */
    @Override
    public void stopRecord(VideoDetailBean.ResultBean resultBean) {
        if (mEngine != null) {
            mEngine.stop();
        }
        try {
            if (probeAudioEndCountMap == null)
                probeAudioEndCountMap = new HashMap<>();
            if (probeAudioEndCountMap.containsKey(nextCaptionIndex)) {
                probeAudioEndCountMap.put(nextCaptionIndex, probeAudioEndCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioEndCountMap.put(nextCaptionIndex, 1);
            }
            String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            expandProbeParams.put("hint", entrance != 1 && model_type == 1 ? 1 : 2);
            expandProbeParams.put("record_times", probeAudioEndCountMap.get(nextCaptionIndex));
            studyPlaceProbe("end_recording_in_video", nextCaptionIndex + 1, Origintext, cnContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * In modes 2 and 3 the work is delegated to nextSub. From any other mode it switches to mode
     * 2, so the next call delegates, then replays the current sentence with the video muted and
     * its Chinese audio playing, resets the controls and reports "next_sentence".
     */
    @Override
    public void nextStep() {
        try {
            if (model_type == 2 || model_type == 3) {
                nextSub(videoDetailList.get(nowPosition));
            } else {
                model_type = 2;
                SimpleExoPlayer player = getNowPlayer(nowPosition);
                // Clamped at 0 so a cursor of 0 while playing does not go negative.
                if (player.getPlayWhenReady()) {
                    Logs.e("zjj: --");
                    nextCaptionIndex -= 1;
                    nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                }
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).stopPlayer();
                changePlayState();
                TextView textView2 = nowView.findViewById(R.id.tv_say_tips);
                ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
                ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
                TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
                TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
                TextView tv_re_listen = nowView.findViewById(R.id.tv_re_listen);
                FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                tv_next_step.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                tv_listen_play.setVisibility(View.VISIBLE);
                tv_re_listen.setVisibility(View.VISIBLE);
                ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
                // The next arrow is hidden on the last sentence, e.g. index 4 of 5 captions.
                if (nextCaptionIndex == videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                    iv_next_one.setVisibility(View.INVISIBLE);
                } else {
                    checkOneSentence(iv_next_one);
                }
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                if (player != null) {
                    long time = timerManager(videoDetailList.get(nowPosition).getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                    next_time_record = time;
                    nextStartTime = time;
                    player.seekTo(time);
                    player.setPlayWhenReady(true);
                    // The video is muted so only the Chinese audio played through SimpleRecordUtil
                    // is heard; a null listener means no icon is restored when it ends.
                    player.setVolume(0f);
                    SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                    SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
                }
                if (probeAudioCountMap == null)
                    probeAudioCountMap = new HashMap<>();
                // "if_record" is "1" only when probeAudioCountMap already has this sentence's
                // index.
                expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
                expandProbeParams.put("button", "2");
                VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
                String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                studyPlaceProbe("next_sentence", nextCaptionIndex + 1, Origintext, cnContent);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the probe with the unadjusted cursor, marks the translation as shown, and fills the
     * caption frame with the Chinese caption of the current sentence, stepping back one (clamped
     * at 0) while the video plays.
     */
    @Override
    public void showChinese() {
        try {
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            String Origintext = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation", nextCaptionIndex + 1, Origintext, cnContent);
            show_chinese = true;
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption.setVisibility(View.VISIBLE);
            // Cleared first so repeated taps do not stack copies of the caption.
            fb_user_caption.removeAllViews();
            tv_listen_play.setVisibility(View.INVISIBLE);
            int currentIndex = nextCaptionIndex;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null && player.getPlayWhenReady()) {
                currentIndex -= 1;
                currentIndex = Math.max(currentIndex, 0);
            }
            createChineseCaption(videoDetailList.get(nowPosition).getNew_cn_content(), currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重听中文语音
    @Override
    public void rePlayChinese() {
        try {
            play_type = 1;
            if (!getNowPlayer(nowPosition).getPlayWhenReady()) {
                nextCaptionIndex -= 1;
            } else {
                nextCaptionIndex -= 2;
            }
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            nextCaptionIndex = Math.min((nextCaptionIndex + 1), (resultBean.getSrt_results().getCaptions().size() - 1));
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            changePlayState();
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            // The caption frame is hidden only if it is showing something other than the Chinese
            // translation, and play_type returns to 0.
            if (fb_user_caption.getVisibility() == View.VISIBLE && !show_chinese) {
                fb_user_caption.setVisibility(View.INVISIBLE);
                iv_guide_sub.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            // The video seeks to the chosen sentence's start and plays muted, while the Chinese
            // audio for the same index plays over it.
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            player.seekTo(nextStartTime);
            player.setPlayWhenReady(true);
            player.setVolume(0);
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            if (probeAudioReplayCountMap == null)
                probeAudioReplayCountMap = new HashMap<>();

            if (probeAudioReplayCountMap.containsKey(nextCaptionIndex)) {
                probeAudioReplayCountMap.put(nextCaptionIndex, probeAudioReplayCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioReplayCountMap.put(nextCaptionIndex, 1);
            }
            // "replay_times" counts replays of this one sentence.
            expandProbeParams.put("replay_times", probeAudioReplayCountMap.get(nextCaptionIndex));
            VideoDetailBean.ResultBean resultBean1 = videoDetailList.get(nowPosition);
            String Origintext = resultBean1.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String cnContent = resultBean1.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("replay_chinese_voice", nextCaptionIndex + 1, Origintext, cnContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新学习
    @Override
    public void learnAgain() {
        try {
            if (!videoDetailList.get(nowPosition).isHas_send_experience_2()) {
                videoLook = 1;
                realNumPost = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2, start_model_type, (float) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst(), videoDetailList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
            ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
            TextView tv_listen_play = nowView.findViewById(R.id.tv_light_tips);
            FrameLayout fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            fb_user_caption.removeAllViews();
            fb_user_caption.setVisibility(View.INVISIBLE);
            iv_guide_sub.setVisibility(View.INVISIBLE);
            iv_last_one.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next_one);
            show_sub = false;
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            // The mode is restored before the branch below, which tests model_type.
            model_type = start_model_type;
            play_type = 0;
            if (start_model_type == 1) {
                realNum = 0;
            } else {
                realNum = 1;
            }
            now_play_time = 0;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            hashMapResultType2.clear();
            hashMapResultType1.clear();
            hashMapType1.clear();
            hashMapType2.clear();
            player.seekTo(0);
            player.setPlayWhenReady(true);
            if (model_type != 3) {
                player.setVolume(10f);
                adapter.setFirstPlay(videoDetailList.get(nowPosition), nowView);
            } else {
                tv_listen_play.setVisibility(View.VISIBLE);
                player.setVolume(0f);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            }
            // Deleting the recordings directory means playMyRecord finds no file for any sentence
            // until the user records again.
            File file = new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/");
            FileUtil.deleteFile(file);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    //听录音回掉


    class MyPlayListener implements PlayCompleteListener {
        /**
         * This item view and icon are captured when playback starts, so completion updates that
         * item even if the outer nowView has since moved on.
         */
        private View nowView;
        private Drawable nav_up;

        public MyPlayListener(View nowView, Drawable nav_up) {
            this.nowView = nowView;
            this.nav_up = nav_up;
        }

        /**
         * Called when the recording finishes; restores the captured icon to the record button,
         * with bounds set for the same reason as in playMyRecord.
         */
        @Override
        public void playComplete() {
            final TextView tv_play_record = nowView.findViewById(R.id.tv_record_me);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_play_record.setCompoundDrawables(nav_up, null, null, null);
        }
    }


}
