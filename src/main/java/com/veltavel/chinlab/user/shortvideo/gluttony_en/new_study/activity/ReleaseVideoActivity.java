/*
 * Drives the final publish screen for a recorded video or audio clip. It loads the clip from
 * intent extras or a saved draft, lets the user pick a cover, topic, visibility and help text, and
 * then either stores a draft or publishes. Publishing is a chain: an optional cover upload, then
 * uploadVideo. When CameraNeedData has no recognition result yet, uploadVideo first detours
 * through recognition (demux to MP3 for video, media scan, lookup, recognition) and is called
 * again once subtitles, coverage and experience are filled in. Task and evaluation data live in
 * the CameraNeedData singleton, which this activity reads, fills and copies into DraftBoxBean rows
 * through a DaoSession. Upload results arrive through the QNUploadHandler callbacks, which drive
 * the progress bar, analytics events and the report screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.search.KeySearchDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.OssUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GlideRoundTransform;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AssistContentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HotTopicBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoSession;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.FileUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseVideoActivity extends BaseActivity implements BaseInterface, QNUploadHandler {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_video_icon)
    FrameLayout flVideoIcon;
    @BindView(R.id.iv_video_icon)
    ImageView ivVideoIcon;
    @BindView(R.id.iv_video_icon_top)
    ImageView iv_video_icon_top;
    @BindView(R.id.et_video_describe)
    EditText etVideoDescribe;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_to_right)
    ImageView ivToRight;
    @BindView(R.id.ll_select_topic)
    LinearLayout llSelectTopic;
    @BindView(R.id.rl_select_topic)
    RelativeLayout rlSelectTopic;
    @BindView(R.id.iv_save_photo)
    ImageView ivSavePhoto;
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.rl_save_photo)
    RelativeLayout rlSavePhoto;
    private final String dir = Environment.getExternalStorageDirectory() + "/taotie/svVideo/";
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.iv_draft)
    ImageView ivDraft;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.iv_to_work)
    ImageView ivToWork;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.ll_who_check)
    LinearLayout llWhoCheck;
    @BindView(R.id.tv_who_check)
    TextView tvWhoCheck;
    @BindView(R.id.rl_who_check)
    RelativeLayout rlWhoCheck;
    @BindView(R.id.ll_huzhu_check)
    LinearLayout llHuzhuCheck;
    @BindView(R.id.tv_huzhu_check)
    TextView tvHuzhuCheck;
    @BindView(R.id.rl_huzhu_check)
    RelativeLayout rlHuzhuCheck;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_select_cov)
    TextView tvSelectCov;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_mutual_context)
    TextView tvMutualContext;
    /**
     * Toggled by the save-to-gallery row; it is read only after a successful publish, and only for
     * video, to copy the watermarked file into the gallery.
     */
    private boolean isSvaePhoto = false;
    /**
     * Branches throughout compare against 3 only, so any value other than 3 is handled as video.
     */
    private int fileType = 1;//1视频 3音频
    /**
     * Only set when the screen is opened from the draft box; saveDraft reads its id so the same
     * row is overwritten rather than duplicated.
     */
    private DraftBoxBean draftBoxBean;
    /**
     * Source clip that is previewed, demuxed, copied into drafts and uploaded; onCreate also
     * pushes it into CameraNeedData.
     */
    private String videoPath;
    /**
     * Watermarked copy of the clip; it is copied into drafts or the gallery and then deleted at
     * the end of savePath, so it cannot be reused after any save.
     */
    private String watermarkPath;
    /**
     * Local cover image path: from the draft, the cover editor result, bus event 68, or the frame
     * that initView extracts and saves.
     */
    private String imgPath;
    /**
     * Non-zero switches onCreate and initView into restore mode and makes a draft save replace the
     * existing row instead of adding a new one.
     */
    private int daoId = 0;//草稿箱传参id
    /**
     * Sent as the "width*height" size string and stored with drafts; fresh posts default to 720 by
     * 1080 when the extra is missing.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Opened in initView on gluttony.db and used for every draft delete and insert.
     */
    private DaoSession daoSession;
    /**
     * Remote object name built in uploadVideo; after completion it is only logged.
     */
    private String objectKey;
    private ArrayList<String> videoPathList;
    /**
     * Private (2) also hides the help row, and at upload it forces mutualStr to "-1".
     */
    private int whoCan = 1;//1公开 2私密
    private String video_index = "0";
    /**
     * True when a cover image was chosen or restored. It decides whether publish uploads the cover
     * first, how progress is split between the two uploads, and whether a draft save copies the
     * cover. The frame extracted in initView does not set it.
     */
    private boolean isNoUserSelect = false;

    private String imgName = "";
    private QNUploadUtils instance;
    /**
     * Set from the work-limit request: state 0 allows and state 10100 forbids; any other state
     * leaves it unchanged.
     */
    private boolean isCanToWork = true;
    /**
     * Help text shown with the post. "" means unset; uploadVideo turns null text, and any text on
     * a private post, into "-1", which placeProbe maps back to a default sentence.
     */
    private String mutualStr = "";
    /**
     * Path of the MP3 demuxed from a video; refineAudio sets it and refineSub and getXFCaption
     * read it.
     */
    private String outputUrl;
    /**
     * Fixed name, so each demux writes over the same MP3 file.
     */
    private String outputFilename = "outputAudio";
    private String words_coverage;
    private String sentence_coverage;
    private String video_experience;
    private String shoot_label;
    private String video_subtitle;
    private String video_original_subtitle;
    /**
     * Set when publish is tapped; onComplete reports the elapsed whole seconds as publish_time.
     */
    private long startReleaseTime;

    /**
     * Reads the clip and task data, decides which rows show, then builds the UI. In draft mode
     * every task and evaluation field is copied from the parcelled DraftBoxBean into
     * CameraNeedData, so later code reads the singleton the same way on both entry paths. If any
     * of that throws, a toast is shown and the method returns early, skipping the topic row setup,
     * initView, the experience calculation and the work-limit request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_video);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        tvTitle.setText("发布视频");
        // The extra is a long but is narrowed to int. 0, which is also the default when the extra
        // is absent, means a fresh recording.
        daoId = (int) getIntent().getLongExtra("daoId", 0);
        if (daoId != 0) {
            try {
                draftBoxBean = getIntent().getParcelableExtra("draftbox");
                imgPath = draftBoxBean.getCoverImgPath();
                // A restored cover counts as user-chosen, so it is uploaded on publish and copied
                // again on a re-save.
                if (imgPath != null) {
                    isNoUserSelect = true;
                }
                videoPath = draftBoxBean.getVideoPath();
                videoWidth = draftBoxBean.getVideoWidth();
                videoHeight = draftBoxBean.getVideoHeight();
                fileType = draftBoxBean.getFileType();
                watermarkPath = draftBoxBean.getWatermarkPath();

                CameraNeedData.getInstance().setType(draftBoxBean.getType());
                CameraNeedData.getInstance().setComment_object_id(draftBoxBean.getComment_object_id());
                CameraNeedData.getInstance().setDifficulty(draftBoxBean.getDifficulty());
                CameraNeedData.getInstance().setPlaylist_id(draftBoxBean.getPlaylist_id());
                CameraNeedData.getInstance().setPlaylist_type(draftBoxBean.getPlaylist_type());
                CameraNeedData.getInstance().setTo_uid(draftBoxBean.getTo_uid());
                CameraNeedData.getInstance().setTop_str(draftBoxBean.getTop_str());
                CameraNeedData.getInstance().setVideo_id(draftBoxBean.getVideo_id());
                CameraNeedData.getInstance().setIs_show_add_topic(draftBoxBean.isIs_show_add_topic());
                CameraNeedData.getInstance().setCn_topic_name(draftBoxBean.getCn_topic_name());

                //草稿箱中的评测数据
                CameraNeedData.getInstance().setVideo_source_type(draftBoxBean.getVideo_source_type());
                CameraNeedData.getInstance().setVoice_assessment(draftBoxBean.getVoice_assessment());
                CameraNeedData.getInstance().setVideo_subtitle(draftBoxBean.getVideo_subtitle());
                CameraNeedData.getInstance().setVideo_original_subtitle(draftBoxBean.getVideo_original_subtitle());
                CameraNeedData.getInstance().setShoot_label(draftBoxBean.getShoot_label());
                CameraNeedData.getInstance().setWords_coverage(draftBoxBean.getWords_coverage());
                CameraNeedData.getInstance().setSentence_coverage(draftBoxBean.getSentence_coverage());
                CameraNeedData.getInstance().setVideo_experience(draftBoxBean.getVideo_experience());

                if (CameraNeedData.getInstance().isIs_show_add_topic()) {
                    tvTopicName.setText(CameraNeedData.getInstance().getCn_topic_name());
                }
                whoCan = draftBoxBean.getWho_can();
                mutualStr = draftBoxBean.getMutualStr();
                // Null or empty help text is normalised to "", and the label keeps its layout
                // default.
                if (mutualStr == null || mutualStr.isEmpty()) {
                    mutualStr = "";
                } else {
                    tvMutualContext.setText(mutualStr);
                }
            } catch (Exception e) {
                Toast.makeText(this, "本视频数据丢失，请重新拍摄~", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            videoPath = getIntent().getStringExtra("resultVideoPath");
            videoPathList = getIntent().getStringArrayListExtra("videoPathList");
            // Defaults apply when the launching screen omits the extras: 720 by 1080, and file
            // type 1 (video).
            videoWidth = getIntent().getIntExtra("videoWidth", 720);
            videoHeight = getIntent().getIntExtra("videoHeight", 1080);
            fileType = getIntent().getIntExtra("fileType", 1);//1视频 3音频
            watermarkPath = getIntent().getStringExtra("watermark");
        }
        // Topic row: always shown for type 0, shown for type 1 only when adding a topic is
        // allowed, and hidden for every other type. initView later makes it visible again for
        // every type 1 post.
        if (CameraNeedData.getInstance().getType() == 0) {
            rlSelectTopic.setVisibility(View.VISIBLE);
        } else if (CameraNeedData.getInstance().getType() == 1) {
            if (CameraNeedData.getInstance().isIs_show_add_topic()) {
                rlSelectTopic.setVisibility(View.VISIBLE);
            } else {
                rlSelectTopic.setVisibility(View.GONE);
            }
        } else {
            rlSelectTopic.setVisibility(View.GONE);
        }
        // Stored before initView so other screens that read CameraNeedData see this clip's path.
        CameraNeedData.getInstance().setVideo_path(videoPath);
        initView();
        // When recognition already ran earlier, for example on a restored draft, experience is
        // recomputed now from the stored words coverage. Otherwise getXFCaption computes it after
        // recognition finishes.
        if (CameraNeedData.getInstance().isNoRecogntion()) {
            computeExperience();
        }
        getUserWorkLimit();
    }


    /**
     * Builds one analytics event from CameraNeedData and the screen state and passes it to
     * DataFinderUtil.trigger. fail_reason is only added for "publish_fail" and publish_time only
     * for "publish_success"; other event names ignore both. A JSONException is only printed, so
     * the event is still sent with whatever keys were added before it.
     */
    private void placeProbe(String EventName, String fail_reason, int publish_time) {
        JSONObject jsonObject = new JSONObject();
        try {
            // source is 3 when isNoInputVideo is set, otherwise 2 for audio and 1 for video.
            jsonObject.put("source", CameraNeedData.getInstance().isNoInputVideo() ? 3 : (fileType == 3 ? 2 : 1));
            jsonObject.put("entrance", CameraNeedData.getInstance().getEntrance());
            jsonObject.put("film_label", CameraNeedData.getInstance().getFilm_label());
            // Only entrances 5, 6, 7 and 8 carry the related video id; every other entrance sends
            // "0".
            jsonObject.put("related_videoID", CameraNeedData.getInstance().getEntrance() == 5 || CameraNeedData.getInstance().getEntrance() == 7 || CameraNeedData.getInstance().getEntrance() == 6 || CameraNeedData.getInstance().getEntrance() == 8 ? CameraNeedData.getInstance().getVideo_id() : "0" );
            if (fileType == 3) {
                jsonObject.put("subtitle", CameraNeedData.getInstance().getAudio_caption());
            } else {
                // The subtitle falls back from the edited subtitle to the original one, and to ""
                // when both hold the "-1" placeholder.
                String jsonStr = CameraNeedData.getInstance().getVideo_subtitle().equals("-1") ? (CameraNeedData.getInstance().getVideo_original_subtitle().equals("-1") ? "" : CameraNeedData.getInstance().getVideo_original_subtitle()) : CameraNeedData.getInstance().getVideo_subtitle();
                jsonObject.put("subtitle", jsonStr);
            }
            // uploadVideo stores "-1" for private or missing help text, so the event reports the
            // default request sentence instead.
            jsonObject.put("help_message", mutualStr.equals("-1") ? "如果我有什么问题，请帮我指出来吧~" : mutualStr);
            // A topic name is reported only for type 1 posts.
            jsonObject.put("topic_name", CameraNeedData.getInstance().getType() == 1 ? CameraNeedData.getInstance().getCn_topic_name() : "");
            jsonObject.put("video_introduction", etVideoDescribe.getText().toString().isEmpty() ? "" : etVideoDescribe.getText().toString());//视频介绍
            jsonObject.put("visibility", whoCan);//1公开 2私密
            if (EventName.equals("publish_fail")) {
                jsonObject.put("fail_reason", fail_reason);
            }
            if (EventName.equals("publish_success")) {
                jsonObject.put("publish_time", publish_time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(EventName, jsonObject);
    }

    //计算经验
    private void computeExperience() {
        // Parses words coverage, so it must hold an integer string. Coverage 1 to 4 gives a flat
        // 20. Any other value c goes through the curve 36 + 24/(1+e^(-(c-30)/8)), truncated to
        // int: c=30 gives 48, c=0 gives about 36.55, which becomes 36, and a large c approaches
        // 60.
        int coverGet = Integer.parseInt(CameraNeedData.getInstance().getWords_coverage());
        int audioAdd = 0;
        int expr;
        if (coverGet < 5 && coverGet >= 1) {
            expr = 20;
        } else {
            audioAdd = 24;
            double exp = Math.exp(-(coverGet - 30) / 8.0);
            expr = (int) (1.0 / (exp + 1) * audioAdd + 36);
        }
        // The base is then scaled by type, truncating each product: type 5 and the default ×10.5,
        // type 6 ×7.5, type 7 ×6. For c=30 that gives 504, 360 and 288.
        if (CameraNeedData.getInstance().getType() == 5) {
            expr = (int) (expr * 10.5);//复述大意
        }
        if (CameraNeedData.getInstance().getType() == 6) {
            expr = (int) (expr * 7.5);//配音模仿
        }
        if (CameraNeedData.getInstance().getType() == 7) {
            expr = expr * 6;//原文朗读
        }
        if (CameraNeedData.getInstance().getType() != 5 && CameraNeedData.getInstance().getType() != 6 && CameraNeedData.getInstance().getType() != 7) {
            expr = (int) (expr * 10.5);//默认
        }
        // Stored as a string because uploadVideo sends it and saveDraft stores it as text.
        CameraNeedData.getInstance().setVideo_experience(String.valueOf(expr));
    }

    /**
     * Receives bus events on the main thread; only id 68 is handled, and its message carries a
     * cover image path. The cover is shown and marked as user-chosen, so publish will upload it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        switch (busMessage.getId()) {
            case 68:
                imgPath = (String) busMessage.getMsg();
                Glide.with(this).load(imgPath).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(5))).into(ivVideoIcon);
                isNoUserSelect = true;
                break;
        }
    }

    /**
     * Fetches suggested help text for a fresh post. A failure or a non-zero state falls back to a
     * fixed request sentence, so either callback fills both mutualStr and its label. Drafts keep
     * their saved text because initView calls this only when daoId is 0.
     */
    private void getAssistContenx() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getAssistContent(), new HttpCallBack<AssistContentBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                mutualStr = "听听我说得怎么样，给点建议吧~";
                tvMutualContext.setText(mutualStr);
            }

            @Override
            protected void onSuccess(BaseResult<AssistContentBean> baseResult) {
                if (baseResult.getState() == 0) {
                    mutualStr = baseResult.getData().getAssist_content();
                } else {
                    mutualStr = "听听我说得怎么样，给点建议吧~";
                }
                tvMutualContext.setText(mutualStr);
            }
        });
    }

    /**
     * Locks or unlocks the controls that could start a second publish, leave the screen or change
     * inputs while an upload runs. Every failure path and onComplete call it with true. The topic,
     * cover-selection, help and save-to-gallery rows are not included.
     */
    private void managerUiClick(boolean isShow) {
        flVideoIcon.setEnabled(isShow);
        flVideoIcon.setClickable(isShow);
        ivBack.setEnabled(isShow);
        ivBack.setClickable(isShow);
        ivRelease.setEnabled(isShow);
        ivRelease.setClickable(isShow);
        ivDraft.setEnabled(isShow);
        ivDraft.setClickable(isShow);
        rlUpload.setEnabled(isShow);
        rlUpload.setClickable(isShow);
        rlWhoCheck.setEnabled(isShow);
        rlWhoCheck.setClickable(isShow);
        etVideoDescribe.setEnabled(isShow);
        etVideoDescribe.setClickable(isShow);
        ivToWork.setEnabled(isShow);
        ivToWork.setClickable(isShow);
    }

    /**
     * Fills the cover, the task title and the click handlers, then opens the draft database and,
     * in draft mode, restores the description, the counter and the visibility rows.
     */
    private void initView() {
        etVideoDescribe.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etVideoDescribe.setSingleLine(false);
        // Audio shows its chosen cover or a default background, always with the overlay icon on
        // top.
        if (fileType == 3) {
            if (imgPath != null && !imgPath.isEmpty()) {
                Glide.with(this).load(imgPath).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(5))).into(ivVideoIcon);
                iv_video_icon_top.setImageResource(R.drawable.iv_video_icon_top);
            } else {
                ivVideoIcon.setImageResource(R.drawable.audio_def_bg);
                iv_video_icon_top.setImageResource(R.drawable.iv_video_icon_top);
            }
        } else {
            //如果要裁剪封面 这里判断imgpath不再为空，裁剪后会填入路径到这里
            if (imgPath != null && !imgPath.isEmpty()) {
                Glide.with(this).load(imgPath).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(5))).into(ivVideoIcon);
            } else {
                // With no cover, a representative frame is pulled from the video, shown, and
                // written to a PNG whose path becomes imgPath. isNoUserSelect stays false, so this
                // frame is not uploaded as a cover or kept with a draft. Any exception here is
                // printed and the icon stays empty.
                try {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        media.setDataSource(videoPath);
                        Bitmap bitmap = media.getFrameAtTime();
                        if (bitmap != null) {
                            Glide.with(this).load(bitmap).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(5))).into(ivVideoIcon);
                        }
                        imgPath = saveBitmap(bitmap);
                    } finally {
                        media.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Task title per type: the shoot label or top string prefixed with "#", a reply target for
        // 3, and fixed labels for 4 to 7. Type 1 hides the title and shows the topic row, which is
        // locked when adding a topic is not allowed. Unknown types keep the layout default.
        switch (CameraNeedData.getInstance().getType()) {
            case 0:
                tvTaskTitle.setText("#" + CameraNeedData.getInstance().getShoot_label());
                break;
            case 1://热点
                tvTaskTitle.setVisibility(View.GONE);
                rlSelectTopic.setVisibility(View.VISIBLE);
                tvTopicName.setText("#" + CameraNeedData.getInstance().getCn_topic_name());
                if (CameraNeedData.getInstance().isIs_show_add_topic()) {
                } else {
                    ivToRight.setVisibility(View.GONE);
                    rlSelectTopic.setClickable(false);
                    rlSelectTopic.setEnabled(false);
                }
                break;
            case 2:
                tvTaskTitle.setText("#" + CameraNeedData.getInstance().getTop_str());
                break;
            case 3:
                tvTaskTitle.setText("回复#" + CameraNeedData.getInstance().getUser_name());
                break;
            case 4:
                tvTaskTitle.setText("模仿");
                break;
            case 5://复述大意
                tvTaskTitle.setText("#复述大意");
                break;
            case 6://配音模仿
                tvTaskTitle.setText("#配音模仿");
                break;
            case 7://原文朗读
                tvTaskTitle.setText("#原文朗读");
                break;

        }
        // The first argument is the flag delivered to onClick below; the second is passed
        // unchanged.
        flVideoIcon.setOnClickListener(new BaseOnClickListener(243, 56, this, this));
        ivBack.setOnClickListener(v -> finish());
        ivRelease.setOnClickListener(new BaseOnClickListener(250, 56, this, this));
        ivDraft.setOnClickListener(new BaseOnClickListener(244, 56, this, this));
        rlUpload.setOnClickListener(new BaseOnClickListener(249, 56, this, this));
        rlWhoCheck.setOnClickListener(new BaseOnClickListener(248, 56, this, this));
        // Plain toggle that keeps the flag and its icon in step.
        rlSavePhoto.setOnClickListener(v -> {
            if (isSvaePhoto) {
                isSvaePhoto = false;
                ivSavePhoto.setImageResource(R.drawable.upload_to_false);
            } else {
                isSvaePhoto = true;
                ivSavePhoto.setImageResource(R.drawable.upload_to_true);
            }
        });
        // The result is handled in onActivityResult only when both the request code and the result
        // code are 0xA6.
        rlHuzhuCheck.setOnClickListener(v -> startActivityForResult(new Intent(this, EditMutualActivity.class).putExtra("mutualStr", mutualStr), 0xA6));
        // Audio posts hide the upload and save-to-gallery rows and relabel the hint and the title.
        if (fileType == 3) {
            rlUpload.setVisibility(View.INVISIBLE);
            rlSavePhoto.setVisibility(View.GONE);
            etVideoDescribe.setHint("添加录音描述");
            tvTitle.setText("发布音频");
        }

        // Opened on every start, not only in draft mode, because both publish and draft saving use
        // the session.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "gluttony.db").getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        if (daoId != 0) {
            //说明是草稿箱跳转过来的,回显数据
            etVideoDescribe.setText(draftBoxBean.getDescription());
            // This first count uses plain characters; from the first edit on, the watcher below
            // shows the weighted count from getTextLength.
            tvTextNum.setText(etVideoDescribe.getText().toString().length() + "/100");
            // Private drafts hide the help row and public ones show it; the upload row stays
            // invisible in both cases.
            if (whoCan == 2) {
                tvWhoCheck.setText("私密");
                rlUpload.setVisibility(View.INVISIBLE);
                rlHuzhuCheck.setVisibility(View.GONE);
            } else {
                tvWhoCheck.setText("公开");
                if (fileType == 3) {
                    rlUpload.setVisibility(View.INVISIBLE);
                } else {
                    rlUpload.setVisibility(View.INVISIBLE);
                }
                rlHuzhuCheck.setVisibility(View.VISIBLE);
            }
        }
        etVideoDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvTextNum.setText(getTextLength(editable.toString()) + "/100");
            }
        });
        // Opens the topic search. Picking a topic switches the post to type 1 with playlist type
        // "2" and allows the topic to be shown, the same state changes the 0x7B result makes.
        rlSelectTopic.setOnClickListener(new BaseOnClickListener(125, 56, ReleaseVideoActivity.this, new BaseInterface() {
            @Override
            public void onClick(int flag) {
                NavigationUtils.enterNewFragment(getSupportFragmentManager(), TitleFragment.newInstance(new KeySearchDelegate(KeySearchDelegate.KeySearchType.TOPIC, entity -> {
                    tvTopicName.setText(entity.cnTopicName);
                    CameraNeedData.getInstance().setType(1);
                    CameraNeedData.getInstance().setPlaylist_id(entity.playlistId);
                    CameraNeedData.getInstance().setPlaylist_type("2");
                    CameraNeedData.getInstance().setTop_str(entity.cnName);
                    CameraNeedData.getInstance().setCn_topic_name(entity.cnTopicName);
                    CameraNeedData.getInstance().setIs_show_add_topic(true);
                })));
            }
        }));
        // Audio opens ChooseCoverActivity without a request code. Video opens the cover editor
        // with request code 2, whose result replaces imgPath.
        tvSelectCov.setOnClickListener(v -> {
            if (fileType == 3) {
                startActivity(new Intent(this, ChooseCoverActivity.class));
            } else {
                Intent intent = new Intent(this, NvEditCoverActivity.class);
                intent.putExtra("resultVideoPath", videoPath);
                startActivityForResult(intent, 2);
            }
        });
        if (daoId == 0) {
            getAssistContenx();
        }
    }

    /**
     * Weighted length used for the 100 limit: characters above code 255 count as 2 and the rest as
     * 1. "ab你" gives 4, and 50 Chinese characters already reach 100.
     */
    public int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }

    /**
     * Dispatches the flags registered in initView: 243 opens the preview (passing the cover for
     * audio), 244 saves a draft, 248 opens the visibility picker and 250 publishes.
     */
    @Override
    public void onClick(int flag) {
        switch (flag) {
            case 243:
                Intent intent = new Intent(this, ReleasPreviewActivity.class);
                intent.putExtra("videoPath", videoPath);
                if (fileType == 3) {
                    intent.putExtra("fileType", 3);
                    intent.putExtra("imgPath", imgPath);
                } else {
                    intent.putExtra("fileType", 1);
                }
                startActivity(intent);
                break;
            case 244://保存草稿
                savePath(false);
                break;
            case 245:
                startActivity(new Intent(this, IdentifyDescActivity.class).putExtra("type", 0));
                break;
            case 248://选择可见范围
                startActivityForResult(new Intent(this, WhoCanActivity.class).putExtra("whoCan", whoCan), 0x26D);
                break;
            case 250://点击发布按钮->上传视频
                // Overlong descriptions are rejected before anything is logged, locked or sent.
                if (getTextLength(etVideoDescribe.getText().toString()) > 100) {
                    SnackBarUtils.showSuccess(this, R.string.input_too_much);
                    return;
                }
                startReleaseTime = System.currentTimeMillis();
                // The start event is logged before the UI is locked and before any upload begins.
                placeProbe("confirm_video_publish”", "开始上传", 0);
                managerUiClick(false);
                // A chosen cover is uploaded first, named "avatar/" plus the last four characters
                // of the user id and the current millis. The key it returns becomes uploadVideo's
                // cover argument. Without a chosen cover, uploadVideo gets "".
                if (isNoUserSelect) {
                    llUpload.setVisibility(View.VISIBLE);
                    instance = QNUploadUtils.getInstance(ReleaseVideoActivity.this);
                    instance.UploadFile(imgPath, "avatar/" + PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".png", null, new QNUploadHandler() {
                        @Override
                        public void onComplete(String key) {
                            imgName = key;
                            uploadVideo(imgName);
                        }

                        @Override
                        public void onError(String error) {
                            // A cover failure unlocks the UI and resets the progress bar, so the
                            // user can tap publish again.
                            managerUiClick(true);
                            Toast.makeText(ReleaseVideoActivity.this, "上传失败(2)", Toast.LENGTH_SHORT).show();
                            placeProbe("publish_fail", "(2)上传封面失败", 0);
                            llUpload.setVisibility(View.GONE);
                            pbProgress.setProgress(0);
                        }

                        @Override
                        public void onProgress(double percent) {
                            // Progress can arrive off the main thread, so the bar is updated
                            // through runOnUiThread; index 1 marks the cover phase.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadProgress((long) (percent * 100), (long) 100, 1);
                                }
                            });
                        }
                    });
                } else {
                    uploadVideo("");
                }
                break;
        }
    }

    /**
     * Sends audio for recognition and, on success, turns the result into subtitles, coverage
     * counts and experience before calling uploadVideo again with the same cover key. Audio posts
     * send the original file; video posts send the MP3 from refineAudio. The result is posted to
     * the UI thread because it touches views. Failure unlocks the UI and reports reason (5).
     */
    private void getXFCaption(String xfToken, String duration, String file_size, String coverimg) {
        if (fileType == 3) {
            SpokenBackend.getInstance().uploadResource(videoPath, xfToken, duration, file_size, aBoolean -> ThreadUtils.postOnUiThread(() -> {
                if (aBoolean) {
                    SubRefine refineSub = null;
                    if (fileType == 3) {
                        refineSub = new SubRefine(SubRefine.SubType.AUDIO);
                        List<SubTextEntity> SubTextEntity = refineSub.getSubTexts();
                        String audio_caption = "";
                        // Audio captions are the dec texts joined with single spaces; "hello" and
                        // "world" become "hello world".
                        for (int i = 0; i < SubTextEntity.size(); i++) {
                            if (i == 0) {
                                audio_caption += SubTextEntity.get(i).dec;
                            } else {
                                audio_caption += " " + SubTextEntity.get(i).dec;
                            }
                        }
                        CameraNeedData.getInstance().setAudio_caption(audio_caption);
                    } else {
                        // Times come back in milliseconds and are rewritten in seconds, so "1500"
                        // becomes "1.5". The same list is stored as both the original and the
                        // edited subtitle and kept as captionBean for the report in onComplete.
                        refineSub = new SubRefine(SubRefine.SubType.VIDEO);
                        List<SubTextEntity> SubTextEntity = refineSub.getSubTexts();
                        //单位秒
                        for (int i = 0; i < SubTextEntity.size(); i++) {
                            SubTextEntity.get(i).startTime = String.valueOf(Double.parseDouble(SubTextEntity.get(i).startTime) / 1000);
                            SubTextEntity.get(i).endTime = String.valueOf(Double.parseDouble(SubTextEntity.get(i).endTime) / 1000);
                        }
                        CameraNeedData.getInstance().setVideo_original_subtitle(GsonUtils.getInstance().toJson(SubTextEntity));
                        CameraNeedData.getInstance().setVideo_subtitle(GsonUtils.getInstance().toJson(SubTextEntity));
                        CameraNeedData.getInstance().setCaptionBean(SubTextEntity);
                    }
                    // Marking recognition as done is what stops uploadVideo from entering the
                    // caption pipeline a second time.
                    CameraNeedData.getInstance().setNoRecogntion(true);
                    assert refineSub != null;
                    // Coverage values come from SubRefine's counts; computeExperience then parses
                    // the words value.
                    CameraNeedData.getInstance().setWords_coverage(String.valueOf(refineSub.getSubCount()));
                    CameraNeedData.getInstance().setSentence_coverage(String.valueOf(refineSub.getSubSentence()));
                    computeExperience();
                    uploadVideo(coverimg);
                } else {
                    Toast.makeText(this, "上传失败(5)", Toast.LENGTH_SHORT).show();
                    placeProbe("publish_fail", "(5)讯飞识别失败", 0);
                    managerUiClick(true);
                    llUpload.setVisibility(View.GONE);
                    pbProgress.setProgress(0);
                }
            }));
        } else {
            // Same handling as the audio branch, but the file sent is the demuxed outputUrl.
            SpokenBackend.getInstance().uploadResource(outputUrl, xfToken, duration, file_size, aBoolean -> ThreadUtils.postOnUiThread(() -> {
                if (aBoolean) {
                    SubRefine refineSub = null;
                    String audio_caption = "";
                    if (fileType == 3) {
                        refineSub = new SubRefine(SubRefine.SubType.AUDIO);
                        List<SubTextEntity> SubTextEntity = refineSub.getSubTexts();
                        for (int i = 0; i < SubTextEntity.size(); i++) {
                            if (i == 0) {
                                audio_caption += SubTextEntity.get(i).dec;
                            } else {
                                audio_caption += " " + SubTextEntity.get(i).dec;
                            }
                        }
                        CameraNeedData.getInstance().setAudio_caption(audio_caption);
                    } else {
                        refineSub = new SubRefine(SubRefine.SubType.VIDEO);
                        List<SubTextEntity> SubTextEntity = refineSub.getSubTexts();
                        //单位秒
                        for (int i = 0; i < SubTextEntity.size(); i++) {
                            SubTextEntity.get(i).startTime = String.valueOf(Double.parseDouble(SubTextEntity.get(i).startTime) / 1000);
                            SubTextEntity.get(i).endTime = String.valueOf(Double.parseDouble(SubTextEntity.get(i).endTime) / 1000);
                        }
                        CameraNeedData.getInstance().setVideo_original_subtitle(GsonUtils.getInstance().toJson(SubTextEntity));
                        CameraNeedData.getInstance().setVideo_subtitle(GsonUtils.getInstance().toJson(SubTextEntity));
                        CameraNeedData.getInstance().setCaptionBean(SubTextEntity);
                    }
                    CameraNeedData.getInstance().setNoRecogntion(true);
                    assert refineSub != null;
                    CameraNeedData.getInstance().setWords_coverage(String.valueOf(refineSub.getSubCount()));
                    CameraNeedData.getInstance().setSentence_coverage(String.valueOf(refineSub.getSubSentence()));
                    computeExperience();
                    uploadVideo(coverimg);
                } else {
                    Toast.makeText(this, "上传失败(5)", Toast.LENGTH_SHORT).show();
                    placeProbe("publish_fail", "(5)讯飞识别失败", 0);
                    managerUiClick(true);
                    llUpload.setVisibility(View.GONE);
                    pbProgress.setProgress(0);
                }
            }));
        }
    }

    /**
     * Starts the recognition pipeline and sets the bar to 20 right away, before any asynchronous
     * step has finished.
     */
    private void getCaption(String coverimg) {
        //fileType 1视频 3 音频
        if (fileType == 3) {
            // For audio, the file is announced to the media scanner, its size is read, and
            // recognition starts after a one second delay. The audio name from CameraNeedData is
            // the first argument and the duration comes from the launching intent.
            File file = new File(videoPath);
            Uri uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            String audio_name = CameraNeedData.getInstance().getAudio_name();
            long size = 0;
            try {
                size = getFileSize(new File(videoPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            long finalSize = size;
            new Handler().postDelayed(() -> getXFCaption(audio_name, getIntent().getStringExtra("duration"), String.valueOf(finalSize), coverimg), 1000);
        } else {
            refineAudio(coverimg); //剥离mp3 进一步处理
        }
        pbProgress.setProgress(20);
    }

    /**
     * Final publish step. Until CameraNeedData holds a recognition result, it diverts to
     * getCaption and returns, and that pipeline calls it again. Otherwise it assembles the form
     * fields and starts the media upload, with this activity receiving the QNUploadHandler
     * callbacks.
     */
    private void uploadVideo(String coverimg) {
        llUpload.setVisibility(View.VISIBLE);
        if (!CameraNeedData.getInstance().isNoRecogntion()) {
            getCaption(coverimg);
            return;
        }
        Log.e("123", "开始上传视频");
        String task_type = "-1";
        String top_str = "-1";
        String playlist_name = "-1";
        String video_name;
        String cnTopicName = "-1";
        if (CameraNeedData.getInstance().getType() == 1) {
            cnTopicName = CameraNeedData.getInstance().getCn_topic_name();
        }
        // Sent as width*height, for example "720*1080" with the defaults.
        String video_size = videoWidth + "*" + videoHeight;
        int whocan = whoCan == 2 ? 2 : 1;//2私密 1公开
        String video_type = fileType == 3 ? "2" : "1";//视频类型：1=视频：2=音频
        String subtitle = "-1";
        if (fileType == 3) {
            subtitle = CameraNeedData.getInstance().getAudio_caption() == null ? "-1" : CameraNeedData.getInstance().getAudio_caption();//音频字幕
            // Object name is the last four characters of the user id, then the current millis,
            // then ".mp3" or ".mp4". A user id ending in 4567 gives "4567" followed by the millis
            // and the extension.
            video_name = PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".mp3";
            objectKey = video_name;
        } else {
            video_name = PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".mp4";
            objectKey = video_name;
        }
        String contributor_video_id = CameraNeedData.getInstance().getContributor_video_id();
        String description = etVideoDescribe.getText().toString() != null ? etVideoDescribe.getText().toString() : "-1";
        // The level is divided by 10 as a float, so 35 becomes "3.5".
        String user_level = String.valueOf(PublicResource.getInstance().getUserLevel() / (float) 10);
        if (CameraNeedData.getInstance().getPlaylist_name() != null) {
            playlist_name = CameraNeedData.getInstance().getPlaylist_name();
        }
        // playId takes the target user id and task_type takes the playlist id when they are
        // present; both otherwise stay "-1".
        String playId = "-1";
        if (CameraNeedData.getInstance().getTo_uid() != null) {
            playId = CameraNeedData.getInstance().getTo_uid();
        }
        if (CameraNeedData.getInstance().getPlaylist_id() != null) {
            task_type = CameraNeedData.getInstance().getPlaylist_id();
        }
        // This writes the field itself, so after a private publish mutualStr holds "-1", which
        // placeProbe turns back into the default sentence.
        if (mutualStr == null) {
            mutualStr = "-1";
        }
        if (whoCan == 2) {
            mutualStr = "-1";
        }
        // 2 when isNoInputVideo is set, otherwise 1.
        String is_upload_voice = CameraNeedData.getInstance().isNoInputVideo() ? "2" : "1";
        HashMap<String, String> params = new HashMap<>();
        // Four getParams shapes: type 0; then, depending on whether a related video id exists, a
        // split between types 1 and 2, which add the playlist id, playlist type and topic name,
        // and all other types. Argument order and count differ between the calls, so each edit
        // must match its own overload.
        if (CameraNeedData.getInstance().getType() == 0) {
            params = OssUtils.getParams(video_name, description, user_level, top_str, "-1", String.valueOf
                            (whoCan), String.valueOf(whocan),
                    playlist_name, description, video_size, CameraNeedData.getInstance().getType() + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance()
                            .getUserImage(), PublicResource.getInstance().getUserNickName(),
                    getIntent().getStringExtra("duration"), coverimg, "-1", video_type, subtitle, contributor_video_id, mutualStr, is_upload_voice, CameraNeedData.getInstance().getVideo_source_type() + "", CameraNeedData.getInstance().getVoice_assessment() + "", CameraNeedData.getInstance().getVideo_subtitle(),
                    CameraNeedData.getInstance().getVideo_original_subtitle(), CameraNeedData.getInstance().getShoot_label(), CameraNeedData.getInstance().getWords_coverage(), CameraNeedData.getInstance().getSentence_coverage(), CameraNeedData.getInstance().getVideo_experience(), CameraNeedData.getInstance().getSub_edit_delete() + "", PublicResource.getInstance().getNewbieTaskCount() + "");
        } else {
            if (CameraNeedData.getInstance().getVideo_id() != null && !CameraNeedData.getInstance().getVideo_id().isEmpty()) {
                if (CameraNeedData.getInstance().getType() != 1 && CameraNeedData.getInstance().getType() != 2) {
                    params = OssUtils.getParams(video_name, description, user_level, top_str, "-1", String.valueOf
                                    (whoCan), String.valueOf(whocan),
                            playlist_name, "1", description, CameraNeedData.getInstance().getVideo_id(), playId, "-1", PublicResource.getInstance()
                                    .getUserId(), PublicResource.getInstance().getUserImage(), PublicResource.getInstance().getUserNickName(),
                            video_size, CameraNeedData.getInstance().getType() + "", getIntent().getStringExtra("duration"), coverimg, "-1", video_type, subtitle, contributor_video_id, mutualStr, is_upload_voice, CameraNeedData.getInstance().getVideo_source_type() + "", CameraNeedData.getInstance().getVoice_assessment() + "", CameraNeedData.getInstance().getVideo_subtitle(),
                            CameraNeedData.getInstance().getVideo_original_subtitle(), CameraNeedData.getInstance().getShoot_label(), CameraNeedData.getInstance().getWords_coverage(), CameraNeedData.getInstance().getSentence_coverage(), CameraNeedData.getInstance().getVideo_experience(), CameraNeedData.getInstance().getSub_edit_delete() + "", PublicResource.getInstance().getNewbieTaskCount() + "");
                } else {
                    params = OssUtils.getParams(video_name, description, user_level, task_type, CameraNeedData.getInstance().getPlaylist_type(), String.valueOf
                                    (whoCan), String.valueOf(whocan),
                            playlist_name, "1", description, CameraNeedData.getInstance().getVideo_id(), playId, "-1", PublicResource.getInstance()
                                    .getUserId(), PublicResource.getInstance().getUserImage(), PublicResource.getInstance().getUserNickName(),
                            video_size, CameraNeedData.getInstance().getType() + "", getIntent().getStringExtra("duration"), coverimg, cnTopicName, video_type, subtitle, contributor_video_id, mutualStr, is_upload_voice, CameraNeedData.getInstance().getVideo_source_type() + "", CameraNeedData.getInstance().getVoice_assessment() + "", CameraNeedData.getInstance().getVideo_subtitle(),
                            CameraNeedData.getInstance().getVideo_original_subtitle(), CameraNeedData.getInstance().getShoot_label(), CameraNeedData.getInstance().getWords_coverage(), CameraNeedData.getInstance().getSentence_coverage(), CameraNeedData.getInstance().getVideo_experience(), CameraNeedData.getInstance().getSub_edit_delete() + "", PublicResource.getInstance().getNewbieTaskCount() + "");
                }
            } else {
                if (CameraNeedData.getInstance().getType() != 1 && CameraNeedData.getInstance().getType() != 2) {
                    params = OssUtils.getParams(video_name, description, user_level, top_str, "-1", String.valueOf
                                    (whoCan), String.valueOf(whocan),
                            playlist_name, description, video_size, CameraNeedData.getInstance().getType() + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance()
                                    .getUserImage(), PublicResource.getInstance().getUserNickName(),
                            getIntent().getStringExtra("duration"), coverimg, "-1", video_type, subtitle, contributor_video_id, mutualStr, is_upload_voice, CameraNeedData.getInstance().getVideo_source_type() + "", CameraNeedData.getInstance().getVoice_assessment() + "", CameraNeedData.getInstance().getVideo_subtitle(),
                            CameraNeedData.getInstance().getVideo_original_subtitle(), CameraNeedData.getInstance().getShoot_label(), CameraNeedData.getInstance().getWords_coverage(), CameraNeedData.getInstance().getSentence_coverage(), CameraNeedData.getInstance().getVideo_experience(), CameraNeedData.getInstance().getSub_edit_delete() + "", PublicResource.getInstance().getNewbieTaskCount() + "");
                } else {
                    params = OssUtils.getParams(video_name, description, user_level, task_type, CameraNeedData.getInstance().getPlaylist_type(), String.valueOf
                                    (whoCan), String.valueOf(whocan),
                            playlist_name, description, video_size, CameraNeedData.getInstance().getType() + "", PublicResource.getInstance().getUserId(), PublicResource.getInstance()
                                    .getUserImage(), PublicResource.getInstance().getUserNickName(),
                            getIntent().getStringExtra("duration"), coverimg, cnTopicName, video_type, subtitle, contributor_video_id, mutualStr, is_upload_voice, CameraNeedData.getInstance().getVideo_source_type() + "", CameraNeedData.getInstance().getVoice_assessment() + "", CameraNeedData.getInstance().getVideo_subtitle(),
                            CameraNeedData.getInstance().getVideo_original_subtitle(), CameraNeedData.getInstance().getShoot_label(), CameraNeedData.getInstance().getWords_coverage(), CameraNeedData.getInstance().getSentence_coverage(), CameraNeedData.getInstance().getVideo_experience(), CameraNeedData.getInstance().getSub_edit_delete() + "", PublicResource.getInstance().getNewbieTaskCount() + "");
                }

            }

        }
        // The uploader gets the application context; its results arrive in onComplete, onError and
        // onProgress below.
        QNUploadUtils.getInstance(getApplicationContext()).UploadFile(videoPath, params, this, fileType);
        // Locked here too, since this method is also reached from the recognition callbacks.
        managerUiClick(false);
    }

    /**
     * Asks the server whether this user may post more works. State 0 allows; state 10100, whether
     * it arrives as a success or a failure, forbids; other states leave isCanToWork as it was.
     */
    private void getUserWorkLimit() {
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getUploadUserWorkLimit(PublicResource.getInstance().getUserId()), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    isCanToWork = true;
                } else if (baseResult.getState() == 10100) {
                    isCanToWork = false;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                if (baseResult.getState() == 10100) {
                    isCanToWork = false;
                }
            }
        });
    }

    /**
     * Writes the bitmap as a PNG, named by the current millis, into the shooting cache folder and
     * returns its absolute path; a file with the same name is deleted first. The quality value has
     * no effect for PNG. On a file or write error it returns the string "1" instead of a path.
     */
    public String saveBitmap(Bitmap bitmap) {
        // 保存文件
        File f = null;
        FileUtil fileStudy = new FileUtil();
        String filePath = fileStudy.getLocalPath(this);
        filePath = filePath + "/" + Config.SHOOTCACHEPATH;
        String fileName;
        fileName = System.currentTimeMillis() + ".png";
        File file = new File(filePath);
        f = new File(file, fileName);
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return f.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "1";
    }

    /**
     * Handles four request codes: 0x7B for a topic pick, 2 for the cover editor, 0x26D for
     * visibility and 0xA6 for help text. All but 0xA6 ignore resultCode and only need non-null
     * data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same state changes as the in-screen topic search in initView.
        if (requestCode == 0x7B && data != null) {
            HotTopicBean.ResultBean topicNeedData = data.getParcelableExtra("data");
            tvTopicName.setText(topicNeedData.getCn_topic_name());
            CameraNeedData.getInstance().setType(1);
            CameraNeedData.getInstance().setPlaylist_id(topicNeedData.getPlaylist_id());
            CameraNeedData.getInstance().setPlaylist_type("2");
            CameraNeedData.getInstance().setTop_str(topicNeedData.getCn_name());
            CameraNeedData.getInstance().setCn_topic_name(topicNeedData.getCn_topic_name());
            CameraNeedData.getInstance().setIs_show_add_topic(true);
        }
        // An edited cover counts as user-chosen, so it will be uploaded and kept with drafts.
        if (requestCode == 2 && data != null) {
            //imgPath不为空路径改变
            imgPath = data.getStringExtra("imgPath");
            Glide.with(this).load(data.getStringExtra("imgPath")).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(5))).into(ivVideoIcon);
            isNoUserSelect = true;
        }
        if (requestCode == 0x26D && data != null) {
            // A missing extra falls back to public (1).
            whoCan = data.getIntExtra("whocan", 1);
            if (whoCan == 2) {
                tvWhoCheck.setText("私密");
                rlUpload.setVisibility(View.INVISIBLE);
                rlHuzhuCheck.setVisibility(View.GONE);
            } else {
                tvWhoCheck.setText("公开");
                if (fileType == 3) {
                    rlUpload.setVisibility(View.INVISIBLE);
                } else {
                    rlUpload.setVisibility(View.INVISIBLE);
                }
                rlHuzhuCheck.setVisibility(View.VISIBLE);
            }
        }
        // Requires result code 0xA6 as well. An empty string resets mutualStr to "" but leaves the
        // previous label text in place.
        if (requestCode == 0xA6 && resultCode == 0xA6) {
            mutualStr = data.getStringExtra("str");
            if (mutualStr == null || mutualStr.isEmpty()) {
                mutualStr = "";
            } else {
                tvMutualContext.setText(mutualStr);
            }
        }
    }

    /**
     * Looks up the demuxed MP3 through the content resolver; the callback's array is read as file
     * name, duration and size, in that order. An empty result aborts the publish with reason (1).
     */
    private void refineSub(String iss) {
        FileUtils.searchAudio(getContentResolver(), outputUrl, strings -> {
            List<String> list = Arrays.asList(strings);
            if (list.size() == 0) {
                llUpload.setVisibility(View.GONE);
                pbProgress.setProgress(0);
                managerUiClick(true);
                Toast.makeText(this, "上传失败(1)", Toast.LENGTH_SHORT).show();
                placeProbe("publish_fail", "(1)提取音频失败", 0);
                return;
            }
            String s = list.get(0); //mp3文件名
            String s1 = list.get(1);//duration
            String s2 = list.get(2);//size
            getXFCaption(s, s1, s2, iss);
        });
    }

    /**
     * Extracts the video's audio track into a fixed MP3 path with EpEditor. On success it asks the
     * media scanner to index the file, then waits one second on the UI thread before refineSub
     * looks the file up, giving the scan time to register it.
     */
    private void refineAudio(String imgUrl) {
        outputUrl = FileUtil.getPath() + "/" + outputFilename + ".mp3";
        EpEditor.demuxer(videoPath, outputUrl, EpEditor.Format.MP3, new OnEditorListener() {
            @Override
            public void onSuccess() {
                //保存成功的逻辑
                File file = new File(outputUrl);
                Uri uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ThreadUtils.postOnUiThread(() -> new Handler().postDelayed(() -> refineSub(imgUrl), 1000));
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Two modes. With true, after a successful publish, it deletes the draft this post came from
     * and, for video with save-to-gallery on, copies the watermarked file into the gallery. With
     * false, it copies the clip, the watermark and any chosen cover into the draft folder and
     * calls saveDraft. In both modes it deletes the watermark file last.
     */
    private void savePath(boolean isHaveVideoGo) {
        FileUtil fileStudy = new FileUtil();
        String filePath = fileStudy.getLocalPath(this);
        filePath = filePath + "/" + Config.SHOOTSAVEPATH;

        if (isHaveVideoGo) {
            if (daoId != 0) {
                //从草稿箱发布，删除原草稿
                try {
                    // Deletes by id only, then posts bus message 102, the same message saveDraft
                    // posts after changing drafts.
                    DraftBoxBean deleteObject = new DraftBoxBean();
                    deleteObject.setId(daoId);
                    daoSession.delete(deleteObject);
                    EventBus.getDefault().post(new BusMessage(102, ""));
                } catch (Exception e) {
                }
            }
            if (fileType != 3 && isSvaePhoto) {
                //保存视频到相册
                File tempFile = new File(Config.VIDEO_DOWNLOAD + System.currentTimeMillis() + ".mp4");
                try {
                    tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean isCopySucess = FileUtil.copyFile(watermarkPath, tempFile.getAbsolutePath());
                if (!isCopySucess) {
                    Logs.e("发布保存水印保存失败");
                } else {
                    try {
                        FileUtil.SaveVideoFile(this, tempFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ContentResolver resolver = getContentResolver();
                        // The copied file is both handed to SaveVideoFile and inserted into
                        // MediaStore, and a scan is then requested for the returned uri.
                        ContentValues values = getVideoContentValues(this, new File(tempFile.getAbsolutePath()), System.currentTimeMillis());
                        //在当前创建媒体文件并获取其地址
                        Uri insert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        //通知媒体库更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logs.e("发布保存水印保存成功");
                }
            }
        } else {
            //判断类型来保存音频视频
            String videoPath_l = null;
            String waterPath_l = null;
            String imgPath_l = null;
            if (fileType == 3) {
                File file = new File(filePath);
                // Draft copies use names with second resolution and the prefixes taotie_result_,
                // taotie_water_ and taotie_photo_. A failed copy leaves that path null in the
                // draft.
                File fileChange = new File(file, "taotie_result_" + String.valueOf(System.currentTimeMillis() / 1000) + ".mp3");
                try {
                    fileChange.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean isCopySucess = FileUtil.copyFile(videoPath, fileChange.getAbsolutePath());
                if (!isCopySucess) {
                    Logs.e("草稿保存音频保存失败");
                } else {
                    videoPath_l = fileChange.getAbsolutePath();
                }
            } else {
                File file = new File(filePath);
                File fileChange = new File(file, "taotie_result_" + String.valueOf(System.currentTimeMillis() / 1000) + ".mp4");
                try {
                    fileChange.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean isCopySucess = FileUtil.copyFile(videoPath, fileChange.getAbsolutePath());
                if (!isCopySucess) {
                    Logs.e("草稿保存视频保存失败");
                } else {
                    videoPath_l = fileChange.getAbsolutePath();
                }
                //另起一个文件存储水印视频
                file = new File(filePath);
                fileChange = new File(file, "taotie_water_" + String.valueOf(System.currentTimeMillis() / 1000) + ".mp4");
                try {
                    fileChange.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isCopySucess = FileUtil.copyFile(watermarkPath, fileChange.getAbsolutePath());
                if (!isCopySucess) {
                    Logs.e("草稿保存水印保存失败");
                } else {
                    waterPath_l = fileChange.getAbsolutePath();
                }
            }
            // The cover is copied only when it was user-chosen, so the frame extracted in initView
            // is not kept with the draft.
            if (isNoUserSelect && imgPath != null) {
                File file = new File(filePath);
                File fileChange = new File(file, "taotie_photo_" + String.valueOf(System.currentTimeMillis() / 1000) + ".png");
                try {
                    fileChange.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                boolean isCopySucess = FileUtil.copyFile(imgPath, fileChange.getAbsolutePath());
                if (!isCopySucess) {
                    Logs.e("草稿保存封面保存失败");
                } else {
                    imgPath_l = fileChange.getAbsolutePath();
                }
            }
            saveDraft(videoPath_l, waterPath_l, imgPath_l);
        }
        // Runs after every copy above, so the watermark is still there for them; any exception is
        // ignored.
        try {
            File file = new File(watermarkPath);
            if (file.exists()) {
                if (file.isFile()) {
                    //判断是否是文件
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Writes one DraftBoxBean row from the copied paths, the screen state and CameraNeedData. In
     * draft mode the old row is deleted and the new one reuses its id; otherwise the id is derived
     * from the current time. It then posts bus message 102, closes the editing screens and
     * finishes this one.
     */
    private void saveDraft(String videoPath_l, String waterPath_l, String imgPath_l) {
        DraftBoxBean draftBoxBean = new DraftBoxBean();
        if (daoId != 0) {
            //ID为0直接存草稿箱，如果不为0,先删除原有数据，再去执行下面的草稿箱存储数据~~
            try {
                DraftBoxBean deleteObject = new DraftBoxBean();
                deleteObject.setId(this.draftBoxBean.getId());
                daoSession.delete(deleteObject);
            } catch (Exception e) {
            }
            draftBoxBean.setId(this.draftBoxBean.getId());
        } else {
            draftBoxBean.setId((int) (System.currentTimeMillis() / 1000));
        }
        draftBoxBean.setCoverImgPath(imgPath_l);
        draftBoxBean.setCreateTime(System.currentTimeMillis());
        draftBoxBean.setDescription(etVideoDescribe.getText().toString().isEmpty() ? "" : etVideoDescribe.getText().toString());
        draftBoxBean.setTitle(CameraNeedData.getInstance().getTop_str());
        draftBoxBean.setVideoPath(videoPath_l);
        draftBoxBean.setVideoWidth(videoWidth);
        draftBoxBean.setVideoHeight(videoHeight);

        draftBoxBean.setType(CameraNeedData.getInstance().getType());
        draftBoxBean.setComment_object_id(CameraNeedData.getInstance().getComment_object_id());
        draftBoxBean.setDifficulty(CameraNeedData.getInstance().getDifficulty());
        draftBoxBean.setPlaylist_id(CameraNeedData.getInstance().getPlaylist_id());
        draftBoxBean.setPlaylist_type(CameraNeedData.getInstance().getPlaylist_type());
        draftBoxBean.setTo_uid(CameraNeedData.getInstance().getTo_uid());
        draftBoxBean.setTop_str(CameraNeedData.getInstance().getTop_str());
        draftBoxBean.setVideo_id(CameraNeedData.getInstance().getVideo_id());
        draftBoxBean.setDuration(getIntent().getStringExtra("duration"));
        draftBoxBean.setBelongToUserId(PublicResource.getInstance().getUserId());
        draftBoxBean.setVideo_author_name(CameraNeedData.getInstance().getUser_name());
        draftBoxBean.setCn_topic_name(CameraNeedData.getInstance().getCn_topic_name());
        draftBoxBean.setIs_show_add_topic(CameraNeedData.getInstance().isIs_show_add_topic());
        // is_work mirrors visibility and is false only for private posts.
        draftBoxBean.setIs_work(whoCan == 2 ? false : true);
        draftBoxBean.setWho_can(whoCan);
        draftBoxBean.setFileType(fileType);
        draftBoxBean.setWatermarkPath(waterPath_l);
        draftBoxBean.setMutualStr(mutualStr);

        //评测相关
        draftBoxBean.setVideo_source_type(CameraNeedData.getInstance().getVideo_source_type());
        draftBoxBean.setVoice_assessment(CameraNeedData.getInstance().getVoice_assessment());
        draftBoxBean.setVideo_subtitle(CameraNeedData.getInstance().getVideo_subtitle());
        draftBoxBean.setVideo_original_subtitle(CameraNeedData.getInstance().getVideo_original_subtitle());
        draftBoxBean.setShoot_label(CameraNeedData.getInstance().getShoot_label());
        draftBoxBean.setWords_coverage(CameraNeedData.getInstance().getWords_coverage());
        draftBoxBean.setSentence_coverage(CameraNeedData.getInstance().getSentence_coverage());
        draftBoxBean.setVideo_experience(CameraNeedData.getInstance().getVideo_experience());

        // insertOrReplace also overwrites a row with the reused id if the delete above did not
        // remove it.
        daoSession.insertOrReplace(draftBoxBean);
        EventBus.getDefault().post(new BusMessage(102, ""));
        Toast.makeText(this, "已经保存为草稿，请去个人中心查看", Toast.LENGTH_SHORT).show();
        FinishActivityManager.getManager().finishActivity(NewNvEditActivity.class);
        FinishActivityManager.getManager().finishActivity(NvEditCoverActivity.class);
        FinishActivityManager.getManager().finishActivity(DubHomeActivity.class);
        FinishActivityManager.getManager().finishActivity(ShortHomeActivity.class);
        finish();
    }

    /**
     * Maps upload progress onto the bar; callers pass percent*100 over 100. With a cover, index 1
     * (cover) is scaled into 0 to 20 and index 2 (video) is scaled into 20 to 100, so 50% gives 10
     * and 60.
     * Without a cover the percent is used directly, so 50% gives 50.
     */
    public void upLoadProgress(long value, long total, int index) {
        if (isNoUserSelect) {
            //封面上传占前 20，视频上传从 20 开始
            float percent = value * 100.0f / total;
            int sum = (int) (index == 1 ? percent / 5.0f : percent * 0.8f + 20.0f);
            Log.e("123", sum + "");
            pbProgress.setProgress(sum);
        }
        if (!isNoUserSelect) {
            int sum = (int) (value * 100 / total);
            pbProgress.setProgress(sum);
        }
    }

    /**
     * Unregisters from the bus, detaches this screen from the cover uploader's callback and closes
     * the draft database.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance != null) {
            instance.removeCallback();
        }
        if (daoSession != null)
            daoSession.getDatabase().close();
    }

    /**
     * Builds MediaStore columns for a video row: the file name as title and display name, the
     * given time in milliseconds for taken and in seconds for modified and added, the absolute
     * path as DATA and the current file length as SIZE. The MIME type is always video/mp4.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * Upload success, moved to the UI thread. Order matters: savePath(true) runs while the
     * watermark still exists and removes the source draft, and the success event reports the
     * elapsed seconds. The editing screens and this one are then finished, and the report screen
     * is started with the clip, the cover, the returned key and, for video, the captions.
     */
    @Override
    public void onComplete(String key) {
        runOnUiThread(() -> {
            llUpload.setVisibility(View.GONE);
            Toast.makeText(ReleaseVideoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
            Log.e("videoName", objectKey);
            savePath(true);
            placeProbe("publish_success", "上传成功", (int) ((System.currentTimeMillis() - startReleaseTime) / 1000));
            FinishActivityManager.getManager().finishActivity(NewNvEditActivity.class);
            FinishActivityManager.getManager().finishActivity(NvEditCoverActivity.class);
            FinishActivityManager.getManager().finishActivity(DubHomeActivity.class);
            FinishActivityManager.getManager().finishActivity(ShortHomeActivity.class);
            ReleaseVideoActivity.this.finish();
            PublicResource.getInstance().setUserOutputCount(PublicResource.getInstance().getUserOutputCount() + 1);
            EventBus.getDefault().post(new BusMessage(110, ""));
            managerUiClick(true);
            //实例化一个传递类
            VoiceRecognitonBean voiceRecognitonBean = new VoiceRecognitonBean();
            // Captions come from the captionBean set in getXFCaption; the first line is tagged
            // type 1 and the rest type 0. Times are already in seconds and are only reparsed.
            if (fileType != 3) {
                List<VoiceRecognitonBean.ResultBean> list = new ArrayList<>();
                for (int i = 0; i < CameraNeedData.getInstance().getCaptionBean().size(); i++) {
                    VoiceRecognitonBean.ResultBean bean = new VoiceRecognitonBean.ResultBean();
                    bean.setDec(CameraNeedData.getInstance().getCaptionBean().get(i).dec);
                    bean.setStart_time(String.valueOf(Double.parseDouble(CameraNeedData.getInstance().getCaptionBean().get(i).startTime)));
                    bean.setEnd_time(String.valueOf(Double.parseDouble(CameraNeedData.getInstance().getCaptionBean().get(i).endTime)));
                    bean.setType(i == 0 ? 1 : 0);
                    list.add(bean);
                }
                voiceRecognitonBean.setResult(list);
            }
            // Audio posts pass null captions.
            startActivity(new Intent(ReleaseVideoActivity.this, ReleaseReportActivity.class).putExtra("videoPath", videoPath).putExtra("imgPath", imgPath).putExtra("key", key).putExtra("locationCaption", fileType == 3 ? null : voiceRecognitonBean).putExtra("fileType", fileType));
        });
    }

    /**
     * Video upload failure: resets and hides the progress, logs reason (3) and unlocks the UI so
     * publish can be retried.
     */
    @Override
    public void onError(String error) {
        runOnUiThread(() -> {
            pbProgress.setProgress(0);
            llUpload.setVisibility(View.GONE);
            Toast.makeText(ReleaseVideoActivity.this, "上传失败(3)", Toast.LENGTH_SHORT).show();
            placeProbe("publish_fail", "(3)上传视频出错", 0);
            managerUiClick(true);
        });
    }

    /**
     * Video phase of the progress, passed as index 2.
     */
    @Override
    public void onProgress(double percent) {
        runOnUiThread(() -> upLoadProgress((long) (percent * 100), (long) 100, 2));
    }

    /**
     * Returns 0 for a null or missing file; otherwise the value of available() on a new stream
     * over the file. Exceptions from opening the stream propagate to the caller, and getCaption
     * catches them.
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file == null) return size;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }
}
