/*
 * Lets the user pick an image from the album or the camera, in one of two modes chosen by the
 * "choose_type" extra. Clicks go through ChooseOneActivityPermissionsDispatcher, which calls
 * getPhoto or callCamera once the needed permissions are held. Both methods hand off to
 * TakePhoneUtils, whose result comes in through onActivityResult and ends in the onFinish
 * listener. In mode 0 the picked file's path is posted on EventBus and the file is uploaded; on
 * success the backend and PublicResource get the new URL and the screen closes. In any other mode
 * the image is copied into the cache path and that copy's path is posted.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChooseOneActivity extends BaseActivity {

    /**
     * These fields are filled by ChooseOneActivity_ViewBinding during ButterKnife.bind, so they
     * cannot be private.
     */
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_thumb)
    TextView tvThumb;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    /**
     * Screen width in pixels, read at the end of initView and passed to setWithAndHeight in mode
     * 0.
     */
    private int widthPixels;
    /**
     * 0 selects the upload mode and any other value the copy mode; it defaults to 0 when the extra
     * is absent.
     */
    private int choose_type;
    private TakePhoneUtils takePhoneUtils;
    /**
     * Set to 1 before an album pick and to 4 before a camera shot, then handed to PermissionDialog
     * when a permission is refused for good.
     */
    int nowType;
    /**
     * Upload helper, set only when a mode-0 upload starts; onDestroy checks it for null.
     */
    private QNUploadUtils instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_one);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses the views.
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        Intent intent = getIntent();
        // choose_type is read before anything below branches on it, including the title, the
        // TakePhoneUtils flag and the onFinish path.
        choose_type = intent.getIntExtra("choose_type", 0);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                finish();
            }
        }));
        if (choose_type == 0) {
            tvTitle.setText("更换背景图");
        } else {
            tvTitle.setText("选择封面");
        }
        tvThumb.setOnClickListener(new BaseOnClickListener(102, 12, this, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                nowType = 1;
                //打开相册时要申请访问SD卡读写权限
                ChooseOneActivityPermissionsDispatcher.getPhotoWithPermissionCheck(ChooseOneActivity.this);
            }
        }));
        tvCamera.setOnClickListener(new BaseOnClickListener(103, 12, this, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                nowType = 4;
                ChooseOneActivityPermissionsDispatcher.callCameraWithPermissionCheck(ChooseOneActivity.this);
            }
        }));
        // The third constructor argument is true only in mode 0, the same mode that sets a size
        // before each pick.
        takePhoneUtils = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {

            @Override
            public void onFinish(File outputFile, Uri outputUri) {

                // Mode 0 posts the picked file's path with code 45 before the upload starts.
                if (choose_type == 0) {
                    EventBus.getDefault().post(new BusMessage(45,
                            outputFile.getAbsolutePath()
                    ));
                } else {
                    // The cache file is named after the current time in milliseconds, so separate
                    // picks get separate names.
                    String outPath = Config.LOCAL_PATH +
                            File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".png";
                    copyPublicDir2PackageDir(outputUri, new File(outPath));
                }

                if (choose_type == 0) {
                    instance = QNUploadUtils.getInstance(ChooseOneActivity.this);
                    // The upload key is "avatar/", the last four characters of the user id, the
                    // time in milliseconds and ".png"; for user id "100012345" at 1700000000000 ms
                    // it is "avatar/23451700000000000.png".
                    instance.UploadFile(outputFile.getAbsolutePath(), "avatar/" + PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".png", null, new QNUploadHandler() {
                        @Override
                        public void onError(String error) {
                            tvCamera.post(() -> SnackBarUtils.showError(ChooseOneActivity.this, R.string.upload_error));
                        }

                        @Override
                        public void onComplete(String imgurl) {
                            // tvCamera.post moves the follow-up onto the UI thread, which the
                            // snackbar and finish() need.
                            tvCamera.post(() -> {
                                SpokenBackend.getInstance().setUserBackImage(imgurl, null);
                                PublicResource.getInstance().setUserBackImage(imgurl);
                                // A second code-45 message, with an empty string, follows the
                                // successful upload.
                                EventBus.getDefault().post(new BusMessage(45, ""));
                                SnackBarUtils.showSuccess(ChooseOneActivity.this, R.string.up_image_back_success);
                                finish();
                            });
                        }

                        @Override
                        public void onProgress(double percent) {

                        }
                    });
                }
            }
        }, choose_type == 0);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
    }

    /**
     * Copies the content behind uri into outFile on a new thread, then posts the copy's path with
     * code 68 on the main thread. Any exception during the copy is printed and ends the stream with
     * an error, so no code-68 message is posted when the copy failed.
     */
    public void copyPublicDir2PackageDir(Uri uri, File outFile) {
        Observable.just(outFile).observeOn(Schedulers.newThread()).map(new Function<File, File>() {
            @Override
            public File apply(File outputFile) {
                try (InputStream inputStream = ChooseOneActivity.this.getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    // The stream is copied in 1 KB chunks until read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while (-1 != (len = inputStream.read(buffer))) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    inputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return outputFile;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File outPutFile) {
                String outputPath = outPutFile.getAbsolutePath();
                EventBus.getDefault().post(new BusMessage(68, outputPath));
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
     * Called only by the dispatcher once storage write is granted. It creates the app's
     * directories, sets the size in mode 0, then opens the album.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void getPhoto() {
        FileUtil.CreatePath(getApplicationContext());
        if (choose_type == 0) {
            takePhoneUtils.setWithAndHeight(Util.dip2px(ChooseOneActivity.this, 175), widthPixels);
        }
        takePhoneUtils.selectPhoto();
    }

    /**
     * Same steps as getPhoto, but it needs camera access as well and ends by starting the camera.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void callCamera() {
        FileUtil.CreatePath(getApplicationContext());
        if (choose_type == 0) {
            takePhoneUtils.setWithAndHeight(Util.dip2px(ChooseOneActivity.this, 175), widthPixels);
        }
        takePhoneUtils.takePhoto();
    }

    /**
     * The dispatcher calls this after a camera-path denial with no rationale to show. Confirming
     * the dialog opens this package's app-details settings screen, where the permission can be
     * granted by hand.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK opens the settings screen as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        permissionDialog.show();
    }

    /**
     * Same settings dialog as showNeverAskForCamera, reached from an album-path denial that asked
     * only for storage write.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        PermissionDialog permissionDialog = new PermissionDialog(this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        permissionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // takePhoneUtils is set in initView; the check keeps a result that arrives without it from
        // failing.
        if (takePhoneUtils != null) {
            takePhoneUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a permission granted from the system prompt would never start
        // getPhoto or callCamera.
        ChooseOneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // instance is non-null only after a mode-0 upload began, and removeCallback is called on
        // it when the screen goes away.
        if (null != instance)
            instance.removeCallback();
    }
}
