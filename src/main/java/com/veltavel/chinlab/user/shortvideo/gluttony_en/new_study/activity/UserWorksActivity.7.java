/*
 * Runs a per-video speaking-practice page where the user hears a caption sentence, records
 * themselves saying it, and plays that recording back. A shared cursor, nextCaptionIndex, picks
 * the current caption. Handlers step it back by one while the player is running, so the sentence
 * being heard counts as current. A recording request goes through the generated permission
 * dispatcher into startXSPermission, which passes the caption text to mEngine; stopRecord ends it.
 * playAgain, nextSub and playMyRecord seek the player or replay the saved .wav for that caption.
 * Each action bumps a per-caption counter, writes it into expandProbeParams, and then calls
 * studyPlaceProbe.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation processor reads this annotation and generates
 * UserWorksActivityPermissionsDispatcher, which startXS calls to run the permission check.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick
        , WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {

    /**
     * Used only in the "hint" probe value, which is 1 when entrance is not 1 and model_type is 1,
     * and 2 otherwise.
     */
    private int entrance;
    /**
     * One JSON object reused by every probe. Handlers put keys into it just before
     * studyPlaceProbe, and nothing here removes them, so a key such as "times" from playAgain is
     * still present on later probes.
     */
    private JSONObject expandProbeParams;
    /**
     * Looked up again from nowView in startXSPermission and lastOrNext, so it always refers to the
     * current page's caption frame.
     */
    FrameLayout fb_user_caption;
    /**
     * Copied from nextStartTime each time playAgain or nextSub seeks the player.
     */
    private long next_time_record;
    /**
     * Lazily created map from caption index to recording starts. The first start stores 1 and
     * later ones add 1, so starting caption 4 three times leaves {4=3}; nextSub also reads it to
     * fill "if_record".
     */
    private HashMap<Integer, Integer> probeAudioCountMap;
    /**
     * Counts recording stops per caption index and is sent as "record_times" with
     * end_recording_in_video.
     */
    private HashMap<Integer, Integer> probeAudioEndCountMap;
    /**
     * Counts playbacks of the user's own recording per caption index and is sent as "times" with
     * play_my_recording.
     */
    private HashMap<Integer, Integer> probeMyCountMap;
    /**
     * Counts hint-0 replays of the original sentence per caption index and is sent as "times" with
     * play_raw_english.
     */
    private HashMap<Integer, Integer> probeSOLOCountMap;
    /**
     * A ViewPager2 holding one page per video; startXSPermission turns off swiping so the page
     * cannot change while recording.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    /**
     * Videos shown in the pager; nowPosition indexes into this list to get the current item.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private int nowPosition = 0;
    /**
     * Mode switch with values 1, 2 or 3. Modes 2 and 3 hide the user caption while recording, mode
     * 3 mutes the video and plays Chinese audio in nextSub, and lastOrNext turns mode 2 into 1.
     */
    private int model_type = start_model_type;

    /**
     * Per-caption result lists; nextSub shows the complete and again buttons at the last caption
     * only when its list is non-empty.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private XSEngine mEngine;
    /**
     * Zero-based cursor into the current video's captions, shared by every handler; probes send it
     * as index + 1. volatile makes writes from one thread visible to reads on another.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Seek target derived from the caption's st value through timerManager.
     */
    long nextStartTime = 0;
    boolean isShowCaption = false;
    private boolean show_chinese = false;
    private int play_type = 0;
    private boolean show_sub = false;
    private int model_3_index = 0;
    /**
     * Page view of the current item; every handler finds its child views in it, so it must be set
     * before any of them runs.
     */
    private View nowView;

    private boolean isVideoClick;

    /**
     * Runs only once the generated dispatcher confirms RECORD_AUDIO and WRITE_EXTERNAL_STORAGE. It
     * pauses audio, locks swiping, switches the page to its recording layout, and starts mEngine
     * on the chosen caption. If the player was running outside mode 2, the caption being played is
     * recorded: an index of 5 while playing records caption 4.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startXSPermission(VideoDetailBean.ResultBean resultBean) {
        play_type = 0;
        recyclerView.setUserInputEnabled(false);
        show_chinese = false;
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        // The playing state must be read here, before setPlayWhenReady(false) further down clears
        // it.
        SimpleExoPlayer player = getNowPlayer(nowPosition);
        //需要判断当前是否正在播放
        if(player.getPlayWhenReady() && model_type != 2){
            //正在播放的字幕为准
            nextCaptionIndex = Math.max(0,nextCaptionIndex - 1);
        }

        // Starts the wave animation that is shown during recording.
        SiriWaveView siriWaveView = (SiriWaveView)nowView.findViewById(R.id.view_stop_record);
        siriWaveView.setRun(true);

        // Saved before the clamp below, so it can hold an index past the last caption.
        model_3_index = nextCaptionIndex;
        player.setPlayWhenReady(false);
        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
        ConstraintLayout cons_record_ing = (ConstraintLayout)nowView.findViewById(R.id.cons_record_ing);
        View cons_record = nowView.findViewById(R.id.cons_record);
        fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);

        // Refreshes the play icons for the current index before the recording layout is shown.
        changePlayState();
        cons_record_ing.setVisibility(View.VISIBLE);
        cons_record.setVisibility(View.INVISIBLE);
        if(model_type == 2 || model_type == 3){
            fb_user_caption.setVisibility(View.INVISIBLE);
        }

        // Clamps to the last caption: with 3 captions an index of 7 becomes 2. With an empty
        // caption list this gives -1, and the get calls below would throw.
        nextCaptionIndex = Math.min(nextCaptionIndex,resultBean.getSrt_results().getCaptions().size()-1);

        // new_cn_content is indexed in step with the captions list, so both must have an entry at
        // this index.
        String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
        String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
        // Without an engine the layout still switches to recording, but nothing is recorded,
        // counted or probed.
        if(mEngine != null){
            mEngine.start(
                    tx,
                    model_type,videoList.get(nowPosition).getVideo_id(),nextCaptionIndex);
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            if(probeAudioCountMap.containsKey(nextCaptionIndex)){
                probeAudioCountMap.put(nextCaptionIndex,probeAudioCountMap.get(nextCaptionIndex) + 1);
            }else{
                probeAudioCountMap.put(nextCaptionIndex,1);
            }

            try {
                expandProbeParams.put("record_times",probeAudioCountMap.get(nextCaptionIndex));
                // For example, entrance 0 in mode 1 sends hint 1, while entrance 1 or any other
                // mode sends 2.
                expandProbeParams.put("hint",entrance!=1 && model_type == 1?1:2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The probe takes a one-based sentence number along with the English text and its
            // Chinese description.
            studyPlaceProbe("start_recording_in_video",nextCaptionIndex + 1,tx,desc_zh);
        }


    }


    /**
     * Stops any recording playback and speech, then styles tv_record_me from whether a recording
     * exists for this video and caption. Mode 1 looks for the "type1" file and every other mode
     * the "type2" file; video 42 at index 3 in mode 1 gives .../.record_temp/42_3type1.wav.
     * tv_original is always reset to the play icon.
     */
    private void changePlayState(){
        try{
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);
            TextView tv_record_me = (TextView)nowView.findViewById(R.id.tv_record_me);
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
            String path = model_type == 1?AiUtil.getFilesDir(getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type1"  + ".wav"  :
                    AiUtil.getFilesDir(getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type2"  + ".wav" ;
            // An existing file gets the play icon and white text; a missing one gets the unplay
            // icon and dimmed white65 text.
            if(new File(path).exists()){
                Drawable drawable= getResources().getDrawable(R.drawable.icon_play_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_me.setCompoundDrawables(drawable,null,null,null);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            }else {
                Drawable drawable= getResources().getDrawable(R.drawable.icon_unplay_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_record_me.setCompoundDrawables(drawable,null,null,null);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            Drawable drawable= getResources().getDrawable(R.drawable.icon_play_record);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null,null,drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Entry point for a recording request: the generated dispatcher checks the two permissions and
     * calls startXSPermission with the same bean once they are granted.
     */
    @Override
    public void startXS(VideoDetailBean.ResultBean resultBean) {
        UserWorksActivityPermissionsDispatcher.startXSPermissionWithPermissionCheck(UserWorksActivity.this, resultBean);
    }

    /**
     * Called when the user has denied the permissions with "never ask again"; the dialog's confirm
     * action opens this app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForXS() {
        PermissionDialog dialog = new PermissionDialog(getApplicationContext(), 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // The dialog is built with the application context, so the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package:" URI built from this app's own package name selects its details
                // page.
                intent.setData(Uri.fromParts("package", UserWorksActivity.this.getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Toggles playback of the original sentence. If the player is running and audible, the index
     * steps back one (never below 0), the player pauses, and the method returns. If it is running
     * muted (volume 0, as in mode 3), speech stops and playback falls through to a replay.
     * Otherwise the index is clamped to the caption range, and the player seeks to the caption
     * start and plays.
     */
    @Override
    public void playAgain(VideoDetailBean.ResultBean resultBean, int hint) {
        try{
            boolean isPayWhenReady = isVideoClick;
            // Only modes 2 and 3 set play_type to 1; nextSub, lastOrNext and playMyRecord set it
            // back to 0.
            if(model_type == 3 || model_type == 2){
                play_type = 1;
            }
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);

            if(player.getPlayWhenReady()){
                //正在播放 停止,索引回退一位
                if(nextCaptionIndex > 0){
                    nextCaptionIndex --;
                }
                changePlayState();
                // Volume 0 means the video was muted for the Chinese audio, so the English
                // sentence is replayed instead of paused.
                if(player.getVolume() == 0){
                    SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();
                }else{
                    player.setPlayWhenReady(false);
                    return;
                }

            }

            isShowCaption = false;
            // min first and then max, so an empty caption list yields 0 rather than -1; the get
            // below then throws, and the outer catch absorbs it.
            nextCaptionIndex = Math.min(nextCaptionIndex,videoList.get(nowPosition).getSrt_results().getCaptions().size()-1);
            nextCaptionIndex = Math.max(nextCaptionIndex,0);
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            next_time_record = nextStartTime;


            // Restores sound in case nextSub muted the player in mode 3.
            player.setVolume(10);
            player.seekTo(nextStartTime);
            player.setPlayWhenReady(true);
            changePlayState();
            Drawable drawable= getResources().getDrawable(R.drawable.icon_stop_play);

            // Only hint 0 replays are counted and probed; any other hint value just plays.
            if(hint == 0){
                if(probeSOLOCountMap == null){
                    probeSOLOCountMap = new HashMap<>();
                }
                if(probeSOLOCountMap.containsKey(nextCaptionIndex)){
                    probeSOLOCountMap.put(nextCaptionIndex,probeSOLOCountMap.get(nextCaptionIndex) + 1);
                }else{
                    probeSOLOCountMap.put(nextCaptionIndex,1);
                }
                String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                expandProbeParams.put("times",probeSOLOCountMap.get(nextCaptionIndex));
                studyPlaceProbe("play_raw_english",nextCaptionIndex+1,tx,desc_zh);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_original.setCompoundDrawables(null,null,drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    //听听我的,人声
    @Override
    public void playMyRecord() {
        // Toggles playback of the user's own recording of the current caption, doing nothing if no
        // .wav exists. While the player runs, the file for nextCaptionIndex - 1 is used. A
        // playback in progress is stopped; otherwise the file plays and the tip views appear if
        // SimpleRecordUtil.isPlayingNet is set. Either way the player is then paused.
        try{
            isShowCaption = false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            int nowIndex = nextCaptionIndex;
            if(player.getPlayWhenReady()){
                nowIndex = nextCaptionIndex -1;
            }

            String path = model_type == 1?AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nowIndex+"type1"  + ".wav"  :
                    AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/"+ videoList.get(nowPosition).getVideo_id()+"_"+nowIndex+"type2"  + ".wav" ;
            if(new File(path).exists()){

                // A static flag on SimpleRecordUtil; while it is true, this call acts as a stop
                // button instead of starting playback.
                if(SimpleRecordUtil.isPlaying){
                    changePlayState();
                    //停止录音回放
                    SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
                    TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_record_me.setCompoundDrawables(drawable, null, null, null);
                }else {
                    if(SimpleRecordUtil.isPlayingNet){
                        TextView tv_light_tips = (TextView)nowView.findViewById(R.id.tv_light_tips);
                        TextView tv_say_tips = (TextView)nowView.findViewById(R.id.tv_say_tips);
                        tv_say_tips.setVisibility(View.VISIBLE);
                        tv_light_tips.setVisibility(View.VISIBLE);
                    }
                    changePlayState();
                    TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    if(probeMyCountMap == null){
                        probeMyCountMap = new HashMap<>();
                    }
                    if(probeMyCountMap.containsKey(nextCaptionIndex)){
                        probeMyCountMap.put(nextCaptionIndex,probeMyCountMap.get(nextCaptionIndex) + 1);
                    }else{
                        probeMyCountMap.put(nextCaptionIndex,1);
                    }
                    expandProbeParams.put("times",probeMyCountMap.get(nextCaptionIndex));
                    VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                    String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                    String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
                    studyPlaceProbe("play_my_recording",nextCaptionIndex+1,tx,desc_zh);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_record_me.setCompoundDrawables(drawable, null, null, null);
                    //正常路径播放录音
                    SimpleRecordUtil.getInstance(getApplication()).playMicFile(new File(path));
                    // Registered after playback starts and replaces any earlier listener; on
                    // completion it only restores the play icon on tv_record_me.
                    SimpleRecordUtil.getInstance(getApplication()).setPlayCompleteListener(new PlayCompleteListener() {
                        @Override
                        public void playComplete() {
                            TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);
                        }
                    });

                }

                play_type = 0;
                // Must run before the pause on the next line, because afterwards getPlayWhenReady
                // would be false and the index would not step back.
                if(player.getPlayWhenReady()) {
                    nextCaptionIndex--;
                }
                getNowPlayer(nowPosition).setPlayWhenReady(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stops the engine if there is one, then counts and probes end_recording_in_video even when
     * mEngine is null. It uses nextCaptionIndex as it stands now, so the end probe names the same
     * caption as the start probe only if the cursor has not moved since.
     */
    @Override
    public void stopRecord(VideoDetailBean.ResultBean resultBean) {
        if(mEngine != null){
            mEngine.stop();
        }

        try{
            if(probeAudioEndCountMap == null){
                probeAudioEndCountMap = new HashMap<>();
            }
            if(probeAudioEndCountMap.containsKey(nextCaptionIndex)){
                probeAudioEndCountMap.put(nextCaptionIndex,probeAudioEndCountMap.get(nextCaptionIndex) + 1);
            }else{
                probeAudioEndCountMap.put(nextCaptionIndex,1);
            }
            String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Same hint rule as the recording-start probe.
            expandProbeParams.put("hint",entrance!=1 && model_type == 1?1:2);
            expandProbeParams.put("record_times",probeAudioEndCountMap.get(nextCaptionIndex));
            studyPlaceProbe("end_recording_in_video",nextCaptionIndex+1,tx,desc_zh);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Moves to the following caption and plays it. lastOrNext resets the page first. If the player
     * was paused, the index advances by one, capped at the last caption; if it was playing, the
     * index already names the next sentence. With 5 captions, a paused index of 3 becomes 4, the
     * last one, so the next button is hidden.
     */
    @Override
    public void nextSub(VideoDetailBean.ResultBean resultBean) {
        Logs.e("nextCaptionIndex:nextSub");
        try{
            lastOrNext();

            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if(!player.getPlayWhenReady()){
                nextCaptionIndex = Math.min(nextCaptionIndex + 1,resultBean.getSrt_results().getCaptions().size()-1);
            }
            changePlayState();
            isShowCaption = false;

            long startTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            ImageView iv_last_one = (ImageView)nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next_one = (ImageView)nowView.findViewById(R.id.iv_next_one);
            TextView tv_complete = (TextView)nowView.findViewById(R.id.tv_complete);
            TextView tv_again = (TextView) nowView.findViewById(R.id.tv_again);
            iv_last_one.setVisibility(View.VISIBLE);
            // The >= test plus the reassignment also pull an out-of-range index back to the last
            // caption.
            if(nextCaptionIndex>=resultBean.getSrt_results().getCaptions().size()-1){
                nextCaptionIndex = resultBean.getSrt_results().getCaptions().size() - 1;
                iv_next_one.setVisibility(View.INVISIBLE);
                if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                }
            }else {
                // checkOneSentence decides the next button's state for captions before the last
                // one.
                checkOneSentence(iv_next_one);
            }

            nextStartTime = startTime;
            next_time_record = nextStartTime;
            // Mode 3 mutes the video and streams the caption's Chinese audio from
            // Config.DOWNLOAD_BASE_URL plus its relative path, clearing any completion listener
            // left by playMyRecord.
            if(model_type == 3){
                player.setVolume(0);
                String audio_path = videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url();
                SimpleRecordUtil.getInstance(getApplicationContext())
                        .playNetUri(Config.DOWNLOAD_BASE_URL + audio_path);
                SimpleRecordUtil.getInstance(getApplicationContext())
                        .setPlayCompleteListener(null);
            }else{
                player.setVolume(10);
            }
            player.seekTo(startTime);
            player.setPlayWhenReady(true);
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            // "1" if a recording of this caption was ever started, which is taken from the
            // recording-start counter map.
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","1");
            String tx = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String desc_zh = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence",nextCaptionIndex+1,tx,desc_zh);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared reset run before changing sentence: sets play_type to 0, stops recording playback and
     * hides the next-step view. Mode 2 falls back to 1 here and hides its tips, caption and
     * re-listen views. Mode 3 clears show_chinese and shows the light tip. Any other mode gets
     * only the common reset.
     */
    private void lastOrNext(){
        try{
            play_type = 0;
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            TextView tv_say_tips = (TextView)nowView.findViewById(R.id.tv_say_tips);
            TextView tv_light_tips = (TextView)nowView.findViewById(R.id.tv_light_tips);
            TextView tv_re_listen = (TextView)nowView.findViewById(R.id.tv_re_listen);
            fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
            TextView tv_original = (TextView)nowView.findViewById(R.id.tv_original);
            TextView tv_next_step = (TextView)nowView.findViewById(R.id.tv_next_step);
            tv_next_step.setVisibility(View.INVISIBLE);
            if(model_type == 2 || model_type == 1){
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);
                Drawable drawable= getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_original.setCompoundDrawables(null,null,drawable,null);
            }else if(model_type == 3){
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fb_user_caption.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Only stores the flag; nothing in these handlers reads show_sub.
     */
    @Override
    public void changeSub(boolean show) {
        show_sub = show;
    }

    /**
     * Opens ImitateListActivity and passes the current video bean as the "data" extra.
     */
    @Override
    public void gotoCamero(VideoDetailBean.ResultBean resultBean) {
        Intent intent  = new Intent(this, ImitateListActivity.class);
        intent.putExtra("data",resultBean);
        startActivity(intent);
    }

}
