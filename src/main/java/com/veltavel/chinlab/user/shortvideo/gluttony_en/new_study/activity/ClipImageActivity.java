/*
 * Lets the user crop an image shown in ClipViewLayout and returns the crop to the caller as a file
 * Uri. onCreate takes the clip type and the source image Uri from the intent and fixes the output
 * file. Discard sends one tracking post and closes. Save sends another post, crops, writes a JPEG
 * to that file and returns its Uri with RESULT_OK.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ClipViewLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 头像剪裁界面
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key that onCreate reads, but the value read is overwritten by the fixed path before it
     * is used.
     */
    public static final String IMAGE_PATH = "image-path";


    private ClipViewLayout clipViewLayout1;
    private TextView btnOk;
    private TextView btnCancel;
    private String mImagePath;

    private Uri mSaveUri = null;
    /**
     * Defaults to 1. It is passed to the clip layout and selects which pair of codes each button
     * posts.
     */
    private int clipType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        immersionBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        initView();

        Bundle extras = getIntent().getExtras();

        mImagePath = extras.getString(IMAGE_PATH);
        clipType = extras.getInt("clipType",1);
        clipViewLayout1.setClipType(clipType);
        // The image comes from the intent's data Uri, not from the path extra.
        clipViewLayout1.setImageSrc(getIntent().getData());

        // 裁剪后保存到文件中
         mImagePath =  Config.LOCAL_PATH+ Config.TEMP_PATH +"tamp_"+"header.png";
        // The file name is always the same, so each save replaces the previous crop.
        mSaveUri = getImageUri(mImagePath);

    }

    /**
     * 初始化组件
     */
    public void initView() {
        clipViewLayout1 = findViewById(R.id.clipViewLayout1);
        btnCancel = findViewById(R.id.discard);
        btnOk = findViewById(R.id.save);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }
    private Uri getImageUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.discard:
                // The post sits inside a try, so a tracking failure never stops the screen from
                // closing.
                try {
                    if(clipType==1) {
                        UserActionPost.getInstance(getApplicationContext()).sendPost(186, 41);
                    }else {
                        UserActionPost.getInstance(getApplicationContext()).sendPost(104, 13);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.save:
                // Tracking is wrapped the same way, so the crop below runs even if the post
                // throws.
                try {
                    if(clipType==1) {
                        UserActionPost.getInstance(getApplicationContext()).sendPost(187, 41);
                    }else {
                        UserActionPost.getInstance(getApplicationContext()).sendPost(105, 13);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                generateUriAndReturn();
                break;
            default:
                break;
        }
    }

    // 生成Uri并且通过setResult返回给打开的activity
    private void generateUriAndReturn() {
        // 调用返回剪切图
        Bitmap zoomedCropBitmap = clipViewLayout1.clip();
        // A null crop returns with no result, and the activity stays open.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // JPEG at quality 90 is written to the Uri, even when the file name ends in
                    // png.
                    zoomedCropBitmap.compress(
                            Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                // An open failure is logged and returns with no result, and the activity stays
                // open.
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
                return;
            } finally {
                try {
                    if (outputStream != null){
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent();
            // The caller gets the file Uri in the intent data, not the bitmap itself, and reads
            // the crop from that file.
            intent.setData(mSaveUri);

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
