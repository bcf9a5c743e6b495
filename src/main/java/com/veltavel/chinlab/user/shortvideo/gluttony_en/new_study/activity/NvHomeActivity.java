/*
 * Runs a capture screen with three modes picked by tabs: camera shooting into segmented mp4 files
 * through NvsStreamingContext, dubbing over a muted ExoPlayer video while captions are highlighted
 * in step, and audio-only recording driven by DubbingControllerView. The field tab_index (1 shoot,
 * 2 dub, 3 record) decides which branch runs in stopShoot, onStopRecord, the delete handlers and
 * onRecordCompete. The static surplusTime and maxShootTime feed a 100 ms CountDownTimer that moves
 * the stepping progress bar. Two pairs of parallel stacks track segments: videoPathList with
 * timeNode for camera takes, and recordStopTimes with captionIndexes for dub and record takes;
 * deleting pops both and restores the remaining time. The first take of a session goes through an
 * animated five-second countdown; later takes start at once. Finished material goes to
 * NvEditActivity with fileType 1 for video segments, 2 for video plus audio and 3 for audio only.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture.BeautyShapeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture.CaptureDataHelper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.edit.data.FilterItem;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.interfaces.OnSeekBarChangeListenerAbs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.AssetFxUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAsset;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAssetManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo.VideoClipFxInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.FilterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SteppingProgressBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.DubbingSubAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ConcatSuccessInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.DubbingRecordLisenter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CaptionListUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.CenterLayoutManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.DubbingControllerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.NvBottomDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NvHomeActivity extends BaseActivity implements NvsStreamingContext.CaptureDeviceCallback, NvBottomDialogInterface, DubbingRecordLisenter {

    /**
     * Columns queried from a picked video's content URI in onActivityResult; only index 5
     * (DURATION) and index 1 (DATA) are read, so changing the order means changing those two
     * lookups too.
     */
    private static final String[] PROJECTION_PAGE = new String[]{
            MediaStore.Video.Media._ID,                   /* 0 */
            MediaStore.Video.Media.DATA,                  /* 1 */
            MediaStore.Video.Media.MIME_TYPE,             /* 2 */
            MediaStore.Video.Media.WIDTH,                 /* 3 */
            MediaStore.Video.Media.HEIGHT,                /* 4 */
            MediaStore.Video.Media.DURATION,              /* 5 */
            MediaStore.Video.Media.SIZE,                  /* 6 */
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,   /* 7 */
            MediaStore.Video.Media.DISPLAY_NAME,          /* 8 */
            MediaStore.Video.Media.BUCKET_ID,             /* 9 */
    };

    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @BindView(R.id.rl_bottom_bg)
    RelativeLayout rlBottomBg;

    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;

    @BindView(R.id.progress)
    SteppingProgressBar pb;//进度条

    @BindView(R.id.ll_type_tab)
    LinearLayout llTypeTab;//类型标签
    @BindView(R.id.tv_tab_dub)
    TextView tvTabDub;//配音标签
    @BindView(R.id.tv_tab_shoot)
    TextView tvTabShoot;//拍摄标签
    @BindView(R.id.tv_tab_record)
    TextView tvTabRecord;//录音标签

    @BindView(R.id.imageAutoFocusRect)
    ImageView mImageAutoFocusRect;

    @BindView(R.id.ll_switch_fx)
    LinearLayout llSwitchFx;//特效
    @BindView(R.id.ll_switch_camera)
    LinearLayout llSwitchCamera;//切换
    @BindView(R.id.ll_switch_beauty)
    LinearLayout llSwitchBeauty;//美颜
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    @BindView(R.id.iv_shoot)
    ImageView ivShoot;//拍摄
    @BindView(R.id.ll_import)
    LinearLayout llImport;//导入
    @BindView(R.id.iv_del)
    ImageView ivDel;//删除
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;//完成
    @BindView(R.id.iv_video_icon)
    ImageView ivVideoIcon;//视频封面图
    @BindView(R.id.iv_video_icon_close)
    ImageView ivVideoIconClose;//视频封面图关闭
    @BindView(R.id.tv_check_video)
    TextView tvCheckVideo;//查看视频
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;//提示文案
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;//提示文案
    @BindView(R.id.tv_show_prompt)
    TextView tvShowPrompt;//显示提示文案
    @BindView(R.id.iv_close_prompt)
    ImageView ivClosePrompt;//关闭提示文案
    @BindView(R.id.fl_video_icon)
    FrameLayout flVideoIcon;

    @BindView(R.id.tv_out_count)
    TextView tvOutCount;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;


    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.fl_shoot)
    FrameLayout flShoot;
    @BindView(R.id.rl_shoot)
    RelativeLayout rl_shoot;
    @BindView(R.id.fl_record)
    FrameLayout flRecord;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.round_image_view)
    RoundImageView roundImageView;


    @BindView(R.id.iv_close_dubbing)
    ImageView ivCloseDubbing;
    @BindView(R.id.tv_dubbing_sub)
    TextView tvDubbingSub;
    @BindView(R.id.recycler_view_sub)
    RecyclerView recyclerViewSub;
    @BindView(R.id.fb_user_caption)
    FrameLayout fbUserCaption;
    @BindView(R.id.fl_dub)
    FrameLayout flDub;


    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.dubbing_controller)
    DubbingControllerView dubbingController;

    @BindView(R.id.rl_down_time)
    FrameLayout rlDownTime;
    @BindView(R.id.iv_start_time_top_3)
    ImageView ivStartTimeTop3;
    @BindView(R.id.iv_start_time_top_2)
    ImageView ivStartTimeTop2;
    @BindView(R.id.iv_start_time_top_1)
    ImageView ivStartTimeTop1;
    @BindView(R.id.fl_download)
    FrameLayout fl_download;
    @BindView(R.id.progress_download)
    ProgressBar progress_download;
    @BindView(R.id.tv_per)
    TextView tv_per;


    private AlertDialog mCaptureBeautyDialog;
    private Boolean mIsBeautyType = true;
    private boolean mBeautySwitchIsOpend;
    private BeautyShapeAdapter mBeautyAdapter;
    /**
     * Beauty effect attached to the capture stream; it is created when the beauty switch turns on
     * and set to null when it turns off, and the whitening, sharpen, colour and seek bar handlers
     * all read it, so they rely on the switch being on.
     */
    private NvsCaptureVideoFx mBeautyFx;
    private NvsCaptureVideoFx mArSceneFaceEffect;
    private String mCurBeautyId;
    private RecyclerView mBeautyRecyclerView;
    private SeekBar mBeautySeekBar;
    private TextView mBeautyText;
    private TextView mBeautyText2;
    private View mBeautyView;
    private ImageView mbeautywhiteningA;
    private ImageView mbeautywhiteningB;
    private TextView mbeautywhiteningtext;
    private LinearLayout mBeautyWhiteningAll;
    private LinearLayout mAdjustColorLayout;
    private Switch mAdjustColorSwitch;
    private LinearLayout mSharpenLayout;
    private Switch mSharpenSwitch;
    /**
     * Last intensity written to the "Default Intensity" parameter, kept in the 0.0–1.0 range; it
     * is set to 0.60 the first time item 3 is opened.
     */
    private double mDefaultBeautyIntensity = 1.0;
    private Switch mBeauty_switch;
    private TextView mBeauty_switch_text;
    /**
     * Set to true only when the Camera.open probe in initNvs succeeds; startCapturePreview does
     * nothing without it.
     */
    private boolean m_permissionGranted = false;
    /**
     * Cleared before every startCapturePreview and set again from the device capability callback;
     * the tap-to-focus handler only starts focusing when it is true.
     */
    private boolean m_supportAutoFocus;
    //摄像头的状态（后置或前置）
    private int cameraStatus;

    //闪光灯的状态（开启和关闭）
    private boolean isOpenLamp = false;
    private boolean isOpenBeauty = false;
    private boolean isAddFilter = false;
    /**
     * True from the start of a take until stopShoot or onStopRecord; the shoot and submit buttons
     * combine it with the engine state to decide between stopping and starting, and the player's
     * end event only stops a take while it is true.
     */
    public boolean isRunShoot = false;
    private boolean isShowVideoTip = true;

    //拍摄时长
    private long maxShootTime;
    /**
     * Minimum take length in milliseconds; the submit button and imported videos also use a fixed
     * 3000 ms threshold.
     */
    private long minShootTime;
    /**
     * Remaining milliseconds of the session's time budget; each take's countdown starts from it,
     * shootCountDown lowers it every tick, and deletes restore it from timeNode or
     * recordStopTimes.
     */
    public static long surplusTime;

    //录制上下文，视频存储地址，权限管理，捕获分辨率
    private NvsStreamingContext nvsStreamingContext;
    private NvsRational nvsRational;
    private String videoPath;
    /**
     * Paths of finished camera takes in recording order; stopShoot appends videoPath, and
     * delLastVideo pops the last entry together with the last timeNode entry.
     */
    private ArrayList<String> videoPathList;
    private String locationVideoPath;

    //底层返回的设备能力集合
    NvsStreamingContext.CaptureDeviceCapability mCapability = null;
    //ExoPlayer.
    private SimpleExoPlayer bulletPlayer;
    private NvAssetManager mAssetManager;                   // asset manager
    private ArrayList<FilterItem> mFilterDataArrayList = new ArrayList<>(); // the data of the video filters
    private NvsCaptureVideoFx mCurCaptureVideoFx;         // the current capture video fx
    private FilterView mFilterView;
    private AlertDialog mFilterDialog;
    /**
     * Index of the selected filter; it starts at 0, so tapping "no filter" first does nothing, and
     * tapping the current index again is ignored.
     */
    private int mFilterSelPos;
    private VideoClipFxInfo mVideoClipFxInfo = new VideoClipFxInfo();

    private AlphaAnimation alphaAnimation;
    private CenterLayoutManager linearLayoutManager;

    private boolean isFirstStrength = true;
    private boolean isFirstEnabled = true;

    private AlphaAnimation mFocusAnimation;
    private String videoIconPath;
    private String top_str;

    /**
     * Type read from CameraNeedData at start; start_type keeps the first value so clickReselect
     * can restore type after it changes.
     */
    private int type;
    private int start_type;
    private CountDownTimer startCountDownTimer;
    private CountDownTimer shootCountDownTimer;
    private int heightPixel;

    /**
     * topcloseBgAnimationSet     topBackground的隐藏动画
     * topshowBgAnimationSet     topBackground的显示动画
     * bottomcloseBgAnimationSet     bottomBackground的隐藏动画
     * bottomshowBgAnimationSet     bottomBackground的显示动画
     * goneAnimationSet      数字动画
     */
    private AnimationSet topcloseBgAnimationSet;
    private AnimationSet topshowBgAnimationSet;
    private AnimationSet bottomcloseBgAnimationSet;
    private AnimationSet bottomshowBgAnimationSet;
    private AnimationSet goneAnimationSet;


    /**
     * Duration of the dubbing source video in milliseconds, read from the player the first time it
     * reaches STATE_READY while paused; it is 0 until then.
     */
    private long video_duration;//素材视频时长
    private long record_duration;//口语录制时长
    private boolean isHaveVideoId = true;
    /**
     * Step counter for the start countdown ticks, running 1 to 6; it is set back to 1 when the
     * countdown finishes so the next run replays the 3-2-1 sequence.
     */
    private int timeCount1 = 1;
    private String video_url;
    /**
     * Milliseconds recorded so far in the current session, computed as maxShootTime minus the time
     * left; it drives the record tab's 3-second complete icon and is sent to the editor as
     * audioTime.
     */
    private long record_time = 0;
    /**
     * Makes the first onResume skip restarting the capture preview, because onCreate has just set
     * it up.
     */
    private boolean isFirstInt = true;
    private ObjectAnimator mAnimator;
    /**
     * The surplusTime value at the start of each camera take; delLastVideo pops the top entry to
     * give the deleted take's time back.
     */
    private List<Long> timeNode;

    /**
     * Local download target for the dubbing video, built from the video name with every "/"
     * removed; it is a field initializer, so it reads CameraNeedData when the activity object is
     * constructed, before onCreate.
     */
    private String DUBBING_LOCAL_VIDEO = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/" + CameraNeedData.getInstance().getVideo_name().replace("/", "");
    private List<CaptionsBean> captionsBeanList;
    private DubbingSubAdapter dubbingSubAdapter;
    /**
     * Once true, setStartCountDownTimer skips the animated countdown and starts recording at once.
     */
    private boolean have_CountDown = false;

    /**
     * Guards the one-time read of the player's duration into video_duration, surplusTime and
     * maxShootTime.
     */
    private boolean is_prared = false;
    /**
     * Set by stopShoot in the dub and record tabs after it has called onStopRecord; it keeps a
     * later onStopRecord in the dub tab from adding a second stop time, and the delete handler
     * clears it.
     */
    private boolean record_finish = false;
    private boolean download_success = false;
    /**
     * While true, onKeyDown swallows every key, the back key included, so the screen cannot be
     * left during a download.
     */
    private boolean is_downloading = false;
    private String promptStr;

    /**
     * Wires the three mode tabs; each click sets Video_source_type (1 shoot, 3 dub, 2 record),
     * highlights its tab, sets tab_index and the time limits, and swaps the visible panels.
     */
    private void initTabView() {
        tvTabShoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                CameraNeedData.getInstance().setVideo_source_type(1);
                tabViewManager(1);
                // Shooting always gets a fresh 60-second budget, so switching back to this tab
                // throws away any remaining time from another mode.
                maxShootTime = 60000;
                surplusTime = maxShootTime;
                tab_index = 1;
                // Only type 4 can show the dub tab (see onCreate), so only then can a dubbing
                // player exist that must be removed from the layout and released.
                if (CameraNeedData.getInstance().getType() == 4) {
                    fbUserCaption.removeAllViews();
                    if (bulletPlayer != null) {
                        bulletPlayer.release();
                    }
                    if (userTimer != null) {
                        userTimer.cancel();
                    }
                    flDub.setVisibility(View.GONE);
                }

                // The dub and record tabs stop the engine and null it, so coming back re-obtains
                // the context and rebuilds the preview, the beauty panel and the beauty list,
                // whose effects belong to the capture stream.
                if (nvsStreamingContext == null) {
                    nvsStreamingContext = NvsStreamingContext.getInstance();
                    initNvs();
                    initBeautyView();
                    initBeautyRecyclerView();
                }
                managerBtnOnClick(true);
                flShoot.setVisibility(View.VISIBLE);
                flRecord.setVisibility(View.GONE);

                liveWindow.setVisibility(View.VISIBLE);
                initPrompt();
                dubbingController.setVisibility(View.GONE);
                llPrompt.setVisibility(View.VISIBLE);
                // Same test as the one that sets isHaveVideoId in initView: without a video id, or
                // with type 0, there is no cover to show.
                if (CameraNeedData.getInstance().getVideo_id() == null || CameraNeedData.getInstance().getVideo_id().isEmpty() || CameraNeedData.getInstance().getType() == 0) {
                    flVideoIcon.setVisibility(View.GONE);
                    tvCheckVideo.setVisibility(View.GONE);
                } else {
                    flVideoIcon.setVisibility(View.VISIBLE);
                    tvCheckVideo.setVisibility(View.GONE);
                }


            }
        });
        tvTabDub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The dub tab does nothing unless a source video id exists and the type is not 0.
                if (CameraNeedData.getInstance().getVideo_id() == null || CameraNeedData.getInstance().getVideo_id().isEmpty() || CameraNeedData.getInstance().getType() == 0) {
                    return;
                }
                CameraNeedData.getInstance().setVideo_source_type(3);
                tabViewManager(2);
                // Stops the capture engine so the camera is released while dubbing over the
                // player.
                if (nvsStreamingContext != null) {
                    nvsStreamingContext.removeAllCaptureVideoFx();
                    nvsStreamingContext.stop();
                    nvsStreamingContext = null;
                }
                recyclerViewSub.setVisibility(View.VISIBLE);
                // Plays from the downloaded file when it exists; otherwise initPlayer streams the
                // remote file through the shared video cache.
                if (new File(DUBBING_LOCAL_VIDEO).exists()) {
                    initPlayer(true);
                } else {
                    initPlayer(false);
                }
                setAdapter();
                tab_index = 2;
                minShootTime = 3000;
                // video_duration is still 0 if the player has never been ready; the player
                // listener sets surplusTime and maxShootTime the first time it reaches READY.
                surplusTime = video_duration;
                maxShootTime = video_duration;
                flShoot.setVisibility(View.GONE);
                flDub.setVisibility(View.VISIBLE);
                flRecord.setVisibility(View.GONE);
                llPrompt.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                ivClosePrompt.setVisibility(View.GONE);
                tvShowPrompt.setVisibility(View.GONE);
                dubbingController.setVisibility(View.VISIBLE);
                dubbingController.resetView(0);
                liveWindow.setVisibility(View.VISIBLE);
                if (CameraNeedData.getInstance().getVideo_id() == null || CameraNeedData.getInstance().getVideo_id().isEmpty() || CameraNeedData.getInstance().getType() == 0) {
                    flVideoIcon.setVisibility(View.GONE);
                    tvCheckVideo.setVisibility(View.GONE);
                } else {
                    flVideoIcon.setVisibility(View.VISIBLE);
                    tvCheckVideo.setVisibility(View.GONE);
                }
                tvCheckVideo.setVisibility(View.GONE);
            }
        });
        tvTabRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                CameraNeedData.getInstance().setVideo_source_type(2);
                tabViewManager(3);
                // Loads the user's avatar into the round image that rotates while audio is
                // recorded.
                GlideUtil.displayImg(NvHomeActivity.this, roundImageView, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
                tab_index = 3;
                if (userTimer != null) {
                    userTimer.cancel();
                }
                if (nvsStreamingContext != null) {
                    nvsStreamingContext.removeAllCaptureVideoFx();
                    nvsStreamingContext.stop();
                    nvsStreamingContext = null;
                }
                initPrompt();
                // Audio recording gets a fixed 90-second budget, which also becomes the progress
                // bar's denominator.
                record_duration = 90000;
                surplusTime = record_duration;
                maxShootTime = record_duration;
                // Creates a new rotation animator for the avatar frame; startNewRecord starts it
                // and playback pauses and resumes it.
                initAnimator();
                flShoot.setVisibility(View.GONE);
                flDub.setVisibility(View.GONE);
                llPrompt.setVisibility(View.VISIBLE);
                dubbingController.setVisibility(View.VISIBLE);
                dubbingController.resetView(1);
                flRecord.setVisibility(View.VISIBLE);
                liveWindow.setVisibility(View.GONE);
                if (CameraNeedData.getInstance().getVideo_id() == null || CameraNeedData.getInstance().getVideo_id().isEmpty() || CameraNeedData.getInstance().getType() == 0) {
                    flVideoIcon.setVisibility(View.GONE);
                    tvCheckVideo.setVisibility(View.GONE);
                } else {
                    flVideoIcon.setVisibility(View.VISIBLE);
                    tvCheckVideo.setVisibility(View.GONE);
                }

                tvCheckVideo.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Builds the caption list adapter from CameraNeedData; when the caption list is null or empty,
     * no adapter is set and dubbingSubAdapter keeps its earlier value.
     */
    private void setAdapter() {
        captionsBeanList = CameraNeedData.getInstance().getCaptionsBeanList();
        if (captionsBeanList != null && captionsBeanList.size() > 0) {
            dubbingSubAdapter = new DubbingSubAdapter(this, captionsBeanList);
            recyclerViewSub.setAdapter(dubbingSubAdapter);
        }

    }

    /**
     * Turns all three tab labels white, then colours the selected one: 1 shoot, 2 dub, 3 record;
     * any other value leaves all three white.
     */
    private void tabViewManager(int type) {
        tvTabRecord.setTextColor(getResources().getColor(R.color.white));
        tvTabDub.setTextColor(getResources().getColor(R.color.white));
        tvTabShoot.setTextColor(getResources().getColor(R.color.white));
        switch (type) {
            case 3:
                tvTabRecord.setTextColor(getResources().getColor(R.color.e54525));
                break;
            case 2:
                tvTabDub.setTextColor(getResources().getColor(R.color.e54525));
                break;
            case 1:
                tvTabShoot.setTextColor(getResources().getColor(R.color.e54525));
                break;
        }

    }

    /**
     * Starts a take: the first call plays an animated 3-2-1 countdown over five seconds and starts
     * recording in onFinish, while later calls start straight away. Shooting calls startShoot; the
     * dub and record tabs call startNewRecord and then tell the controller to record.
     */
    private void setStartCountDownTimer() {
        if (have_CountDown) {
            rlDownTime.setVisibility(View.GONE);
            ivStartTimeTop3.setVisibility(View.GONE);
            ivStartTimeTop2.setVisibility(View.GONE);
            ivStartTimeTop1.setVisibility(View.GONE);
            //初始化数字3动画
            timeCount1 = 1;
            if (tab_index == 1) {
                managerBtnOnClick(true);
                startShoot();
            } else {
                startNewRecord();
                dubbingController.startRecord();
            }
            ivVideoIcon.setEnabled(true);
            ivVideoIcon.setClickable(true);
        } else {
            // Set before the timer starts, so any call that comes after this one takes the
            // immediate branch above.
            have_CountDown = true;
            // The cover and the capture controls are disabled during the countdown; onFinish turns
            // the cover back on, and turns the controls back on only in the shoot tab.
            ivVideoIcon.setEnabled(false);
            ivVideoIcon.setClickable(false);
            managerBtnOnClick(false);
            rlDownTime.setVisibility(View.VISIBLE);
            // Slides the two half-screen panels in over the preview while the digits run.
            rlTopBg.startAnimation(topshowBgAnimationSet);
            rlBottomBg.startAnimation(bottomshowBgAnimationSet);
            // A five-second timer with one-second ticks: tick 1 shows "3", tick 2 animates it,
            // tick 3 swaps to "2", tick 4 swaps to "1", and tick 5 hides the digit and slides the
            // panels out. If fewer ticks arrive, onFinish still hides all three digits.
            startCountDownTimer = new CountDownTimer(5000, 1000) {

                @Override
                /* 每秒回调一次 */
                public void onTick(long millisUntilFinished) {
                    if (timeCount1 == 1) {
                        ivStartTimeTop3.setVisibility(View.VISIBLE);
                        timeCount1++;
                    } else if (timeCount1 == 2) {
                        //3执行动画
                        ivStartTimeTop3.startAnimation(goneAnimationSet);
                        timeCount1++;
                    } else if (timeCount1 == 3) {
                        //3隐藏的同时，2显示并且执行动画
                        ivStartTimeTop3.setVisibility(View.INVISIBLE);
                        ivStartTimeTop3.clearAnimation();
                        ivStartTimeTop2.setVisibility(View.VISIBLE);
                        ivStartTimeTop2.startAnimation(goneAnimationSet);
                        timeCount1++;
                    } else if (timeCount1 == 4) {
                        //2隐藏的同时，1显示并且执行动画
                        ivStartTimeTop2.setVisibility(View.INVISIBLE);
                        ivStartTimeTop2.clearAnimation();
                        ivStartTimeTop1.setVisibility(View.VISIBLE);
                        ivStartTimeTop1.startAnimation(goneAnimationSet);
                        timeCount1++;
                    } else if (timeCount1 == 5) {
                        //1隐藏
                        ivStartTimeTop1.clearAnimation();
                        ivStartTimeTop1.setVisibility(View.GONE);
                        rlTopBg.clearAnimation();
                        rlBottomBg.clearAnimation();
                        rlTopBg.startAnimation(topcloseBgAnimationSet);
                        rlBottomBg.startAnimation(bottomcloseBgAnimationSet);
                        timeCount1++;
                    }
                    Log.e("fff", "...." + timeCount1);
                }

                @Override
                /**
                 * 倒计时结束后开始录制
                 */
                public void onFinish() {
                    // Same start sequence as the immediate branch at the top of this method; keep
                    // the two in step when changing either.
                    rlDownTime.setVisibility(View.GONE);
                    ivStartTimeTop3.setVisibility(View.GONE);
                    ivStartTimeTop2.setVisibility(View.GONE);
                    ivStartTimeTop1.setVisibility(View.GONE);
                    //初始化数字3动画
                    timeCount1 = 1;
                    if (tab_index == 1) {
                        managerBtnOnClick(true);
                        startShoot();
                    } else {
                        startNewRecord();
                        dubbingController.startRecord();
                    }
                    ivVideoIcon.setEnabled(true);
                    ivVideoIcon.setClickable(true);
                }
            }.start();
        }
    }

    /**
     * Builds the countdown animations from the screen height; the four-argument TranslateAnimation
     * constructor takes absolute pixel offsets, so on a 2000-pixel screen the top panel enters
     * from -1000 px to 2 px and leaves toward -2000 px, and the bottom panel mirrors it.
     */
    private void initAnimation() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取屏幕高度
        int screenDensity = dm.heightPixels;
        Logs.e("高度：" + screenDensity);

        //数字放大动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setFillAfter(true);
        alphaAnimation = new AlphaAnimation(1, 0f);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        goneAnimationSet = new AnimationSet(true);
        goneAnimationSet.addAnimation(scaleAnimation);
        goneAnimationSet.addAnimation(alphaAnimation);
        goneAnimationSet.setFillAfter(true);

        //上部背景显示
        TranslateAnimation topShowAnimation = new TranslateAnimation(2, 2, -screenDensity / 2, 2);
        topShowAnimation.setDuration(1000);
        topShowAnimation.setFillAfter(true);
        AlphaAnimation topShowAlphaAnimation = new AlphaAnimation(0, 1);
        topShowAlphaAnimation.setDuration(1000);
        topShowAlphaAnimation.setFillAfter(true);
        topshowBgAnimationSet = new AnimationSet(true);
        topshowBgAnimationSet.addAnimation(topShowAnimation);
        topshowBgAnimationSet.addAnimation(topShowAlphaAnimation);
        topshowBgAnimationSet.setFillAfter(true);


        //下部背景显示
        TranslateAnimation bottomShowAnimation = new TranslateAnimation(2, 2, screenDensity / 2, 2);
        bottomShowAnimation.setDuration(1000);
        bottomShowAnimation.setFillAfter(true);
        AlphaAnimation bottomShowAlphaAnimation = new AlphaAnimation(0, 1);
        bottomShowAlphaAnimation.setDuration(1000);
        bottomShowAlphaAnimation.setFillAfter(true);
        bottomshowBgAnimationSet = new AnimationSet(true);
        bottomshowBgAnimationSet.addAnimation(bottomShowAnimation);
        bottomshowBgAnimationSet.addAnimation(bottomShowAlphaAnimation);
        bottomshowBgAnimationSet.setFillAfter(true);


        //上部背景关闭
        TranslateAnimation topCloseAnimation = new TranslateAnimation(2, 2, 2, -screenDensity);
        topCloseAnimation.setDuration(1000);
        topCloseAnimation.setFillAfter(true);
        AlphaAnimation topCloseAlphaAnimation = new AlphaAnimation(1, 0);
        topCloseAlphaAnimation.setDuration(1000);
        topCloseAlphaAnimation.setFillAfter(true);
        topcloseBgAnimationSet = new AnimationSet(true);
        topcloseBgAnimationSet.addAnimation(topCloseAnimation);
        topcloseBgAnimationSet.addAnimation(topCloseAlphaAnimation);
        topcloseBgAnimationSet.setFillAfter(true);


        //下部背景关闭
        TranslateAnimation bottomCloseAnimation = new TranslateAnimation(2, 2, 2, screenDensity);
        bottomCloseAnimation.setDuration(1000);
        bottomCloseAnimation.setFillAfter(true);
        AlphaAnimation bottomCloseAlphaAnimation = new AlphaAnimation(1, 0);
        bottomCloseAlphaAnimation.setDuration(1000);
        bottomCloseAlphaAnimation.setFillAfter(true);
        bottomcloseBgAnimationSet = new AnimationSet(true);
        bottomcloseBgAnimationSet.addAnimation(bottomCloseAnimation);
        bottomcloseBgAnimationSet.addAnimation(bottomCloseAlphaAnimation);
        bottomcloseBgAnimationSet.setFillAfter(true);

        // Clears the imported-video flag; only the event bus path sets it to true.
        CameraNeedData.getInstance().setNoInputVideo(false);
    }

    /**
     * Event bus message 100 carries the path of a local video; it is wrapped in a one-item list,
     * marked as imported, and sent straight to the editor without recording.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        if (message.getId() == 100) {
            locationVideoPath = String.valueOf(message.getMsg());
            if (locationVideoPath != null && !locationVideoPath.isEmpty()) {
                ArrayList<String> videoPathList = new ArrayList<>();
                videoPathList.add(locationVideoPath);
                CameraNeedData.getInstance().setNoInputVideo(true);
                overShoot(videoPathList);
            }
        }
    }

    //初始化视图
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    private void initView() {
        type = CameraNeedData.getInstance().getType();
        start_type = CameraNeedData.getInstance().getType();
        // Both counters show the user's output count plus one, that is, the number of the practice
        // about to start.
        tvTimeTip.setText("这是你在鱿娴的第" + (PublicResource.getInstance().getUserOutputCount() + 1) + "次口语练习");
        tvOutCount.setText("你正在进行第" + (PublicResource.getInstance().getUserOutputCount() + 1) + "次输出练习");
        tvPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
        //初始化最大拍摄时长
        maxShootTime = 60000;
        minShootTime = 3000;
        //初始化剩余时长
        surplusTime = maxShootTime;
        //视频集合初始化
        videoPathList = new ArrayList<>();
        timeNode = new ArrayList<>();
        new FileUtil();
        String cacheDir = FileUtil.getLocalPath(this);
        // Folder where startShoot writes each camera take.
        baseFile = new File(cacheDir, Config.SHOOTCACHEPATH);
        initPrompt();
        llSwitchCamera.setOnClickListener(new BaseOnClickListener(218, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                //切换镜头
                if (cameraStatus == 1) {
                    switchCamera(0);
                    cameraStatus = 0;
                } else {
                    switchCamera(1);
                    cameraStatus = 1;
                }
            }
        }));
        llSwitchBeauty.setOnClickListener(new BaseOnClickListener(220, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                //美颜
                if (isOpenBeauty) {
                    managerBeauty(false);
                    isOpenBeauty = false;
                } else {
                    managerBeauty(true);
                    isOpenBeauty = true;
                }
            }
        }));

        tvDubbingSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                recyclerViewSub.setVisibility(View.VISIBLE);
                tvDubbingSub.setVisibility(View.GONE);
                ivCloseDubbing.setVisibility(View.VISIBLE);
            }
        });
        ivCloseDubbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                recyclerViewSub.setVisibility(View.GONE);
                ivCloseDubbing.setVisibility(View.GONE);
                tvDubbingSub.setVisibility(View.VISIBLE);
            }
        });

        ivShoot.setOnClickListener(new BaseOnClickListener(227, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // Hides the mode tabs as soon as shooting is touched, so the mode cannot change
                // once takes exist.
                llTypeTab.setVisibility(View.GONE);
                // A tap while the engine is recording a take stops it; otherwise the first take
                // goes through the countdown and later takes start at once.
                if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING && isRunShoot) {
                    stopShoot();
                } else {
                    CameraNeedData.getInstance().setNoInputVideo(false);
                    if (videoPathList.size() <= 0) {
                        setStartCountDownTimer();
                    } else {
                        startShoot();
                    }
                }
            }
        }));
        // Asks for confirmation, then deletes the last camera take through delLastVideo and
        // reports the choice.
        ivDel.setOnClickListener(new BaseOnClickListener(229, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                NvBottomDialog bottomDialog = new NvBottomDialog(NvHomeActivity.this, R.layout.dialog_enter, new NvBottomDialogInterface() {
                    @Override
                    public void clickReselect() {

                    }

                    @Override
                    public void clickCance() {
                        UserActionPost.getInstance(NvHomeActivity.this).sendPost(230, 54);
                    }

                    @Override
                    public void clickEnterEnter() {
                        delLastVideo();
                        UserActionPost.getInstance(NvHomeActivity.this).sendPost(231, 54);
                    }

                    @Override
                    public void clickEnterCancel() {

                    }

                    @Override
                    public void clickExitShoot() {

                    }
                }, Gravity.CENTER);
                bottomDialog.setContext("确定删除上一段视频？");
                bottomDialog.show();
            }
        }));
        ivSubmit.setOnClickListener(new BaseOnClickListener(888888888, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                //是否正在录制
                if (getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING && isRunShoot) {
                    stopShoot();
                } else {
                    // Recorded time is the budget minus what is left, e.g. 60000 - 58500 = 1500
                    // ms, which is under 3000, so the toast shows and nothing is sent.
                    if ((maxShootTime - surplusTime) < 3000) {
                        Toast.makeText(NvHomeActivity.this, "视频最低时长需大于3秒~", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    overShoot(videoPathList);
                    UserActionPost.getInstance(getApplicationContext()).sendPost(401, 54);
                }
            }
        }));
        llPrompt.setOnClickListener(new BaseOnClickListener(221, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // Opens the prompt editor with request code 55; onActivityResult picks up its text
                // when the result code is 66.
                startActivityForResult(new Intent(NvHomeActivity.this, PromptActivity.class), 55);
            }
        }));
        tvShowPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setShowPrompt(true);
            }
        });
        ivClosePrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setShowPrompt(false);
            }
        });
        ivVideoIconClose.setOnClickListener(new BaseOnClickListener(224, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                isShowVideoTip = false;
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        }));

        // The cover is loaded only for non-zero types, the only case in which onCreate reads
        // videoIconPath.
        if (type != 0) {
            GlideUtil.displayRoundImg(this, ivVideoIcon, Config.DOWNLOAD_BASE_URL + videoIconPath, 5);

        }
        tvCheckVideo.setOnClickListener(new BaseOnClickListener(225, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // Brings the cover back after it was collapsed; isShowVideoTip makes the later UI
                // reset methods keep this choice.
                isShowVideoTip = true;
                if (!isHaveVideoId) {
                    flVideoIcon.setVisibility(View.GONE);
                } else {
                    flVideoIcon.setVisibility(View.VISIBLE);
                }
                tvCheckVideo.setVisibility(View.GONE);
            }
        }));


        llSwitchFx.setOnClickListener(new BaseOnClickListener(219, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                showCaptureDialogView(mFilterDialog, mFilterView);
            }
        }));

        ivClose.setOnClickListener(new BaseOnClickListener(888888888, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // The close button opens the bottom dialog with this activity as its callback, so
                // clickReselect, clickExitShoot and clickCance below handle its buttons;
                // "reselect" is hidden when nothing has been recorded yet.
                bottomDialog = new NvBottomDialog(NvHomeActivity.this, R.layout.nv_bottom_dialog, NvHomeActivity.this, Gravity.BOTTOM);
                if (tab_index == 1) {
                    bottomDialog.setTvreselectName("重新拍摄");
                    bottomDialog.setTvexitshoot("退出拍摄");
                }
                if (pb.getProgress() == 0.0f) {
                    bottomDialog.noShowreselect();
                }
                bottomDialog.show();

            }
        }));
        llImport.setOnClickListener(new BaseOnClickListener(888888888, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // Opens the system video picker; the result arrives in onActivityResult with
                // request code 6699.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(intent, 6699);
            }
        }));

        ivVideoIcon.setOnClickListener(new BaseOnClickListener(223, 54, this, new BaseInterface() {
            @Override
            public void onClick(int typeFrom) {
                // Opens the source video in the player screen, with from_camera telling it the
                // call came from here, and posts the same message 14 that onCreate posts.
                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                resultBean.setVideo_id(CameraNeedData.getInstance().getVideo_id());
                resultBean.setVideo_name(CameraNeedData.getInstance().getVideo_name());
                resultBean.setVideo_img(CameraNeedData.getInstance().getVideo_image());
                startActivity(new Intent(NvHomeActivity.this, PlayerNewActivity.class).putExtra("data", resultBean).putExtra("from_camera", true));
                EventBus.getDefault().post(new BusMessage(14, ""));
            }
        }));
        //初始化录制，美颜
        initNvs();
        initBeautyView();
        initBeautyRecyclerView();
        initAnimation();
        rlDownTime.setVisibility(View.GONE);
        ivStartTimeTop1.setVisibility(View.GONE);
        ivStartTimeTop2.setVisibility(View.GONE);
        // Only digit 3 stays INVISIBLE rather than GONE, so the countdown starts with "3" in its
        // place.
        ivStartTimeTop3.setVisibility(View.INVISIBLE);
        //获取实际的高度
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, so each background panel is exactly half of the
        // full display height and together they cover the screen during the countdown.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        heightPixel = metrics.heightPixels;

        FrameLayout.LayoutParams topLP = (FrameLayout.LayoutParams) rlTopBg.getLayoutParams();
        topLP.height = heightPixel / 2;
        rlTopBg.setLayoutParams(topLP);
        FrameLayout.LayoutParams bottomLP = (FrameLayout.LayoutParams) rlBottomBg.getLayoutParams();
        bottomLP.height = heightPixel / 2;
        rlBottomBg.setLayoutParams(bottomLP);

        //静态UI
        staticUiManager();

        // Decides whether a source video cover can be shown; staticUiManager,
        // closeCaptureDialogView, resetAllView and the stop callbacks all read isHaveVideoId and
        // isShowVideoTip.
        if (CameraNeedData.getInstance().getVideo_id() == null || CameraNeedData.getInstance().getVideo_id().isEmpty() || CameraNeedData.getInstance().getType() == 0) {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
            isHaveVideoId = false;
        } else {
            isHaveVideoId = true;
        }

        // Dialog that hosts the beauty panel; cancelling it brings the bottom shooting bar back.
        mCaptureBeautyDialog = new AlertDialog.Builder(this).create();

        mCaptureBeautyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeCaptureDialogView(mCaptureBeautyDialog);
            }
        });

        // The asset search must run before initFilterList, which reads the usable assets from
        // mAssetManager, and the filter dialog needs the list that initFilterList builds.
        searchAssetData();
        initFilterList();
        initFilterDialog();

        // The controls stay disabled here; onCreate enables them right after initView returns.
        managerBtnOnClick(false);

        //录制
        if (dubbingController != null) {
            dubbingController.setOnDubbingRecordListener(this);
        }
        initCaptureData();
        liveWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tap-to-focus centres the indicator square on the touch point and ignores touches
                // within half its width of an edge, e.g. with a 100 px indicator a touch at x = 30
                // gives 30 - 50 < 0 and is ignored.
                float halfWidth = mImageAutoFocusRect.getWidth() / 2;
                RectF focusRect;
                try {
                    float x = event.getX();
                    float y = event.getY();
                    if (x - halfWidth < 0 || (x + halfWidth > liveWindow.getWidth()) || y - halfWidth < 0 || (y + halfWidth > liveWindow.getHeight())) {
                        return false;
                    }

                    // Update the auto-focus indicator position
                    mImageAutoFocusRect.setX(x - halfWidth);
                    mImageAutoFocusRect.setY(y - halfWidth);

                    // Start the auto-focus
                    focusRect = new RectF();
                    focusRect.set(mImageAutoFocusRect.getX(), mImageAutoFocusRect.getY(),
                            mImageAutoFocusRect.getX() + mImageAutoFocusRect.getWidth(),
                            mImageAutoFocusRect.getY() + mImageAutoFocusRect.getHeight());
                    // The focus rectangle is taken from the indicator's new position, so it covers
                    // the same area the user sees.
                    mImageAutoFocusRect.startAnimation(mFocusAnimation);

                    if (m_supportAutoFocus) {
                        nvsStreamingContext.startAutoFocus(new RectF(focusRect));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns false, so the touch is never consumed.
                return false;
            }
        });
    }

    private void initCaptureData() {
        // One-second fade-out of the focus indicator; fillAfter leaves it transparent until the
        // next tap restarts the animation.
        mFocusAnimation = new AlphaAnimation(1f, 0.0f);
        mFocusAnimation.setDuration(1000);
        mFocusAnimation.setFillAfter(true);
    }


    /**
     * Hides all prompt views when there is no sub content; type 4 opens the prompt text, other
     * types show only the button that opens it.
     */
    private void initPrompt() {
        if (CameraNeedData.getInstance().getSub_content().isEmpty()) {
            tvPrompt.setVisibility(View.GONE);
            ivClosePrompt.setVisibility(View.GONE);
            tvShowPrompt.setVisibility(View.GONE);
        } else {
            tvPrompt.setText(CameraNeedData.getInstance().getSub_content());
            if (type == 4) {
                setShowPrompt(true);
            } else {
                setShowPrompt(false);
            }
        }
    }

    /**
     * Builds the filter dialog over mFilterDataArrayList; the intensity slider stays hidden until
     * a real filter is chosen.
     */
    private void initFilterDialog() {

        mFilterDialog = new AlertDialog.Builder(this).create();
        mFilterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                closeCaptureDialogView(mFilterDialog);
            }
        });

        mFilterView = new FilterView(this);
        mFilterView.setFilterArrayList(mFilterDataArrayList);
        mFilterView.initFilterRecyclerView(this);
        mFilterView.setIntensityLayoutVisible(View.INVISIBLE);
        mFilterView.setIntensityTextVisible(View.GONE);

        mFilterView.setFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onItmeClick(View view, int index) {

                int count = mFilterDataArrayList.size();
                if (index < 0 || index >= count)
                    return;

                if (mFilterSelPos == index) {
                    return;
                }
                mFilterSelPos = index;
                // Removes the previous filter but keeps the beauty, face effect and AR scene
                // effects, then resets the intensity slider to 100, i.e. 1.0.
                removeAllFilterFx();
                mFilterView.setIntensitySeekBarMaxValue(100);
                mFilterView.setIntensitySeekBarProgress(100);
                // Index 0 means no filter: the info is set to built-in mode with a null id and no
                // effect is added.
                if (index == 0) {
                    mFilterView.setIntensityLayoutVisible(View.INVISIBLE);
                    mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_BUILTIN);
                    mVideoClipFxInfo.setFxId(null);
                    return;
                } else {
                    mFilterView.setIntensityLayoutVisible(View.VISIBLE);
                    FilterItem filterItem = mFilterDataArrayList.get(index);
                    if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
                        String filterId = filterItem.getFilterName();
                        // A cartoon filter turns the beauty switch off, which removes the beauty
                        // effect, then adds the built-in "Cartoon" effect with the item's
                        // stroke-only and grayscale flags.
                        if (!TextUtils.isEmpty(filterId) && filterItem.getIsCartoon()) {
                            mBeauty_switch.setChecked(false);
                            mCurCaptureVideoFx = nvsStreamingContext.appendBuiltinCaptureVideoFx("Cartoon");
                            mCurCaptureVideoFx.setBooleanVal("Stroke Only", filterItem.getStrokenOnly()); // Edge mode
                            mCurCaptureVideoFx.setBooleanVal("Grayscale", filterItem.getGrayScale()); // Gray mode
                        } else if (!TextUtils.isEmpty(filterId))
                            mCurCaptureVideoFx = nvsStreamingContext.appendBuiltinCaptureVideoFx(filterId);

                        mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_BUILTIN);
                        mVideoClipFxInfo.setFxId(filterId);
                    } else {
                        String packageId = filterItem.getPackageId();
                        if (!TextUtils.isEmpty(packageId)) {
                            mCurCaptureVideoFx = nvsStreamingContext.appendPackagedCaptureVideoFx(packageId);
                        }

                        mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_PACKAGE);
                        mVideoClipFxInfo.setFxId(packageId);
                    }
                    // Each new filter starts at full strength to match the slider just set to 100.
                    mCurCaptureVideoFx.setFilterIntensity(1);
                }
            }

            @Override
            public void onIntensity(int intensityValue) {
                if (mCurCaptureVideoFx != null) {
                    // Maps the slider's 0–100 to the effect's 0.0–1.0, e.g. 45 becomes 0.45.
                    mCurCaptureVideoFx.setFilterIntensity((float) intensityValue / 100);
                }
            }
        });
    }

    /**
     * Collects the indexes of capture effects that have a non-null built-in name other than the
     * three kept ones, then removes them by index.
     */
    private void removeAllFilterFx() {
        List<Integer> fxsIdList = new ArrayList<>();
        for (int i = 0; i < nvsStreamingContext.getCaptureVideoFxCount(); ++i) {
            NvsCaptureVideoFx captureVideoFx = nvsStreamingContext.getCaptureVideoFxByIndex(i);
            if (captureVideoFx != null) {
                String name = captureVideoFx.getBuiltinCaptureVideoFxName();
                if (name != null && !"Beauty".equals(name) && !"Face Effect".equals(name) && !"AR Scene".equals(name)) {
                    fxsIdList.add(i);
                    Log.e("===>", "fx name: " + name);
                }

            }
        }

        if (!fxsIdList.isEmpty()) {
            for (int i = 0; i < fxsIdList.size(); i++) {
                nvsStreamingContext.removeCaptureVideoFx(fxsIdList.get(i));
            }
        }
    }

    private void searchAssetData() {
        mAssetManager = NvAssetManager.init(this);
        // Registers asset type 2 from the reserved "filter" folder and from local storage;
        // initFilterList reads the same type back.
        mAssetManager.searchReservedAssets(2, "filter");
        mAssetManager.searchLocalAssets(2);
    }

    private void initFilterList() {
        mFilterDataArrayList.clear();
        // Replaces the filter list with the one built from the usable type-2 assets;
        // initFilterDialog hands this list to the filter view.
        mFilterDataArrayList = AssetFxUtil.getFilterData(this, getLocalData(2), null, false, false);
    }

    private ArrayList<NvAsset> getLocalData(int type) {
        // Forwards the asset type to the asset manager with two fixed extra arguments.
        return mAssetManager.getUsableAssets(type, 31, 0);
    }

    /**
     * Inflates the beauty panel used as dialog content and finds its controls; the whitening row
     * starts hidden with icon A shown. It must run before initBeautyRecyclerView, which uses
     * mBeautyRecyclerView and, through initBeautyStatus, the switch listener set up here.
     */
    private void initBeautyView() {
        mBeautyView = LayoutInflater.from(this).inflate(R.layout.beauty_view, null);
        mBeautySeekBar = (SeekBar) mBeautyView.findViewById(R.id.beauty_sb);
        mBeautyText = (TextView) mBeautyView.findViewById(R.id.beauty_text);
        mBeautyText2 = (TextView) mBeautyView.findViewById(R.id.beauty_text2);
        mBeauty_switch = (Switch) mBeautyView.findViewById(R.id.beauty_switch);
        mBeauty_switch_text = (TextView) mBeautyView.findViewById(R.id.beauty_switch_text);
        mBeautyRecyclerView = (RecyclerView) mBeautyView.findViewById(R.id.beauty_list_rv);

        mbeautywhiteningtext = (TextView) mBeautyView.findViewById(R.id.beauty_whitening_text);
        mbeautywhiteningA = (ImageView) mBeautyView.findViewById(R.id.beauty_whiteningA);
        mBeautyWhiteningAll = (LinearLayout) mBeautyView.findViewById(R.id.beauty_whitening_all);
        mBeautyWhiteningAll.setVisibility(View.GONE);
        mbeautywhiteningA.setVisibility(View.VISIBLE);
        mbeautywhiteningB = (ImageView) mBeautyView.findViewById(R.id.beauty_whiteningB);
        mbeautywhiteningB.setVisibility(View.GONE);

        mbeautywhiteningtext.setEnabled(false);

        mAdjustColorLayout = (LinearLayout) mBeautyView.findViewById(R.id.adjust_color_layout);
        mAdjustColorSwitch = (Switch) mBeautyView.findViewById(R.id.adjust_color_switch);

        mSharpenLayout = (LinearLayout) mBeautyView.findViewById(R.id.sharpen_layout);
        mSharpenSwitch = (Switch) mBeautyView.findViewById(R.id.sharpen_switch);

        mBeautyWhiteningAll.setEnabled(true);

        initBeautyClickListener();

    }

    private void initBeautyClickListener() {
        mBeautyWhiteningAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                synchronized (this) {
                    // Whitening alternates between two states: LUT files set and enabled (icon and
                    // label B), or files cleared and disabled (icon and label A); the beauty
                    // list's item 1 label follows.
                    if (!mBeautyFx.getBooleanVal("Whitening Lut Enabled")) {
                        mBeautyFx.setStringVal("Default Beauty Lut File", "assets:/capture/preset.mslut");
                        mBeautyFx.setStringVal("Whitening Lut File", "assets:/capture/filter.png");
                        mBeautyFx.setBooleanVal("Whitening Lut Enabled", true);
                        mbeautywhiteningA.setVisibility(View.GONE);
                        mbeautywhiteningB.setVisibility(View.VISIBLE);
                        Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.whiteningB), Toast.LENGTH_SHORT).show();
                        mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_B));
                    } else {
                        mBeautyFx.setStringVal("Default Beauty Lut File", "");
                        mBeautyFx.setStringVal("Whitening Lut File", "");
                        mBeautyFx.setBooleanVal("Whitening Lut Enabled", false);
                        Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.whiteningA), Toast.LENGTH_SHORT).show();
                        mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_A));
                        mbeautywhiteningA.setVisibility(View.VISIBLE);
                        mbeautywhiteningB.setVisibility(View.GONE);
                    }
                }
            }
        });

        mSharpenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Tracker.onCheckedChanged(compoundButton, isChecked);
                synchronized (this) {
                    // The new checked value is not used: the handler reads the effect's own
                    // sharpen flag and flips it, so the effect stays the source of truth.
                    if (mBeautyFx.getBooleanVal("Default Sharpen Enabled")) {
                        mBeautyFx.setBooleanVal("Default Sharpen Enabled", false);
                        Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.sharpen_close), Toast.LENGTH_SHORT).show();
                    } else {
                        mBeautyFx.setBooleanVal("Default Sharpen Enabled", true);
                        Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.sharpen_open), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mAdjustColorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Tracker.onCheckedChanged(compoundButton, isChecked);
                // Flips the default beauty flag the same way; when it turns on, the slider appears
                // at the effect's current intensity, e.g. 0.6 shows as 60.
                if (mBeautyFx.getBooleanVal("Default Beauty Enabled")) {
                    mBeautyFx.setBooleanVal("Default Beauty Enabled", false);
                    Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.default_beauty_close), Toast.LENGTH_SHORT).show();
                    mBeautySeekBar.setVisibility(View.INVISIBLE);
                    mBeautyText.setVisibility(View.INVISIBLE);
                    mBeautyText2.setVisibility(View.INVISIBLE);
                } else {
                    mBeautySeekBar.setVisibility(View.VISIBLE);
                    mBeautyText.setVisibility(View.VISIBLE);
                    mBeautyText2.setVisibility(View.VISIBLE);
                    mBeautyFx.setBooleanVal("Default Beauty Enabled", true);
                    Toast.makeText(NvHomeActivity.this, getResources().getString(R.string.default_beauty_open), Toast.LENGTH_SHORT).show();
                    double intensity = mBeautyFx.getFloatVal("Default Intensity");
                    mBeautySeekBar.setProgress((int) (intensity * 100));
                }
            }
        });

        mBeauty_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Tracker.onCheckedChanged(compoundButton, isChecked);
                // Master beauty switch. Turning it on adds a new beauty effect with sharpening
                // off, caches its default intensity and drops a cartoon filter, resetting the
                // filter selection to 0, since the two effects are not used together. Turning it
                // off hides every sub-panel, resets intensity to 1 and sharpening to off, removes
                // the effect named "Beauty" and drops the reference.
                mBeautySwitchIsOpend = isChecked;
                if (isChecked) {
                    mBeautyWhiteningAll.setEnabled(true);
                    mBeautyFx = nvsStreamingContext.appendBeautyCaptureVideoFx();
                    mBeautyFx.setBooleanVal("Default Sharpen Enabled", false);
                    mDefaultBeautyIntensity = mBeautyFx.getFloatVal("Default Intensity");

                    if (removeFilterFxByName("Cartoon")) {
                        mFilterView.setSelectedPos(0);
                        mFilterView.notifyDataSetChanged();
                    }
                    mBeauty_switch_text.setText(R.string.beauty_close);
                    mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening));

                } else {
                    // Integer.MAX_VALUE matches no item, so the adapter shows nothing selected.
                    mBeautyAdapter.setSelectPos(Integer.MAX_VALUE);
                    mBeautyWhiteningAll.setEnabled(false);
                    mAdjustColorLayout.setVisibility(View.INVISIBLE);
                    mSharpenLayout.setVisibility(View.INVISIBLE);
                    mBeautySeekBar.setVisibility(View.INVISIBLE);
                    mBeautyText.setVisibility(View.INVISIBLE);
                    mBeautyText2.setVisibility(View.INVISIBLE);
                    mBeauty_switch_text.setText(R.string.beauty_open);
                    mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening));
                    mBeautyWhiteningAll.setVisibility(View.GONE);
                    mBeautyFx.setFloatVal("Default Intensity", 1);
                    mBeautyFx.setBooleanVal("Default Sharpen Enabled", false);
                    removeFilterFxByName("Beauty");
                    mBeautyFx = null;
                }
                mBeautyAdapter.setEnable(isChecked);
                // CompoundButton only notifies listeners when the value changes, so setting the
                // same value here does not call this listener again.
                mBeauty_switch.setChecked(isChecked);
            }
        });

        mBeautySeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider value v becomes v/100: with item 3 selected and default beauty on it sets
                // "Default Intensity", and items 0–2 set their own shape parameter, e.g. 35 gives
                // 0.35; other items change nothing.
                mBeautyText2.setText(progress + "%");
                double intensity;
                if (mBeautyFx.getBooleanVal("Default Beauty Enabled") && mBeautyAdapter.getSelectPos() == 3) {
                    isFirstEnabled = false;
                    intensity = progress * 1.0 / 100.0;
                    mDefaultBeautyIntensity = intensity;
                    mBeautyFx.setFloatVal("Default Intensity", mDefaultBeautyIntensity);
                } else if (mBeautyAdapter.getSelectPos() >= 0 && mBeautyAdapter.getSelectPos() < 3) {
                    intensity = progress * 1.0 / 100.0;
                    mBeautyFx.setFloatVal(mBeautyAdapter.getSelectItem().beautyShapeId, intensity);
                    if (mCurBeautyId == "Strength") {
                        isFirstStrength = false;
                    }
                }
            }

        });
    }

    private void initBeautyStatus() {
        // Checking the switch runs its listener, which adds the beauty effect through
        // nvsStreamingContext, so this relies on the context being set.
        mBeauty_switch.setChecked(true);//默认是开
    }

    /**
     * Matches on the effect description's name, removes only the first match, and returns whether
     * anything was removed.
     */
    private boolean removeFilterFxByName(String name) {
        int count = nvsStreamingContext.getCaptureVideoFxCount();
        for (int i = 0; i < count; ++i) {
            NvsCaptureVideoFx fx = nvsStreamingContext.getCaptureVideoFxByIndex(i);
            String fxName = fx.getDescription().getName();
            if (fxName.equals(name)) {
                nvsStreamingContext.removeCaptureVideoFx(i);
                return true;
            }
        }
        return false;
    }

    private void initBeautyRecyclerView() {
        // List of type-0 beauty items; it stays disabled until the beauty switch enables it.
        mBeautyAdapter = new BeautyShapeAdapter(this, new CaptureDataHelper().getBeautyDataListByType(this, 0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBeautyRecyclerView.setLayoutManager(linearLayoutManager);
        mBeautyRecyclerView.setAdapter(mBeautyAdapter);
        mBeautyAdapter.setEnable(false);
        mBeautyAdapter.setOnItemClickListener(new BeautyShapeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                double intensity;
                // Items 0–2 are shape parameters with their own intensity. The first time
                // "Strength" is opened it shows 0.30 (30 %), and setProgress then makes the slider
                // listener write that value to the effect when the bar's value changes.
                if (pos < 3) {
                    double progress;
                    mBeautySeekBar.setVisibility(View.VISIBLE);
                    mBeautyText.setVisibility(View.VISIBLE);
                    mBeautyText2.setVisibility(View.VISIBLE);
                    mCurBeautyId = mBeautyAdapter.getSelectItem().beautyShapeId;
                    progress = mBeautyFx.getFloatVal(mCurBeautyId);
                    if (mCurBeautyId == "Strength" && isFirstStrength) {
                        intensity = 0.30;
                    } else {
                        intensity = progress;
                    }
                    mBeautySeekBar.setProgress((int) (intensity * 100));
                } else {
                    // Item 3 is default beauty: the slider shows only while it is enabled, and the
                    // first opening uses 0.60 (60 %).
                    if (pos == 3) {
                        if (mBeautyFx.getBooleanVal("Default Beauty Enabled")) {
                            mBeautySeekBar.setVisibility(View.VISIBLE);
                            mBeautyText.setVisibility(View.VISIBLE);
                            mBeautyText2.setVisibility(View.VISIBLE);
                            mDefaultBeautyIntensity = mBeautyFx.getFloatVal("Default Intensity");
                            if (isFirstEnabled) {
                                mDefaultBeautyIntensity = 0.60;
                            }
                            mBeautySeekBar.setProgress((int) (mDefaultBeautyIntensity * 100));
                        } else {
                            mBeautySeekBar.setVisibility(View.INVISIBLE);
                            mBeautyText.setVisibility(View.INVISIBLE);
                            mBeautyText2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mBeautySeekBar.setVisibility(View.INVISIBLE);
                        mBeautyText.setVisibility(View.INVISIBLE);
                        mBeautyText2.setVisibility(View.INVISIBLE);
                    }
                }
                // Each item shows its own sub-panel: item 1 whitening, item 3 colour adjustment,
                // item 4 sharpening.
                mBeautyWhiteningAll.setVisibility(View.GONE);
                mAdjustColorLayout.setVisibility(View.GONE);
                mSharpenLayout.setVisibility(View.GONE);
                if (pos == 1) {
                    mBeautyWhiteningAll.setVisibility(View.VISIBLE);
                    mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_A));
                } else if (pos == 3) {
                    mAdjustColorLayout.setVisibility(View.VISIBLE);
                } else if (pos == 4) {
                    mSharpenLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        initBeautyStatus();
    }

    private void initNvs() {
        // Clears the camera take start times whenever capture is set up again.
        timeNode = new ArrayList<>();
        if (nvsStreamingContext != null) {
            nvsStreamingContext.setCaptureDeviceCallback(this);
            // Stops early when there is no capture device or the preview cannot be bound to
            // liveWindow.
            if (nvsStreamingContext.getCaptureDeviceCount() == 0)
                return;
            //将录制预览和LiveWindow绑定。如果相同的LiveWindow已经设置了其他 回显，它将被取代
            if (!nvsStreamingContext.connectCapturePreviewWithLiveWindow(liveWindow))
                return;

            if (nvsStreamingContext.getCaptureDeviceCount() > 1) {
                cameraStatus = 1;
            } else {
                cameraStatus = 0;
            }
            // The capture aspect ratio is 9:16, which startCapturePreview receives.
            nvsRational = new NvsRational(9, 16);

            //判断是否有摄像头录制权限
            try {
                // Opening the camera is used as a permission probe: success marks the permission
                // granted, and failure shows a dialog that finishes the activity.
                Camera camera = Camera.open();
                if (camera != null) {
                    camera.release();
                }
                m_permissionGranted = true;
            } catch (Exception e) {
                noPermissions();
                return;
            }
            if (!startCapturePreview(false))
                return;
        }

    }

    /**
     * Starts the preview only when permission was granted and either the start is forced or the
     * engine is not already previewing; the device index is cameraStatus and the 2 and 4 are
     * passed as they stand. It returns false only when the SDK refuses to start; exceptions are
     * logged and still give true.
     */
    private boolean startCapturePreview(boolean canForceStart) {
        try {
            if (m_permissionGranted && (canForceStart || getCurrentEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW)) {
                m_supportAutoFocus = false;
                if (!nvsStreamingContext.startCapturePreview(cameraStatus, 2, 4, nvsRational)) {
                    Toast.makeText(this, "未能开始捕捉预览", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private int getCurrentEngineState() {
        // Reads the state from nvsStreamingContext, so callers need the context to be set.
        return nvsStreamingContext.getStreamingEngineState();
    }

    private void managerBeauty(boolean open) {

        showCaptureDialogView(mCaptureBeautyDialog, mBeautyView);

    }

    private void showCaptureDialogView(AlertDialog dialog, View rootView) {
        // Slides the bottom shooting bar, the cover and the check-video link down by their own
        // height over 200 ms and hides them, then shows the dialog at the bottom.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mShowAction.setDuration(200);
        mShowAction.setFillAfter(false);
        rl_shoot.startAnimation(mShowAction);
        rl_shoot.setVisibility(View.GONE);
        flVideoIcon.startAnimation(mShowAction);
        flVideoIcon.setVisibility(View.GONE);
        tvCheckVideo.startAnimation(mShowAction);
        tvCheckVideo.setVisibility(View.GONE);

        dialog.show();
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigning flags replaces every window flag with FLAG_DIM_BEHIND, and the dim amount of 0
        // keeps the preview undimmed.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        attributes.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.trans));
        dialog.getWindow().setWindowAnimations(R.style.fx_dlg_style);
    }

    private void closeCaptureDialogView(AlertDialog dialog) {
        dialog.dismiss();
        // Reverse of showCaptureDialogView: the bar slides up from its own height over 300 ms; the
        // cover or the check-video link comes back depending on isShowVideoTip, and neither comes
        // back when there is no video id.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setFillAfter(false);
        rl_shoot.setAnimation(mHiddenAction);
        rl_shoot.setVisibility(View.VISIBLE);
        if (isHaveVideoId && isShowVideoTip) {
            flVideoIcon.startAnimation(mHiddenAction);
            flVideoIcon.setVisibility(View.VISIBLE);
        } else if (isHaveVideoId && !isShowVideoTip) {
            tvCheckVideo.startAnimation(mHiddenAction);
            tvCheckVideo.setVisibility(View.VISIBLE);
        }

    }

    private void switchCamera(int cameraIndex) {
        // Any non-zero index maps to 1, and the preview restart is forced so it happens even while
        // a preview is running.
        if (cameraIndex == 0) {
            cameraStatus = 0;
        } else {
            cameraStatus = 1;
        }
        startCapturePreview(true);
    }

    private void switchLamp(boolean isOpen) {
        if (isOpen) {
            nvsStreamingContext.toggleFlash(true);
            isOpenLamp = true;
        } else {
            nvsStreamingContext.toggleFlash(false);
            isOpenLamp = false;
        }
    }

    private void startShoot() {

        // Needs more than 100 ms left. The start time is pushed onto timeNode before recording so
        // delLastVideo can restore it; if startRecording fails, both are undone and the method
        // returns before the timer and the UI change.
        if (surplusTime > 100) {
            isRunShoot = true;
            timeNode.add(surplusTime);
            if (nvsStreamingContext != null) {
                //开始自动聚焦
                nvsStreamingContext.startAutoFocus(new RectF(50, 50, 100, 100));
                nvsStreamingContext.setRecordVideoBitrateMultiplier(0.7f);
                // Each take gets its own file in baseFile named by the current Unix time in
                // seconds; videoPath is added to videoPathList only when stopShoot runs.
                File tempVideo = new File(baseFile, "taotie_" + System.currentTimeMillis() / 1000 + ".mp4");
                boolean success = nvsStreamingContext.startRecording(tempVideo.getAbsolutePath());
                if (!success) {
                    isRunShoot = false;
                    timeNode.remove(timeNode.size() - 1);
                    return;
                }
                videoPath = tempVideo.getAbsolutePath();
            }
            //计时器执行
            shootCountDown(surplusTime);
            //UI
            underwayUiManager();
        }
    }

    /**
     * Ticks every 100 ms. Example: budget 60000 with the second take starting at 45000 left; at
     * 44000 left, record_time = 16000 and the bar gets (int)(16000 / 60000 * 100) = 26.
     * surplusTime follows each tick so the next take resumes from what is left.
     */
    private void shootCountDown(long duration) {
        shootCountDownTimer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                record_time = maxShootTime - millisUntilFinished;
                // In the record tab the complete icon appears once 3 seconds have been recorded.
                if (tab_index == 3 && record_time >= 3000 && dubbingController != null) {
                    if (dubbingController.getShow_complete_icon() == View.GONE) {
                        showCompleteIcon();
                    }
                }
                pbStart((int) ((float) (maxShootTime - millisUntilFinished) / (float) maxShootTime * 100));
                surplusTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // In the dub tab the end of the timer is ignored; the player's STATE_ENDED event
                // stops the take instead.
                if (tab_index != 2) {
                    pbStart(100);
                    cancel();
                    surplusTime = 0;
                    stopShoot();
                }

            }
        }.start();
    }

    private void showCompleteIcon() {
        // Posts the icon change to the main thread, so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dubbingController != null) {
                    dubbingController.showCompleteIcon(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Ends the current take for every mode. Shooting stops the recording and stores the file path;
     * the dub and record tabs finish the controller's take, run onStopRecord and set
     * record_finish. The submit button, the timer's end and the player's end all call it.
     */
    public void stopShoot() {
        try {
            isRunShoot = false;
            if (shootCountDownTimer != null) {
                shootCountDownTimer.cancel();
            }
            pbStop();
            if (tab_index == 1) {
                stopUiManager();
                if (nvsStreamingContext != null) {
                    nvsStreamingContext.stopRecording();
                }
                //添加到视频集合
                videoPathList.add(videoPath);
            } else {
                dubbingController.recordFinish();
                onStopRecord();
                record_finish = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void delLastVideo() {
        // Pops the last take and its progress step and gives back its time, e.g. takes started at
        // 60000 and 42000 ms left: deleting the second sets surplusTime back to 42000. When no
        // take remains, the tabs and the idle UI come back.
        videoPathList.remove((videoPathList.size() - 1));
        pbDel();
        surplusTime = timeNode.get(timeNode.size() - 1);
        timeNode.remove((timeNode.size() - 1));
        if (videoPathList.size() == 0) {
            llTypeTab.setVisibility(View.VISIBLE);
            staticUiManager();
        }
    }

    private void overShoot(ArrayList<String> videoPathList) {
        // fileType 1 tells the editor the list holds video files, whether recorded or imported.
        if (videoPathList.size() > 0) {
            startActivity(new Intent(NvHomeActivity.this, NvEditActivity.class).putStringArrayListExtra("videoPathList", videoPathList).putExtra("fileType", 1));
        } else {
            Toast.makeText(NvHomeActivity.this, "您还没录制任何视频", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enables or disables the close, effects, beauty, camera switch, shoot and import controls
     * together; submit and delete are not touched.
     */
    private void managerBtnOnClick(boolean b) {
        if (b) {
            ivClose.setEnabled(true);
            ivClose.setClickable(true);

            llSwitchFx.setEnabled(true);
            llSwitchFx.setClickable(true);
            llSwitchBeauty.setEnabled(true);
            llSwitchBeauty.setClickable(true);
            llSwitchCamera.setEnabled(true);
            llSwitchCamera.setClickable(true);

            ivShoot.setEnabled(true);
            ivShoot.setClickable(true);

            llImport.setEnabled(true);
            llImport.setClickable(true);
        } else {
            ivClose.setEnabled(false);
            ivClose.setClickable(false);

            llSwitchFx.setEnabled(false);
            llSwitchFx.setClickable(false);
            llSwitchBeauty.setEnabled(false);
            llSwitchBeauty.setClickable(false);
            llSwitchCamera.setEnabled(false);
            llSwitchCamera.setClickable(false);

            ivShoot.setEnabled(false);
            ivShoot.setClickable(false);

            llImport.setEnabled(false);
            llImport.setClickable(false);
        }
    }

    //静态UI
    private void staticUiManager() {
        // Idle state with no takes: import is offered, submit and delete are hidden.
        llPro.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        llFunction.setVisibility(View.VISIBLE);
        llPrompt.setVisibility(View.VISIBLE);
        llImport.setVisibility(View.VISIBLE);
        ivSubmit.setVisibility(View.GONE);
        ivDel.setVisibility(View.GONE);
        if (isHaveVideoId) {
            if (isShowVideoTip) {
                flVideoIcon.setVisibility(View.VISIBLE);
                tvCheckVideo.setVisibility(View.GONE);
            } else {
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        } else {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
        }
        ivShoot.setImageResource(R.drawable.shoot);
    }

    //暂停拍摄时的ui
    private void stopUiManager() {
        // Between takes: import is hidden so recorded and imported video are not mixed, while
        // submit and delete are shown.
        llPro.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        llFunction.setVisibility(View.VISIBLE);
        llPrompt.setVisibility(View.VISIBLE);
        llImport.setVisibility(View.GONE);
        ivSubmit.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.VISIBLE);
        if (isHaveVideoId) {
            if (isShowVideoTip) {
                flVideoIcon.setVisibility(View.VISIBLE);
                tvCheckVideo.setVisibility(View.GONE);
            } else {
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        } else {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
        }
        ivShoot.setImageResource(R.drawable.shoot);
    }

    //是否显示制作要求
    private void setShowPrompt(boolean isShow) {
        // Shows the prompt text with its close button, or collapses it to the button that shows it
        // again.
        if (isShow) {
            tvPrompt.setVisibility(View.VISIBLE);
            ivClosePrompt.setVisibility(View.VISIBLE);
            tvShowPrompt.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.GONE);
            ivClosePrompt.setVisibility(View.GONE);
            tvShowPrompt.setVisibility(View.VISIBLE);
        }
    }

    //拍摄中的ui
    private void underwayUiManager() {
        // While a take is recording only the progress bar and submit remain, and the shoot button
        // shows its running image.
        llPro.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        llFunction.setVisibility(View.GONE);
        llPrompt.setVisibility(View.GONE);
        llImport.setVisibility(View.GONE);
        ivSubmit.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.GONE);
        flVideoIcon.setVisibility(View.GONE);
        tvCheckVideo.setVisibility(View.GONE);
        ivShoot.setImageResource(R.drawable.iv_shoot_run);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the task root and was launched with ACTION_MAIN and that
        // category, it finishes at once instead of opening a second screen.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_APP_CALENDAR) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_nv_home);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new BusMessage(14, ""));
        nvsStreamingContext = NvsStreamingContext.getInstance();
        // Only non-zero types carry a source video, so type 0 leaves the cover path, top_str and
        // video_url null.
        if (CameraNeedData.getInstance().getType() != 0) {
            videoIconPath = CameraNeedData.getInstance().getVideo_image();
            top_str = CameraNeedData.getInstance().getTop_str();
            video_url = CameraNeedData.getInstance().getVideo_name();
            if (top_str == null) {
                top_str = "";
            }
        }

        // The dub tab is offered only for type 4 with a video name. The CenterLayoutManager is
        // created only here, and every caption scroll in the dub code uses it.
        if (!CameraNeedData.getInstance().getVideo_name().isEmpty() && CameraNeedData.getInstance().getType() == 4) {

            linearLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewSub.setLayoutManager(linearLayoutManager);
            tvTabDub.setVisibility(View.VISIBLE);

        } else {
            tvTabDub.setVisibility(View.GONE);
        }
        // Tabs are wired before initView; initView leaves the controls disabled, and the next call
        // enables them.
        initTabView();
        initView();
        managerBtnOnClick(true);

        // Clears the shoot cache folder and its audio subfolder at start; failures are ignored.
        try {
            FileUtil.deleteFile(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH));
            FileUtil.deleteFile(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/"));
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // Releases the capture engine, the player, the take timer, the recording player and the
        // event bus registration inside one try block, so an exception skips the steps after it.
        super.onDestroy();
        try {
            if (nvsStreamingContext != null) {
                nvsStreamingContext.removeAllCaptureVideoFx();
                nvsStreamingContext.stop();
                nvsStreamingContext = null;
            }
            if (bulletPlayer != null) {
                bulletPlayer.release();
            }
            if (shootCountDownTimer != null) {
                shootCountDownTimer.cancel();
            }
            if (userTimer != null) {
                userTimer.cancel();
            }
            SimpleRecordUtil.getInstance(NvHomeActivity.this).stopPlayer();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopRecording() {
        nvsStreamingContext.stopRecording();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // A camera take running when the screen is paused is ended like a submitted take; a
            // controller recording is stopped through its pause-specific call.
            if (nvsStreamingContext != null && getCurrentEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
                stopShoot();
            }
            if (dubbingController != null && dubbingController.isIs_recording()) {
                dubbingController.stopRecordCausePause();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no camera takes, any remembered imported path is cleared.
        if (videoPathList == null || videoPathList.size() == 0) {
            locationVideoPath = "";
        }
        // On every resume after the first, the preview restarts unless it is already running, and
        // the stored voice recognition result is cleared.
        if (!isFirstInt) {
            startCapturePreview(false);
            CameraNeedData.getInstance().setVoiceRecognitonBean(null);
        }
        isFirstInt = false;
        CameraNeedData.getInstance().setNoRecogntion(false);
    }


    /**
     * Reads the device's capability and remembers whether it supports autofocus, which the tap
     * handler checks.
     */
    public void updateSettingsWithCapability(int captureDeviceIndex) {
        mCapability = nvsStreamingContext.getCaptureDeviceCapability(captureDeviceIndex);
        if (mCapability == null)
            return;
        m_supportAutoFocus = mCapability.supportAutoFocus;
    }

    //底层捕获设备集合准备就绪并调用
    @Override
    public void onCaptureDeviceCapsReady(int captureDeviceIndex) {
        updateSettingsWithCapability(captureDeviceIndex);

    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean b) {

    }

    //底层捕获设备预览就绪（即分辨率就绪）调用
    @Override
    public void onCaptureDevicePreviewResolutionReady(int deviceIndex) {

    }

    @Override
    public void onCaptureDevicePreviewStarted(int deviceIndex) {

    }

    @Override
    public void onCaptureDeviceStopped(int deviceIndex) {

    }

    //捕获设备错误时调用
    @Override
    public void onCaptureDeviceError(int deviceIndex, int errorType) {

        // One second after a device error, the preview is forced to restart on device 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //当前摄像机捕获预览，如果没有捕获数据，重建摄像机
                switchCamera(0);
            }
        }, 1000);
    }

    //捕获完成
    @Override
    public void onCaptureRecordingFinished(int i) {

    }

    @Override
    public void onCaptureRecordingError(int i) {

    }

    private void noPermissions() {
        // The dialog cannot be cancelled; its only button finishes the activity.
        new android.app.AlertDialog.Builder(this).setTitle("提示信息").setMessage("请到系统设置中开启摄像头权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                finish();
            }
        }).setCancelable(false).show();
    }

    //pb推进
    private void pbStart(int pro) {
        // Takes a 0–100 percent computed in shootCountDown.
        pb.setProgress(pro);
    }

    //pb停止
    private void pbStop() {
        pb.setTimeStamp(true);
    }

    //pb删除
    private void pbDel() {
        // Removes the last take's step; the delete callback set afterwards does nothing.
        pb.deleteLastStep();
        pb.setOnDeleteCallbackListener(new SteppingProgressBar.SteppingProgressBarCallbackListener() {
            @Override
            public void deleteDone(float percent) {
            }
        });
    }

    //pb清零
    private void pbReset() {
        // Clears every step and the progress, so the close dialog hides "reselect" again.
        pb.reset();
        pb.setProgress(0.0f);
    }

    //重新选择
    @Override
    public void clickReselect() {
        try {
            staticUiManager();
            if (videoPathList != null) {
                videoPathList.clear();
            }
            videoPath = "";
            //清空上次视频地址
            pbReset();
            type = start_type;
            managerBtnOnClick(true);
            if (tab_index != 1) {//不是短视频选择
                if (dubbingController != null) {
                    dubbingController.resetView(0);
                    dubbingController.deleteAllFile();
                }
                resetAllView();
                recordStopTimes.clear();
                if (tab_index == 2) {
                    surplusTime = video_duration;
                    if (bulletPlayer != null) {
                        bulletPlayer.seekTo(0);
                        bulletPlayer.setPlayWhenReady(false);
                        nextCaptionIndex = 0;
                        linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                        dubbingSubAdapter.setHighLiseData(nextCaptionIndex, -1L);
                        captionIndexes.clear();
                        tvPrompt.setVisibility(View.GONE);
                    }

                } else if (tab_index == 3) {
                    surplusTime = record_duration;
                }
            } else {
                surplusTime = maxShootTime;
            }
            bottomDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //退出录制
    @Override
    public void clickExitShoot() {
        // Dismisses the dialog and leaves the screen, then reports the exit.
        bottomDialog.dismiss();
        finish();
        UserActionPost.getInstance(this).sendPost(234, 54);
    }

    //取消弹出框
    @Override
    public void clickCance() {
        UserActionPost.getInstance(this).sendPost(235, 54);
    }

    //确定弹出框
    @Override
    public void clickEnterEnter() {
        // Clears every take and the progress and leaves the controls disabled.
        staticUiManager();
        if (videoPathList != null) {
            videoPathList.clear();
        }
        videoPath = "";
        //清空上次视频地址
        pbReset();
        managerBtnOnClick(false);
        UserActionPost.getInstance(this).sendPost(216, 53);
    }

    @Override
    public void clickEnterCancel() {

    }

    /**
     * Stop point of each dub or record take: the player position in the dub tab, record_time in
     * the record tab. The last entry is where the next take resumes, and captionIndexes holds the
     * caption position at each stop in the dub tab.
     */
    private List<Long> recordStopTimes = new ArrayList<>();
    private List<Integer> captionIndexes = new ArrayList<>();
    private int tab_index = 1;

    private void initPlayer(boolean is_sdcard) {
        // Each call builds a new player whose data goes through the shared cache, reading either
        // the downloaded file (via FileProvider from Android N on) or the remote file under
        // DOWNLOAD_BASE_URL. An earlier player and its view are released and removed first.
        if (bulletPlayer != null) {
            bulletPlayer.release();
        }
        fbUserCaption.removeAllViews();
        bulletPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "gluttony"));
        SimpleCache instance = VideoCache.getInstance(this);
        CacheDataSourceFactory factory = new CacheDataSourceFactory(instance, dataSourceFactory);
        ProgressiveMediaSource videoSource;
        if (is_sdcard) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(DUBBING_LOCAL_VIDEO);
                uri = FileProvider.getUriForFile(this, "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk", file);

            } else {
                uri = Uri.parse(DUBBING_LOCAL_VIDEO);
            }
            videoSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
        } else {
            videoSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + CameraNeedData.getInstance().getVideo_name()));
        }

        PlayerView playView = (PlayerView) LayoutInflater.from(this).inflate(R.layout.playview, null);
        String video_ratio = CameraNeedData.getInstance().getVideo_ratio();
        // Resize mode comes from video_ratio "WxH" with integer division: 1920x1080 gives 1, so
        // FIT; 1080x1920 gives 0, so ZOOM; a square 1080x1080 gives 1, so FIT. A missing or
        // malformed ratio uses ZOOM.
        if (video_ratio == null || video_ratio.isEmpty() || !video_ratio.contains("x")) {
            playView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            String[] split = video_ratio.split("x");
            int w = Integer.parseInt(split[0]);
            int h = Integer.parseInt(split[1]);
            int V = w / h;
            if (V >= 1) {
                playView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);//横屏完整显示不裁剪
            } else {
                playView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);//竖屏铺满
            }
        }
        playView.setPlayer(bulletPlayer);
        playView.setUseController(false);
        fbUserCaption.addView(playView);
        bulletPlayer.prepare(videoSource);
        // The source video plays muted so only the user's dubbed audio is recorded.
        bulletPlayer.setVolume(0f);
        bulletPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // While playing, READY lets the controller accept taps and ENDED stops a running
                // take, the dub tab's only automatic stop. While paused, the first READY also
                // reads the duration into video_duration, surplusTime and maxShootTime.
                if (playWhenReady) {
                    Logs.e("onPlayerStateChanged:" + playbackState);
                    if (playbackState == Player.STATE_READY) {
                        //可以录制
                        if (dubbingController != null) {
                            dubbingController.setCanClick();
                        }
                    } else if (playbackState == Player.STATE_ENDED) {
                        if (isRunShoot) {
                            pbStart(100);
                            surplusTime = 0;
                            stopShoot();
                        }
                    }

                } else {
                    if (playbackState == Player.STATE_READY) {
                        if (!is_prared) {
                            //可以录制
                            if (dubbingController != null) {
                                dubbingController.setCanClick();
                            }
                            is_prared = true;
                            video_duration = bulletPlayer.getDuration();
                            surplusTime = video_duration;
                            maxShootTime = video_duration;
                        }
                    }
                }
            }
        });
        // prepare followed by setPlayWhenReady(false) loads the video paused, so the first READY
        // arrives through the paused branch.
        bulletPlayer.setPlayWhenReady(false);
    }


    @Override
    public void onStartRecord() {
        ivClose.setVisibility(View.GONE);
        if (recordStopTimes.size() == 0) {
            if (tab_index == 2 && !new File(DUBBING_LOCAL_VIDEO).exists()) {
                is_downloading = true;
                fl_download.setVisibility(View.VISIBLE);
                // The empty click listener makes the overlay clickable, so it takes touches meant
                // for the controls under it.
                fl_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                    }
                });
                downloadVideo();
            } else {
                dubbingController.setCanRecording(false);
                llPrompt.setVisibility(View.GONE);
                flImage.setVisibility(View.GONE);
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.GONE);
                llTypeTab.setVisibility(View.GONE);
                setStartCountDownTimer();
            }
        } else {
            startNewRecord();
        }

    }

    /**
     * Starts a dub or record take: recording is allowed on the controller, the camera engine is
     * released, and then either the source video plays (dub) or the avatar starts rotating
     * (record).
     */
    private void startNewRecord() {
        isRunShoot = true;
        dubbingController.setCanRecording(true);
        llTypeTab.setVisibility(View.GONE);
        flVideoIcon.setVisibility(View.GONE);
        tvCheckVideo.setVisibility(View.GONE);
        llPrompt.setVisibility(View.GONE);
        //直播流销毁
        if (nvsStreamingContext != null) {
            nvsStreamingContext.removeAllCaptureVideoFx();
            nvsStreamingContext.stop();
            nvsStreamingContext = null;
        }
        if (tab_index == 2) {
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(true);
            }
        } else if (tab_index == 3) {
            llPrompt.setVisibility(View.GONE);
            flImage.setVisibility(View.VISIBLE);
            if (mAnimator != null) {
                mAnimator.start();
            }
        }
        // Only the first dub take runs the three-dot lead-in and starts the caption timer; later
        // takes keep the timer already running.
        if (recordStopTimes.size() == 0 && tab_index == 2) {
            //第一句字幕前显示三个点的倒数
            threePointDis();
            timerManager(bulletPlayer);
        }

        // Every take counts down from whatever time is left.
        shootCountDown(surplusTime);


    }

    private void threePointDis() {
        // The lead-in lasts until the first caption starts: st "1.5" gives 1500 ms, so dots are
        // sent at 0, 500 and 1000 ms; a start of 0 is raised to 100 ms. The caption list must not
        // be empty here.
        long l = timerManager(captionsBeanList.get(0).getSt());
        if (l == 0) {
            l = 100;
        }
        Observable.interval(0, l / 3, TimeUnit.MILLISECONDS)
                .take(3).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final Long value) {
                // interval emits on a background scheduler, so every adapter change is posted to
                // the main thread.
                NvHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dubbingSubAdapter != null) {
                            dubbingSubAdapter.setPointPosition(value);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                NvHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerViewSub != null) {
                            linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), 1);
                        }
                        if (dubbingSubAdapter != null) {
                            dubbingSubAdapter.setHighLiseData(1);
                        }
                        // After the lead-in, position 1 is highlighted and do_next opens the
                        // caption timer; errors end the same way so captions still advance.
                        nextCaptionIndex = 1;
                    }
                });
                do_next = true;
            }

            @Override
            public void onComplete() {
                NvHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerViewSub != null) {
                            linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), 1);
                        }
                        if (dubbingSubAdapter != null) {
                            dubbingSubAdapter.setHighLiseData(1);
                        }
                        nextCaptionIndex = 1;
                    }
                });
                do_next = true;
            }
        });
    }

    /**
     * Downloads the source video into DUBBING_LOCAL_VIDEO with an on-screen progress overlay; on
     * completion it rebuilds the player from the file and starts the countdown, and on error it
     * removes the partial file and shows the download-failed message.
     */
    private void downloadVideo() {
        FileDownloader.setup(this);
        Logs.e("下载：" + CameraNeedData.getInstance().getVideo_name());
        Logs.e("下载：" + "DUBBING_LOCAL_VIDEO" + DUBBING_LOCAL_VIDEO);
        FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + CameraNeedData.getInstance().getVideo_name()).setPath(DUBBING_LOCAL_VIDEO).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                is_downloading = true;
                if (progress_download != null && totalBytes > 0) {
                    progress_download.setMax(totalBytes);
                    progress_download.setProgress(soFarBytes);
                    // Percent is computed in long arithmetic, e.g. 2,500,000 of 10,000,000 bytes
                    // gives 25 and the label "25/100".
                    int i = (int) (soFarBytes * 100L / totalBytes);
                    tv_per.setText(i + "/100");
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Logs.e("下载：completed");
                download_success = true;
                is_downloading = false;
                fl_download.setVisibility(View.GONE);
                initPlayer(true);
                dubbingController.setCanRecording(false);
                llPrompt.setVisibility(View.GONE);
                flImage.setVisibility(View.GONE);
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.GONE);
                llTypeTab.setVisibility(View.GONE);
                setStartCountDownTimer();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Logs.e("下载：" + e.getMessage());
                download_success = false;
                is_downloading = false;
                fl_download.setVisibility(View.GONE);
                File file = new File(DUBBING_LOCAL_VIDEO);
                file.delete();
                SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.download_failed);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }

    private void deleteDirWihtFile(File dir) {

        if (dir == null || !dir.exists() || !dir.isDirectory())

            return;

        for (File file : dir.listFiles()) {

            if (file.isFile() && file.getAbsolutePath().contains("mp4"))

                file.delete();

            else if (file.isDirectory())

                deleteDirWihtFile(file);

        }

    }

    @Override
    public void onStopRecord() {//停止录制
        isRunShoot = false;
        managerBtnOnClick(true);
        if (isHaveVideoId) {
            if (isShowVideoTip) {
                flVideoIcon.setVisibility(View.VISIBLE);
                tvCheckVideo.setVisibility(View.GONE);
            } else {
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        } else {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
        }
        ivClose.setVisibility(View.VISIBLE);
        if (shootCountDownTimer != null) {
            shootCountDownTimer.cancel();
        }
        if (pb.getProgress() != 1.0f) {
            pbStop();
        }
        if (tab_index == 2) {
            llPrompt.setVisibility(View.GONE);
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(false);
                if (recordStopTimes.size() > 0) {
                    if (!record_finish) {
                        captionIndexes.add(nextCaptionIndex);
                        recordStopTimes.add(bulletPlayer.getContentPosition());
                    }
                } else {
                    recordStopTimes.add(bulletPlayer.getContentPosition());
                    captionIndexes.add(nextCaptionIndex);
                }
            }
        } else if (tab_index == 3) {
            recordStopTimes.add(record_time);
            llPrompt.setVisibility(View.VISIBLE);
        }
        Logs.e("recordStopTimes" + recordStopTimes.size());
    }

    @Override
    public void onClickDelete() {//点击删除
        NvBottomDialog bottomDialog = new NvBottomDialog(NvHomeActivity.this, R.layout.dialog_enter, new NvBottomDialogInterface() {

            @Override
            public void clickReselect() {

            }

            @Override
            public void clickCance() {
                UserActionPost.getInstance(NvHomeActivity.this).sendPost(230, 54);
            }

            @Override
            public void clickEnterEnter() {
                boolean deleteFile = dubbingController.deleteFile();
                if (deleteFile) {
                    if (recordStopTimes.size() > 0) {
                        recordStopTimes.remove(recordStopTimes.size() - 1);
                    }
                    if (tab_index == 2 && captionIndexes.size() > 0) {
                        captionIndexes.remove(captionIndexes.size() - 1);
                    }
                    pbDel();
                    record_finish = false;
                    Long duration_num = 0L;
                    // The new resume point is the new last stop time, or 0 with the tabs shown
                    // again when no take remains.
                    if (recordStopTimes.size() > 0) {
                        duration_num = recordStopTimes.get(recordStopTimes.size() - 1);
                        if (tab_index == 2 && captionIndexes.size() > 0) {
                            nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 1);
                        }
                    } else {
                        if (tab_index == 2) {
                            nextCaptionIndex = 0;
                        }
                        resetAllView();
                    }
                    if (tab_index == 2) {
                        if (bulletPlayer != null) {
                            // The dub tab seeks back to the resume point and puts the highlight
                            // back; the time left is the video length minus that point, e.g. 30000
                            // - 12000 = 18000 ms.
                            bulletPlayer.seekTo(duration_num);
                            bulletPlayer.setPlayWhenReady(false);
                        }
                        linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                        //设置高亮
                        if (nextCaptionIndex == 0) {
                            dubbingSubAdapter.setHighLiseData(nextCaptionIndex, -1L);
                        } else {
                            dubbingSubAdapter.setHighLiseData(nextCaptionIndex, 2L);
                        }
                        surplusTime = video_duration - duration_num;
                    } else if (tab_index == 3) {
                        // In the record tab a resume point under 3 seconds hides the complete icon
                        // again, and the time left becomes 90000 minus the resume point.
                        if (duration_num < 3000) {
                            if (dubbingController != null) {
                                dubbingController.showCompleteIcon(View.GONE);
                            }

                        }
                        surplusTime = record_duration - duration_num;
                    }
                    UserActionPost.getInstance(NvHomeActivity.this).sendPost(231, 54);
                } else {
                    if (tab_index == 1) {
                        Toast.makeText(NvHomeActivity.this, "删除视频失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NvHomeActivity.this, "删除音频失败", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void clickEnterCancel() {

            }

            @Override
            public void clickExitShoot() {

            }
        }, Gravity.CENTER);
        bottomDialog.setContext("确认删除上一段音频？");
        bottomDialog.show();


    }

    /**
     * Shows the tabs again and resets the controller to dub (0) or record (1) mode, hides the
     * rotating avatar and restores the controls and the cover.
     */
    private void resetAllView() {
        llTypeTab.setVisibility(View.VISIBLE);
        if (tab_index == 2) {
            dubbingController.resetView(0);
            flImage.setVisibility(View.GONE);
        } else {
            dubbingController.resetView(1);
            flImage.setVisibility(View.GONE);
        }
        managerBtnOnClick(true);
        if (isHaveVideoId) {
            if (isShowVideoTip) {
                flVideoIcon.setVisibility(View.VISIBLE);
                tvCheckVideo.setVisibility(View.GONE);
            } else {
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        } else {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecordCompete(final ArrayList<String> stringList) {//完成录制合成音频列表
        ivClose.setVisibility(View.VISIBLE);
        // Completing while still recording only stops the current take and returns here.
        if (dubbingController != null) {//按下完成按钮时如果仍在录制，先结束录制
            if (dubbingController.isIs_recording()) {
                dubbingController.clickStop();
                return;
            }
            if (tab_index == 2) {
                // Moves the highlight past the last caption to show the dubbing is done.
                nextCaptionIndex = captionsBeanList.size();
                linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                dubbingSubAdapter.setHighLiseData(nextCaptionIndex, 2L);
            }

            if (tab_index == 2) {
                if (new File(DUBBING_LOCAL_VIDEO).exists()) {
                    ArrayList<String> videoPathList = new ArrayList<>();
                    videoPathList.add(DUBBING_LOCAL_VIDEO);
                    Logs.e("音频视频时长：视频" + bulletPlayer.getDuration());
                    // Each audio take's start on the video timeline is the sum of the earlier
                    // takes' lengths plus 10 ms per gap, e.g. lengths 2000, 3000 and 1500 ms give
                    // 0, 2010 and 5020.
                    long[] ls = new long[stringList.size()];
                    long record_duration = 0;
                    long time_line = 0;
                    for (int i = 0; i < stringList.size(); i++) {
                        record_duration = record_duration + SimpleRecordUtil.getInstance(this).getTime(stringList.get(i));
                        if (i == 0) {
                            time_line = 0;
                        } else {
                            time_line = time_line + SimpleRecordUtil.getInstance(this).getTime(stringList.get(i - 1)) + 10;
                        }
                        ls[i] = time_line;
                    }
                    Logs.e("音频视频时长：音频" + record_duration);
                    startActivity(new Intent(NvHomeActivity.this, NvEditActivity.class).putExtra("videoPathList", videoPathList).putExtra("audioPathList", stringList).putExtra("time_lines", ls).putExtra("fileType", 2));
                } else {
                    // Without the downloaded video nothing is sent to the editor.
                    Logs.e("视频文件下载失败");
                }
            } else {
                CaptionListUtils.getInstance().setAudioCaption("");
                // A single take goes to the editor as it is; several takes are joined into one mp3
                // on a background thread first; an empty list returns before anything is started
                // or stored.
                if (stringList.size() == 1) {
                    startActivity(new Intent(NvHomeActivity.this, NvEditActivity.class).putExtra("audioPathList", stringList).putExtra("fileType", 3).putExtra("audioTime", record_time));
                } else {
                    if (stringList.size() <= 1) {
                        return;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String path = Config.LOCAL_PATH + Config.TEMP_PATH + System.currentTimeMillis() + ".mp3";
                            FileUtil.connectMp3(NvHomeActivity.this, stringList, path, new ConcatSuccessInterfaces() {
                                @Override
                                public void concatSuccess() {
                                    ArrayList<String> videoPathList = new ArrayList<>();
                                    videoPathList.add(path);
                                    startActivity(new Intent(NvHomeActivity.this, NvEditActivity.class).putExtra("audioPathList", videoPathList).putExtra("fileType", 3).putExtra("audioTime", record_time));
                                }

                                @Override
                                public void concatError() {
                                }
                            });

                        }
                    }).start();

                }
                // The audio take list is stored as soon as this branch runs, before the joining
                // thread has finished.
                CameraNeedData.getInstance().setNeedDelAudioList(stringList);
            }
        }
    }

    /**
     * Adapter position of the highlighted caption; the caption timer compares the end of caption
     * nextCaptionIndex - 1 with the player position.
     */
    private int nextCaptionIndex = 0;

    @Override
    public void onPlayRecord() {
        flVideoIcon.setVisibility(View.GONE);
        tvCheckVideo.setVisibility(View.GONE);
        llPrompt.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        Long duration_num = 0L;
        if ((recordStopTimes.size() - 2) >= 0) {
            duration_num = recordStopTimes.get(recordStopTimes.size() - 2);
            if (tab_index == 2) {
                nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 2);
            }
        } else {
            if (tab_index == 2) {
                nextCaptionIndex = 1;
            }
        }

        if (tab_index == 2) {
            if (bulletPlayer != null) {
                bulletPlayer.seekTo(duration_num);
                bulletPlayer.setPlayWhenReady(true);
            }
            linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
            //设置高亮
            dubbingSubAdapter.setHighLiseData(nextCaptionIndex);
        } else if (tab_index == 3) {
            if (mAnimator != null) {
                mAnimator.resume();
            }
        }
    }

    @Override
    public void onStopPlayRecord(boolean is_complete) {
        if (isHaveVideoId) {
            if (isShowVideoTip) {
                flVideoIcon.setVisibility(View.VISIBLE);
                tvCheckVideo.setVisibility(View.GONE);
            } else {
                flVideoIcon.setVisibility(View.GONE);
                tvCheckVideo.setVisibility(View.VISIBLE);
            }
        } else {
            flVideoIcon.setVisibility(View.GONE);
            tvCheckVideo.setVisibility(View.GONE);
        }
        ivClose.setVisibility(View.VISIBLE);

        if (tab_index == 3) {
            llPrompt.setVisibility(View.VISIBLE);
        }
        if (tab_index == 2) {
            if (bulletPlayer != null) {
                bulletPlayer.setPlayWhenReady(false);
                if (captionIndexes.size() > 0 && is_complete) {
                    nextCaptionIndex = captionIndexes.get(captionIndexes.size() - 1);
                    linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex);
                    dubbingSubAdapter.setHighLiseData(nextCaptionIndex);
                    if (recordStopTimes.size() > 0) {
                        bulletPlayer.seekTo(recordStopTimes.get(recordStopTimes.size() - 1));
                    }

                }
            }
        } else if (tab_index == 3) {
            if (mAnimator != null) {
                mAnimator.pause();
            }
        }
    }

    /**
     * False until the three-dot lead-in ends; the caption timer does nothing before then.
     */
    private boolean do_next;
    private Timer userTimer;

    /**
     * Replaces any earlier caption timer and starts counting from position 0. Every 100 ms on the
     * main thread, once the position plus 200 ms reaches the end of caption nextCaptionIndex - 1,
     * the next position is highlighted, e.g. an end of 2400 ms triggers at a position of 2200 ms.
     * Advancing stops when the index reaches the caption count.
     */
    private void timerManager(final SimpleExoPlayer myVideoPlay) {
        if (userTimer != null) {
            userTimer.cancel();
        }
        userTimer = new Timer();
        nextCaptionIndex = 0;
        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            if (!do_next) {
                                return;
                            }
                            long currentTime = myVideoPlay.getCurrentPosition();
                            if (nextCaptionIndex >= captionsBeanList.size()) {
                                return;
                            }
                            long et = NvHomeActivity.timerManager(captionsBeanList.get(nextCaptionIndex - 1).getEt());
                            if ((currentTime + 200) >= et) {
                                if (recyclerViewSub != null) {
                                    linearLayoutManager.smoothScrollToPosition(recyclerViewSub, new RecyclerView.State(), nextCaptionIndex + 1);
                                }
                                if (dubbingSubAdapter != null) {
                                    dubbingSubAdapter.setHighLiseData(nextCaptionIndex + 1);
                                }
                                nextCaptionIndex++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
            }

        };
        userTimer.schedule(task, 0, 100);
    }

    /**
     * Turns a seconds string into whole milliseconds by cutting at the decimal point, e.g. "1.5"
     * gives 1500.0 and then 1500, and "2.25" gives 2250; non-numeric text throws
     * NumberFormatException.
     */
    public static long timerManager(String time) {
        double v = Double.valueOf(time) * 1000.000;
        String s = String.valueOf(v);
        String s1 = s.substring(0, s.indexOf("."));
        return Long.valueOf(s1);
    }


    private void initAnimator() {
        // One full turn every 20 seconds at constant speed, repeating forever; it is paused and
        // resumed around playback.
        mAnimator = ObjectAnimator.ofFloat(flImage, "rotation", 0.0F, 360.0F);
        mAnimator.setDuration(20000);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (is_downloading) {
            return true;
        }
        // The back key opens the same exit/reselect dialog as the close button instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bottomDialog = new NvBottomDialog(NvHomeActivity.this, R.layout.nv_bottom_dialog, NvHomeActivity.this, Gravity.BOTTOM);
            if (tab_index == 1) {
                bottomDialog.setTvreselectName("重新拍摄");
                bottomDialog.setTvexitshoot("退出拍摄");
            }
            if (pb.getProgress() == 0) {
                bottomDialog.noShowreselect();
            }
            bottomDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickFromImage() {
    }

    private NvBottomDialog bottomDialog;
    private NvBottomDialog bottomDialog2;
    private File baseFile;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked video: Android 10 (API 29) reads the duration from MediaStore, other versions
        // read the file path and measure it, and without a cursor the URI's path is measured. Too
        // long shows a message and stops; otherwise the file is copied into the shoot cache under
        // a timestamp name.
        if (requestCode == 6699 && resultCode == RESULT_OK && null != data) {

            Uri selectedVideo = data.getData();
            Cursor c = getContentResolver().query(selectedVideo, PROJECTION_PAGE, null, null, null);
            if (c != null) {
                c.moveToFirst();

                int durationIndex = c.getColumnIndexOrThrow(PROJECTION_PAGE[5]);
                long duration = c.getLong(durationIndex);
                try {
                    if (android.os.Build.VERSION.SDK_INT == 29) {
                        //android10.0
                        if (duration > maxShootTime) {
                            SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.time_too_long);
                            return;
                        }
                    } else {
                        //其他版本
                        int DATA = c.getColumnIndexOrThrow(PROJECTION_PAGE[1]);
                        String filePath = c.getString(DATA);
                        int localVideoDuration = getLocalVideoDuration(filePath);
                        if (localVideoDuration > maxShootTime) {
                            SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.time_too_long);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    c.close();
                }
                if (data.getData() != null) {
                    copyPublicDir2PackageDir(selectedVideo, new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".mp4"));
                }
            } else {

                int localVideoDuration = getLocalVideoDuration(data.getData().getPath());
                if (localVideoDuration > maxShootTime) {
                    SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.time_too_long);
                    return;
                }

                if (data.getData() != null) {
                    copyPublicDir2PackageDir(selectedVideo, new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".mp4"));

                }
            }
        }

        // Result code 66 returns the prompt text from the prompt screen; an empty text hides every
        // prompt view.
        if (resultCode == 66) {
            promptStr = data.getStringExtra("prompt");
            if (!promptStr.isEmpty()) {
                tvPrompt.setText(promptStr);
                tvShowPrompt.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                ivClosePrompt.setVisibility(View.VISIBLE);
            } else {
                tvPrompt.setText("");
                tvShowPrompt.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                ivClosePrompt.setVisibility(View.GONE);
            }

        }


    }

    //返回时长
    private int getLocalVideoDuration(String videoPath) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(videoPath);
                return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                mmr.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取Uri（指向一个指定文件）
    public static Uri createImageUri(Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DESCRIPTION, "This is an video");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Video/My Videos");
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        return cr.insert(external, values);
    }

    //拷贝公共路径的文件转换为自定义目录的文件
    public void copyPublicDir2PackageDir(final Uri uri, final File newFile) {
        // observeOn before map runs the copy on a new thread in 1 KB chunks; nothing is copied if
        // the target already exists, and errors are only logged, so the file is returned either
        // way and checked on the main thread.
        Observable.just(newFile).observeOn(Schedulers.newThread()).
                map(new Function<File, File>() {
                    @Override
                    public File apply(File file) {
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            if (file.createNewFile()) {
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    while (-1 != (read = in.read(buffer))) {
                                        fos.write(buffer, 0, read);
                                    }

                                    in.close();                      //关闭数据流
                                    fos.flush();                       //刷新缓冲区
                                    fos.close();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return file;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                // The copied file must last between 3000 ms and maxShootTime, e.g. 45000 ms with a
                // 60000 budget is accepted; files outside that range are deleted, and an accepted
                // one goes to the editor as a one-item list.
                if (file.exists()) {
                    String path = file.getAbsolutePath();
                    int localVideoDuration = getLocalVideoDuration(path);
                    if (localVideoDuration > maxShootTime) {
                        SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.time_too_long);
                        new File(path).delete();
                        return;
                    }
                    if (localVideoDuration < 3000) {
                        SnackBarUtils.showSuccess(NvHomeActivity.this, R.string.time_too_short);
                        new File(path).delete();
                        return;
                    }

                    ArrayList<String> videoPathList = new ArrayList<>();
                    videoPathList.add(path);
                    overShoot(videoPathList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
