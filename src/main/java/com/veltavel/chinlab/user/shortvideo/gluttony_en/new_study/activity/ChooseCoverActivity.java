/*
 * Lets the user pick a cover image from the gallery or take one with the camera, asking for
 * storage and camera permissions first. The result is copied into the app's shoot cache folder and
 * its path handed back. Click handlers set nowType and call the generated PermissionsDispatcher
 * methods, which run getPhoto or callCamera once permission is granted, or a never-ask-again
 * handler otherwise. TakePhoneUtils starts the picker or camera; its result arrives through
 * onActivityResult and ends in onFinish, which starts copyPublicDir2PackageDir. The copy runs on a
 * new thread, then the main thread posts the file path on EventBus and closes the activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TakePhoneUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChooseCoverActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_thumb)
    TextView tvThumb;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    /**
     * Set by the click handlers (1 for the gallery, 4 for the camera) and passed to
     * PermissionDialog.
     */
    int nowType;
    /**
     * Created in initView; its onFinish listener receives the picked or captured image.
     */
    private TakePhoneUtils takePhoneUtils;
    @BindView(R.id.btn_complete)
    Button btnComplete;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_one);

        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Back navigation just closes the activity without posting any result.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int flag) {
                finish();
            }
        }));

        tvTitle.setText("选择封面");

        tvThumb.setOnClickListener(new BaseOnClickListener(102, 12, this
                , new BaseInterface() {
            @Override
            public void onClick(int flag) {
                nowType = 1;
                // Calls the generated wrapper rather than getPhoto directly, so storage permission
                // is checked or requested first.
                ChooseCoverActivityPermissionsDispatcher.getPhotoWithPermissionCheck(ChooseCoverActivity.this);
            }
        }));

        tvCamera.setOnClickListener(new BaseOnClickListener(103, 12, this
                , new BaseInterface() {
            @Override
            public void onClick(int flag) {
                nowType = 4;
                ChooseCoverActivityPermissionsDispatcher.callCameraWithPermissionCheck(ChooseCoverActivity.this);
            }
        }));

        takePhoneUtils = new TakePhoneUtils(this, new TakePhoneUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outPutFile, Uri uri) {
                // The target name is the current time in milliseconds with a .png extension, so
                // each pick gets a new file in the shoot cache folder whatever the source format.
                copyPublicDir2PackageDir(uri, new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/" + System.currentTimeMillis() + ".png"));
            }
        },false);

    }

    /**
     * Copies the content Uri's bytes to targetFile in 1024-byte chunks. observeOn(newThread)
     * before map moves the copy off the main thread, and the second observeOn brings onNext back
     * to the main thread for the EventBus post and finish. Any exception during the copy is passed
     * on to onError, so no path is posted in that case.
     */
    public void copyPublicDir2PackageDir(final Uri srcDirUri, final File targetFile) {
        Observable.just(targetFile).observeOn(Schedulers.newThread()).map(new Function<File, File>() {
            @Override
            public File apply(File outFile) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // A content Uri from the picker or camera may not map to a readable file path,
                    // so it is read through the ContentResolver.
                    inputStream = getContentResolver().openInputStream(srcDirUri);//将源文件uri变为InputStream
                    outputStream = new FileOutputStream(outFile);//定义文件输出流
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    while (-1 != (length = inputStream.read(buffer))) {
                        outputStream.write(buffer, 0, length);//输入输出
                    }
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
                return outFile;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File file) {
                String path = file.getAbsolutePath();
                EventBus.getDefault().post(new BusMessage(68, path));
                finish();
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
     * Runs only after the dispatcher has confirmed the storage permission; makes sure the target
     * folders exist before the picker opens.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPhoto() {
        FileUtil.CreatePath(getApplicationContext());
        takePhoneUtils.selectPhoto();
    }

    /**
     * Needs both storage and camera permission; the folders are created first so the captured
     * image has somewhere to go.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void callCamera() {
        FileUtil.CreatePath(getApplicationContext());
        takePhoneUtils.takePhoto();
    }

    /**
     * Called when the user has refused the camera-related permissions with "don't ask again". The
     * dialog's confirm action opens this app's system settings page, since the system prompt can
     * no longer be shown; the new-task flag starts settings in its own task.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        PermissionDialog dialog = new PermissionDialog(ChooseCoverActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Same settings prompt for the storage-only request made by getPhoto.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(ChooseCoverActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Forwards picker and camera results to TakePhoneUtils, which calls the onFinish listener set
     * in initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != takePhoneUtils) {
            takePhoneUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * Forwards the grant results so the dispatcher can call getPhoto, callCamera or the
     * never-ask-again handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChooseCoverActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
