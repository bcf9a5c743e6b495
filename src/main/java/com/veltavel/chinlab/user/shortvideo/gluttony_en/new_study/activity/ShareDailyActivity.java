/*
 * Builds a daily check-in card for sharing and lets the user send it to WeChat, Moments or QQ, or
 * save it to the gallery. onCreate sets up the QQ, Weibo and WeChat SDKs and fills the card from
 * local stats and three server calls: the day's sentence, the invite QR code, and a quote with a
 * background image. Every share button goes through the storage-permission dispatcher into
 * savePhoto. savePhoto captures the card view as a bitmap and hands it to ShareUtils or to a
 * background save. The fields bitmap and outputUrl carry the captured image and the saved file
 * path between savePhoto, shareToQQ and saveImageToGallery.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityShareDailyBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.GetInviteLinkBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ShareDailyViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marks the class for the permissions library, so savePhoto runs only through
 * ShareDailyActivityPermissionsDispatcher once write-storage access is held.
 */
@RuntimePermissions
public class ShareDailyActivity extends BaseActivity implements WbShareCallback {

    private ActivityShareDailyBinding binding;
    private ShareDailyViewModel shareDailyViewModel;
    private String save_name = System.currentTimeMillis() + ".png";
    private Tencent mTencent;
    /**
     * Latest capture of the card view, replaced on every share tap and recycled in onDestroy.
     */
    private Bitmap bitmap;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    /**
     * QR image for the invite link, set only when getUrl succeeds.
     */
    private Bitmap qrBitmap;
    private IWXAPI api;
    private ShareUtils shareUtils;
    /**
     * Path of the most recent gallery save; it stays empty until the first successful write, and
     * the QQ shares send this path.
     */
    private String outputUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_daily);
        shareDailyViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ShareDailyViewModel.class);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        binding.setData(shareDailyViewModel);
        binding.setLifecycleOwner(this);
        binding.toolbar.setNavigationIcon(R.drawable.close_black);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.tvTitle.setText("分享打卡");
        // QQ, Weibo and WeChat handles must all exist before ShareUtils is built, since it keeps
        // references to each of them.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/page.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // ARGB colour for the Weibo share progress indicator; the leading FF makes it fully
        // opaque.
        shareHandler.setProgressColor(0xFFFFCC00);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);
        // Local stats go into the view model at once, so the card shows totals before any network
        // reply arrives.
        shareDailyViewModel.setDayTotal(PublicResource.getInstance().getUserLearnTotalDay());
        // The stored study time is divided by 60 and rounded up, so 125 becomes 2.08 and then 3,
        // and any non-zero remainder adds a whole unit.
        shareDailyViewModel.setDayDuration((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60));
        // start of the current day in UTC+8, in seconds
        long now = System.currentTimeMillis() / 1000L;
        // Example: now = 90000 gives (90000 + 28800) % 86400 = 32400, and 90000 − 32400 = 57600,
        // the second at which that UTC+8 day began.
        getDayData(now - ((now + 28800) % 86400));
        getUrl();
        getOther();
        setCanClick();
    }

    private void getOther() {
        // Fills the quote text (English over Chinese) and the card background; a failed request
        // leaves both untouched.
        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getShareSayingImage(), new HttpCallBack<ShareBean>(getApplicationContext()) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> t) {
                // State 0 is the only case treated as success; any other state leaves the views
                // unchanged.
                if (t.getState() == 0) {
                    binding.tvModel.setText(t.getData().getEn_name() + "\n" + t.getData().getCn_name());
                    GlideUtil.displayImg(getApplicationContext(), binding.ivBack, Config.DOWNLOAD_BASE_URL + t.getData().getBackground_image());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<ShareBean> t) {

            }
        });
    }

    private void setCanClick() {
        GlideUtil.displayCircle(getApplicationContext(), binding.ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        // Day, month and the value at index 0 come from DateUtil's array by fixed positions.
        int[] date = DateUtil.getDateDetail();
        binding.tvDay.setText(String.valueOf(date[3]));
        String month = date[1] + "";
        // Pads single-digit months, so 3 shows as "03" followed by "." and the value at index 0.
        if (date[1] < 10) {
            month = "0" + month;
        }
        binding.tvMonth.setText(month + "." + date[0]);
        // The four buttons differ only in the type code passed through the permission check: 1
        // WeChat, 2 Moments, 3 QQ, 4 save.
        binding.tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ShareDailyActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareDailyActivity.this, 1);
            }
        });
        binding.tvMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ShareDailyActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareDailyActivity.this, 2);
            }
        });
        binding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ShareDailyActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareDailyActivity.this, 3);
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ShareDailyActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareDailyActivity.this, 4);
            }
        });
    }

    private void getUrl() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserInviteLink(PublicResource.getInstance().getUserId()), new HttpCallBack<GetInviteLinkBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<GetInviteLinkBean> t) {
                Logs.e("onFailure:getUserInviteList");
            }

            @Override
            protected void onSuccess(BaseResult<GetInviteLinkBean> t) {
                if (t.getState() == 0) {
                    String url = t.getData().getShare_url();
                    // Encodes the returned share URL as a 300×300 QR bitmap; if encoding yields
                    // null, the QR view keeps its previous content.
                    qrBitmap = CodeUtils.createImage(url, 300, 300, null);
                    if (qrBitmap != null) {
                        GlideUtil.displayCircle(ShareDailyActivity.this, binding.ivMa, qrBitmap, 5);
                    }
                }
            }
        });
    }

    /**
     * The id is the day-start timestamp in seconds, sent as a string; only the output sentence
     * from the reply is used.
     */
    public void getDayData(long id) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.everydayLearnInfo(PublicResource.getInstance().getUserId(), String.valueOf(id)), new HttpCallBack<DayDateBean>(getApplicationContext()) {
            @Override
            protected void onSuccess(BaseResult<DayDateBean> t) {
                if (t.getState() == 0) {
                    DayDateBean bean = t.getData();
                    shareDailyViewModel.setDaySentence(bean.getOutput_sentence());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<DayDateBean> t) {

            }
        });
    }

    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void savePhoto(int type) {
        // Capture happens at tap time, so the image holds whatever text and pictures have loaded
        // by then.
        FileUtil.CreatePath(this);
        //保存
        bitmap = ShareUtils.loadBitmapFromView(binding.constraintLayout1);
        // Types 1 and 2 share the in-memory bitmap directly. Type 3 goes to QQ through a saved
        // file. Every other type, including 4 from the save button, calls shareToQQ(3), which ends
        // in the gallery-save branch.
        if (type == 1) {
            shareUtils.shareImageToWechat(bitmap);
            binding.constraintLayout1.requestLayout();
        } else if (type == 2) {
            shareUtils.shareImageToMonent(bitmap);
            binding.constraintLayout1.requestLayout();
        } else if (type == 3) {
            shareToQQ(1);
            binding.constraintLayout1.requestLayout();
        } else {
            shareToQQ(3);
            binding.constraintLayout1.requestLayout();
        }
    }

    private void shareToQQ(int type) {
        // The file write runs off the main thread; the share call is then posted back through the
        // view so it runs on the UI thread after outputUrl has been set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int saved = saveImageToGallery(bitmap);
                binding.constraintLayout1.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved != 2 && (type == 1 || type == 2)) {
                            return;
                        }
                        // Type 1 shares to QQ and type 2 to QQ Zone, both by file path. Any other
                        // value saves the bitmap to the gallery and shows the save-success
                        // message once the write succeeds.
                        if (type == 1) {
                            shareUtils.shareImageToQQ(outputUrl, new BaseUiListener() {
                                @Override
                                public void onComplete(Object response) {
                                    super.onComplete(response);
                                }

                                @Override
                                public void onError(UiError e) {
                                    super.onError(e);
                                    // On a QQ share error a message is still shown, because the
                                    // image already sits in the gallery.
                                    SnackBarUtils.showSuccess(ShareDailyActivity.this, R.string.save_image_share);
                                }
                            });
                        } else if (type == 2) {
                            shareUtils.shareImageToQQZ(outputUrl, new BaseUiListener() {
                                @Override
                                public void onComplete(Object response) {
                                    super.onComplete(response);
                                }

                                @Override
                                public void onError(UiError e) {
                                    super.onError(e);
                                    SnackBarUtils.showSuccess(ShareDailyActivity.this, R.string.save_image_share);
                                }
                            });
                        } else {
                            if (saveImageToGallery(bitmap) == 2) {
                                SnackBarUtils.showSuccess(ShareDailyActivity.this, R.string.save_image_success);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 保存图片到手机
     */
    public int saveImageToGallery(Bitmap bitmap) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Images go into a fixed folder at the root of external storage, which is created on first
        // use.
        File appDir = new File(storePath, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long time = System.currentTimeMillis();
        // Names carry a timestamp to the second, so two saves within one second map to the same
        // file, and the later write replaces the earlier.
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)) + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes the bitmap as JPEG at maximum quality (100) into the open stream.
            synchronized (this) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return -1;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            // outputUrl changes only after compress and flush succeed, so a failed write leaves
            // the previous path in place.
            outputUrl = file.getPath();
            // 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Returns 2 when the file is written and −1 on a file or IO error; the finally block
            // still closes the stream in both cases.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the QQ and Weibo SDKs, so their share listeners get called after
        // returning from those apps.
        if (null != mTencent) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (null != shareHandler) {
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * Weibo share outcomes are accepted but have no effect on this screen.
     */
    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * Called by the dispatcher when storage access is denied and the system will no longer ask. It
     * offers a dialog whose confirm action opens this app's system settings page.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(ShareDailyActivity.this, 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // NEW_TASK lets the settings page open as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this hand-off, a permission granted from the system prompt would never go on to
        // run savePhoto.
        ShareDailyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles both bitmaps and clears the fields once the screen is destroyed, freeing their
        // pixel memory.
        synchronized (this) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
