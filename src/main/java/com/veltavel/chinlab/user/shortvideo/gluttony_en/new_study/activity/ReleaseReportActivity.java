/*
 * Shows the result screen after a recording is released, with its thumbnail, the experience and
 * coverage figures, and a caption, and lets the user edit the caption, replay the video or share
 * it. onCreate reads the intent extras and sets up the QQ, Weibo and WeChat handles that
 * ShareUtils wraps, then initDate draws the thumbnail and starts two chained requests: the upload
 * key yields a video id, and that id yields the UserVideoMsgBean kept in videoBean. The edit,
 * replay and share listeners all read videoBean, so they rely on that chain having finished.
 * onResume rebuilds the caption text from the CameraNeedData singleton each time the screen
 * returns, so edits made in the caption screens show up here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityReleaseReportBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoIdBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.SubRefine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

import org.json.JSONObject;

/**
 * Result screen for a just-published recording. fileType 3 takes the branch with the audio
 * drawable, the audio caption screen and the audio caption text; every other value takes the
 * subtitle path.
 */
public class ReleaseReportActivity extends BaseActivity {


    /**
     * Binding for activity_release_report. It is set first in onCreate, and every view access
     * below goes through it.
     */
    private ActivityReleaseReportBinding mBinding;

    /**
     * Local media path from the "videoPath" extra. It is used for frame extraction and is passed
     * on to the caption editors as "resultVideoPath".
     */
    private String videoPath;
    /**
     * Optional cover image path. When it is non-empty it takes priority over both the default
     * drawable and frame extraction.
     */
    private String imgPath;
    /**
     * Upload key. getUploadVideoId turns it into the server video id.
     */
    private String key;
    /**
     * Original subtitles. They are read from the intent only when fileType is not 3, and onResume
     * may later rebuild them from CameraNeedData. This is the object handed to NewCaptionActivity.
     */
    private VoiceRecognitonBean locationCaption;
    /**
     * Server-side details of the released video. It stays null until getVideoDetail succeeds, and
     * the click handlers that read it do nothing while it is null.
     */
    private UserVideoMsgBean videoBean;
    /**
     * Defaults to 1 when the extra is absent. Elsewhere the class reads the intent extra again
     * instead of this field.
     */
    private int fileType;
    private Bitmap bitmap;
    // IWXAPI 是第三方支持和微信通信的 API
    private IWXAPI api;
    // 微博授权信息
    private AuthInfo authInfo;
    // WbShareHandler 微博分享的接口实例
    private WbShareHandler shareHandler;
    /**
     * QQ SDK instance. It is handed to ShareUtils for shareToQQ and shareToQQZ.
     */
    private Tencent mTencent;
    /**
     * Built after the WeChat, QQ and Weibo handles exist, because it takes all three in its
     * constructor.
     */
    private ShareUtils shareUtils;

