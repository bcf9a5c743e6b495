/*
 * Lets the user view and edit the audio caption for a recorded video, with a counter measured
 * against 1000 characters. The intent picks the mode. Status 1 edits an existing caption and posts
 * it to the server through updataCaption. Any other status either shows the caption already held
 * in the CameraNeedData singleton or, if recognition has not run yet, uploads the video through
 * SpokenBackend and fills the text from SubRefine's subtitles. CameraNeedData is the shared state
 * read and written throughout, and placeProbe reports each outcome with fields copied from it.
 * While the upload runs, a timer-driven handler moves a progress bar in fixed steps.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

import me.add1.iris.utilities.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NvAudioCaptionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.fl_cap)
    FrameLayout flCap;
    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    /**
     * Recording length from the audioTime extra (0 when absent); it is sent to uploadResource as a
     * string.
     */
    private long audioTime;
    /**
     * Local video path from the resultVideoPath extra, used for both the media scan and the
     * upload.
     */
    private String resultVideoPath;
    private QNUploadUtils instance;
    /**
     * Mode from the status extra: 1 saves the caption for a videoId extra, and anything else
     * (default 0) returns the caption to the calling screen.
     */
    private int status;

    /**
     * Locks or unlocks the back button, top bar, save text and editor together; it is switched off
     * before uploadVideo and switched back on in its callback.
     */
    private void setControllerClick(boolean t) {
        ivBack.setEnabled(t);
        ivBack.setClickable(t);

        rlTop.setEnabled(t);
        rlTop.setClickable(t);

        tvRight.setEnabled(t);
        tvRight.setClickable(t);

        etContext.setEnabled(t);
        etContext.setClickable(t);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_caption);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        resultVideoPath = getIntent().getStringExtra("resultVideoPath");
        audioTime = getIntent().getLongExtra("audioTime", 0);
        status = getIntent().getIntExtra("status", 0);
        // Status 1, or a capture flow where recognition already ran, shows the stored caption.
        // Otherwise the upload panel is shown and the controls are locked before recognition
        // starts.
        if (status == 1) {
            llUpload.setVisibility(View.GONE);
            etContext.setText(CameraNeedData.getInstance().getAudio_caption());
            // These initial setText calls run before the text watcher is added, so the counter is
            // set by hand; for example, a 42-character caption reads 42/1000.
            tvCount.setText(CameraNeedData.getInstance().getAudio_caption().length() + "/1000");
        } else {
            if (!CameraNeedData.getInstance().isNoRecogntion()) {
                llUpload.setVisibility(View.VISIBLE);
                setControllerClick(false);
                uploadVideo();
            } else {
                llUpload.setVisibility(View.GONE);
                etContext.setText(CameraNeedData.getInstance().getAudio_caption());
                tvCount.setText(CameraNeedData.getInstance().getAudio_caption().length() + "/1000");
            }
        }

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Status 1 stores the text and posts it, and the screen closes only on a state-0
                // reply. The capture flow instead records whether the text is empty and returns
                // result code 888 to the caller.
                if (status == 1) {
                    CameraNeedData.getInstance().setAudio_caption(etContext.getText().toString());
                    updataCaption(getIntent().getStringExtra("videoId"), etContext.getText().toString());
                } else {
                    String s = etContext.getText().toString();
                    // Only the empty string or a single space counts as deleted (0); two spaces or
                    // any other text counts as 1.
                    if (s == null || s.equals("") || s.equals(" ")) {
                        CameraNeedData.getInstance().setSub_edit_delete(0);
                    } else {
                        CameraNeedData.getInstance().setSub_edit_delete(1);
                    }
                    CameraNeedData.getInstance().setAudio_caption(etContext.getText().toString());
                    Intent intent = new Intent();
                    setResult(888, intent);
                    finish();
                    // finish only schedules the close, so this event still goes out, carrying the
                    // caption that was just stored.
                    placeProbe("save_recognized_subtitle");
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        //添加文本监听器
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText after recognition, so the counter
                // follows the text. For example, typing a fifth character shows 5/1000.
                tvCount.setText(s.toString().length() + "/1000");
            }
        });
    }

    /**
     * Posts the caption for videoId together with the current user id and the fixed arguments "2"
     * and "1". A reply with a nonzero state leaves the screen open with no message, while a
     * failure shows a toast.
     */
    private void updataCaption(String videoId, String text) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                .updataCaption(PublicResource.getInstance().getUserId(), videoId, text, "2", "1"), new HttpCallBack(NvAudioCaptionActivity.this) {
            @Override
            protected void onSuccess(BaseResult data) {
                if (data.getState() == 0) {
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult baseResult) {
                Toast.makeText(NvAudioCaptionActivity.this, "字幕修改失败...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Starts the progress ticks, asks the media scanner to index the video, and after a one-second
     * delay reads the file size and uploads the file. The upload callback moves back to the UI
     * thread to hide the panel, unlock the controls, and then either build the caption or report
     * failure.
     */
    private void uploadVideo() {
        tvUploadTip.setText("正在识别字幕...");
        setProgress();
        Uri uri = Uri.fromFile(new File(resultVideoPath));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String audioName = CameraNeedData.getInstance().getAudio_name();
                // fileSize stays 0 if reading the file throws, and the upload still proceeds with
                // "0".
                long fileSize = 0;
                try {
                    fileSize = getFileSize(new File(resultVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SpokenBackend.getInstance().uploadResource(resultVideoPath, audioName,
                        String.valueOf(audioTime), String.valueOf(fileSize), success -> ThreadUtils.postOnUiThread(() -> {
                            llUpload.setVisibility(View.GONE);
                            setControllerClick(true);
                            if (success) {
                                SubRefine subRefine = new SubRefine(SubRefine.SubType.AUDIO);
                                String srt = "";
                                // Joins each subtitle's dec text with single spaces and no leading
                                // space; for example, "hi" and "there" give "hi there", and no
                                // subtitles give an empty caption.
                                for (int i = 0; i < subRefine.getSubTexts().size(); i++) {
                                    if (i == 0) {
                                        srt = srt + subRefine.getSubTexts().get(i).dec;
                                    } else {
                                        srt = srt + " " + subRefine.getSubTexts().get(i).dec;
                                    }
                                }
                                // Stops the progress ticks on success; the panel was already
                                // hidden above.
                                setProgressOver();
                                etContext.setText(srt);
                                tvCount.setText(srt.length() + "/1000");
                                CameraNeedData.getInstance().setAudio_caption(srt);
                                CameraNeedData.getInstance().setWords_coverage(subRefine.getSubCount() + "");
                                CameraNeedData.getInstance().setSentence_coverage(subRefine.getSubSentence() + "");
                                // Marking recognition as done makes a later visit to this screen
                                // show the stored caption instead of uploading again.
                                CameraNeedData.getInstance().setNoRecogntion(true);
                                placeProbe("subtitle_recognizing_success");
                            } else {
                                setProgressOver();
                                Toast.makeText(NvAudioCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                                setControllerClick(true);
                                placeProbe("subtitle_recognizing_fail");
                            }
                        }));
            }
        }, 1000);
    }

    /**
     * Sends an analytics event named id with source 2, the entrance and the film label.
     * related_videoID is the stored video id only for entrances 5 through 8 and "0" otherwise, so
     * entrance 3 gives "0". The two recognition outcome events leave out the subtitle field, and
     * all others include the current caption. A JSONException is only printed, and the event is
     * still sent with the fields put so far.
     */
    private void placeProbe(String id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", 2);
            jsonObject.put("entrance", CameraNeedData.getInstance().getEntrance());
            jsonObject.put("film_label", CameraNeedData.getInstance().getFilm_label());
            jsonObject.put("related_videoID", CameraNeedData.getInstance().getEntrance() != 5
                    && CameraNeedData.getInstance().getEntrance() != 7
                    && CameraNeedData.getInstance().getEntrance() != 6
                    && CameraNeedData.getInstance().getEntrance() != 8
                    ? "0" : CameraNeedData.getInstance().getVideo_id());
            if (!id.equals("subtitle_recognizing_success")
                    && !id.equals("subtitle_recognizing_fail")) {
                jsonObject.put("subtitle", CameraNeedData.getInstance().getAudio_caption());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        DataFinderUtil.trigger(id, jsonObject);
    }

    private Timer timer;
    private Handler mHandler;
    private int progress;
    private TimerTask task;

    /**
     * The timer fires at once and then every 500 ms, posting message 999 to the handler. Each
     * message adds 3 to progress, and the bar is updated while progress is at most 96. So the bar
     * reaches 96 on the 32nd tick, about 15.5 s in, and then stays still while ticks continue
     * until setProgressOver.
     */
    @SuppressLint("SetTextI18n")
    private void setProgress() {
        // A Handler built without a Looper argument uses the calling thread's looper, here the
        // main thread, so pbProgress is only touched there, not on the timer thread.
        mHandler = new Handler() {
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 999:

                        progress += 3;
                        if (progress <= 96) {
                            pbProgress.setProgress(progress);
                        }
                        break;
                }
            }
        };
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                mHandler.sendEmptyMessage(999);
            }
        };
        timer.schedule(task, 0, 500);
    }

    /**
     * Does nothing when setProgress never ran, since timer is then null; otherwise it cancels both
     * the timer and its task.
     */
    private void setProgressOver() {
        if (timer != null) {
            timer.cancel();
            if (task != null) {
                task.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        setProgressOver();
        super.onDestroy();
    }

    /**
     * 得到上传文件的大小
     */
    public static long getFileSize(File file) throws Exception {
        // Returns 0 for a null or missing file. Otherwise it returns FileInputStream.available()
        // on a freshly opened stream, which for a local file is the bytes left to read from the
        // start. The stream is closed by try-with-resources, and errors on open propagate to the
        // caller.
        long size = 0;
        if (file != null) {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.available();
                }
            }
        }
        return size;
    }

}
