/*
 * Builds a shareable medal card from intent extras and the current user's profile, and fetches an
 * invite link that it draws as a QR code. It then lets the user share a snapshot of the card to
 * WeChat, Moments, Weibo, QQ or QQ Zone, or save it to the gallery. onCreate binds the views,
 * starts getUrl and sets up the share SDKs. The share buttons get listeners only inside the invite
 * callback, through setCanClick, so taps before the request finishes do nothing. Every button
 * reaches savePhoto through the generated permission dispatcher with a type code from 1 to 6.
 * savePhoto either snapshots scrollView into the shared bitmap field and shares it at once, or
 * calls shareToQQ, which takes its own snapshot and writes a file on a worker thread before
 * finishing on the UI thread.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.GetInviteLinkBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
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

@RuntimePermissions
public class ShareMedalActivity extends BaseActivity implements WbShareCallback {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moment)
    TextView tvMoment;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qqz)
    TextView tvQqz;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_erwei)
    ImageView ivErwei;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Fixed once per activity instance from the millisecond clock plus ".png", so every QQ share
     * or gallery save from the same screen writes to the same temp file name.
     */
    private String save_name = System.currentTimeMillis() + ".png";

    private Tencent mTencent;
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    private ShareUtils shareUtils;

    /**
     * Latest snapshot of scrollView for the WeChat, Moments and Weibo shares; each such tap
     * replaces it, and onDestroy recycles it.
     */
    private Bitmap bitmap;
    /**
     * QR image of the invite link, 300x300, set only when the invite request reports state 0;
     * onDestroy recycles it.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_medal);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // Starts the invite request before the rest of the card is filled in; the share buttons
        // stay without listeners until its success or failure callback runs.
        getUrl();

        String image_name = getIntent().getStringExtra("image_name");
        String title = getIntent().getStringExtra("title");
        String title_desc = getIntent().getStringExtra("title_desc");
        String quotes = getIntent().getStringExtra("quotes");
        if (quotes == null) {
            quotes = "";
        }
        String author = "";
        // A quote may carry its author after a '#': "Stay hungry#Someone" shows "Stay hungry" with
        // "——Someone" below it. Without a '#' the whole text is the quote and the author stays
        // empty. Text after a second '#' is dropped, and "#Someone" gives an empty quote.
        if (!quotes.isEmpty()) {
            String[] split = quotes.split("#");
            if (split.length > 0) {
                quotes = split[0];
            }
            if (split.length > 1) {
                author = "——" + split[1];
            }
        }

        // Missing extras become empty strings so the setText calls never receive null; an empty
        // image_name makes the medal image URL just DOWNLOAD_BASE_URL.
        if (image_name == null) {
            image_name = "";
        }
        if (title == null) {
            title = "";
        }
        if (title_desc == null) {
            title_desc = "";
        }
        if (quotes == null) {
            quotes = "";
        }
        if (author == null) {
            author = "";
        }
        tvTitle.setText("分享勋章");
        toolbar.setNavigationIcon(R.drawable.icon_close_black);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The close icon only ends the activity; the click is logged through Tracker.onClick
        // first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        /**
         * 初始化
         */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // The Weibo SDK is installed with this AuthInfo before the share handler is created and
        // registered. The handler's results come back through onActivityResult and the
        // WbShareCallback methods of this activity.
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/index.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);//进度条颜色
        // The WeChat API object is registered with its app id and then handed, together with the
        // QQ and Weibo objects, to ShareUtils, which carries out every share below.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);

        tvName.setText(title);
        // The medal image and the avatar are loaded from DOWNLOAD_BASE_URL plus a relative name,
        // and the avatar falls back to default_head. The avatar path and the nickname come from
        // the PublicResource singleton.
        GlideUtil.displayShareImg(this, ivImage, Config.DOWNLOAD_BASE_URL + image_name);
        GlideUtil.displayImg(this, ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        tvNickName.setText(PublicResource.getInstance().getUserNickName());
        tvDesc.setText(title_desc);
        tvTopic.setText(quotes);
        tv_author.setText(author);
    }

    /**
     * 获取邀请链接并生成二维码
     */
    private void getUrl() {
        // Posts the current user id to the invite-link endpoint. On state 0 the returned share URL
        // is encoded into a 300x300 QR bitmap and shown in ivErwei. Any other state, or a failed
        // request, leaves the QR view empty. Both callbacks end in setCanClick, so the share
        // buttons are enabled either way.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserInviteLink(PublicResource.getInstance().getUserId()), new HttpCallBack<GetInviteLinkBean>(this) {
            @Override
            protected void onSuccess(BaseResult<GetInviteLinkBean> response) {
                if (response.getState() == 0) {
                    qrBitmap = CodeUtils.createImage(response.getData().getShare_url(), 300, 300, null);
                    if (qrBitmap != null) {
                        GlideUtil.displayCircle(ShareMedalActivity.this, ivErwei, qrBitmap, 0);
                    }
                }
                setCanClick();
            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, BaseResult<GetInviteLinkBean> result) {
                setCanClick();
            }
        });
    }

    /**
     * Gives each share button its type code for savePhoto: 1 WeChat, 2 Moments, 3 Weibo, 4 QQ, 5
     * QQ Zone, 6 save to gallery. Each tap is logged, then routed through the dispatcher, which
     * asks for storage write permission first when it is not held.
     */
    private void setCanClick() {
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 1);
            }
        });
        tvMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 2);
            }
        });
        tvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 3);
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 4);
            }
        });
        tvQqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 5);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ShareMedalActivityPermissionsDispatcher.savePhotoWithPermissionCheck(ShareMedalActivity.this, 6);
            }
        });
    }

    /* 分享到QQ/QQ空间，或保存到相册 */
    private void shareToQQ(final int type) {
        // The local type here is 1 for QQ, 2 for QQ Zone, and anything else for a gallery save
        // (savePhoto passes 3). The snapshot is taken on the calling UI thread. Only the file
        // write moves to the worker thread, and the share or save is posted back through
        // scrollView so the SDK and Snackbar calls run on the UI thread.
        final Bitmap shot = ShareUtils.loadBitmapFromView(scrollView);
        /* 后台线程存储图片 */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Writes the snapshot under LOCAL_PATH + TEMP_PATH as save_name; the QQ shares
                // below read that same path, which is why they are posted only after this write
                // returns.
                ShareUtils.writeBitmap(Config.LOCAL_PATH + Config.TEMP_PATH, save_name, shot);
                final File image = new File(Config.LOCAL_PATH + Config.TEMP_PATH + save_name);
                // The file size is only logged; nothing below depends on it.
                if (image.exists()) {
                    Logs.e("" + image.length());
                }
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {
                            shareUtils.shareImageToQQ(Config.LOCAL_PATH + Config.TEMP_PATH + save_name, new BaseUiListener() {
                                @Override
                                public void onComplete(Object response) {
                                    super.onComplete(response);
                                }
                            });
                        } else if (type == 2) {
                            shareUtils.shareImageToQQZ(Config.LOCAL_PATH + Config.TEMP_PATH + save_name, new BaseUiListener() {
                                @Override
                                public void onComplete(Object response) {
                                    super.onComplete(response);
                                }
                            });
                        } else {
                            // Tries the MediaStore insert first. Only when it returns false is the
                            // image written again to the temp path, inserted through insertImage
                            // on API 28 and above, and announced to the media scanner by its file
                            // URI.
                            if (!saveBitmap2Gallery(getApplicationContext(), shot)) {
                                /* 存储图片 */
                                ShareUtils.writeBitmap(Config.LOCAL_PATH + Config.TEMP_PATH , save_name, shot);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    MediaStore.Images.Media.insertImage(getContentResolver(), shot, save_name, null);
                                }
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(image);
                                intent.setData(uri);
                                sendBroadcast(intent);
                            }
                            // The success Snackbar shows on both the MediaStore path and the
                            // fallback path, and then the snapshot bitmap is recycled.
                            SnackBarUtils.showSuccess(ShareMedalActivity.this, R.string.save_image_success);
                            shot.recycle();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Inserts a pending image row into external MediaStore under DCIM/Camera, named by the current
     * millisecond clock, and streams the bitmap into it as quality-100 JPEG. It then clears
     * IS_PENDING with an update. It returns false below Android 10, when the insert gives no Uri,
     * or when opening or writing the stream fails, in which case the row is removed.
     */
    private boolean saveBitmap2Gallery(Context context, Bitmap bitmap2save) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        String filename = String.valueOf(System.currentTimeMillis());
        String path = Environment.DIRECTORY_DCIM + "/Camera";
        ContentValues values = new ContentValues();
        // 设置文件名
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        // 设置文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 设置文件保存路径
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        // The row stays pending while the bytes are written; the update after the try block clears
        // the flag so the image becomes visible.
        values.put(MediaStore.Images.Media.IS_PENDING, true);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(uri);
            // 将bitmap保存至相册
            if (!bitmap2save.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                throw new IOException("compress returned false");
            }
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            context.getContentResolver().delete(uri, null, null);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
        // 写入完成后取消待定状态，使图片在相册中可见
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, false);
        context.getContentResolver().update(uri, values, null, null);
        return true;
    }

    /**
     * Results from the QQ and Weibo share screens arrive here and are forwarded to those SDK
     * objects so they can report the share outcome; each is skipped if it was never created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * Reached through the dispatcher only once storage write permission is held, either at once or
     * after the user grants it. FileUtil.CreatePath runs before any capture or write. Types 1 to 3
     * snapshot scrollView and hand the bitmap to ShareUtils directly. Types 4, 5 and any other
     * value map to shareToQQ codes 1, 2 and 3 (QQ, QQ Zone, gallery). Every branch ends by
     * requesting a layout pass on scrollView.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void savePhoto(int type) {
        FileUtil.CreatePath(this);
        if (type == 1) {
            bitmap = ShareUtils.loadBitmapFromView(scrollView);
            shareUtils.shareImageToWechat(bitmap);
            scrollView.requestLayout();
        } else if (type == 2) {
            bitmap = ShareUtils.loadBitmapFromView(scrollView);
            shareUtils.shareImageToMonent(bitmap);
            scrollView.requestLayout();
        } else if (type == 3) {
            bitmap = ShareUtils.loadBitmapFromView(scrollView);
            shareUtils.shareImageToWeibo(bitmap);
            scrollView.requestLayout();
        } else if (type == 4) {
            shareToQQ(1);
            scrollView.requestLayout();
        } else if (type == 5) {
            shareToQQ(2);
            scrollView.requestLayout();
        } else {
            shareToQQ(3);
            scrollView.requestLayout();
        }
    }

    /**
     * Called by the dispatcher when storage permission is denied and the system no longer offers a
     * rationale. The dialog's confirm action opens this app's details page in system settings, and
     * cancel does nothing.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        new PermissionDialog(this, 1, new PermissionInterface() {
            @Override
            public void onSelectCancel() {
            }

            @Override
            public void onSelectAll() {
                //引导用户到设置中去进行设置
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);//注意就是"package",不用改成自己的包名
                intent.setData(uri);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Permission answers must be passed to the dispatcher, which runs the pending savePhoto on
     * grant or shows the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShareMedalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Weibo share outcomes are accepted but ignored; no message is shown for success, cancel or
     * failure.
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
     * Releases both bitmaps and nulls the fields, so a late callback sees null rather than a
     * recycled bitmap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