    /**
     * The share SDK setup has to finish before initDate and initView, because the click listeners
     * registered there use api and shareUtils.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release_report);
        videoPath = getIntent().getStringExtra("videoPath");
        imgPath = getIntent().getStringExtra("imgPath");
        key = getIntent().getStringExtra("key");
        // Read once here to decide whether locationCaption is taken from the intent. When the
        // extra is missing the value 1 means a caption is expected.
        fileType = getIntent().getIntExtra("fileType",1);
        if (fileType!=3){
            locationCaption = (VoiceRecognitonBean) getIntent().getSerializableExtra("locationCaption");
        }
        //对接qq
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        //微博
        authInfo = new AuthInfo(this.getApplicationContext(), "YOUR_WEIBO_APP_KEY",
                "https://app.example/share.html", "all");
        // The Weibo SDK is installed with the app context before WbShareHandler is created and
        // registered on the next lines.
        WbSdk.install(this.getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);
        //微信
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // Registers the app id with the WeChat API. isWXAppInstalled and the share calls are made
        // through this same api object.
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);
        // initDate is called before initView. Its name does not match its content, since it also
        // registers most of the click listeners.
        initDate();
        initView();
    }
    /**
     * Makes the caption TextView scroll on its own even inside a scrolling parent, by controlling
     * when the parent may intercept touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // ScrollingMovementMethod lets the TextView scroll its own text instead of growing.
        mBinding.tvCaption.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.tvCaption.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //按住事件后 通知父控件不拦截点击事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //滑动时 通知父控件不拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //释放按键后 通知父控件拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event for the TextView, so the movement method still
                // receives it and scrolls; the listener only changes how the parent intercepts.
                return false;
            }
        });
    }

    /**
     * Only drops the bitmap reference; the SDK handles are not released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmap = null;
    }

    /**
     * Writes "dynamic_position" = "1" into the account preferences whenever the screen is paused,
     * including when another screen opens on top of it, before the superclass pause runs.
     */
    @Override
    protected void onPause() {
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "dynamic_position", "1");
        super.onPause();
    }

    /**
     * Sets the thumbnail, starts the video id then detail request chain, fills in the stats and
     * registers the click listeners. The listeners are attached right away, while videoBean is
     * filled in only later by the network callback.
     */
    private void initDate() {
        // Thumbnail priority: a non-empty imgPath first, then the audio drawable for fileType 3,
        // then a frame taken from videoPath.
        if (imgPath!=null&&!imgPath.isEmpty()) {
            GlideUtil.displayImg(this, mBinding.ivVideoIcon, imgPath, R.drawable.my_video_stance);

        } else if (getIntent().getIntExtra("fileType",1)==3){
            mBinding.ivVideoIcon.setImageResource(R.drawable.audio_def_bg);
        }
        else {
            // Only IllegalArgumentException is caught, which setDataSource throws for a bad or
            // missing path; in that case the view keeps its layout image.
            //创建出MediaMetadataRetriever对象
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                //填入媒体引用路径
                media.setDataSource(videoPath);
                //取得一帧的bitmap
                Bitmap frame = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // getFrameAtTime takes microseconds, and OPTION_CLOSEST_SYNC snaps to the nearest
                // sync frame, so a time of 1 gives roughly the first keyframe of the clip.
                mBinding.ivVideoIcon.setImageBitmap(frame);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                try {
                    media.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // First step of the chain: the upload key is exchanged for a video id. Only state 0
        // continues, and a failure leaves videoBean null with no message shown.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUploadVideoId(key), new HttpCallBack<VideoIdBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoIdBean> baseResult) {
                if (baseResult.getState() == 0) {
                    getVideoDetail(baseResult.getData().getVideo_id());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<VideoIdBean> baseResult) {
            }
        });
        // The experience value is shown with a plus sign, so an experience of 20 reads "+20". The
        // stats come from the shared CameraNeedData singleton, not from the server reply.
        mBinding.tvExp.setText("+"+CameraNeedData.getInstance().getVideo_experience());
        mBinding.tvWordCount.setText(CameraNeedData.getInstance().getWords_coverage());
        mBinding.tvJCount.setText(CameraNeedData.getInstance().getSentence_coverage());
        mBinding.ivClose.setOnClickListener(v -> {
            finish();
        });
        mBinding.ivEditCaption.setOnClickListener(v -> {
            if (videoBean == null) {
                return;
            }
            // fileType 3 opens NvAudioCaptionActivity without locationCaption. Other types open
            // NewCaptionActivity with the original subtitles. Both pass status 1 and the server
            // video id.
            if (getIntent().getIntExtra("fileType",1)==3){
                Intent intent = new Intent(this, NvAudioCaptionActivity.class);
                intent.putExtra("resultVideoPath", videoPath);
                intent.putExtra("videoId", videoBean.getVideo_id());
                intent.putExtra("status", 1);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, NewCaptionActivity.class);
                intent.putExtra("resultVideoPath", videoPath);
                intent.putExtra("locationCaption", locationCaption);
                intent.putExtra("videoId", videoBean.getVideo_id());
                intent.putExtra("status", 1);
                startActivity(intent);
            }
        });
        mBinding.ivVideoIcon.setOnClickListener(v -> {
            if (videoBean == null) {
                return;
            }
            // Asks for the released video by user id and video id, then opens it in a
            // SeekBarVideoDelegate fragment. An empty result list makes the tap do nothing.
            SpokenBackend.getInstance().getVideo(PublicResource.getInstance().getUserId(), videoBean.getVideo_id(), result -> {
                if (result.data.result.size() == 0) {
                    return;
                }
                VideoEntity entity = result.data.result.get(0);
                // 音频不预加载
                if (entity.mediaType != 2) {
                    // Preloading needs the full URL, so the relative entity.url is prefixed with
                    // DOWNLOAD_BASE_URL. The second argument 0 is the position passed to
                    // addPreloadTask.
                    PreloadManager.getInstance(this).addPreloadTask(Config.DOWNLOAD_BASE_URL + entity.url, 0);
                }
                // The whole result list is passed to the delegate along with start index 0, so
                // playback begins at the first entry.
                NavigationUtils.enterNewFragmentNoAnimation(0, getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new SeekBarVideoDelegate(result.data.result, null, 0)));
            });
        });
        mBinding.tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // WeChat chat and moments both need the WeChat app installed. If it is missing
                // only a snackbar is shown and no share request is sent.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(ReleaseReportActivity.this, R.string.no_wechat);
                } else {
                    // Arguments are share_type "1" and platform "1", which getLinkUrl routes to
                    // shareToWechat.
                    getLinkUrl(videoBean, "1", "1");
                }
            }
        });
        mBinding.tvMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_wechat);

                } else {
                    // Platform "2" is routed to shareToMonent.
                    getLinkUrl(videoBean, "1", "2");
                }
            }
        });
        mBinding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // QQ needs no install check here. Platform "4" is routed to shareToQQ together
                // with a completion listener.
                getLinkUrl(videoBean, "1", "4");

            }
        });


    }

    /**
     * Registers the share with the server, and on state 0 builds the titles and hands the returned
     * share URL to the chosen platform. share_type "1" is the only type acted on. Platform codes:
     * "1" WeChat chat, "2" moments, "3" Weibo, "4" QQ, "5" shareToQQZ. The buttons in this class
     * send "1", "2" and "4".
     */
    private void getLinkUrl(UserVideoMsgBean resultBean, String share_type, String platform) {
        if (resultBean == null) {
            return;
        }
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.learnUserShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), platform), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                if (ReleaseReportActivity.this == null) {
                    return;
                }
                // The reply can arrive after the activity is gone, and returning here avoids
                // starting a share or showing a snackbar on a destroyed screen.
                if (isDestroyed())
                    return;
                if (baseResult.getState() == 0) {
                    // The share count is raised only on the local bean, so the figure shown stays
                    // in step without fetching the details again.
                    resultBean.setShare_num(resultBean.getShare_num() + 1);
                    String second_title = "";
                    String type;
                    if (resultBean.getMedia_type() == 2) {
                        type = "我在鲜榨录了一个音频";

                    } else {
                        type = "我在鲜榨口语拍了一个视频";
                    }
                    // The first title is the user's description when it is present and non-empty,
                    // and otherwise the default phrase for the media type. For example, a null
                    // description with media_type 2 gives the audio phrase.
                    String firstTitle = "";
                    if (resultBean.getUser_desc()!=null){
                        if (resultBean.getUser_desc().isEmpty()) {
                            firstTitle = type;
                        } else {
                            firstTitle = resultBean.getUser_desc();
                        }
                    }else {
                        firstTitle=type;
                    }

                    // The second title depends on shoot_type. Type 1 uses "#" plus the Chinese
                    // topic name, or the playlist name when that is empty, so an empty topic with
                    // playlist "Daily" gives "#Daily". Type 2 gives "造句#" plus the playlist name.
                    // Any other type leaves it empty.
                    if (resultBean.getShoot_type() == 1) {
                        String cnTopicName = resultBean.getCn_topic_name();
                        if (cnTopicName==null){
                            cnTopicName = "";
                        }
                        if (cnTopicName!=null){
                            if (cnTopicName.isEmpty()) {
                                cnTopicName = resultBean.getPlaylist_name();
                            }
                        }else {
                            cnTopicName = resultBean.getPlaylist_name();
                        }

                        second_title = "#" + cnTopicName;
                    } else if (resultBean.getShoot_type() == 2) {
                        second_title = "造句#" + resultBean.getPlaylist_name();
                    } else if (resultBean.getShoot_type() == 3) {

                    }
                    // An empty cover falls back to a default relative path, so DOWNLOAD_BASE_URL
                    // plus the image path always forms a URL.
                    if (resultBean.getVideo_img().isEmpty()) {
                        resultBean.setVideo_img("avatar/audio_defult_back.png");
                    }
                    // Copied into final locals so the anonymous Runnables and listeners below can
                    // capture them.
                    String finalThirdTitle = second_title;
                    String finalFirstTitle = firstTitle;
                    if (share_type.equals("1")) {
                        if (platform.equals("1")) {
                            // The WeChat chat and moments shares run on a new thread, off the
                            // callback thread. Weibo and QQ are called directly.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), finalFirstTitle, finalThirdTitle);
                                }
                            }).start();
                        } else if (platform.equals("2")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), finalFirstTitle, finalThirdTitle);
                                }
                            }).start();

                        } else if (platform.equals("3")) {
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), finalFirstTitle, finalThirdTitle);
                        } else if (platform.equals("4")) {
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), finalFirstTitle, finalThirdTitle, new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject response) {
                                    super.doComplete(response);
                                    // Only a completed QQ share shows a success message; error and
                                    // cancel fall through to BaseUiListener.
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }

                                @Override
                                protected void error() {
                                    super.error();
                                }

                                @Override
                                protected void cancel() {
                                    super.cancel();
                                }
                            });
                        } else if (platform.equals("5")) {
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), finalFirstTitle, finalThirdTitle, new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject response) {
                                    super.doComplete(response);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }

                                @Override
                                protected void error() {
                                    super.error();
                                }

                                @Override
                                protected void cancel() {
                                    super.cancel();
                                }
                            });
                        }

                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * Second step of the chain. It fetches the user's video details for the id and stores them in
     * videoBean, which enables the edit, replay and share actions. It returns without a request
     * when apiService has not been created.
     */
    private void getVideoDetail(String id) {
        Observable<BaseResult<UserVideoMsgBean>> observable;
        if (RetrofitClient.apiService == null) {
            return;
        }
        String userId =PublicResource.getInstance().getUserId();
        String videoId = id;
        // The third argument "1" is sent as given. The other two are the current user id and the
        // video id from the first step.
        observable = RetrofitClient.apiService.getUserVideoMsg(userId, videoId, "1");
        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<UserVideoMsgBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserVideoMsgBean> baseResult) {
                if (baseResult.getState() == 0 && (baseResult != null && baseResult.getData() != null)) {
                    videoBean = baseResult.getData();

                    // Once the details arrive, the video file at DOWNLOAD_BASE_URL plus video_name
                    // is queued for preloading, so a later thumbnail tap starts faster.
                    PreloadManager.getInstance(ReleaseReportActivity.this).addPreloadTask(Config.DOWNLOAD_BASE_URL + videoBean.getVideo_name(), 0);

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<UserVideoMsgBean> baseResult) {
            }
        });

    }

    /**
     * Runs after onCreate and again when returning from a caption editor, so the caption reflects
     * the latest edits stored in CameraNeedData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // fileType 3 shows the audio caption string directly, with no subtitle processing.
        if (getIntent().getIntExtra("fileType",1)==3){
            mBinding.tvCaption.setText(CameraNeedData.getInstance().getAudio_caption());
        }else {
            // When sub_edit_delete is 0 the caption comes from SubRefine's video subtitles.
            // Otherwise it comes from the caption beans in CameraNeedData.
            if (CameraNeedData.getInstance().getSub_edit_delete() == 0) {
                SubRefine subRefine = new SubRefine(SubRefine.SubType.VIDEO);
            List<SubTextEntity> subTexts = subRefine.getSubTexts();

            // 毫秒转换为秒
            for (int i = 0; i < subTexts.size(); i++) {
                // Subtitle times are stored as millisecond strings. For example "1500" becomes
                // "1.5", and a non-numeric value would throw NumberFormatException here.
                subTexts.get(i).startTime = String.valueOf(Double.parseDouble(subTexts.get(i).startTime) / 1000);
                subTexts.get(i).endTime = String.valueOf(Double.parseDouble(subTexts.get(i).endTime) / 1000);
            }
            if (subTexts != null && subTexts.size() > 0) {
                String caption = "";
                // Joins the subtitle lines with single spaces and no trailing space. The lines
                // "Hi" and "there" give "Hi there". The text view is left unchanged when there are
                // no lines.
                for (int i = 0; i < subTexts.size(); i++) {
                    if (i != 0) {
                        caption = caption + " ";
                    }
                    caption = caption + subTexts.get(i).dec;
                }
                mBinding.tvCaption.setText(caption);
            }
        } else {
            // Edited captions are copied into locationCaption, so a later tap on edit sends
            // NewCaptionActivity the current subtitles instead of the ones first passed in.
            if (CameraNeedData.getInstance().getCaptionBean() != null && CameraNeedData.getInstance().getCaptionBean().size() > 0) {
                //创建对象用于保存视频原始的字幕
                if (locationCaption == null) {
                    locationCaption = new VoiceRecognitonBean();
                }
                List<VoiceRecognitonBean.ResultBean> resultBeans = new ArrayList<>();
                for (int i = 0; i < CameraNeedData.getInstance().getCaptionBean().size(); i++) {
                    VoiceRecognitonBean.ResultBean resultBean = new VoiceRecognitonBean.ResultBean();
                    resultBean.setDec(CameraNeedData.getInstance().getCaptionBean().get(i).dec);
                    resultBean.setStart_time(CameraNeedData.getInstance().getCaptionBean().get(i).startTime);
                    resultBean.setEnd_time(CameraNeedData.getInstance().getCaptionBean().get(i).endTime);
                    resultBeans.add(resultBean);

                }
                // The new list replaces any earlier result instead of adding to it, so repeated
                // resumes do not duplicate entries.
                locationCaption.setResult(resultBeans);
                // Same space join as the other branch, built from the CameraNeedData caption
                // beans.
                String caption = "";
                for (int i = 0; i < CameraNeedData.getInstance().getCaptionBean().size(); i++) {
                    if (i != 0) {
                        caption = caption + " ";
                    }
                    caption = caption + CameraNeedData.getInstance().getCaptionBean().get(i).dec;

                }
                mBinding.tvCaption.setText(caption);
            }


            }
        }
}
}
