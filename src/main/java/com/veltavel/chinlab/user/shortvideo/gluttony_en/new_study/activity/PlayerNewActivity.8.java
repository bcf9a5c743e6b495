/*
 * Drives a caption-by-caption study screen over a video played by an ExoPlayer: the user steps
 * forward or back through caption sentences, the player seeks to each sentence's start, and
 * recording for scoring starts through a permission-checked entry. The caption index, the mode
 * value and the player are shared by navigation, recording and the record-icon refresh, and each
 * step runs lastOrNext, then changePlayState, then seeks. EventBus messages keep comment, like,
 * collect and follow state and the user level view in step with other screens. Analytics events go
 * out through a shared JSON parameter object that each probe call adds keys to.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher library generates PlayerNewActivityPermissionsDispatcher from this
 * annotation, and startXS goes through that class.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {
    /**
     * Affects only the recording hint: a value of 1 forces hint 2 whatever the mode.
     */
    private int entrance;

    /**
     * The code branches on values 0 to 4. Modes 0 and 4 show the plain caption, 1 reads
     * hashMapType1, other values read hashMapType2, 2 falls back to 1 on navigation, and 3 mutes
     * the video and plays separate sentence audio.
     */
    private int model_type = start_model_type;

    /**
     * Set to true only when message 14 releases the player.
     */
    private boolean isNoNewPlayer = false;

    private XSEngine mEngine;

    /**
     * Released and set to null when message 14 arrives.
     */
    private SimpleExoPlayer bulletPlayer;
    /**
     * Shared by every probe call and never cleared, so a key written for one event, such as
     * "words" or "button", is still present in later events.
     */
    private JSONObject expandProbeParams;
    /**
     * Always written together with nextStartTime, to the same seek position.
     */
    private long next_time_record;
    //每句录音次数
    private HashMap<Integer, Integer> probeAudioCountMap;
    /**
     * Copies the caption index at the moment recording starts.
     */
    private int model_3_index = 0;
    /**
     * Reset to 0 before each navigation or recording.
     */
    private int play_type = 0;

    /**
     * Key is the caption index. showCaption uses only the last segment list stored for that index.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    /**
     * Same layout as hashMapType1, read for mode values other than 0, 1 and 4.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * A non-empty result list for the last caption shows the complete and again buttons in
     * nextSub.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();

    /**
     * Reset to false on navigation in mode 3 and at every recording start.
     */
    private boolean show_chinese = false;//默认不显示中文

    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;


    @BindView(R.id.ulp)
    UserLearnProgressView ulp;

    @BindView(R.id.tv_record_me)
    TextView tv_record_me;


    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;

    @BindView(R.id.tv_say_tips)
    TextView tv_say_tips;
    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;

    @BindView(R.id.view_stop_record)
    SiriWaveView view_stop_record;

    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;


    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.cons_record_ing)
    ConstraintLayout cons_record_ing;

    @BindView(R.id.tv_re_listen)
    TextView tv_re_listen;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @BindView(R.id.tv_again)
    TextView tv_again;

    private Tencent mTencent;
    private WbShareHandler shareHandler;

    private VideoDetailBean.ResultBean videoDetail;


    /**
     * Runs on the main thread, so it may touch views. The payload type depends on the id: Integer
     * for 11 and 28, the video id String for 31 and 32, ResultBean for 98 and 99, and RelationBean
     * for 39.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        /**
         * 评论数量加
         */
        if (message.getId() == 11) {

            int type = (int) message.getMsg();

            // Only type 3 changes this screen's count.
            if (3 == type) {
                // The operands are evaluated left to right, so the integer sum comes before string
                // concatenation: a count of 5 shows "6", not "51".
                tvComment.setText(videoDetail.getComment() + 1 + "");
                videoDetail.setComment(videoDetail.getComment() + 1);
            }

        }
        /**
         * 评论数量减
         */
        else if (message.getId() == 28) {

            int type = (int) message.getMsg();

            if (3 == type) {
                int comment = videoDetail.getComment() - 1;
                // Keeps the shown count from going below zero, so a removal at count 0 stays at 0.
                if (comment <= 0) {
                    comment = 0;
                }
                tvComment.setText(comment + "");
                videoDetail.setComment(comment);
            }

        }
        /**
         * 点赞
         */
        else if (message.getId() == 31) {
            String id = (String) message.getMsg();

            if (id.equals(videoDetail.getVideo_id())) {
                // Increments the local count and flags the video as liked, so the icon and number
                // change without a reload.
                int likeNum = videoDetail.getLike() + 1;

                tvLike.setText(DateUtil.getLikeNum(likeNum));
                videoDetail.setLike(likeNum);
                videoDetail.setIs_like(1);
                ivLike.setImageResource(R.drawable.icon_like_new);
            }

        }
        else if (message.getId() == 98) {
            VideoDetailBean.ResultBean item = (VideoDetailBean.ResultBean) message.getMsg();

            // The whole videoDetail is replaced by the message item, so later count reads use its
            // values.
            if (item.getVideo_id().equals(videoDetail.getVideo_id())) {
                if (tvLike != null) {
                    tvCollect.setText(DateUtil.getLikeNum(item.getCollection_num()));
                    ivCollect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoDetail = item;

            }

        }
        else if (message.getId() == 99) {
            VideoDetailBean.ResultBean item = (VideoDetailBean.ResultBean) message.getMsg();

            // Same replacement as message 98, but it shows the collected icon.
            if (item.getVideo_id().equals(videoDetail.getVideo_id())) {
                if (tvCollect != null) {
                    tvCollect.setText(DateUtil.getLikeNum(item.getCollection_num()));
                    ivCollect.setImageResource(R.drawable.icon_home_collect);
                }
                videoDetail = item;
            }

        }
        /**
         * 取消点赞
         */
        else if (message.getId() == 32) {
            String id = (String) message.getMsg();

            if (id.equals(videoDetail.getVideo_id())) {
                // Mirrors the like branch with a decrement and is_like set to 0.
                int likeNum = videoDetail.getLike() - 1;
                tvLike.setText(DateUtil.getLikeNum(likeNum));
                videoDetail.setLike(likeNum);
                videoDetail.setIs_like(0);
                ivLike.setImageResource(R.drawable.icon_unlike_new);
            }

        }
        /**
         * 关注
         */
        else if (message.getId() == 39) {
            RelationBean attention = (RelationBean) message.getMsg();

            if (attention != null) {

                int type = attention.getType();

                // Types 0, 2 and 4 show the follow button and types 1 and 3 hide it. Only the
                // author of this video counts.
                if (attention.getUser_id().equals(videoDetail.getUser_id())) {
                    if (0 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    } else if (1 == type) {
                        iv_attention.setVisibility(View.GONE);
                    } else if (2 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    } else if (3 == type) {
                        iv_attention.setVisibility(View.GONE);
                    } else if (4 == type) {
                        iv_attention.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        /**
         * 停掉自己的播放器
         */
        else if (message.getId() == 14) {
            // Setting the reference to null after release keeps later checks in this handler from
            // reusing a released player.
            isNoNewPlayer = true;
            if (bulletPlayer != null) {
                bulletPlayer.release();
                bulletPlayer = null;
            }
        } else if (message.getId() == 107) {
            //用户等级
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()), (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (message.getId() == 108) {
            //用户进度
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());

        }
    }

    /**
     * The result is handed to the Tencent and Weibo share handlers first, then specific
     * request/result code pairs are checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

        if (shareHandler != null)
            shareHandler.doResultIntent(data, this);

        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getApplicationContext(), R.string.report_success);
        } else if (requestCode == 321 && resultCode == 4321) {
            // Records locally that a subtitle post for this video was sent.
            videoDetail.setSub_text_post(1);
        }
    }

    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
    }


    /**
     * While the download overlay is visible, back is consumed and does nothing. Otherwise the
     * activity finishes and the event still goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlDownload != null && rlDownload.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the tapped text into the shared parameters before the dictionary-popup event is sent.
     */
    @Override
    public void probeClickCaption(String content) {
        try {
            expandProbeParams.put("words", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String content) {
        try {
            expandProbeParams.put("words", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    /**
     * Builds a fresh JSONObject rather than using expandProbeParams, so no leftover keys from
     * other events go with the comment event.
     */
    @Override
    public void probeClickComment(String comment_or_reply, String content) {
        JSONObject expand_params = new JSONObject();
        try {
            expand_params.put("video_ID", videoDetail.getVideo_id());
            expand_params.put("author_ID", videoDetail.getUser_id());
            expand_params.put("author_nickname", videoDetail.getUser_nikename());
            expand_params.put("comment_or_reply", comment_or_reply);
            expand_params.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", expand_params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out how many segments come before this caption and passes it as an offset. For
     * example, if captions 0 and 1 have 3 and 2 segments, index 2 gets offset 5. In modes 1 and 2
     * a stored variant replaces the original segments.
     */
    private void showCaption(List<CaptionsBean> appData, int index) {

        int after_sub_time = 0;
        if (index > 0) {
            for (int i = 0; i < index; i++) {
                after_sub_time += appData.get(i).getSgmt().size();
            }
        }
        if (model_type == 0 || model_type == 4) {
            createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
        } else if (model_type == 1) {
            if (hashMapType1.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> choose_data = hashMapType1.get(index);
                CaptionsBean ori_cap = appData.get(index);
                CaptionsBean cap = new CaptionsBean();
                // Only the newest stored variant is shown, wrapped in a new CaptionsBean that
                // carries just the segments.
                List<CaptionsBean.SgmtBean> final_cap = choose_data.get(choose_data.size() - 1);
                cap.setSgmt(final_cap);
                createCaption(final_cap, cap, after_sub_time);
            } else {
                createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
            }
        } else {
            if (hashMapType2.get(index) != null) {
                List<List<CaptionsBean.SgmtBean>> choose_data = hashMapType2.get(index);
                CaptionsBean ori_cap = appData.get(index);
                CaptionsBean cap = new CaptionsBean();
                List<CaptionsBean.SgmtBean> final_cap = choose_data.get(choose_data.size() - 1);
                cap.setSgmt(final_cap);
                createCaption(final_cap, cap, after_sub_time);
            } else {
                createCaption(appData.get(index).getSgmt(), appData.get(index), after_sub_time);
            }
        }
    }

    long nextStartTime = 0;
    /**
     * Index of the current caption sentence, shared by navigation, recording and changePlayState.
     */
    volatile int nextCaptionIndex = 0;
    boolean isShowCaption = false;

    /**
     * Moves to the next sentence, seeks the player to its start and resumes playback, then sends
     * the "next_sentence" event.
     */
    public void nextSub() {
        Logs.e("nextCaptionIndex:" + "nextSub");
        lastOrNext();
        // When paused the index still points at the sentence just played, so it moves ahead by one
        // and is clamped to the last caption. With 10 captions, index 9 stays at 9. When playing,
        // the index is left as it is.
        if (!bulletPlayer.getPlayWhenReady()) {
            nextCaptionIndex = Math.min(nextCaptionIndex + 1, videoDetail.getSrt_results().getCaptions().size() - 1);
        }
        // Must run after lastOrNext, which may switch mode 2 back to 1 and so change which
        // recording file is checked.
        changePlayState();
        isShowCaption = false;
        long next = timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
        iv_next_one.setVisibility(View.VISIBLE);
        iv_last_one.setVisibility(View.VISIBLE);
        // At the last caption the next arrow is hidden. Complete and again appear only if a mode-2
        // result exists for that caption.
        if (nextCaptionIndex >= videoDetail.getSrt_results().getCaptions().size() - 1) {
            nextCaptionIndex = videoDetail.getSrt_results().getCaptions().size() - 1;
            iv_next_one.setVisibility(View.INVISIBLE);
            if (hashMapResultType2.get(nextCaptionIndex) != null && hashMapResultType2.get(nextCaptionIndex).size() > 0) {
                tv_complete.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.VISIBLE);
            }
        } else {
            checkOneSentence(iv_next_one);
        }
        nextStartTime = next;
        next_time_record = next;


        // Mode 3 mutes the video and plays the sentence's Chinese audio from the download base URL
        // instead. Other modes restore volume 10.
        if (model_type == 3) {
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } else {
            bulletPlayer.setVolume(10);
        }
        bulletPlayer.seekTo(next);
        bulletPlayer.setPlayWhenReady(true);

        try {
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            // "1" if any recording was started for this sentence. The event's sentence number is
            // index + 1, so it is 1-based.
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            expandProbeParams.put("button", "1");
            String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("next_sentence", nextCaptionIndex + 1, cn, en);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears per-sentence state and feedback views before a move. Modes 1 and 2 both end up as 1,
     * and mode 3 shows the light tip again. Any exception is printed and ignored.
     */
    private void lastOrNext() {
        try {


            play_type = 0;
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            tv_next_step.setVisibility(View.INVISIBLE);
            if (model_type == 2 || model_type == 1) {
                model_type = 1;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.INVISIBLE);
                fbUserCaption.setVisibility(View.INVISIBLE);
                tv_re_listen.setVisibility(View.INVISIBLE);

                Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tv_original.setCompoundDrawables(null, null, drawable, null);
            } else if (model_type == 3) {
                show_chinese = false;
                tv_say_tips.setVisibility(View.INVISIBLE);
                tv_light_tips.setVisibility(View.VISIBLE);
                fbUserCaption.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the previous sentence, seeks there and plays, then sends the "previous_sentence"
     * event.
     */
    public void lastNewSub() {
        Logs.e("nextCaptionIndex:" + "lastNewSub");
        lastOrNext();
        isShowCaption = false;
        // While playing, the index has already moved past the sentence on screen, so it goes back
        // two. When paused it goes back one.
        if (bulletPlayer.getPlayWhenReady()) {
            nextCaptionIndex -= 2;
        } else {
            nextCaptionIndex--;
        }
        changePlayState();
        // The arrow check uses the value before clamping. For example, playing at index 1 gives
        // -1, the back arrow is hidden, and the index is then clamped to 0.
        if (nextCaptionIndex <= 0) {
            iv_last_one.setVisibility(View.INVISIBLE);
        } else {
            iv_last_one.setVisibility(View.VISIBLE);
        }
        checkOneSentence(iv_next_one);
        tv_again.setVisibility(View.INVISIBLE);
        tv_complete.setVisibility(View.INVISIBLE);
        nextCaptionIndex = Math.max(nextCaptionIndex, 0);
        long next = timerManager(videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
        nextStartTime = next;
        next_time_record = next;
        Logs.e("nextCaptionIndex:" + nextCaptionIndex + "time_next:" + next);
        bulletPlayer.seekTo(next);
        if (model_type == 3) {
            bulletPlayer.setVolume(0);
            SimpleRecordUtil.getInstance(getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetail.getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
            SimpleRecordUtil.getInstance(getApplicationContext()).setPlayCompleteListener(null);
        } else {
            bulletPlayer.setVolume(10);
        }
        bulletPlayer.setPlayWhenReady(true);


        try {
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            expandProbeParams.put("if_record", probeAudioCountMap.containsKey(nextCaptionIndex) ? "1" : "0");
            String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            studyPlaceProbe("previous_sentence", nextCaptionIndex + 1, cn, en);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The generated dispatcher calls startXSPermission only once RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE are granted.
     */
    public void startXS() {
        PlayerNewActivityPermissionsDispatcher.startXSPermissionWithPermissionCheck(this);
    }

    /**
     * Pauses the video, switches to the recording panel and starts the scoring engine on the
     * current caption text. It then counts the attempt and sends the "start_recording_in_video"
     * event.
     */
    @NeedsPermission({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void startXSPermission() {

        play_type = 0;

        show_chinese = false;

        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();

        // While playing, outside mode 2, the index is one ahead of the sentence heard, so it steps
        // back, never below 0. Playing at index 4 records caption 3.
        if (bulletPlayer.getPlayWhenReady() && (model_type != 2)) {
            nextCaptionIndex = Math.max(0, nextCaptionIndex - 1);

        }

        // Turns the wave animation on while recording.
        view_stop_record.setRun(true);

        model_3_index = nextCaptionIndex;

        // Pauses the video so its sound is not picked up by the recording.
        bulletPlayer.setPlayWhenReady(false);

        SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();

        changePlayState();
        // Swaps the idle recording panel for the in-progress one.
        cons_record_ing.setVisibility(View.VISIBLE);
        cons_record.setVisibility(View.INVISIBLE);

        if (model_type == 2 || model_type == 3) {
            fbUserCaption.setVisibility(View.INVISIBLE);
        }
        // Clamps to the last caption so the lookups below stay in range.
        nextCaptionIndex = Math.min(nextCaptionIndex, videoDetail.getSrt_results().getCaptions().size() - 1);

        String cn = videoDetail.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
        String en = videoDetail.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


        // With no engine, nothing is recorded or counted.
        if (mEngine != null) {
            mEngine.start(cn, model_type, videoDetail.getVideo_id(), nextCaptionIndex);
            if (probeAudioCountMap == null) {
                probeAudioCountMap = new HashMap<>();
            }
            if (probeAudioCountMap.containsKey(nextCaptionIndex)) {
                // A second recording on caption 3 turns {3:1} into {3:2}, and record_times becomes
                // 2.
                probeAudioCountMap.put(nextCaptionIndex, probeAudioCountMap.get(nextCaptionIndex) + 1);
            } else {
                probeAudioCountMap.put(nextCaptionIndex, 1);
            }
            try {
                expandProbeParams.put("record_times", probeAudioCountMap.get(nextCaptionIndex));
                // Hint is 2 when entrance is 1 or the mode is not 1, otherwise 1.
                expandProbeParams.put("hint", entrance == 1 || model_type != 1 ? 2 : 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyPlaceProbe("start_recording_in_video", nextCaptionIndex + 1, cn, en);

        }
    }

    /**
     * Stops any recording playback and speech, then picks the "record me" icon and text colour by
     * whether a recording file exists for the current video and caption. The original button
     * always goes back to its play icon.
     */
    private void changePlayState() {
        try {
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            SpeechSynthesizerUtils.getInstance(getApplicationContext()).stopSpeak();

            String url;
            // The path is the files dir plus "/.record_temp/" plus the video id, "_", the index, a
            // type tag and ".wav". Mode 1 uses "type1" and every other mode uses "type2", so mode
            // 2 at index 3 checks "<id>_3type2.wav".
            if (model_type == 1) {
                url = AiUtil.getFilesDir(getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type1" + ".wav";
            } else {
                url = AiUtil.getFilesDir(getApplicationContext()).getPath() + "/.record_temp/" + videoDetail.getVideo_id() + "_" + nextCaptionIndex + "type2" + ".wav";
            }
            File file = new File(url);
            Drawable drawable = null;
            // The white icon and text mean a recording exists to play back. Otherwise the icon is
            // dimmed and the text uses the white65 colour.
            if (file.exists()) {//有录音
                drawable = getResources().getDrawable(R.drawable.icon_play_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white));
            } else {//没去录音
                drawable = getResources().getDrawable(R.drawable.icon_unplay_record);
                tv_record_me.setTextColor(getResources().getColor(R.color.white65));
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tv_record_me.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_play_record);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置边界
            tv_original.setCompoundDrawables(null, null, drawable2, null);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
