/*
 * Runs a sentence-by-sentence study pass over the current video in a paged list. The callbacks
 * share nowView, nowPosition, model_type and nextCaptionIndex. changeModel sets the starting mode
 * and rewinds. nextStep, rePlayChinese and showChinese move to a sentence or show it again,
 * seeking the muted player to that sentence and playing its Chinese audio through
 * SimpleRecordUtil. complete and learnAgain end or restart the pass and may start a MyThread with
 * the stored result maps. Most callbacks catch every Exception and only print it, so a failure
 * partway through leaves the screen partly updated.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements the caption, adapter-view, share, touch and probe callbacks, so all UI events for the
 * current page reach the shared fields below.
 */
@RuntimePermissions
public  class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback,WorksViewTouchListener, CaptionAndProbeInterface {
    /**
     * Page view of the video being studied; every callback looks up its controls here with
     * findViewById. It must be set before any callback runs, and learnAgain has no try/catch, so a
     * null view there throws out of the method.
     */
    private View nowView;
    private int realNum;
    /**
     * Looked up again from nowView in each callback before use, so it always points at the current
     * page's caption frame.
     */
    FrameLayout fb_user_caption;
    private int realNumPost;
    /**
     * Study list indexed by nowPosition; captions and Chinese content of one entry are read with
     * the same sentence index, so both lists must be at least as long as that index.
     */
    private List<VideoDetailBean.ResultBean> videoList  = new ArrayList<>();
    /**
     * Read only by probeClickComment, using the same nowPosition as videoList, so the two lists
     * must stay aligned by position.
     */
    private List<VideoDetailBean.ResultBean> videoDetail  = new ArrayList<>();
    private int nowPosition = 0;
    /**
     * Mode picked by changeModel; learnAgain returns model_type to it.
     */
    private int start_model_type = 0;
    /**
     * Current mode: changeModel sets 1 (original sound) or 3 (muted video with Chinese audio),
     * nextStep sets 2, and complete sets 4.
     */
    private int model_type= start_model_type;
    /**
     * The four maps are cleared together in learnAgain so a new pass starts empty; the two result
     * maps are passed to MyThread together with start_model_type.
     */
    private HashMap<Integer , List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    private MyThread myThread;
    /**
     * Snapshot taken when the activity object is built; setUlpProgress subtracts the level
     * threshold from it and writes it back.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();//用户当前经验
    /**
     * Set to 1 whenever complete or learnAgain starts a MyThread.
     */
    private int videoLook = 0;
    /**
     * Index of the current caption sentence, shared by all sentence callbacks; volatile so writes
     * from one thread are visible to reads on another.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Both time fields hold the player position for the current sentence start, as returned by
     * timerManager, and are reset to 0 whenever a pass starts or ends.
     */
    private long next_time_record;
    long nextStartTime = 0;
    int now_play_time;
    /**
     * Created lazily in nextStep; a key present for a sentence index makes the probe report
     * if_record as "1".
     */
    private HashMap<Integer, Integer> probeAudioCountMap;
    /**
     * Per-sentence replay counter, created lazily by rePlayChinese.
     */
    private HashMap<Integer, Integer> probeAudioReplayCountMap;
    /**
     * Each callback puts its extra fields here (words, if_record, button, replay_times) just
     * before firing its probe.
     */
    private JSONObject expandProbeParams;
    /**
     * Created once with the level of the first level-up; later calls show the same instance.
     */
    private LevelUpDialog levelUpDialog;

