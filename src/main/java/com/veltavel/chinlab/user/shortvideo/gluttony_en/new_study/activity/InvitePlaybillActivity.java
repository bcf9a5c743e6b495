/*
 * Builds an invite poster screen. The invite URL from the launching intent is encoded as a QR
 * image and shown next to the user's nickname inside llPlaybill, and that layout is drawn to a
 * bitmap whenever it is shared or saved. The WeChat and Moments buttons share a fresh snapshot
 * directly. The QQ and Save buttons first pass through the storage-permission dispatcher, which
 * calls savePhoto with type 1 or 2. savePhoto writes a PNG on a worker thread, then posts back to
 * llPlaybill to either give the file path to QQ or put the image in the gallery. Results from the
 * share clients come back through onActivityResult and the Weibo callbacks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * The companion dispatcher class calls savePhoto and showNeverAskForRead directly, so both must
 * stay at least package-visible.
 */
@RuntimePermissions
public class InvitePlaybillActivity extends BaseActivity implements WbShareCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private ShareUtils shareUtils;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moment)
    TextView tvMoment;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * The poster container; its drawn contents become the bitmap for every share and save.
     */
    @BindView(R.id.ll_playbill)
    LinearLayout llPlaybill;

    /**
     * qrBitmap is built once in initView, and playbillBttmap holds the latest snapshot from the
     * WeChat buttons; onDestroy recycles both.
     */
    private Bitmap qrBitmap,playbillBttmap;

    private IWXAPI api;
    private Tencent mTencent;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;

    //邀请链接
    private String inviteUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_invite_playbill);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        // Must be read before initView, because the QR code is built from it there.
        inviteUrl = getIntent().getStringExtra("inviteUrl");
        // Runs after ButterKnife.bind and after inviteUrl is read, because it needs both the bound
        // views and the URL.
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        // The QQ, Weibo and WeChat clients are created before ShareUtils, because its constructor
        // receives all three; mTencent and shareHandler are also kept to route results in
        // onActivityResult.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/redirect.html", "all");
        // Installs the Weibo SDK with authInfo before the share handler below is created and
        // registered.
        WbSdk.install(getApplicationContext(), authInfo);

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);

        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);

        tvUserName.setText(PublicResource.getInstance().getUserNickName());

        // Encodes inviteUrl as a 300x300 pixel QR bitmap; if this returns null, the QR view is
        // left empty.
        qrBitmap = CodeUtils.createImage(inviteUrl, 300, 300, null);
        if (qrBitmap != null) {
            GlideUtil.displayCircle(this, ivQrCode, qrBitmap,5);
        }

        tvWechat.setOnClickListener(v -> {
            Tracker.onClick(v);
            // A new snapshot is taken on every tap, so the shared image always matches what is on
            // screen at that moment.
            playbillBttmap = ShareUtils.loadBitmapFromView(llPlaybill);
            shareUtils.shareImageToWechat(playbillBttmap);
            // Asks the poster to lay itself out again after the capture; the same call follows
            // each capture in this class.
            llPlaybill.requestLayout();
        });

        tvMoment.setOnClickListener(v -> {
            Tracker.onClick(v);
            playbillBttmap = ShareUtils.loadBitmapFromView(llPlaybill);
            shareUtils.shareImageToMonent(playbillBttmap);
            llPlaybill.requestLayout();
        });

        tvQq.setOnClickListener(v -> {
            Tracker.onClick(v);
            // QQ sharing works from a file path rather than a bitmap, so it goes through the
            // permission check and savePhoto with type 1.
            InvitePlaybillActivityPermissionsDispatcher.savePhotoWithPermissionCheck(this, 1);
        });

        tvSave.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Type 2 means save to the gallery; savePhoto runs at once when the permission is
            // already held, otherwise only after the user grants it.
            InvitePlaybillActivityPermissionsDispatcher.savePhotoWithPermissionCheck(this, 2);
        });
    }

    @NeedsPermission(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void savePhoto(int type) {
        FileUtil.CreatePath(this);
        // The view is drawn to a bitmap here on the UI thread; the worker thread only receives the
        // finished bitmap.
        Bitmap bitmap = ShareUtils.loadBitmapFromView(llPlaybill);

        // Millisecond timestamp name, for example 1234567890123.png, under Config.LOCAL_PATH +
        // Config.TEMP_PATH.
        // Each call keeps its own name, read by the worker thread and the posted callback, so
        // all three build the same file path.
        String save_name = System.currentTimeMillis() + ".png";

        // The file write runs off the main thread; everything that touches views, share clients or
        // messages is posted back through llPlaybill.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareUtils.writeBitmap(Config.LOCAL_PATH + Config.TEMP_PATH, save_name, bitmap);

                // Points at the same path that writeBitmap just used; the existence check only
                // logs the file size in bytes.
                File get_file = new File(Config.LOCAL_PATH + Config.TEMP_PATH + save_name);
                if (get_file.exists()) {
                    Logs.e(get_file.length() + "");
                }

                // Runs on the UI thread once writeBitmap has returned, so QQ is given the path
                // only after the write has been attempted.
                llPlaybill.post(new Runnable() {
                    @Override
                    public void run() {

                        if (type == 1) {
                            // QQ receives the local file path; the listener adds nothing beyond
                            // BaseUiListener.onComplete.
                            shareUtils.shareImageToQQ(Config.LOCAL_PATH + Config.TEMP_PATH + save_name, new BaseUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    super.onComplete(o);
                                }
                            });
                        } else if (type == 2) {

                            // Tries a MediaStore insert into DCIM/Camera first; it returns false
                            // below Android 10 or when the insert gives no Uri.
                            boolean isSaveSuccess = saveBitmap2Gallery(getApplicationContext(), bitmap);
                            if (!isSaveSuccess) {

                                // Fallback path: rewrites the PNG, and on API 28 (P) and above
                                // also inserts the bitmap through
                                // MediaStore.Images.Media.insertImage. It then broadcasts a media
                                // scan for the temp file so the gallery can index it.
                                ShareUtils.writeBitmap(Config.LOCAL_PATH + Config.TEMP_PATH, save_name, bitmap);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    // register to system gallery.
                                    MediaStore.Images.Media.insertImage(getContentResolver(),
                                            bitmap, save_name, null);
                                }

                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(get_file);
                                intent.setData(uri);

                                sendBroadcast(intent);
                            }

                            // Shown after both the MediaStore path and the fallback path.
                            SnackBarUtils.showSuccess(InvitePlaybillActivity.this, R.string.save_image_success);

                            // Recycled only after both save paths have finished with it; nothing
                            // may use this bitmap afterwards.
                            bitmap.recycle();
                        }
                    }
                });
            }
        }).start();

        llPlaybill.requestLayout();
    }

    //通过MediaStore保存文件
    private boolean saveBitmap2Gallery(Context context, Bitmap image) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        // The display name is a millisecond timestamp, and RELATIVE_PATH places the JPEG under
        // DCIM/Camera.
        String imageName = String.valueOf(System.currentTimeMillis());
        String saveFileRelativePath = Environment.DIRECTORY_DCIM + "/Camera";
        // name of the file
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
        // type of the file
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // place it at the DCIM
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, saveFileRelativePath);

        // IS_PENDING hides the new row from other apps while the bytes are written; it is cleared
        // once the stream is closed.
        values.put(MediaStore.MediaColumns.IS_PENDING, true);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }

        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            // Quality 100 is the highest JPEG quality setting.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // make the written image visible to other apps
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, false);
            resolver.update(uri, values, null, null);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException above is only printed, and the method still returns true; false comes
        // only from an Android version below 10 or a null Uri.
        return true;
    }

    @OnNeverAskAgain(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(this, 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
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

    /**
     * Passes results to the dispatcher so a pending savePhoto runs after the user grants
     * permission; without this, QQ and Save would do nothing after the prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        InvitePlaybillActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Only the two field bitmaps are released here; the bitmap made inside savePhoto is
        // handled by its own code.
        super.onDestroy();

        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }

        if (playbillBttmap != null) {
            playbillBttmap.recycle();
            playbillBttmap = null;
        }
    }

    /**
     * Required by WbShareCallback; all three Weibo share results are ignored.
     */
    @Override
    public void onWbShareFail() {

    }

    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null)
            mTencent.onActivityResult(requestCode, resultCode, data);

        if (shareHandler != null)
            shareHandler.doResultIntent(data, this);
    }
}
