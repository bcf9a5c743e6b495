/*
 * Runs a recording screen that captures either camera video through the shared NvsStreamingContext
 * or voice audio through SimpleRecordUtil, in segments that together must fit a 120-second budget.
 * Each start pushes the remaining time onto timeNodeList and runs a CountDownTimer that lowers the
 * static surplusTime. Each stop appends the finished file to videoPathList or audioFiles, so the
 * last segment can be rolled back by popping both lists. Beauty and filter effects are attached to
 * the live preview through two bottom dialogs, and a picked gallery video is copied into the cache
 * and checked for length. Finishing hands the segment list, or one merged mp3, to
 * NewNvEditActivity, while labels, entrance codes and other session data travel through the
 * CameraNeedData singleton.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateShortHomeBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.search.KeySearchDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture.BeautyShapeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture.CaptureDataHelper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.edit.data.FilterItem;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.interfaces.OnSeekBarChangeListenerAbs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.AssetFxUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAsset;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAssetManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo.VideoClipFxInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.FilterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.LabelPopwindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LabelShortBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ConcatSuccessInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.LabelDismissInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.NvBottomDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.SplitCircleProgress;
import com.meicam.sdk.NvsCaptureVideoFx;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortHomeActivity extends BaseActivity implements NvsStreamingContext.CaptureDeviceCallback, PlayCompleteListener, LabelDismissInterfaces, NvBottomDialogInterface {

    /**
     * Remaining recording budget in milliseconds. The countdown lowers it and delLastVideo
     * restores it from timeNodeList. Being static, it is shared by every instance of this screen
     * until initDispose or clickReselect sets it back to the full budget.
     */
    public static long surplusTime;
    /**
     * Columns requested from the picked video's content row. onActivityResult reads index 5
     * (duration) and index 1 (file path), so the order of this array matters.
     */
    private static final String[] PROJECTION_PAGE = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID
    };
    private DelegateShortHomeBinding mBinding;
    /**
     * Capture device index passed to startCapturePreview. initNvs sets 1 when more than one device
     * exists, and switchCamera toggles it between 0 and 1.
     */
    private int cameraStatus = 0;
    private NvsRational nvsRational;
    private boolean m_permissionGranted = false;
    private boolean m_supportAutoFocus;
    private NvsStreamingContext nvsStreamingContext;
    /**
     * True from startShoot until stopShoot. It gates the next button, the title tap and finishing
     * in audio mode.
     */
    public boolean isRunShoot;
    private String videoPath;
    private CountDownTimer shootCountDownTimer;
    private long maxShootTime;
    private long minShootTime;
    /**
     * Absolute paths of finished video segments in recording order. stopShoot appends to it and
     * delLastVideo removes the tail.
     */
    private ArrayList<String> videoPathList;
    private AlertDialog mCaptureBeautyDialog;
    private boolean mBeautySwitchIsOpend;
    private TextView mBeauty_switch_text;
    private Switch mBeauty_switch;
    private RecyclerView mBeautyRecyclerView;
    private SeekBar mBeautySeekBar;
    private TextView mBeautyText;
    private BeautyShapeAdapter mBeautyAdapter;
    private NvsCaptureVideoFx mBeautyFx;
    private View mBeautyView;
    private NvsCaptureVideoFx mArSceneFaceEffect;
    private String mCurBeautyId;
    private LinearLayout mAdjustColorLayout;
    private LinearLayout mBeautyWhiteningAll;
    private LinearLayout mSharpenLayout;
    private Switch mAdjustColorSwitch; //调整
    private Switch mSharpenSwitch;//锐化
    private TextView mBeautyText2;
    private AlertDialog mFilterDialog;//滤镜Dialog
    private FilterView mFilterView;//滤镜View
    private int mFilterSelPos;
    /**
     * Filter effect most recently appended from the filter list; onIntensity adjusts only this
     * one.
     */
    private NvsCaptureVideoFx mCurCaptureVideoFx;
    /**
     * Until the user moves the seek bar, the shape item with id Strength is shown at 0.3 instead
     * of the value stored in the engine.
     */
    private boolean isFirstStrength = true;
    /**
     * Until the user moves the seek bar on the default-beauty item, its intensity is shown as 0.6
     * rather than the engine's value.
     */
    private boolean isFirstEnabled = true;
    private ArrayList<FilterItem> mFilterDataArrayList = new ArrayList<>();
    private NvAssetManager mAssetManager;
    private VideoClipFxInfo mVideoClipFxInfo = new VideoClipFxInfo();//特效参数
    private int shortType;
    private ImageView mbeautywhiteningA;//美白
    private ImageView mbeautywhiteningB;//美白
    private TextView mbeautywhiteningtext;

    private AlphaAnimation mFocusAnimation;
    private List<LabelShortBean> labelList;
    private String nowLabelStr;
    private LabelPopwindow labelPopwindow;
    /**
     * Capture mode. 1 records camera video into videoPathList and 2 records audio into audioFiles;
     * nearly every handler branches on it.
     */
    private int shortMethod;

    private Boolean mIsBeautyType = true; //美颜类型
    private double mDefaultBeautyIntensity = 1.0;//默认美颜强度
    private String promptStr;//提词器文案
    private AlphaAnimation alphaAnimation;
    private AnimationSet goneAnimationSet;
    /**
     * Set in initDispose when a related video id exists and the session type is not 0. It decides
     * whether the old-video button appears in the idle and stopped layouts.
     */
    private boolean isHaveOldVideo;
    private ObjectAnimator mAnimator;
    private boolean isOpenBeauty;

    /**
     * Entrance code reported by placeProbe. initTitle maps the session type onto it, and 1 is kept
     * for type 0.
     */
    private int source = 1;
    private String locationVideoPath;

    private SimpleRecordUtil simpleRecordUtil;
    private ArrayList<String> audioFiles = new ArrayList<>();
    /**
     * Milliseconds recorded so far, equal to maxShootTime minus surplusTime. Once it is above 3000
     * the next button appears, and it is passed to the editor as audioTime.
     */
    private long record_time = 0;
    private int audio_index;
    /**
     * Lets onResume skip the preview restart on the first resume, because initNvs has already
     * started the preview.
     */
    private boolean isFirstInt = true;
    private String DEFAULT_NAME = "tamp_audio_";
    /**
     * Timestamp that names the current audio file. startShoot sets it and stopShoot rebuilds the
     * same file name from it, so it must not change between the two calls.
     */
    private long currentTimeMillis;
    private boolean isRunPlayAudio;
    private MediaPlayer player;
    private boolean isShowLabel;
    private File baseFile;
    /**
     * surplusTime at the start of each segment, one entry per segment. delLastVideo pops the last
     * entry to give back the budget the deleted segment used.
     */
    private List<Long> timeNodeList;
    /**
     * Label reported by placeProbe for every entrance other than 1, set per session type in
     * initTitle.
     */
    private String probeLabel;
    private NvBottomDialog bottomDialog;

    /**
     * Order matters here. initCaptionData clears the shared session fields before initTitle fills
     * in the title and entrance code, and initDispose then reports the entry event with that code.
     * The EventBus registration pairs with the unregister in onDestroy. For session type 0 the
     * label list is also fetched from the server.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.delegate_short_home);
        EventBus.getDefault().register(this);
        nvsStreamingContext = NvsStreamingContext.getInstance();
        mAssetManager = NvAssetManager.sharedInstance();

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initCaptionData();
        initTitle();

        initDispose();
        // Removes leftover segments from an earlier session before any new file is written into
        // the cache folder.
        delCacheFile();
        viewClick();

        if (CameraNeedData.getInstance().getType() == 0) {
            getShortLabel();
            source = 1;
        }
    }

    /**
     * Prepares the prompt, capture engine, beauty and filter views and the recording budget in a
     * fixed order. initBeautyView must come before initBeautyRecyclerView, whose initBeautyStatus
     * fires the switch listener. initFilterList must come before initFilterDialog so the filter
     * view gets the rebuilt list.
     */
    private void initDispose() {

        shortMethod = 1;
        FileUtil.CreatePath(getApplicationContext());
        promptStr = CameraNeedData.getInstance().getSub_content();

        // promptInit expands the panel whenever there is text. The type check that follows
        // therefore decides the final state: expanded for types 5 and 7, collapsed for every other
        // type.
        promptInit(promptStr);//初始化提词器
        if (CameraNeedData.getInstance().getType() == 5 || CameraNeedData.getInstance().getType() == 7) {
            promptShow();//默认展开
        } else {
            promptGone();
        }
        initNvs();//初始化美摄
        initBeautyView();//美化布局初始化
        initBeautyRecyclerView();
        initAnimation();
        searchAssetData();
        initFilterList();
        initFilterDialog();

        // The budget is fixed at 120000 ms. surplusTime starts full, and the progress ring is
        // given the same total so its arc matches the countdown.
        maxShootTime = 120000L;
        mBinding.scpProgress.setDuration(maxShootTime);
        surplusTime = maxShootTime;
        minShootTime = getIntent().getLongExtra("minShootTime", 3000L);
        videoPathList = new ArrayList<>();
        timeNodeList = new ArrayList<>();
        FileUtil fileUtil = new FileUtil();
        // Folder under the app's local path where startShoot writes video segments.
        baseFile = new File(fileUtil.getLocalPath(this), Config.SHOOTCACHEPATH);

        mCaptureBeautyDialog = new AlertDialog.Builder(this).create();
        // Cancelling the beauty dialog, for example by tapping outside it, runs
        // closeCaptureDialogView so the hidden recording controls slide back.
        mCaptureBeautyDialog.setOnCancelListener((DialogInterface dialog) -> closeCaptureDialogView(mCaptureBeautyDialog));
        GlideUtil.displayImg(this, mBinding.roundImageView,  Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        // The old-video button is offered only when a related video id is present and the session
        // type is not 0.
        if (CameraNeedData.getInstance().getVideo_id() != null && !CameraNeedData.getInstance().getVideo_id().isEmpty() && CameraNeedData.getInstance().getType() != 0) {
            isHaveOldVideo = true;
        }

        // Starts from the idle layout for the current mode.
        manageInitializeView();

        placeProbe("enter_filming_mode");
    }

    /**
     * Sends an analytics event, named by the argument, through DataFinderUtil. For entrance 1 the
     * label is the shoot label, or a fixed fallback label when that is null or empty; other
     * entrances report probeLabel. related_videoID is the session's video id only for entrances 5,
     * 7 and 8, and "0" otherwise. The same entrance and label are also written into
     * CameraNeedData. A JSONException only skips the remaining puts; the event is still triggered.
     */
    private void placeProbe(String enterFilmingMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entrance", source);
            jsonObject.put("film_label", source == 1 ? CameraNeedData.getInstance().getShoot_label() == null || CameraNeedData.getInstance().getShoot_label().isEmpty() ? "自由练习" : CameraNeedData.getInstance().getShoot_label() : probeLabel);
            jsonObject.put("related_videoID", source == 5 || source == 7 || source == 8 ? CameraNeedData.getInstance().getVideo_id() : "0");
            CameraNeedData.getInstance().setEntrance(source);
            CameraNeedData.getInstance().setFilm_label(source == 1 ? CameraNeedData.getInstance().getShoot_label() == null || CameraNeedData.getInstance().getShoot_label().isEmpty() ? "自由练习" : CameraNeedData.getInstance().getShoot_label() : probeLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger(enterFilmingMode, jsonObject);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void viewClick() {

        // The record button stays disabled for the first 2000 ms and is re-enabled by the delayed
        // Handler post below.
        mBinding.ivShortPrepare.setClickable(false);
        mBinding.ivShortPrepare.setEnabled(false);

        new Handler().postDelayed(() -> {
            mBinding.ivShortPrepare.setClickable(true);
            mBinding.ivShortPrepare.setEnabled(true);
        }, 2000);

        mBinding.ivShortPrepare.setOnClickListener(view -> {
            // Starting needs more than 200 ms of budget here, while startShoot itself checks for
            // more than 100. With 150 ms left, for example, nothing happens.
            if (surplusTime > 200) {
                manageShortRunView();
                CameraNeedData.getInstance().setNoInputVideo(false);
                startShoot();
            }
        });
        // Tapping the recording area has three roles. While an audio preview plays, it only stops
        // playback and restores the views. Otherwise it stops an active segment or starts a new
        // one.
        mBinding.rlShort.setOnClickListener(view -> {

            if (isRunPlayAudio) {
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
                stopAudioView();
                return;
            }

            if (surplusTime > 200) {
                // Video mode stops only when the engine reports recording and isRunShoot is set. A
                // tap while the engine is not recording starts a new segment instead.
                if (shortMethod == 1) {
                    // 2: capture recording state
                    if (getCurrentEngineState() == 2 && isRunShoot) {
                        stopShoot();
                        manageStopView();
                    } else {
                        manageShortRunView();
                        CameraNeedData.getInstance().setNoInputVideo(false);
                        startShoot();
                    }
                } else {
                    // In audio mode any preview player is stopped before recording toggles, so
                    // playback and recording never overlap.
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                    }
                    if (isRunShoot) {
                        stopShoot();
                        manageStopView();
                    } else {
                        manageShortRunView();
                        CameraNeedData.getInstance().setNoInputVideo(false);
                        startShoot();
                    }
                }
            }
        });
        mBinding.ivClosePrompt.setOnClickListener(view -> promptGone());
        mBinding.tvShowPrompt.setOnClickListener(view -> promptShow());
        mBinding.ivSwitchCamera.setOnClickListener(view -> switchCamera());
        mBinding.tvAudio.setOnClickListener(view -> switchAudio());
        mBinding.tvVideo.setOnClickListener(view -> switchVideo());
        // Next finishes only when idle, passing the list for the current mode. During a segment it
        // just stops that segment and the user stays on this screen.
        mBinding.llNext.setOnClickListener(view -> {
            if (!isRunShoot) {
                if (shortMethod == 1) {
                    overShoot(videoPathList);
                } else {
                    overShoot(audioFiles);
                }
            } else {
                stopShoot();
            }
        });
        // Each tap opens the beauty dialog. managerBeauty does not use its argument, so
        // isOpenBeauty only records alternate taps.
        mBinding.llSwitchBeauty.setOnClickListener(view -> {
            if (isOpenBeauty) {
                managerBeauty(false);
                isOpenBeauty = false;
            } else {
                managerBeauty(true);
                isOpenBeauty = true;
            }
        });

        mBinding.llSwitchFx.setOnClickListener(view -> showCaptureDialogView(mFilterDialog, mFilterView));


        // Opens the related source video in PlayerNewActivity, built from the video id, name and
        // image in CameraNeedData. It then posts a BusMessage with id 14 to the other subscribers.
        mBinding.llOldVideo.setOnClickListener(view -> {

            if (CameraNeedData.getInstance().getVideo_id() != null && !CameraNeedData.getInstance().getVideo_id().isEmpty()) {
                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                resultBean.setVideo_id(CameraNeedData.getInstance().getVideo_id());
                resultBean.setVideo_name(CameraNeedData.getInstance().getVideo_name());
                resultBean.setVideo_img(CameraNeedData.getInstance().getVideo_image());
                Intent intent = new Intent(this, PlayerNewActivity.class);
                intent.putExtra("data", resultBean);
                intent.putExtra("from_camera", true);
                startActivity(intent);

                EventBus.getDefault().post(new BusMessage(14, ""));
            }
        });

        // The import button disables itself so a second pick cannot start while one is pending. It
        // is enabled again when the pick is cancelled or rejected, or once
        // copyPublicDir2PackageDir has checked the copied video.
        mBinding.tvImport.setOnClickListener(view -> {

            mBinding.tvImport.setEnabled(false);
            mBinding.tvImport.setClickable(false);

            // Request code 6699 identifies this pick in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(intent, 6699);
        });

        // Request code 55 opens the prompt editor. Its text comes back with result code 66 in
        // onActivityResult.
        mBinding.llPrompt.setOnClickListener(view -> {
            Intent intent = new Intent(this, PromptActivity.class);
            startActivityForResult(intent, 55);
        });

        // Replays the latest segment of the current mode: video in the overlay VideoView, audio
        // through MediaPlayer. An empty list does nothing.
        mBinding.llPlayLast.setOnClickListener(view -> {

            if (shortMethod == 1) {
                if (videoPathList.size() > 0) {
                    mBinding.flVideo.setVisibility(View.VISIBLE);
                    mBinding.vvPlayer.setVisibility(View.VISIBLE);
                    initVideoPreview(videoPathList.get(videoPathList.size() - 1));
                }
            } else {
                if (audioFiles.size() > 0) {
                    initAudioPreview();
                }
            }
        });

        // Asks for confirmation and deletes only the latest segment. Of the dialog's callbacks
        // only the confirm callback acts, so cancelling leaves everything unchanged.
        mBinding.llDelLast.setOnClickListener(view -> {

            NvBottomDialog dialog = new NvBottomDialog(this, R.layout.dialog_enter, new NvBottomDialogInterface() {
                @Override
                public void clickReselect() {

                }

                @Override
                public void clickExitShoot() {

                }

                @Override
                public void clickCance() {

                }

                @Override
                public void clickEnterEnter() {
                    delLastVideo();
                }

                @Override
                public void clickEnterCancel() {

                }
            }, Gravity.CENTER);
            dialog.setContext("确定删除上一段视频？");
            dialog.show();
        });

        // Builds the focus-indicator fade before the touch listener that plays it is attached.
        initCaptureData();
        // Tap to focus. The focus square is centred on the touch only if the whole square fits
        // inside the preview. With a 100 px square (halfSize 50), a tap at x = 30 gives 30 - 50 <
        // 0 and is ignored. Autofocus is requested only while m_supportAutoFocus is true.
        // Returning false leaves the event to other handlers.
        mBinding.liveWindow.setOnTouchListener((view, motionEvent) -> {
            float halfSize = mBinding.imageAutoFocusRect.getWidth() / 2.0f;
            try {
                if (motionEvent.getX() - halfSize >= 0.0f && motionEvent.getX() + halfSize <= mBinding.liveWindow.getWidth() && motionEvent.getY() - halfSize >= 0.0f && motionEvent.getY() + halfSize <= mBinding.liveWindow.getHeight()) {
                    mBinding.imageAutoFocusRect.setX(motionEvent.getX() - halfSize);
                    mBinding.imageAutoFocusRect.setY(motionEvent.getY() - halfSize);

                    RectF focusRectF = new RectF();
                    focusRectF.set(mBinding.imageAutoFocusRect.getX(), mBinding.imageAutoFocusRect.getY(),
                            mBinding.imageAutoFocusRect.getX() + mBinding.imageAutoFocusRect.getWidth(), mBinding.imageAutoFocusRect.getY() + mBinding.imageAutoFocusRect.getHeight());
                    mBinding.imageAutoFocusRect.startAnimation(mFocusAnimation);

                    if (m_supportAutoFocus) {
                        nvsStreamingContext.startAutoFocus(new RectF(focusRectF));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        });
        // The close button opens the bottom sheet with this activity as its listener, so
        // clickReselect, clickExitShoot and clickCance below handle the choices. The reselect
        // option is hidden when the current mode has no segments.
        mBinding.ivClose.setOnClickListener(view -> {
            bottomDialog = new NvBottomDialog(this, R.layout.nv_bottom_dialog, this, Gravity.BOTTOM);
            bottomDialog.setTvreselectName("重新拍摄");
            bottomDialog.setTvexitshoot("退出拍摄");
            if (shortMethod == 1) {
                if (videoPathList == null || videoPathList.size() == 0) {
                    bottomDialog.noShowreselect();
                }
            } else {
                if (audioFiles == null || audioFiles.size() == 0) {
                    bottomDialog.noShowreselect();
                }
            }
            bottomDialog.show();
        });
    }

    /**
     * Handles the gallery pick and the prompt editor. For a picked video the duration is checked
     * before copying. On API 29 it comes from the MediaStore DURATION column; elsewhere it comes
     * from the file path through MediaMetadataRetriever. Anything longer than maxShootTime is
     * rejected with a snackbar and is not copied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6699 && resultCode != RESULT_OK) {
            enableImport();
        }

        if (requestCode == 6699 && resultCode == RESULT_OK) {
            if (data != null) {
                // A picked video is handled as a video segment, so the mode is set to video.
                shortMethod = 1;
                Uri uri = data.getData();
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(uri, PROJECTION_PAGE,
                        null, null, null);
                if (cursor != null) {
                    // Reads the first row, which is the picked item. A failure inside the try
                    // block is only logged, and the copy still goes ahead.
                    cursor.moveToFirst();
                    try {
                        int columnIndex;
                        columnIndex = cursor.getColumnIndexOrThrow(PROJECTION_PAGE[5]);
                        long duration = cursor.getLong(columnIndex);
                        if (Build.VERSION.SDK_INT == 29) {
                            if (duration > maxShootTime) {
                                SnackBarUtils.showSuccess(this, R.string.time_too_long);
                                enableImport();
                                return;
                            }
                        } else {
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(PROJECTION_PAGE[1]);
                            String temp = cursor.getString(columnIndexOrThrow);
                            // getLocalVideoDuration returns 0 when the path cannot be read, which
                            // passes this check. The copied file is measured again after copying.
                            int localVideoDuration = getLocalVideoDuration(temp);
                            if (localVideoDuration > maxShootTime) {
                                SnackBarUtils.showSuccess(this, R.string.time_too_long);
                                enableImport();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        cursor.close();
                    }
                    if (uri != null) {
                        // The copy goes to an mp4 named with the current millisecond in the shoot
                        // cache, so repeated imports get different names.
                        copyPublicDir2PackageDir(uri, new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".mp4"));
                    }
                } else {
                    // Without a cursor, the URI's path is treated as a file path for the length
                    // check.
                    String path = data.getData().getPath();
                    int localVideoDuration = getLocalVideoDuration(path);
                    if (localVideoDuration > maxShootTime) {
                        SnackBarUtils.showSuccess(this, R.string.time_too_long);
                        enableImport();
                        return;
                    }
                    if (uri != null) {
                        copyPublicDir2PackageDir(uri, new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".mp4"));
                    }
                }
            }
        }

        // Result code 66 is checked whatever the request code was, and it carries the edited
        // prompt text. Missing or empty text hides the prompt panel through promptInit.
        if (resultCode == 66) {
            promptStr = data.getStringExtra("prompt");
            promptInit(promptStr != null && !promptStr.isEmpty() ? promptStr : "");//初始化提词器
        }
    }

    /**
     * The focus indicator fades from opaque to transparent over one second. With fillAfter it
     * stays hidden until the next tap restarts the animation.
     */
    private void initCaptureData() {
        //自动对焦动画
        mFocusAnimation = new AlphaAnimation(1.0f, 0.0f);
        mFocusAnimation.setDuration(1000);
        mFocusAnimation.setFillAfter(true);
    }

    /**
     * 获取本地视频时长
     *
     * @param path
     * @return
     */
    private int getLocalVideoDuration(String path) {
        // Returns the container's duration in milliseconds, parsed from the retriever metadata. It
        // returns 0 when the source cannot be opened or the value is missing or not a number.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    private void enableImport() {
        mBinding.tvImport.setEnabled(true);
        mBinding.tvImport.setClickable(true);
    }

    //将管理目录下的文件copy到包名目录下
    public void copyPublicDir2PackageDir(final Uri uri, final File destFile) {
        // Copies the content URI into destFile on a new thread, then measures the file on the main
        // thread. The file is written only if createNewFile succeeds, in 1024-byte chunks; any
        // exception is logged and the file object is still emitted. onNext accepts lengths from
        // 3000 ms up to maxShootTime. A 2500 ms clip or a 150000 ms clip is deleted with a
        // snackbar. A 60000 ms clip goes to overShoot as a one-item list.
        Observable.just(destFile).observeOn(Schedulers.newThread()).map(new Function<File, File>() {
            @Override
            public File apply(File outFile) {
                try (InputStream input = getContentResolver().openInputStream(uri)) {
                    if (outFile.createNewFile()) {
                        try (FileOutputStream fos = new FileOutputStream(outFile)) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int byteCount = input.read(buffer);
                                if (-1 == byteCount) {
                                    break;
                                }
                                fos.write(buffer, 0, byteCount);
                            }
                            input.close();
                            fos.flush();
                            fos.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return outFile;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {

            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(File outFile) {
                enableImport();
                // exists() is false when the copy could not create the file, and then nothing
                // further happens.
                if (outFile.exists()) {
                    final String path = outFile.getAbsolutePath();
                    int localVideoDuration = getLocalVideoDuration(path);
                    if (localVideoDuration > maxShootTime) {
                        SnackBarUtils.showSuccess(ShortHomeActivity.this, R.string.time_too_long);
                        new File(path).delete();
                        return;
                    } else if (localVideoDuration < 3000) {
                        SnackBarUtils.showSuccess(ShortHomeActivity.this, R.string.time_too_short);
                        new File(path).delete();
                        return;
                    } else {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(path);
                        overShoot(paths);

                        // NoInputVideo is set to true only on this path; starting a recording and
                        // onResume set it back to false.
                        CameraNeedData.getInstance().setNoInputVideo(true);
                        mBinding.tvImport.setEnabled(true);
                        mBinding.tvImport.setClickable(true);
                    }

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

    /**
     * Builds goneAnimationSet: a one-second scale from 1x to 2.5x about the view centre, combined
     * with a fade to transparent. Each part repeats once and holds its final frame. The display
     * height is only logged. It also resets NoInputVideo to false.
     */
    private void initAnimation() {

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Logs.e("高度：" + dm.heightPixels);


        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setFillAfter(true);


        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);

        goneAnimationSet = new AnimationSet(true);

        goneAnimationSet.addAnimation(scaleAnimation);
        goneAnimationSet.addAnimation(alphaAnimation);
        goneAnimationSet.setFillAfter(true);

        CameraNeedData.getInstance().setNoInputVideo(false);
    }


    /**
     * 初始化美颜页面
     */
    private void initBeautyView() {
        // Inflates the beauty panel without a parent. showCaptureDialogView attaches it later as
        // the content of mCaptureBeautyDialog. The whitening toggle starts hidden, with its A icon
        // visible and B hidden, matching a disabled whitening LUT.
        mBeautyView = LayoutInflater.from(this).inflate(R.layout.beauty_view, null);
        mBeautySeekBar = (SeekBar) mBeautyView.findViewById(R.id.beauty_sb);
        mBeautyText = (TextView) mBeautyView.findViewById(R.id.beauty_text); //强度文字1
        mBeautyText2 = (TextView) mBeautyView.findViewById(R.id.beauty_text2);//强度文字2
        mBeauty_switch = (Switch) mBeautyView.findViewById(R.id.beauty_switch);
        mBeauty_switch_text = mBeautyView.findViewById(R.id.beauty_switch_text);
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
        // Listeners must be attached before initBeautyRecyclerView calls initBeautyStatus, because
        // its setChecked(true) relies on the switch listener to create mBeautyFx.
        initBeautyClickListener();
    }

    private void initBeautyRecyclerView() {
        // Beauty items come from CaptureDataHelper for type 0. Items stay disabled until the
        // beauty switch turns them on.
        mBeautyAdapter = new BeautyShapeAdapter(this, new CaptureDataHelper().getBeautyDataListByType(this, 0));
        LinearLayoutManager beautyLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBeautyRecyclerView.setLayoutManager(beautyLinearLayoutManager);
        mBeautyRecyclerView.setAdapter(mBeautyAdapter);
        mBeautyAdapter.setEnable(false);
        mBeautyAdapter.setOnItemClickListener(new BeautyShapeAdapter.OnItemClickListener() {

            // Positions 0 to 2 are shape parameters edited through the seek bar. They are read
            // from mBeautyFx by the item's beautyShapeId and shown as value × 100, so 0.45 shows
            // as 45. Position 3 is the default beauty, whose bar appears only while that beauty is
            // enabled. Position 4 shows the sharpen switch, and position 1 also shows the
            // whitening toggle.
            @Override
            public void onItemClick(View view, int position) {
                if (position < 3) {
                    mBeautySeekBar.setVisibility(View.VISIBLE);
                    mBeautyText.setVisibility(View.VISIBLE);
                    mBeautyText2.setVisibility(View.VISIBLE);
                    mCurBeautyId = mBeautyAdapter.getSelectItem().beautyShapeId;
                    double val = mBeautyFx.getFloatVal(mCurBeautyId);

                    if (mCurBeautyId == "Strength" && isFirstStrength) {
                        val = 0.3;  //大眼功能的强度处理
                    }

                    mBeautySeekBar.setProgress((int) (val * 100));
                } else if (position == 3) {
                    // While isFirstEnabled holds, the intensity read from the engine is replaced
                    // by 0.6 before it reaches the bar, so the bar shows 60.
                    if (mBeautyFx.getBooleanVal("Default Beauty Enabled")) {
                        mBeautySeekBar.setVisibility(View.VISIBLE);
                        mBeautyText.setVisibility(View.VISIBLE);
                        mBeautyText2.setVisibility(View.VISIBLE);
                        mDefaultBeautyIntensity = mBeautyFx.getFloatVal("Default Intensity");
                        if (isFirstEnabled) {
                            mDefaultBeautyIntensity = 0.6;      //美颜的强度做处理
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
                //点击具体某项效果后 先将隐藏布局隐藏起来，再有点击触发显示
                mBeautyWhiteningAll.setVisibility(View.GONE);
                mAdjustColorLayout.setVisibility(View.GONE);
                mSharpenLayout.setVisibility(View.GONE);

                if (position == 1) {
                    //点击美白效果（美白a和美白b也就是 淡化和增强），隐藏深度和透明度两项调整，显示美白A和B的切换
                    mBeautyWhiteningAll.setVisibility(View.VISIBLE);
                    mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_A));
                } else if (position == 3) {
                    //点击美颜效果，只显示调整区域
                    mAdjustColorLayout.setVisibility(View.VISIBLE);
                } else if (position == 4) {
                    //点击锐化效果，只显示锐化区域
                    mSharpenLayout.setVisibility(View.VISIBLE);
                }
            }

        });

        initBeautyStatus();         //初始化美化的各个属性的状态
    }


    //美白效果按钮所对应的点击触发
    private void initBeautyClickListener() {
        // Toggles the whitening LUT based on the engine's current flag, not on a local state. When
        // the flag is off, both LUT files are set from the assets, the flag is enabled, and the B
        // icon and label are shown. When it is on, both files are cleared and the A state returns.
        // The synchronized block locks the listener object, so it only serialises clicks on this
        // listener.
        mBeautyWhiteningAll.setOnClickListener(new View.OnClickListener() {
            /**
             * mbeautywhiteningA 这个美白是淡化的（浅色美白）
             * mbeautywhiteningB 这个美白是增强的（深色美白）
             */
            @Override
            public void onClick(View view) {
                synchronized (this) {

                    if (!mBeautyFx.getBooleanVal("Whitening Lut Enabled")) {
                        //美白a和b都不开启的情况下，执行开启美白b操作
                        mBeautyFx.setStringVal("Default Beauty Lut File", "assets:/capture/preset.mslut");
                        mBeautyFx.setStringVal("Whitening Lut File", "assets:/capture/filter.png");
                        mBeautyFx.setBooleanVal("Whitening Lut Enabled", true);
                        mbeautywhiteningA.setVisibility(View.GONE);
                        mbeautywhiteningB.setVisibility(View.VISIBLE);
                        Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.whiteningB), Toast.LENGTH_SHORT).show();
                        mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_B));
                    } else {
                        //美白b变为未开启状态
                        mBeautyFx.setStringVal("Default Beauty Lut File", "");
                        mBeautyFx.setStringVal("Whitening Lut File", "");
                        mBeautyFx.setBooleanVal("Whitening Lut Enabled", false);
                        Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.whiteningA), Toast.LENGTH_SHORT).show();
                        mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening_A));
                        mbeautywhiteningA.setVisibility(View.VISIBLE);
                        mbeautywhiteningB.setVisibility(View.GONE);
                    }
                }
            }
        });

        //锐化Switch的控制
        mSharpenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                synchronized (this) {
                    if (mBeautyFx.getBooleanVal("Default Sharpen Enabled")) {
                        mBeautyFx.setBooleanVal("Default Sharpen Enabled", false);
                        Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.sharpen_close), Toast.LENGTH_SHORT).show();
                    } else {
                        mBeautyFx.setBooleanVal("Default Sharpen Enabled", true);
                        Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.sharpen_open), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Same pattern for default beauty: the engine flag is flipped from its current value.
        // Enabling it also shows the seek bar at the engine's stored intensity × 100.
        mAdjustColorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //调整中的开关
                if (mBeautyFx.getBooleanVal("Default Beauty Enabled")) {
                    //如果默认美颜开启，则执行关闭
                    mBeautyFx.setBooleanVal("Default Beauty Enabled", false);
                    Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.default_beauty_close), Toast.LENGTH_SHORT).show();
                    mBeautySeekBar.setVisibility(View.INVISIBLE);
                    mBeautyText.setVisibility(View.INVISIBLE);
                    mBeautyText2.setVisibility(View.INVISIBLE);
                } else {
                    //如果默认美颜功能 不开启，则打开
                    mBeautySeekBar.setVisibility(View.VISIBLE);
                    mBeautyText.setVisibility(View.VISIBLE);
                    mBeautyText2.setVisibility(View.VISIBLE);
                    mBeautyFx.setBooleanVal("Default Beauty Enabled", true);
                    Toast.makeText(ShortHomeActivity.this, getResources().getString(R.string.default_beauty_open), Toast.LENGTH_SHORT).show();
                    double val = mBeautyFx.getFloatVal("Default Intensity");
                    mBeautySeekBar.setProgress((int) (val * 100));
                }
            }
        });

        // Master switch. Turning it on appends a new beauty capture effect, disables sharpening
        // and caches the default intensity. It also removes an attached Cartoon filter, because
        // cartoon and beauty are not combined, and moves the filter list back to position 0;
        // mFilterView is created after this listener first runs. Turning it off hides every beauty
        // control, resets the intensity to 1, removes the effect named Beauty and drops mBeautyFx.
        mBeauty_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            //美化里面的开关，包括：美白a和美白b，美颜，锐化，调整功能
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mBeautySwitchIsOpend = b;
                if (b) {
                    mBeautyWhiteningAll.setEnabled(true);
                    mBeautyFx = nvsStreamingContext.appendBeautyCaptureVideoFx();
                    mBeautyFx.setBooleanVal("Default Sharpen Enabled", false);
                    //初始化状态为关闭状态
                    mDefaultBeautyIntensity = mBeautyFx.getFloatVal("Default Intensity");
                    if (removeFilterFxByName("Cartoon")) {
                        mFilterView.setSelectedPos(0);
                        mFilterView.notifyDataSetChanged();
                    }

                    mBeauty_switch_text.setText(R.string.beauty_close);

                    // 重置美白名称
                    mBeautyAdapter.setWittenName(1, getResources().getString(R.string.whitening));

                } else {
                    // Integer.MAX_VALUE clears the adapter selection, so the seek-bar listener's
                    // position checks match nothing.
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
                mBeautyAdapter.setEnable(b);
                // Calling setChecked with the value just received does not change the state, so
                // the listener is not entered again.
                mBeauty_switch.setChecked(b);
            }
        });

        // Maps progress 0–100 to 0.0–1.0, so 45 becomes 0.45. With the default beauty item
        // (position 3) selected and enabled, it sets Default Intensity. With a shape item 0 to 2
        // selected, it sets that item's parameter. Either branch can clear the matching first-time
        // flag, so later openings show the stored value.
        mBeautySeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mBeautyText2.setText(i + "%");

                if (mBeautyFx.getBooleanVal("Default Beauty Enabled") && mBeautyAdapter.getSelectPos() == 3) {
                    isFirstEnabled = false;         //默认美颜，强度不过度
                    mDefaultBeautyIntensity = 1.0 * i / 100;
                    mBeautyFx.setFloatVal("Default Intensity", mDefaultBeautyIntensity);
                } else if (mBeautyAdapter.getSelectPos() >= 0 && mBeautyAdapter.getSelectPos() < 3) {
                    mBeautyFx.setFloatVal(mBeautyAdapter.getSelectItem().beautyShapeId, 1.0 * i / 100);
                    if (mCurBeautyId == "Strength") {
                        isFirstStrength = false;            //大眼功能，强度不过度
                    }
                }
            }
        });
    }


    //初始化美化的一些开关
    private void initBeautyStatus() {
        // Turning the switch on at startup fires the master listener, which creates mBeautyFx.
        // Every other beauty handler uses that field, so beauty starts enabled.
        mBeauty_switch.setChecked(true);
    }

    // 根据名称删除视频特效,有相同则删除 返回 true
    private boolean removeFilterFxByName(String filterName) {
        // Scans the capture effects in order and removes only the first one whose description name
        // equals filterName, then returns true. Returns false when none matches or when there are
        // no effects.
        for (int i = 0; i < nvsStreamingContext.getCaptureVideoFxCount(); i++) {
            String name = nvsStreamingContext.getCaptureVideoFxByIndex(i).getDescription().getName();
            if (name.equals(filterName)) {
                nvsStreamingContext.removeCaptureVideoFx(i);
                return true;
            }
        }
        return false;
    }

    //初始化滤镜视图
    private void initFilterDialog() {

        // Creates the filter dialog and its FilterView, bound to the mFilterDataArrayList built by
        // initFilterList. Cancelling the dialog restores the hidden recording controls.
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
        mFilterView.setIntensityLayoutVisible(View.INVISIBLE);  //默认隐藏
        mFilterView.setIntensityTextVisible(View.GONE);
        mFilterView.setFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onItmeClick(View view, int pos) {
                int size = mFilterDataArrayList.size();
                if (pos < 0 || pos >= size) {
                    return;
                }
                //滤镜选中
                if (mFilterSelPos == pos) {
                    return;
                }
                mFilterSelPos = pos;

                removeAllFilterFx();

                mFilterView.setIntensitySeekBarMaxValue(100);
                mFilterView.setIntensitySeekBarProgress(100);

                if (pos == 0) {
                    mFilterView.setIntensityLayoutVisible(View.INVISIBLE);  //默认隐藏
                    mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_BUILTIN);
                    mVideoClipFxInfo.setFxId(null);
                    return;
                } else {
                    mFilterView.setIntensityLayoutVisible(View.VISIBLE);
                }

                FilterItem filter = mFilterDataArrayList.get(pos);
                if (filter.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
                    String filterName = filter.getFilterName();
                    if (!TextUtils.isEmpty(filterName)) {
                        // Cartoon first turns the beauty switch off, which removes the beauty
                        // effect, and then applies its stroke and grayscale options.
                        if (filter.getIsCartoon()) {
                            // 卡通特效不支持美颜，需要关闭美颜功能
                            mBeauty_switch.setChecked(false);

                            mCurCaptureVideoFx = nvsStreamingContext.appendBuiltinCaptureVideoFx("Cartoon");
                            mCurCaptureVideoFx.setBooleanVal("Stroke Only", filter.getStrokenOnly());
                            mCurCaptureVideoFx.setBooleanVal("Grayscale", filter.getGrayScale());
                        } else {
                            mCurCaptureVideoFx = nvsStreamingContext.appendBuiltinCaptureVideoFx(filterName);
                        }

                    }
                    mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_BUILTIN);
                    mVideoClipFxInfo.setFxId(filterName);

                } else {
                    String packageId = filter.getPackageId();
                    if (!TextUtils.isEmpty(packageId)) {
                        mCurCaptureVideoFx = nvsStreamingContext.appendPackagedCaptureVideoFx(packageId);
                    }
                    mVideoClipFxInfo.setFxMode(VideoClipFxInfo.FXMODE_PACKAGE);
                    mVideoClipFxInfo.setFxId(packageId);
                }

                // New filters start at full intensity, matching the seek bar reset to 100 above.
                mCurCaptureVideoFx.setFilterIntensity(1);

            }

            @Override
            public void onIntensity(int intensity) {
                if (mCurCaptureVideoFx != null) {
                    mCurCaptureVideoFx.setFilterIntensity((float) intensity / 100);
                }
            }
        });
    }

    /**
     * 清空所有滤镜特效
     */
    private void removeAllFilterFx() {
        // Collects the indices of capture effects whose built-in name is non-null and is not
        // Beauty, Face Effect or AR Scene, then removes them. Beauty and face effects therefore
        // survive a filter change.
        List<Integer> fxIndexList = new ArrayList<>();
        for (int i = 0; i < nvsStreamingContext.getCaptureVideoFxCount(); i++) {
            NvsCaptureVideoFx videoFx = nvsStreamingContext.getCaptureVideoFxByIndex(i);
            if (videoFx == null) {
                continue;
            }
            String name = videoFx.getBuiltinCaptureVideoFxName();
            if (name == null || "Beauty".equals(name) || "Face Effect".equals(name) || "AR Scene".equals(name)) {
                continue;
            } else {
                fxIndexList.add(i);
                Log.e("===>", "fx name: " + name);
            }
        }
        if (!fxIndexList.isEmpty()) {
            for (int i = 0; i < fxIndexList.size(); i++) {
                nvsStreamingContext.removeCaptureVideoFx(fxIndexList.get(i));
            }
        }
    }

    /**
     * Registers the reserved filter assets and scans local assets of type 2 before initFilterList
     * asks for the usable ones.
     */
    private void searchAssetData() {
        mAssetManager.searchReservedAssets(2, "filter");
        mAssetManager.searchLocalAssets(2);
    }

    //初始化滤镜列表
    private void initFilterList() {

        // The field is then replaced by a new list object rather than refilled. initFilterDialog
        // must run afterwards to hand the new list to FilterView.
        mFilterDataArrayList.clear();
        //从Asset管理器中获取所有本地的滤镜包效果
        ArrayList<NvAsset> temp = getLocalData(2);
        mFilterDataArrayList = AssetFxUtil.getFilterData(this, temp, null, false, false);
    }

    private ArrayList<NvAsset> getLocalData(int type) {
        return mAssetManager.getUsableAssets(type, 31, 0);
    }


    /**
     * Dismisses the dialog and slides the recording controls back up from one view-height below
     * over 300 ms. The bottom bar shown is the segment bar when video segments exist, otherwise
     * the initial bar.
     */
    private void closeCaptureDialogView(AlertDialog dialog) {
        dialog.dismiss();
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(false);
        mBinding.rlShortAll.setAnimation(translateAnimation);
        mBinding.rlShortAll.setVisibility(View.VISIBLE);

        if (videoPathList != null && videoPathList.size() > 0) {
            mBinding.rlBottomDesktop.startAnimation(translateAnimation);
            mBinding.rlBottomDesktop.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlBottomModel.startAnimation(translateAnimation);
            mBinding.rlBottomModel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of closeCaptureDialogView. It slides the recording controls down by their own height
     * over 200 ms and hides them, then shows the dialog at the bottom, full width, with no dimming
     * and a transparent background. The content view and window attributes are set after show(),
     * replacing the AlertDialog's own layout.
     */
    private void showCaptureDialogView(AlertDialog dialog, View view) {
        TranslateAnimation dismmissAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1.0f);
        dismmissAnimation.setDuration(200);
        dismmissAnimation.setFillAfter(false);
        mBinding.rlShortAll.startAnimation(dismmissAnimation);
        mBinding.rlShortAll.setVisibility(View.INVISIBLE);
        if (videoPathList != null && videoPathList.size() > 0) {
            mBinding.rlBottomDesktop.startAnimation(dismmissAnimation);
            mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        } else {
            mBinding.rlBottomModel.startAnimation(dismmissAnimation);
            mBinding.rlBottomModel.setVisibility(View.INVISIBLE);
        }
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        params.dimAmount = 0;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.trans));
        dialog.getWindow().setWindowAnimations(R.style.fx_dlg_style);
    }


    /**
     * 点击美颜按钮，展开或者收起美颜布局视图
     *
     * @param show 展开美颜
     */
    private void managerBeauty(boolean show) {
        // Always opens the beauty dialog; show is not consulted.
        showCaptureDialogView(mCaptureBeautyDialog, mBeautyView);
    }


    /**
     * Plays the latest audio segment while hiding the prompt, bottom bar and old-video button.
     * isRunPlayAudio makes the next tap on the recording area stop playback instead of recording.
     * prepare() runs synchronously on the calling thread. On completion the player is stopped,
     * released and dropped and the views are restored. An IOException is logged and the views are
     * restored.
     */
    private void initAudioPreview() {
        isRunPlayAudio = true;
        runAudioView();
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFiles.get(audioFiles.size() - 1));
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    isRunPlayAudio = false;
                    player.stop();
                    player.release();
                    player = null;
                    stopAudioView();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            isRunPlayAudio = false;
            player.release();
            player = null;
            stopAudioView();
        }

    }

    private void runAudioView() {
        mBinding.llPrompt.setVisibility(View.INVISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        mBinding.llOldVideo.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores what runAudioView hid; the old-video button comes back only when isHaveOldVideo is
     * set.
     */
    private void stopAudioView() {
        mBinding.llPrompt.setVisibility(View.VISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.VISIBLE);
        if (isHaveOldVideo) {
            mBinding.llOldVideo.setVisibility(View.VISIBLE);
        } else {
            mBinding.llOldVideo.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVideoPreview(String videoPath) {
        // Plays a segment in the overlay VideoView with a hidden MediaController. Lifting a finger
        // stops playback and hides the overlay. The listener returns true, so it consumes every
        // touch on the player.
        mBinding.vvPlayer.setMediaController(new MediaController(this));
        //2.指定视频途径
        Uri uri = Uri.parse(videoPath);
        //3.调用VideoVeiw的setVideoURL
        MediaController mediaController = new MediaController(this);
        mediaController.setVisibility(View.GONE);
        mBinding.vvPlayer.setMediaController(mediaController);
        mBinding.vvPlayer.setVideoURI(uri);
        mBinding.vvPlayer.start();

        mBinding.vvPlayer.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    mBinding.vvPlayer.stopPlayback();
                    mBinding.flVideo.setVisibility(View.GONE);
                    mBinding.vvPlayer.setVisibility(View.GONE);
                    break;
            }

            return true;
        });
    }


    //开始拍摄
    private void startShoot() {
        // Starts one segment when more than 100 ms of budget remain. surplusTime is pushed onto
        // timeNodeList first so delLastVideo can restore it. In video mode the engine records to a
        // file named with the current second. If startRecording fails, the method returns before
        // videoPath is updated and before the countdown starts. The countdown then runs from the
        // remaining budget.
        if (surplusTime > 100) {

            // For type 0 sessions the label popup is closed once recording starts, and the title
            // arrow points down.
            if (labelPopwindow != null && CameraNeedData.getInstance().getType() == 0) {
                labelPopwindow.dismiss();
                isShowLabel = false;
                setLableIcon(false);
            }
            isRunShoot = true;

            timeNodeList.add(surplusTime);

            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.START);
            if (shortMethod == 1) {
                if (nvsStreamingContext != null) {
                    nvsStreamingContext.startAutoFocus(new RectF(50, 50, 100, 100));
                    nvsStreamingContext.setRecordVideoBitrateMultiplier(0.7f);
                    File file = new File(baseFile, "taotie_" + System.currentTimeMillis() / 1000 + ".mp4");
                    if (!nvsStreamingContext.startRecording(file.getAbsolutePath())) {
                        isRunShoot = false;
                        timeNodeList.remove(timeNodeList.size() - 1);
                        return;
                    }
                    videoPath = file.getAbsolutePath();
                }
            } else {
                // In audio mode the recorder writes an mp3 named with the current millisecond. The
                // capture engine is then stopped and the field cleared, so later calls guarded by
                // its null check skip camera work.
                audio_index++;
                isRunShoot = true;
                if (simpleRecordUtil != null) {
                    currentTimeMillis = System.currentTimeMillis();
                    simpleRecordUtil.startRecorder(DEFAULT_NAME + currentTimeMillis + ".mp3");
                }

                if (nvsStreamingContext != null) {
                    nvsStreamingContext.removeAllCaptureVideoFx();
                    nvsStreamingContext.stop();
                    nvsStreamingContext = null;
                }
                if (mAnimator != null) {
                    mAnimator.start();
                }
            }

            shootCountDown(surplusTime);
        }
    }


    //拍摄时间倒计时
    private void shootCountDown(long time) {
        // Ticks every 100 ms from the given remaining time and stores each value in surplusTime.
        // Example: with a 120000 ms budget and 4500 ms elapsed, surplusTime is 115500, the label
        // shows 00:04 and record_time is 4500. Because that exceeds 3000, the next button appears
        // while delete and replay stay hidden. When time runs out, onFinish stops the segment.
        shootCountDownTimer = new CountDownTimer(time, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                surplusTime = millisUntilFinished;
                mBinding.tvShootTime.setText(stringForTime((int) ((int) maxShootTime - surplusTime)));
                record_time = maxShootTime - surplusTime;
                if (record_time > 3000L) {
                    mBinding.rlBottomDesktop.setVisibility(View.VISIBLE);
                    mBinding.llDelLast.setVisibility(View.INVISIBLE);
                    mBinding.llPlayLast.setVisibility(View.INVISIBLE);
                    mBinding.llNext.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinish() {
                cancel();
                stopShoot();
            }
        }.start();
    }

    //停止录制
    public void stopShoot() {
        // Ends the current segment: cancels the countdown, pauses the progress ring and shows the
        // stopped layout. Video mode stops the engine recording and appends videoPath. Audio mode
        // stops the recorder and appends the path rebuilt from DEFAULT_NAME and currentTimeMillis,
        // which must match the name startShoot used. It then records that file name in
        // CameraNeedData and pauses the disc animation. Any exception is only logged.
        try {
            isRunShoot = false;
            if (shootCountDownTimer != null) {
                shootCountDownTimer.cancel();
            }
            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.PAUSE);

            manageStopView();

            if (shortMethod == 1) {
                if (nvsStreamingContext != null) {
                    nvsStreamingContext.stopRecording();
                }
                videoPathList.add(videoPath);
            } else {

                if (simpleRecordUtil != null) {
                    simpleRecordUtil.stopRecorder();
                }

                audioFiles.add(SimpleRecordUtil.recPath + DEFAULT_NAME + currentTimeMillis + ".mp3");

                CameraNeedData.getInstance().setAudio_name(DEFAULT_NAME + currentTimeMillis + ".mp3");

                if (mAnimator != null) {
                    mAnimator.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除上一段视频
    final void delLastVideo() {
        // Requires at least one entry in the current mode's list and in timeNodeList. The last
        // path is dropped, the ring rolls back, and surplusTime returns to the value saved when
        // that segment started. Example: segments started with 120000 and 110000 ms remaining;
        // deleting the second sets surplusTime to 110000 and record_time to 10000. Emptying the
        // video list returns to the idle layout, and emptying the audio list re-runs switchAudio.
        if (shortMethod == 1) {
            videoPathList.remove(videoPathList.size() - 1);
            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.ROLLBACK);
            surplusTime = timeNodeList.get(timeNodeList.size() - 1);
            timeNodeList.remove(timeNodeList.size() - 1);
            record_time = maxShootTime - surplusTime;
            if (videoPathList.size() == 0) { // 全部删除完毕 重置界面状态
                manageInitializeView();
            }
        } else {
            audioFiles.remove(audioFiles.size() - 1);
            mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.ROLLBACK);
            surplusTime = timeNodeList.get(timeNodeList.size() - 1);
            timeNodeList.remove(timeNodeList.size() - 1);
            record_time = maxShootTime - surplusTime;
            if (audioFiles.size() == 0) {
                switchAudio();
            }
        }
    }

    //完成拍摄,进入编辑页
    private void overShoot(ArrayList<String> videoPathList) {
        // Opens the editor with the given list, which shadows the field of the same name. Video
        // mode passes all segment paths with fileType 1, or shows a toast when the list is empty.
        // Audio mode does nothing while recording. A single file goes straight to the editor with
        // fileType 3 and record_time as audioTime.
        if (shortMethod == 1) {
            if (videoPathList.size() > 0) {
                startActivity(new Intent(this, NewNvEditActivity.class).putStringArrayListExtra("videoPathList", videoPathList)
                        .putExtra("fileType", 1));
            } else {
                Toast.makeText(this, "您还没录制任何视频", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isRunShoot) {
                return;
            }
            if (videoPathList.size() == 1) {
                startActivity(new Intent(ShortHomeActivity.this, NewNvEditActivity.class).putExtra("audioPathList", videoPathList).putExtra("fileType", 3).putExtra("audioTime", record_time));
            } else if (videoPathList.size() > 1) {
                // Several audio files are merged by FileUtil.connectMp3, off the main thread, into
                // a timestamped mp3 under the temp path. On success only that file is passed to
                // the editor, and its name is stored in CameraNeedData. A failed merge does
                // nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long nowTime = System.currentTimeMillis();
                        String outputPath = Config.LOCAL_PATH + Config.TEMP_PATH + nowTime + ".mp3";
                        FileUtil.connectMp3(ShortHomeActivity.this, videoPathList, outputPath, new ConcatSuccessInterfaces() {
                            @Override
                            public void concatSuccess() {
                                ArrayList<String> audioF = new ArrayList<>();
                                audioF.add(outputPath);
                                CameraNeedData.getInstance().setAudio_name(nowTime + ".mp3");
                                startActivity(new Intent(ShortHomeActivity.this, NewNvEditActivity.class).putExtra("audioPathList", audioF).putExtra("fileType", 3).putExtra("audioTime", record_time));

                            }

                            @Override
                            public void concatError() {

                            }
                        });
                    }
                }).start();

            }
        }
    }

    /**
     * Switches to video mode: hides the audio disc, marks video_source_type 1, resets to the idle
     * layout and restarts the camera preview, even if the engine is already previewing. Segment
     * lists and the budget are not cleared here; clickReselect clears them.
     */
    private void switchVideo() {

        mBinding.scpProgress.setDuration(maxShootTime);
        CameraNeedData.getInstance().setVideo_source_type(1);
        mBinding.flRecord.setVisibility(View.GONE);
        mBinding.flImage.setVisibility(View.GONE);
        mBinding.tvVideo.setBackground(getResources().getDrawable(R.drawable._e54525_shape));
        mBinding.tvAudio.setBackground(null);
        mBinding.ivShortPrepare.setImageResource(R.drawable.icon_short);
        shortMethod = 1;

        manageInitializeView();

        if (nvsStreamingContext == null) {
            nvsStreamingContext = NvsStreamingContext.getInstance();
        }
        if (nvsStreamingContext != null) {
            startCapturePreview(true);
        }
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    /**
     * Switches to audio mode: shows the rotating disc, marks video_source_type 2, resets to the
     * idle layout and stops the camera engine without clearing the field. A fresh 20-second
     * rotation animator starts. The recorder singleton reports playComplete back to this activity,
     * which ends the segment.
     */
    private void switchAudio() {

        mBinding.scpProgress.setDuration(maxShootTime);
        CameraNeedData.getInstance().setVideo_source_type(2);
        mBinding.flRecord.setVisibility(View.VISIBLE);
        mBinding.flImage.setVisibility(View.VISIBLE);
        mBinding.tvVideo.setBackground(null);
        mBinding.tvAudio.setBackground(getResources().getDrawable(R.drawable._e54525_shape));
        mBinding.ivShortPrepare.setImageResource(R.drawable.icon_record_prepare);
        shortMethod = 2;

        manageInitializeView();

        if (nvsStreamingContext != null) {
            nvsStreamingContext.stop();
        }
        initAnimator();
        if (mAnimator != null) {
            mAnimator.start();
        }

        simpleRecordUtil = SimpleRecordUtil.getInstance(ShortHomeActivity.this);
        simpleRecordUtil.setPlayCompleteListener(ShortHomeActivity.this);
    }

    /**
     * Connects the shared streaming context to the live window and starts the preview. It returns
     * early, leaving the preview off, when there is no context, no capture device or a failed
     * connection. With two or more devices index 1 is used, otherwise 0, at a 9:16 aspect ratio.
     * If Camera.open() throws, a dialog asks for camera permission and closes the screen.
     * Otherwise m_permissionGranted lets startCapturePreview run.
     */
    private void initNvs() {
        if (nvsStreamingContext == null) {
            return;
        }
        nvsStreamingContext.setCaptureDeviceCallback(this);
        if (nvsStreamingContext.getCaptureDeviceCount() == 0) {
            return;
        }

        if (!nvsStreamingContext.connectCapturePreviewWithLiveWindow(mBinding.liveWindow)) {
            return;
        }

        if (nvsStreamingContext.getCaptureDeviceCount() > 1) {
            cameraStatus = 1;

        } else {
            cameraStatus = 0;
        }
        nvsRational = new NvsRational(9, 16);
        try {
            Camera camera = Camera.open();
            if (camera != null) {
                camera.release();
            }
            m_permissionGranted = true;
            if (!startCapturePreview(false)) {
                return;
            }
        } catch (final Exception e) {
            noPermissions();
        }
    }

    /**
     * 开启预览
     */
    private boolean startCapturePreview(boolean isStateCheck) {
        // Returns true without starting anything when permission was not granted, or when
        // isStateCheck is false and the engine already reports the preview state. Passing true
        // forces a restart, as after a camera switch or a mode change. It returns false only when
        // the engine refuses to start; exceptions are logged and count as success.
        try {
            // 1: capture preview state
            if (!m_permissionGranted || (!isStateCheck && getCurrentEngineState() == 1)) {
                return true;
            }
            m_supportAutoFocus = false;

            if (!nvsStreamingContext.startCapturePreview(cameraStatus, 2, 4, nvsRational)) {
                Logs.e("Failed to start capture preview!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Reads the engine state from nvsStreamingContext, which must be non-null at the time of the
     * call.
     */
    private int getCurrentEngineState() {
        return nvsStreamingContext.getStreamingEngineState();
    }


    /**
     * 切换摄像头
     */
    private void switchCamera() {
        // Toggles the device index between 0 and 1 and forces the preview to restart on it. It is
        // also used to recover two seconds after a capture device error.
        Logs.e("切换摄像头");
        if (cameraStatus == 1) {
            cameraStatus = 0;
        } else {
            cameraStatus = 1;
        }
        startCapturePreview(true);
    }

    //初始化提词器视图
    private void promptInit(String promptStr) {
        // Null or empty text hides the whole prompt panel. Otherwise the text is set, made
        // scrollable inside its view, and the panel is expanded.
        if (promptStr == null || promptStr.isEmpty()) {
            mBinding.rlPrompt.setVisibility(View.GONE);
        } else {
            mBinding.tvPrompt.setText(promptStr);
            mBinding.rlPrompt.setVisibility(View.VISIBLE);
            mBinding.tvPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
            promptShow();
        }
    }

    private void initAnimator() {
        // Creates a new animator on each call, so every switch to audio mode starts a fresh
        // rotation of the disc image.
        mAnimator = ObjectAnimator.ofFloat(mBinding.flImage, "rotation", 0f, 360f);
        // 旋转周期 20s
        mAnimator.setDuration(20 * 1000);
        // 无限旋转
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        //匀速旋转
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    //展开提词器
    private void promptShow() {
        mBinding.tvPrompt.setVisibility(View.VISIBLE);
        mBinding.ivClosePrompt.setVisibility(View.VISIBLE);
        mBinding.tvShowPrompt.setVisibility(View.GONE);
    }

    //收起提词器
    private void promptGone() {
        mBinding.tvPrompt.setVisibility(View.GONE);
        mBinding.ivClosePrompt.setVisibility(View.GONE);
        mBinding.tvShowPrompt.setVisibility(View.VISIBLE);
    }

    /**
     * Idle layout: the record button and the initial bottom bar are shown, and the stop area,
     * segment bar, stop icon and timer are hidden. Camera, beauty, filter and import controls
     * appear only in video mode.
     */
    private void manageInitializeView() {
        if (shortMethod == 1) {
            mBinding.ivSwitchCamera.setVisibility(View.VISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.VISIBLE);
            mBinding.llSwitchFx.setVisibility(View.VISIBLE);
            mBinding.tvImport.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSwitchCamera.setVisibility(View.INVISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.INVISIBLE);
            mBinding.llSwitchFx.setVisibility(View.INVISIBLE);
            mBinding.tvImport.setVisibility(View.INVISIBLE);
            mBinding.flImage.setVisibility(View.INVISIBLE);
        }
        mBinding.ivClose.setVisibility(View.VISIBLE);
        if (isHaveOldVideo) {
            mBinding.llOldVideo.setVisibility(View.VISIBLE);
        } else {
            mBinding.llOldVideo.setVisibility(View.INVISIBLE);
        }
        mBinding.llPrompt.setVisibility(View.VISIBLE);
        mBinding.rlBottomModel.setVisibility(View.VISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.VISIBLE);
        mBinding.rlShort.setVisibility(View.INVISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        mBinding.ivStopIcon.setVisibility(View.INVISIBLE);
        mBinding.tvShootTime.setVisibility(View.GONE);
    }

    /**
     * Recording layout: the settings, close, prompt and old-video controls are hidden, and the
     * stop area, stop icon and timer are shown. In audio mode the disc is shown; in video mode the
     * import button stays visible.
     */
    private void manageShortRunView() {
        if (shortMethod == 1) {
            mBinding.ivSwitchCamera.setVisibility(View.INVISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.INVISIBLE);
            mBinding.llSwitchFx.setVisibility(View.INVISIBLE);
            mBinding.tvImport.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSwitchCamera.setVisibility(View.INVISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.INVISIBLE);
            mBinding.llSwitchFx.setVisibility(View.INVISIBLE);
            mBinding.tvImport.setVisibility(View.INVISIBLE);
            mBinding.flImage.setVisibility(View.VISIBLE);
        }
        mBinding.ivClose.setVisibility(View.INVISIBLE);
        mBinding.llOldVideo.setVisibility(View.INVISIBLE);
        mBinding.llPrompt.setVisibility(View.INVISIBLE);
        mBinding.rlBottomModel.setVisibility(View.INVISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.INVISIBLE);
        mBinding.rlShort.setVisibility(View.VISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.INVISIBLE);
        mBinding.ivStopIcon.setVisibility(View.VISIBLE);
        mBinding.tvShootTime.setVisibility(View.VISIBLE);
    }

    /**
     * Stopped layout between segments: the settings return in video mode, and the segment bar with
     * replay and delete appears. The next button is decided twice, first from record_time and then
     * from maxShootTime minus surplusTime. The second check sets the final state: 2500 ms used
     * keeps it hidden and 3200 ms shows it.
     */
    private void manageStopView() {

        if (shortMethod == 1) {
            mBinding.ivSwitchCamera.setVisibility(View.VISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.VISIBLE);
            mBinding.llSwitchFx.setVisibility(View.VISIBLE);
            mBinding.tvImport.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSwitchCamera.setVisibility(View.INVISIBLE);
            mBinding.llSwitchBeauty.setVisibility(View.INVISIBLE);
            mBinding.llSwitchFx.setVisibility(View.INVISIBLE);
            mBinding.tvImport.setVisibility(View.INVISIBLE);
            mBinding.flImage.setVisibility(View.INVISIBLE);
        }
        mBinding.ivClose.setVisibility(View.VISIBLE);
        if (isHaveOldVideo) {
            mBinding.llOldVideo.setVisibility(View.VISIBLE);
        } else {
            mBinding.llOldVideo.setVisibility(View.INVISIBLE);
        }
        mBinding.llPrompt.setVisibility(View.VISIBLE);
        mBinding.rlBottomModel.setVisibility(View.INVISIBLE);
        mBinding.ivShortPrepare.setVisibility(View.INVISIBLE);
        mBinding.rlShort.setVisibility(View.VISIBLE);
        mBinding.rlBottomDesktop.setVisibility(View.VISIBLE);
        mBinding.llPlayLast.setVisibility(View.VISIBLE);
        mBinding.llDelLast.setVisibility(View.VISIBLE);
        if (record_time > 3000L) {
            mBinding.llNext.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNext.setVisibility(View.INVISIBLE);
        }
        mBinding.ivStopIcon.setVisibility(View.INVISIBLE);
        mBinding.tvShootTime.setVisibility(View.GONE);
        if ((maxShootTime - surplusTime) > 3000L) {
            mBinding.llNext.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows an up arrow beside the title while the label popup is open and a down arrow otherwise.
     * The bounds are set to the intrinsic size because setCompoundDrawables draws with the
     * drawable's existing bounds.
     */
    private void setLableIcon(boolean top) {
        Drawable drawable = getResources().getDrawable(R.drawable.top_triangle);
        if (!top) {
            drawable = getResources().getDrawable(R.drawable.bottom_triangle);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mBinding.tvTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Deletes the shoot cache folder and its audio subfolder. Failures are ignored, so a missing
     * folder does not stop startup.
     */
    private void delCacheFile() {
        try {
            FileUtil.deleteFile(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH));
            FileUtil.deleteFile(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/"));
        } catch (Exception e) {

        }
    }


    /**
     * Non-cancelable notice; its only button finishes the activity.
     */
    private void noPermissions() {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("请到系统设置中开启摄像头权限")
                .setPositiveButton("确定", (dialog, which) -> {
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Formats milliseconds as mm:ss, or as h:mm:ss from one hour up, using the default locale.
     * Example: 75000 ms is 75 s, shown as 01:15. 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05.
     * Fractions of a second are dropped.
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        return (hours > 0) ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Fetches the label list for type 0 sessions. isShowLabel is set before the request, so the
     * title tap treats the popup as open. On failure the title and both labels in CameraNeedData
     * use the fixed fallback label. On a response with state 0 the first label becomes current. A
     * stored last-used label, if any, is inserted at index 1 as selected and becomes current
     * instead; otherwise the first label is marked selected.
     */
    private void getShortLabel() {

        isShowLabel = true;

        RetrofitClient.getInstance(ShortHomeActivity.this).HttpPost(RetrofitClient.apiService.getShortLabel(), new HttpCallBack<List<LabelShortBean>>(ShortHomeActivity.this) {
            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<List<LabelShortBean>> result) {
                mBinding.tvTitle.setText("自由练习");
                nowLabelStr = "自由练习";
                CameraNeedData.getInstance().setShoot_label(nowLabelStr);
                CameraNeedData.getInstance().setFilm_label(nowLabelStr);
            }

            @Override
            protected void onSuccess(BaseResult<List<LabelShortBean>> listBaseResult) {
                if (listBaseResult.getState() == 0) {
                    labelList = listBaseResult.getData();

                    // Expects the response to hold at least one label.
                    mBinding.tvTitle.setText("#" + labelList.get(0).getLabel_name());
                    nowLabelStr = labelList.get(0).getLabel_name();
                    CameraNeedData.getInstance().setShoot_label(nowLabelStr);
                    CameraNeedData.getInstance().setFilm_label(nowLabelStr);
                    if (PublicResource.getInstance().getLastShootLabel() != null && !PublicResource.getInstance().getLastShootLabel().isEmpty()) {
                        LabelShortBean labelShortBean = new LabelShortBean();
                        labelShortBean.setType(1);
                        nowLabelStr = PublicResource.getInstance().getLastShootLabel();
                        labelShortBean.setLabel_name(PublicResource.getInstance().getLastShootLabel());
                        CameraNeedData.getInstance().setShoot_label(nowLabelStr);
                        CameraNeedData.getInstance().setFilm_label(nowLabelStr);
                        PublicResource.getInstance().setLastShootLabel(nowLabelStr);
                        labelList.add(1, labelShortBean);
                        mBinding.tvTitle.setText("#" +nowLabelStr);
                    } else {
                        labelList.get(0).setType(1);
                    }
                    labelPopwindow = new LabelPopwindow(ShortHomeActivity.this, labelList, ShortHomeActivity.this);
                    // The popup is anchored to rlTop with a vertical offset of 228.
                    labelPopwindow.showAtLocation(mBinding.rlTop, Gravity.TOP, 0, 228);

                    // The title toggles the popup only while not recording. Opening it builds a
                    // new popup over the current labelList.
                    mBinding.tvTitle.setOnClickListener(view -> {
                        if (!isRunShoot) {
                            if (!isShowLabel) {
                                if (labelPopwindow != null && labelList != null && labelList.size() > 0) {
                                    labelPopwindow = new LabelPopwindow(ShortHomeActivity.this, labelList, ShortHomeActivity.this);
                                    labelPopwindow.showAtLocation(mBinding.rlTop, Gravity.TOP, 0, 228);
                                    isShowLabel = true;
                                    setLableIcon(true);
                                }
                            } else {
                                if (labelPopwindow != null && labelList != null && labelList.size() > 0) {
                                    labelPopwindow.dismiss();
                                    isShowLabel = false;
                                    setLableIcon(false);
                                }
                            }
                        }
                    });


                    setLableIcon(true);
                }
            }
        });
    }

    /**
     * Called by the popup with the chosen position. Every choice becomes the shoot and film label,
     * and any position other than 0 is also stored as the last-used label for the next session.
     * Only the chosen item is marked selected, and the popup closes.
     */
    @Override
    public void dismissClick(int position, String nowLabelStr) {
        if (position == 0) {
            this.nowLabelStr = nowLabelStr;
            CameraNeedData.getInstance().setShoot_label(this.nowLabelStr);
            CameraNeedData.getInstance().setFilm_label(this.nowLabelStr);
        } else {
            this.nowLabelStr = nowLabelStr;
            CameraNeedData.getInstance().setShoot_label(this.nowLabelStr);
            CameraNeedData.getInstance().setFilm_label(this.nowLabelStr);
            PublicResource.getInstance().setLastShootLabel(nowLabelStr);
        }
        mBinding.tvTitle.setText("#"+nowLabelStr);
        for (int i = 0; i < labelList.size(); i++) {
            if (i == position) {
                labelList.get(i).setType(1);
            } else {
                labelList.get(i).setType(0);
            }
        }
        labelPopwindow.dismiss();
        isShowLabel = false;
        setLableIcon(false);
    }

    /**
     * The popup closed on its own, so only the title arrow is reset.
     */
    @Override
    public void popDississ() {
        setLableIcon(false);
    }

    /**
     * Closes the popup and opens the label search screen. The returned label is marked selected if
     * it is already listed, otherwise it is inserted at index 1. It becomes the current, film and
     * last-used label, and the popup reopens to show it. Nothing happens when no label list has
     * been loaded.
     */
    @Override
    public void labelCreate() {
        labelPopwindow.dismiss();
        isShowLabel = false;
        NavigationUtils.enterNewFragment(getSupportFragmentManager(),
                TitleFragment.newInstance(new KeySearchDelegate(KeySearchDelegate.KeySearchType.LABEL, entity -> {

                    if (labelList != null) {
                        boolean isHave = false;
                        for (int i = 0; i < labelList.size(); i++) {
                            if (labelList.get(i).getLabel_name().equals(entity.labelName)) {
                                isHave = true;
                                labelList.get(i).setType(1);
                            } else {
                                labelList.get(i).setType(0);
                            }
                        }
                        if (!isHave) {
                            LabelShortBean labelShortBean = new LabelShortBean();
                            labelShortBean.setType(1);
                            labelShortBean.setLabel_name(entity.labelName);
                            labelList.add(1, labelShortBean);
                        }

                        nowLabelStr = entity.labelName;
                        CameraNeedData.getInstance().setShoot_label(nowLabelStr);
                        CameraNeedData.getInstance().setFilm_label(nowLabelStr);
                        PublicResource.getInstance().setLastShootLabel(nowLabelStr);
                        mBinding.tvTitle.setText("#"+nowLabelStr);
                        labelPopwindow = new LabelPopwindow(ShortHomeActivity.this, labelList, ShortHomeActivity.this);
                        labelPopwindow.showAtLocation(mBinding.rlTop, Gravity.TOP, 0, 228);
                        isShowLabel = true;
                    }
                })));
    }

    /**
     * Maps the session type to the title text, probeLabel and entrance code. Type 1 gives entrance
     * 2; type 2 gives 4 when playlist_type is "3" and 3 otherwise; type 3 gives 8; types 5 and 7
     * keep their own number. Type 0 keeps entrance 1 and seeds the shoot label with the last-used
     * one. Type 4 only sets the title. This runs before initDispose so placeProbe reports the
     * right entrance.
     */
    private void initTitle() {
        switch (CameraNeedData.getInstance().getType()) {
            case 0:

                CameraNeedData.getInstance().setShoot_label(PublicResource.getInstance().getLastShootLabel());//初始值

                break;
            case 1:
                mBinding.tvTitle.setText("#" + CameraNeedData.getInstance().getCn_topic_name());
                probeLabel = CameraNeedData.getInstance().getCn_topic_name();
                source = 2;
                break;
            case 2:
                mBinding.tvTitle.setText("练习使用 #" + CameraNeedData.getInstance().getTop_str());
                probeLabel = "练习使用 #" + CameraNeedData.getInstance().getTop_str();
                source = CameraNeedData.getInstance().getPlaylist_type().equals("3") ? 4 : 3;
                break;
            case 3:
                mBinding.tvTitle.setText("回复#" + CameraNeedData.getInstance().getUser_name());
                probeLabel = "回复#" + CameraNeedData.getInstance().getUser_name();
                source = 8;
                break;
            case 4:
                mBinding.tvTitle.setText("模仿");
                break;
            case 5:
                mBinding.tvTitle.setText("#复述大意");
                probeLabel = "复述大意";
                source = 5;
                break;
            case 7:
                mBinding.tvTitle.setText("#原文朗读");
                probeLabel = "原文朗读";
                source = 7;
                break;
        }
    }

    /**
     * Resets the subtitle, coverage, label, caption and edit fields of the shared CameraNeedData
     * singleton, so nothing from a previous session carries over. It runs first in onCreate.
     */
    private void initCaptionData() {
        CameraNeedData.getInstance().setNoRecogntion(false);
        CameraNeedData.getInstance().setIs_show_add_topic(false);

        CameraNeedData.getInstance().setVideo_subtitle("");
        CameraNeedData.getInstance().setVideo_original_subtitle("");
        CameraNeedData.getInstance().setWords_coverage("0");
        CameraNeedData.getInstance().setSentence_coverage("0");
        CameraNeedData.getInstance().setShoot_label("");
        CameraNeedData.getInstance().setFilm_label("");
        CameraNeedData.getInstance().setCaptionBean(null);
        CameraNeedData.getInstance().setAudio_caption("");
        CameraNeedData.getInstance().setVideo_experience("");
        CameraNeedData.getInstance().setSub_edit_delete(0);
    }

    /**
     * Engine callback. On the UI thread it logs the error code and, after 2000 ms, switches to the
     * other camera, which restarts the preview.
     */
    @Override
    public void onCaptureDeviceError(int i, int i1) {
        runOnUiThread(() -> {
            Logs.e("美摄错误码：" + i1);

            new Handler().postDelayed(() -> {
                switchCamera();
            }, 2000);
        });
    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean b) {

    }

    @Override
    public void onCaptureDeviceCapsReady(int i) {

    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int i) {

    }

    @Override
    public void onCaptureDevicePreviewStarted(int i) {

    }

    @Override
    public void onCaptureDeviceStopped(int i) {

    }


    @Override
    public void onCaptureRecordingError(int i) {

    }

    @Override
    public void onCaptureRecordingFinished(int i) {

    }

    /**
     * A BusMessage with id 100 carries a path that is sent to the editor at once as a single-item
     * list, with NoInputVideo set to true. Empty paths and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        if (msg.getId() == 100) {
            locationVideoPath = String.valueOf(msg.getMsg());
            if (locationVideoPath != null && !locationVideoPath.isEmpty()) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(locationVideoPath);

                CameraNeedData.getInstance().setNoInputVideo(true);

                overShoot(paths);
            }
        }
    }

    /**
     * Releases the capture engine and any preview player, clears the progress ring and unregisters
     * from EventBus, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shootCountDownTimer != null) {
            shootCountDownTimer.cancel();
        }
        if (isRunShoot && shortMethod == 2 && simpleRecordUtil != null) {
            simpleRecordUtil.stopRecorder();
        }
        if (simpleRecordUtil != null) {
            simpleRecordUtil.setPlayCompleteListener(null);
        }
        if (nvsStreamingContext != null) {
            nvsStreamingContext.removeAllCaptureVideoFx();
            nvsStreamingContext.stop();
            nvsStreamingContext = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.DELETE);

        EventBus.getDefault().unregister(this);
    }

    /**
     * After the first resume, the preview is restarted only if it is not already running, and the
     * stored voice-recognition result is cleared. Every resume resets the NoInputVideo and
     * NoRecogntion flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstInt) {
            startCapturePreview(false);
            CameraNeedData.getInstance().setVoiceRecognitonBean(null);
        }
        isFirstInt = false;
        CameraNeedData.getInstance().setNoInputVideo(false);
        CameraNeedData.getInstance().setNoRecogntion(false);
    }

    /**
     * Called through the listener registered in switchAudio; it ends the current segment as if
     * stop had been tapped.
     */
    @Override
    public void playComplete() {
        stopShoot();
    }

    /**
     * Restart chosen in the close sheet. It re-enters the current mode to reset the layout, then
     * clears all segment lists and restores the full 120000 ms budget. Segment files are not
     * deleted here.
     */
    @Override
    public void clickReselect() {

        //重置界面
        if (shortMethod == 1) {
            switchVideo();
        } else {
            switchAudio();
        }
        if (timeNodeList != null) {
            timeNodeList.clear();
        }
        if (videoPathList != null) {
            videoPathList.clear();
        }
        if (audioFiles != null) {
            audioFiles.clear();
        }
        //恢复录制时间
        maxShootTime = 120000L;
        surplusTime = 120000L;
        record_time = 0;
        bottomDialog.dismiss();

    }

    /**
     * Leaves the screen from the close sheet, going through the finish override below, then
     * reports the action through UserActionPost.
     */
    @Override
    public void clickExitShoot() {
        bottomDialog.dismiss();
        finish();
        UserActionPost.getInstance(this).sendPost(234, 54);
    }

    /**
     * Only reports the cancel choice.
     */
    @Override
    public void clickCance() {
        UserActionPost.getInstance(this).sendPost(235, 54);
    }

    /**
     * Reached only from dialogs that were given this activity as their listener; the delete-last
     * dialog uses its own listener. It returns to the idle layout, clears the video list and
     * videoPath, deletes the progress ring's segments and reports the action.
     */
    @Override
    public void clickEnterEnter() {
        manageInitializeView();
        if (videoPathList != null) {
            videoPathList.clear();
        }
        videoPath = "";
        mBinding.scpProgress.changeRecordState(SplitCircleProgress.RecordState.DELETE);
        UserActionPost.getInstance(this).sendPost(216, 53);
    }

    @Override
    public void clickEnterCancel() {

    }

    /**
     * Sends the quit event only when this screen is the top activity of the running task, then
     * finishes normally.
     */
    @Override
    public void finish() {
        if (isTopActivity()) {
            placeProbe("quit_filming_mode");
        }
        super.finish();
    }

    /**
     * Checks the class name of the top activity in the most recent task by substring match.
     */
    private boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        return info.topActivity.getClassName().contains("ShortHomeActivity");
    }
}
