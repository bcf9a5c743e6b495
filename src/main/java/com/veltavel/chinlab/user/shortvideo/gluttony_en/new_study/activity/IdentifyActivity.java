/*
 * Shows the spoken-caption result for a recorded video. If the shared CameraNeedData holder
 * already has captions, it shows them; otherwise it uploads the video and polls the server for
 * captions. On the upload path, uploadVideo starts the transfer, and the helper reports back
 * through onProgress, onComplete or onError, each of which switches to the UI thread before
 * touching views. onComplete starts a loop in voiceRecognition that schedules itself again every 2
 * seconds. The loop stops when the server answers with status 4 or -1, or when the attempt counter
 * reaches 6. Between callbacks, only the upload helper, the attempt counter and the poll handler
 * are kept.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.HashMap;

public class IdentifyActivity extends BaseActivity implements QNUploadHandler {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_identity_str)
    TextView tvIdentityStr;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    /**
     * Upload helper obtained in uploadVideo; it stays null when stored captions skip the upload,
     * which is why onDestroy checks it.
     */
    private QNUploadUtils instance;
    /**
     * Number of caption requests made so far, shared by the first poll in onComplete and the
     * retries in voiceRecognition. It is never reset, and after the nth request the progress bar
     * is set to n * 20.
     */
    private int getCaptionNum = 0;
    /**
     * Main-thread handler that carries every scheduled caption poll, so that onDestroy can drop
     * the pending ones.
     */
    private final Handler pollHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));

        // The pay button opens WebNewActivity with type 10, whatever the recognition state is.
        btnPay.setOnClickListener(new BaseOnClickListener(240, 56, this, new BaseInterface() {
            @Override
            public void onClick(int id) {
                startActivity(new Intent(IdentifyActivity.this, WebNewActivity.class).putExtra("type", 10));
            }
        }));
        tvState.setText("识别中…");
        // Stored captions are shown directly, with no upload or polling, and the upload panel's
        // visibility is not changed.
        if (CameraNeedData.getInstance().getVoiceRecognitonBean() != null) {
            String result = "";
            for (int i = 0; i < CameraNeedData.getInstance().getVoiceRecognitonBean().getResult().size(); i++) {
                // The Java literal "\\n" is a backslash followed by n, not a newline, so only
                // those two-character sequences are removed before the segments are joined in list
                // order.
                result += CameraNeedData.getInstance().getVoiceRecognitonBean().getResult().get(i).getDec().replace("\\n", "");
            }
            tvIdentityStr.setText(result);
            identifyCompete();
        } else {
            uploadVideo();
        }
    }

    private void uploadVideo() {
        tvUploadTip.setText("正在上传视频...");
        pbProgress.setProgress(0);
        llUpload.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The file name is the last four characters of the user id followed by the current time in
        // milliseconds; for example, id "u123456" at time 1000 gives "34561000.mp4". The user id
        // must have at least four characters for the substring.
        String videoName = PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".mp4";
        // Metadata handed to the upload helper along with the file; media_type is sent as an empty
        // string.
        params.put("x:user_id", PublicResource.getInstance().getUserId());
        params.put("x:video_name", videoName);
        params.put("x:duration", CameraNeedData.getInstance().getVideo_time());
        params.put("x:media_type", "");
        instance = QNUploadUtils.getInstance(this);
        // Uploads the stored local video path under videoName, with this activity receiving
        // progress, completion and errors through the QNUploadHandler callbacks.
        instance.UploadFile(CameraNeedData.getInstance().getVideo_path(), videoName, params, this);
    }

    private void identifyCompete() {
        tvState.setText("识别完成");
    }

    /**
     * Makes one caption request for the current user and, from the returned status, shows the
     * text, gives up, or schedules another attempt; it also sets voice_assessment to 1 on every
     * call.
     */
    private void voiceRecognition() {
        CameraNeedData.getInstance().setVoice_assessment(1);
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getCaption(PublicResource.getInstance().getUserId()), new HttpCallBack<VoiceRecognitonBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult result) {
                Toast.makeText(IdentifyActivity.this, "很抱歉，智能字幕获取失败", Toast.LENGTH_SHORT).show();
                tvIdentityStr.setText("很抱歉，智能字幕获取失败");
            }

            @Override
            protected void onSuccess(BaseResult<VoiceRecognitonBean> result) {
                // Only a response with state 0 is examined; for any other state nothing on screen
                // changes and no further request is scheduled.
                if (result.getState() == 0) {
                    Log.e("caption", result.getData().getStatus() + "");
                    // Status 4 is handled as finished, with caption segments to join, and -1 as
                    // failed; any other status leads to a retry or to the attempt limit.
                    if (result.getData().getStatus() == 4 || result.getData().getStatus() == -1) {
                        if (result.getData().getStatus() == 4) {
                            String resultStr = "";
                            for (int i = 0; i < result.getData().getResult().size(); i++) {
                                resultStr += result.getData().getResult().get(i).getDec().replace("\\n", "");
                            }
                            tvIdentityStr.setText(resultStr);
                            identifyCompete();
                            llUpload.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(IdentifyActivity.this, "很抱歉，智能字幕获取失败", Toast.LENGTH_SHORT).show();
                            tvIdentityStr.setText("很抱歉，智能字幕获取失败");
                            llUpload.setVisibility(View.GONE);
                        }
                    } else {
                        // Still processing: poll again every 2 seconds until the attempt limit is reached
                        if (getCaptionNum >= 6) {
                            // The counter is raised before each request, so requests go out with
                            // it at 1 through 6. A sixth answer that is still neither 4 nor -1
                            // ends here, at least 12 seconds after the upload completed.
                            Toast.makeText(IdentifyActivity.this, "很抱歉，智能字幕获取失败", Toast.LENGTH_SHORT).show();
                            tvIdentityStr.setText("很抱歉，智能字幕获取失败");
                            llUpload.setVisibility(View.GONE);
                        } else {
                            // Progress is set right after each request is issued, so the nth
                            // attempt shows n * 20, reaching 120 at the sixth, which equals the
                            // maximum set in onComplete.
                            Handler handler = pollHandler;
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    getCaptionNum += 1;
                                    voiceRecognition();
                                    pbProgress.setProgress(getCaptionNum * 20);
                                }
                            }, 2000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs when the upload finishes. It switches the panel to the recognition text and rescales
     * the bar to a maximum of 120, so that six polls of 20 fill it. It also marks NoRecogntion in
     * CameraNeedData and schedules the first poll 2 seconds later.
     */
    @Override
    public void onComplete(String task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvUploadTip.setText("正在识别...");
                pbProgress.setProgress(0);
                pbProgress.setMax(120);
                CameraNeedData.getInstance().setNoRecogntion(true);
                // The shared poll handler is bound to the main thread's looper, so the delayed
                // first poll runs there.
                Handler handler = pollHandler;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        getCaptionNum += 1;
                        voiceRecognition();
                        pbProgress.setProgress(getCaptionNum * 20);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onError(String task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(IdentifyActivity.this, "很抱歉，智能字幕获取失败", Toast.LENGTH_SHORT).show();
                tvIdentityStr.setText("很抱歉，智能字幕获取失败");
                llUpload.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onProgress(double percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // percent is multiplied by 100 and truncated, so 0.375 becomes 37 on the bar.
                int progress = (int) (percent * 100);
                pbProgress.setProgress(progress);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When an upload was started, the upload helper is asked to remove its callback, which is
        // this activity.
        if (instance != null) {
            instance.removeCallback();
        }
        // Pending caption polls are dropped so they do not run after the screen is gone.
        pollHandler.removeCallbacksAndMessages(null);
    }
}
