/*
 * Downloads the video described by OnePlayerActivity's resultBean and shows its progress on that
 * activity's download panel. run passes the subtitle results, the user image, the video name, an
 * avatar path, an author line and the time to VideoDownloadUtil, together with a
 * DownloadInterface. Each callback applies its view changes through runOnUiThread on the same
 * activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;

/**
 * 类说明：耗时任务：播放器界面下载视频
 */
class VideoDownloadTask implements Runnable {
    //播放器界面
    final OnePlayerActivity context;
    /**
     * Passed to the download as text through time + "".
     */
    final int time;

    VideoDownloadTask(OnePlayerActivity activity,int time) {
        this.context = activity;
        this.time = time;
    }

    @Override
    public void run() {
        // Chooses the avatar path. An empty user image gives a default image under
        // DOWNLOAD_BASE_URL. A non-empty one gives LOCAL_PATH + TEMP_PATH plus the image with its
        // first seven characters removed, so a non-empty value shorter than seven characters
        // throws StringIndexOutOfBoundsException.
        VideoDownloadUtil.startDownloadVideo(context,true,context.resultBean.getSrt_results(),context.resultBean.getUser_image(),
                context.resultBean.getVideo_name(), context.resultBean.getUser_image().isEmpty() ? Config.DOWNLOAD_BASE_URL + "tt_user_default_image58200.jpeg" :
                        Config.LOCAL_PATH + Config.TEMP_PATH + context.resultBean.getUser_image().substring(7),
                "作者：" + context.resultBean.getUser_nikename(), time + "", new DownloadInterface() {
                    @Override
                    public void onProgress(final int percent, final int isStaue) {
                        context.runOnUiThread(() -> {
                            try {
                                if (isStaue == 1) {
                                    context.tvDownTips.setText("下载中，请稍候...");
                                } else if (isStaue == 2) {
                                    context.tvDownTips.setText("下载完毕，正在处理中...");
                                } else {
                                    context.tvDownTips.setText("即将完成！");
                                }
                                context.progressDownload.setProgress(percent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                context.rlDownload.setVisibility(View.GONE);
                                context.progressDownload.setProgress(0);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Hides the panel and resets the bar only while rlDownload is still bound.
                        if (context.rlDownload != null) {
                            context.runOnUiThread(() -> {
                                context.rlDownload.setVisibility(View.GONE);
                                context.progressDownload.setProgress(0);
                            });
                        }
                        context.runOnUiThread(() -> {
                            SnackBarUtils.showSuccess(context, R.string.download_success);
                            // Restores the tip to the downloading wording so the panel is ready
                            // for the next download.
                            context.tvDownTips.setText("下载中，请稍候");
                        });
                    }

                    @Override
                    public void onFailure() {
                        // On failure the panel is hidden and the bar is reset, just as on finish.
                        context.runOnUiThread(() -> {
                            context.rlDownload.setVisibility(View.GONE);
                            context.progressDownload.setProgress(0);
                            SnackBarUtils.showSuccess(context, R.string.download_failed);
                        });
                    }
                });
    }
}