    @Override
    public void nextStep() {
        try {
            // In modes 2 and 3 the sentence view is already set up, so the call only advances
            // through nextSub and skips the setup below.
            if(model_type == 2 || model_type == 3){//两个模式下直接下一句
                nextSub(videoList.get(nowPosition));
                return;
            }
            // First entry from another mode switches to mode 2.
            model_type = 2;
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            // While the video is still playing, the index steps back by one, floored at 0. For
            // example, index 3 while playing replays sentence 2, and index 0 stays 0.
            if (simpleExoPlayerList.getPlayWhenReady()){
                nextCaptionIndex --;
                nextCaptionIndex = Math.max(nextCaptionIndex,0);
            }
            // Stops any Chinese audio that is still playing before the state change and the new
            // seek.
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            changePlayState();
            TextView tv_say = nowView.findViewById(R.id.tv_say_tips);
            ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            TextView tv_next = nowView.findViewById(R.id.tv_next_step);
            TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

            tv_next.setVisibility(View.INVISIBLE);
            tv_say.setVisibility(View.INVISIBLE);
            tv_light_hint.setVisibility(View.VISIBLE);
            tv_listend.setVisibility(View.VISIBLE);
            checkOneSentence(iv_next);
            fb_user_caption.setVisibility(View.INVISIBLE);

            TextView tv_play_me = nowView.findViewById(R.id.tv_record_me);
            Drawable leftDrawable, leftDrawable2 = null;
            Drawable nav_up0 = getResources().getDrawable(R.drawable.icon_play_record);
            // Recording path for this video and sentence, e.g. video id 57 at index 2 gives
            // filesDir + "/.record_temp/57_2type2.wav". If the file exists, the play-recording
            // icon and white text are shown; otherwise the unplay icon and dimmer text are used.
            String path = AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/" + videoList.get(nowPosition).getVideo_id()+"_"+nextCaptionIndex+"type2.wav";
            File files = new File(path);
            if (files.exists()) {
                leftDrawable2 = this.getResources().getDrawable(R.drawable.icon_play_record);
                tv_play_me.setTextColor(getResources().getColor(R.color.white));
            } else {
                leftDrawable2 = this.getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_play_me.setTextColor(getResources().getColor(R.color.white65));
            }
            leftDrawable = leftDrawable2;
            // Bounds always come from icon_play_record's minimum size, so either icon is drawn at
            // the same size.
            leftDrawable.setBounds(0, 0, nav_up0.getMinimumWidth(), nav_up0.getMinimumHeight());
            tv_play_me.setCompoundDrawables(leftDrawable, null, null, null);

            if (simpleExoPlayerList != null) {
                // Seeks to the sentence start, then plays the video with no sound while the
                // sentence's Chinese audio plays from Config.DOWNLOAD_BASE_URL plus its audio
                // path; clearing the listener means the end of the audio triggers nothing.
                nextStartTime = next_time_record = UserWorksActivity.this.timerManager(videoList.get(nowPosition).getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
                simpleExoPlayerList.seekTo(next_time_record);
                simpleExoPlayerList.setPlayWhenReady(true);
                simpleExoPlayerList.setVolume(0);//设置声音关闭
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
            if(probeAudioCountMap == null){
                probeAudioCountMap = new HashMap<>();
            }
            // if_record is "1" only when probeAudioCountMap holds this sentence index; button is
            // fixed at "2" for this action.
            expandProbeParams.put("if_record",probeAudioCountMap.containsKey(nextCaptionIndex)?"1":"0");
            expandProbeParams.put("button","2");
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // Probe sentence numbers are 1-based, so index 2 is reported as 3.
            studyPlaceProbe("next_sentence",nextCaptionIndex + 1,sentence,translation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChinese() {
        try {
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("see_chinese_translation",nextCaptionIndex + 1,sentence,translation);
            // Stays set so that rePlayChinese keeps the caption frame visible instead of hiding
            // it.
            show_chinese = true;
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption.setVisibility(View.VISIBLE);
            fb_user_caption.removeAllViews();
            tv_light_hint.setVisibility(View.INVISIBLE);
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            int position = nextCaptionIndex;
            // Same step-back rule as nextStep: while playing, the sentence just passed is
            // translated (index minus 1, floored at 0).
            if (simpleExoPlayerList != null && simpleExoPlayerList.getPlayWhenReady()){
                position  = nextCaptionIndex -1;
                position = Math.max(position,0);
            }
            createChineseCaption(videoList.get(nowPosition).getNew_cn_content(),position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> srt_results_cn,int positon) {
        try {
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            fb_user_caption.removeAllViews();
            // The frame is hidden while it is rebuilt; if the lookup below throws, for example on
            // an out-of-range position, it stays GONE.
            fb_user_caption.setVisibility(View.GONE);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            // The font is loaded from assets on every call.
            Typeface fontFace = Typeface.createFromAsset(UserWorksActivity.this.getAssets(), "simsun.ttc");
            tv.setTypeface(fontFace);
            tv.setText(srt_results_cn.get(positon).getDesc_zh());
            tv.setTextColor(getResources().getColor(R.color.white));
            // Applied after the size and colour above, so any size or colour the style defines
            // replaces them.
            tv.setTextAppearance(this, R.style.TabLayoutTextStyle);
            fb_user_caption.addView(tv);
            fb_user_caption.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rePlayChinese() {
        try {
            if(probeAudioReplayCountMap == null){
                probeAudioReplayCountMap = new HashMap<>();
            }
            // Counts replays per sentence: the first replay stores 1, and the third replay of the
            // same sentence stores 3.
            if(probeAudioReplayCountMap.containsKey(nextCaptionIndex)){
                probeAudioReplayCountMap.put(nextCaptionIndex,probeAudioReplayCountMap.get(nextCaptionIndex)+1);
            }else {
                probeAudioReplayCountMap.put(nextCaptionIndex,1);
            }
            expandProbeParams.put("replay_times",probeAudioReplayCountMap.get(nextCaptionIndex));
            VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
            String sentence = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // The probe uses the index before it is adjusted below.
            studyPlaceProbe("replay_chinese_voice",nextCaptionIndex + 1,sentence,translation);
            // Marks Chinese audio playback; reset to 0 below when the caption frame is hidden.
            play_type = 1;
            // Net effect with the +1 below: when paused the index is unchanged, and while playing
            // it goes back one. It is then clamped to 0..size-1. For example, index 5 while
            // playing gives 4, index 0 while playing gives -1 and then 0, and index 10 with 8
            // captions gives 7.
            if (!getNowPlayer(nowPosition).getPlayWhenReady()){
                nextCaptionIndex --;
            }else {
                nextCaptionIndex-=2;
            }
            VideoDetailBean.ResultBean videoBean = videoList.get(nowPosition);
            nextCaptionIndex = Math.min(nextCaptionIndex+1,videoBean.getSrt_results().getCaptions().size() -1);
            nextCaptionIndex = Math.max(nextCaptionIndex,0);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            // A frame shown by something other than showChinese is hidden, and play_type returns
            // to normal captions.
            if (fb_user_caption.getVisibility() == View.VISIBLE&&!show_chinese){
                fb_user_caption.setVisibility(View.INVISIBLE);
                play_type = 0;
            }
            changePlayState();
            // Seeks the muted video to the chosen sentence and replays its Chinese audio, the same
            // as nextStep.
            next_time_record = UserWorksActivity.this.timerManager(videoBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            nextStartTime = next_time_record;
            SimpleExoPlayer simpleExoPlayerList = getNowPlayer(nowPosition);
            simpleExoPlayerList.seekTo(next_time_record);
            simpleExoPlayerList.setPlayWhenReady(true);
            simpleExoPlayerList.setVolume(0);//设置声音关闭
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击完成后的处理
     */
    @Override
    public void complete() {
        try {
            VideoDetailBean.ResultBean resultTo = videoList.get(nowPosition);
            // Clamps only from above so the probe lookup cannot pass the last caption: 8 captions
            // with index 9 gives 7. An empty caption list gives -1, and the get throws into the
            // catch.
            if (nextCaptionIndex > resultTo.getSrt_results().getCaptions().size()-1){nextCaptionIndex = resultTo.getSrt_results().getCaptions().size()-1;}
            String sentence = resultTo.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String translation = resultTo.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex + 1,sentence,translation);
            // A mode-3 pass ends with subtitles on and the caption frame visible.
            if (model_type == 3){
                realNumPost = 1;
                realNum = 1;
                show_sub = true;
                fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
                fb_user_caption.setVisibility(View.VISIBLE);
            }
            // Mode 4 marks the pass as finished; the index and times return to the start for the
            // full replay below.
            model_type = 4;
            nextCaptionIndex = 0;
            next_time_record = 0;
            nextStartTime = 0;
            isShowCaption = false;
            TextView tv_again = nowView.findViewById(R.id.tv_again);
            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
            tv_again.setVisibility(View.INVISIBLE);
            tv_complete.setVisibility(View.INVISIBLE);
            // Only when has_send_experience_2 is false, a MyThread is started with the result
            // maps, the starting mode, the video's first xp value as a float and its captions.
            if (!videoList.get(nowPosition).isHas_send_experience_2()) {
                videoLook = 1;
                myThread = new MyThread(hashMapResultType1, hashMapResultType2,start_model_type,(float)videoList.get(nowPosition).getSrt_results().getXp().getFirst(),videoList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            // Replays the video from the start with sound restored.
            SimpleExoPlayer simpleExoPlayer = getNowPlayer(nowPosition);
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.setVolume(10); // 恢复音量
            simpleExoPlayer.setPlayWhenReady(true);
            // Restores the side panels and hides the record panel, undoing what changeModel set.
            LinearLayout rl1 = nowView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = nowView.findViewById(R.id.ll_right);
            View cons_record = nowView.findViewById(R.id.cons_record);
            ll_right_bottom.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.VISIBLE);
            cons_record.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户经验等级处理
     */
    private void setUlpProgress() {
        // Only one level-up per call. For example, 120 xp against a threshold of 100 raises the
        // level by 1, keeps 20, and replaces the threshold with the following total. Event 107 is
        // posted on a level-up, and 108 is always posted after the stored xp is updated.
        if(now_exp>=PublicResource.getInstance().getUserNextExperienceTotal()) {
            int userLevel= PublicResource.getInstance().getUserExperienceLevel()+1;
            PublicResource.getInstance().setUserExperienceLevel(userLevel);//用户等级
            now_exp= now_exp-PublicResource.getInstance().getUserNextExperienceTotal();
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107,null));
            showLevelDialog(userLevel);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108,null));
    }
    private void showLevelDialog(int userLevel) {
        if(levelUpDialog == null){
            levelUpDialog = new LevelUpDialog(this,userLevel);
        }
        levelUpDialog.show();
    }

    @Override
    public void probeClickCaption(String words) {
        try {
            // A JSONException is only printed, and the probe still fires without the word.
            expandProbeParams.put("words", words);
        }catch (JSONException e){
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String search_word) {
        try {
            // Same as probeClickCaption: the probe fires even if the word could not be stored.
            expandProbeParams.put("words", search_word);
        }catch (JSONException e){
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    @Override
    public void probeClickReason() {
        placeProbe("click_recommend_reason");
    }

    @Override
    public void probeClickComment(String commentOrReply,String content) {
        // Uses a fresh object instead of expandProbeParams and triggers DataFinderUtil directly.
        // Because the trigger is inside the try, a JSONException means no event is sent.
        JSONObject probeParams = new JSONObject();
        try {
            probeParams.put("video_ID", videoDetail.get(nowPosition).getVideo_id());
            probeParams.put("author_ID", videoDetail.get(nowPosition).getUser_id());
            probeParams.put("author_nickname", videoDetail.get(nowPosition).getUser_nikename());
            probeParams.put("comment_or_reply", commentOrReply);
            probeParams.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", probeParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void probeClickDetail() {
        placeProbe("checkout_video_detail");
    }

    /**
     * 再次学习
     */
    @Override
    public void learnAgain() {
        // Same experience step as complete, run before the state is reset.
        if (!videoList.get(nowPosition).isHas_send_experience_2()) {
            videoLook = 1;
            myThread = new MyThread(hashMapResultType1, hashMapResultType2,start_model_type,(float)videoList.get(nowPosition).getSrt_results().getXp().getFirst(),videoList.get(nowPosition).getSrt_results().getCaptions());
            myThread.start();
        }
        // Returns to the mode picked by changeModel and rewinds the index, times and play type to
        // the first sentence.
        model_type= start_model_type;
        realNum =1;
        now_play_time = 0;
        nextCaptionIndex = 0;
        next_time_record = 0;
        nextStartTime = 0;
        play_type = 0;
        hashMapResultType2.clear();
        hashMapResultType1.clear();
        hashMapType1.clear();
        hashMapType2.clear();
        TextView tv_again = nowView.findViewById(R.id.tv_again);
        TextView tv_complete = nowView.findViewById(R.id.tv_complete);
        TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
        TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
        ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
        ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
        checkOneSentence(iv_next);
        tv_again.setVisibility(View.INVISIBLE);
        iv_last.setVisibility(View.INVISIBLE);
        tv_complete.setVisibility(View.INVISIBLE);
        SimpleExoPlayer nowSimpleExoPlayer = getNowPlayer(nowPosition);
        nowSimpleExoPlayer.seekTo(0);
        // Mode 3 restarts with the video muted and the Chinese audio of sentence 0. Any other mode
        // plays with sound and hides the listen-again and hint views.
        if(model_type == 3) {
            tv_light_hint.setVisibility(View.VISIBLE);
            nowSimpleExoPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        }else {
            nowSimpleExoPlayer.setVolume(10);
            tv_listend.setVisibility(View.INVISIBLE);
            tv_light_hint.setVisibility(View.INVISIBLE);
        }
        nowSimpleExoPlayer.setPlayWhenReady(true);
        // Deletes the whole .record_temp directory, so nextStep will show every sentence's
        // recording as absent.
        File manyFile = new File(AiUtil.getFilesDir(getApplication().getApplicationContext()).getPath()+"/.record_temp/");
        FileUtil.deleteFile(manyFile);
    }

    @Override
    public void changeModel(int model) {

        try {
            // Both counters restart at 1 for the new mode.
            realNum = 1;
            last_num = 1;
            SimpleExoPlayer nowSimpleExoPlayer = getNowPlayer(nowPosition);
            LinearLayout rl1 = nowView.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = nowView.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = nowView.findViewById(R.id.ll_right);
            View cons_record = nowView.findViewById(R.id.cons_record);
            TextView tv_listend = nowView.findViewById(R.id.tv_re_listen);
            ImageView iv_last = nowView.findViewById(R.id.iv_last_one);
            ImageView iv_next = nowView.findViewById(R.id.iv_next_one);
            TextView tv_light_hint = nowView.findViewById(R.id.tv_light_tips);
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);

            // Hides the playback panels and shows the record panel, the reverse of what complete
            // sets.
            ImageView iv_stop = nowView.findViewById(R.id.iv_stop);
            iv_stop.setVisibility(View.GONE);
            rl1.setVisibility(View.INVISIBLE);
            ll_right_bottom.setVisibility(View.INVISIBLE);
            ll_right.setVisibility(View.INVISIBLE);
            cons_record.setVisibility(View.VISIBLE);
            iv_last.setVisibility(View.INVISIBLE);
            checkOneSentence(iv_next);
            fb_user_caption.setVisibility(View.INVISIBLE);

            // Rewinds and pauses first; playback resumes below once the mode fields are reset.
            if (nowSimpleExoPlayer != null) {
                nowSimpleExoPlayer.seekTo(0);
                nowSimpleExoPlayer.setPlayWhenReady(false);

            }
            // The chosen mode becomes both the starting and the current mode, so learnAgain
            // returns to it.
            start_model_type = model;
            model_type = start_model_type;
            isShowCaption = false;

            next_time_record = 0; nextCaptionIndex = 0; nextStartTime = 0;
            nowSimpleExoPlayer.setPlayWhenReady(true);
            // Mode 1 puts the stop icon on the right of tv_original and turns sound on. Mode 3
            // mutes the video and plays sentence 0's Chinese audio. Other values only restart
            // playback at the current volume.
            if(model_type == 1) {
                TextView tv_stop_play_video = nowView.findViewById(R.id.tv_original);
                Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_stop_play);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tv_stop_play_video.setCompoundDrawables(null, null, leftDrawable, null);
                if (nowSimpleExoPlayer != null) {
                    nowSimpleExoPlayer.setVolume(10);
                }
                tv_listend.setVisibility(View.INVISIBLE);
            } else if(model_type == 3) {
                nowSimpleExoPlayer.setVolume(0);
                tv_listend.setVisibility(View.VISIBLE);
                tv_light_hint.setVisibility(View.VISIBLE);
                SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL+videoList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reset to false by complete and changeModel.
     */
    boolean isShowCaption = false;
    /**
     * Set to 1 by changeModel.
     */
    private int last_num = -1;
    /**
     * Set by showChinese and read by rePlayChinese to decide whether to keep the caption frame
     * shown.
     */
    private boolean show_chinese = false;
    /**
     * Set to 1 by rePlayChinese, and back to 0 by learnAgain or when rePlayChinese hides the
     * frame.
     */
    private int play_type = 0;//播放类型，0为正常字幕，1为中文配音
    /**
     * Set by complete when a mode-3 pass ends.
     */
    private boolean show_sub = false;
}
