/*
 * Page with one button that extracts the audio track of a fixed video into an .m4a file by running
 * an FFmpeg command on a pool thread. onViewCreated builds the output path, opens an input stream
 * on a local recording and wires the button, whose handler calls refineAudio only while isClick is
 * set. refineAudio clears isClick before submitting the job, and the FFmpeg onEnd callback sets it
 * again, so one extraction runs at a time per page. onDestroyView closes the stream opened
 * earlier.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.FFmpegKit;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateExampleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.service.FFmpegCommands;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.ThreadPoolUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import me.add1.iris.PageDelegate;

public class ExampleDelegate extends PageDelegate {
    // 原音轨
    private String outputUrl = "";
    /**
     * Base name joined with FileUtil.getPath() and the .m4a extension to form outputUrl.
     */
    private String outputFilename = "output_dio";
    private String textMarkFilename = "textMark";
    private String textMarkUrl = "";
    private String videoUrl = "";
    private String recordFilename = "testVideo";
    private String uploadUrl = "";
    String audio;
    /**
     * Opened in onViewCreated and closed in onDestroyView; stays null if the file cannot be
     * opened.
     */
    InputStream stream;
    /**
     * Cleared while an extraction runs and set again when it ends, so taps in between are ignored.
     */
    volatile boolean isClick=true;
    @NonNull
    private DelegateExampleBinding mBinding;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateExampleBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If getPath() returned /data/x, outputUrl would be /data/x/output_dio.m4a, the target
        // refineAudio passes to the FFmpeg command.
        outputUrl = FileUtil.getPath() + "/" + outputFilename + ".m4a";
        audio = "/storage/emulated/0/Recorder/新录音 2.mp3";
        File file = new File(audio);
        try {
            // A missing file only prints the exception and leaves stream null, which onDestroyView
            // checks before closing.
            stream = getContext().getContentResolver().openInputStream(Uri.fromFile(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBinding.addProgress.setOnClickListener((View v) -> {
        // A tap while an extraction is pending falls through here and does nothing.
        if (isClick){
            refineAudio();
        }
        });
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Nulling the field makes a repeated onDestroyView skip the close.
            stream = null;
        }
    }





        private void refineAudio() {
        // 水印地址
        textMarkUrl = FileUtil.getPath() + "/" + textMarkFilename + ".png";
        // 要加水印的video地址，先写死
        videoUrl = "/storage/emulated/0/DCIM/Video/V00809-194226.mp4";
        // 原始视频链接or本地地址
        videoUrl = "http://media-host.example/zh_test_vqiniu/1297009666953318400.mp4";
        // Returning here happens before isClick is cleared, so the button stays usable.
        if (TextUtils.isEmpty(textMarkUrl) || TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Cleared on the UI thread before the job is queued, so a second tap is rejected even
        // before the pool starts the command.
        isClick = false;
        // The FFmpeg run goes to the pool so the UI thread is not blocked; the callbacks below
        // touch no views, only the log and the volatile flag.
        ThreadPoolUtils.execute(() -> {
            FFmpegKit.execute(FFmpegCommands.refineAudio(videoUrl,outputUrl), new FFmpegKit.KitInterface() {
                @Override
                public void onStart() {
                    Log.e("FFmpegLog","FFmpeg 命令行开始执行了...");
                }

                @Override
                public void onProgress(int progress) {
                    Log.e("FFmpegLog","FFmpeg 命令行执行进度...");
                }

                @Override
                public void onEnd(int resultCode) {
                    Log.e("FFmpegLog","FFmpeg 完成了...");
                    // Set again whatever resultCode is, so a failed run also lets the button work
                    // again.
                    isClick = true;
                }

            });
        });
    }
}
