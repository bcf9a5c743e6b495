/*
 * Runs two plain downloads through FileDownloader, with no editing. startDownloadVideo saves a
 * remote video to a path the caller gives, and startDownload saves a video to the temp folder and
 * adds it to the media store. Each reports progress, onFinish on completion and onFailure on error
 * through DownloadInterface; pending, paused and warn events are ignored.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class VideoFinalDownloadUtil {

    /**
     * Fetches Config.DOWNLOAD_BASE_URL plus video_name into the file at video_logo, logging the
     * target path before it starts.
     */
    public static void startDownloadVideo(final Context context, final String logo_urls, String video_name, final String video_logo, final DownloadInterface downloadInterface) {

        FileDownloader.setup(context);
        final int index =video_name.indexOf("/");
        Logs.e("下载编辑字幕视频文件地址："+video_logo);
        FileDownloader.getImpl().create(Config.DOWNLOAD_BASE_URL + video_name)
                .setPath(video_logo)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Progress is reported as a full 0..100, unlike the tenth-scale value in
                    // VideoDownloadUtil. Nothing is reported while totalBytes is unknown.
                    if (totalBytes > 0) {
                    int progressText = (int) ((float)soFarBytes / totalBytes * 100);
                        Log.e("aaaaa下载",progressText+"");
                        downloadInterface.onProgress(progressText,1);
                    }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Completion only signals onFinish; unlike startDownload, this method does
                        // not add the file to the media store.
                        downloadInterface.onFinish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // 下载失败 显示下载失败
                        Log.e("throwable",String.valueOf(e.getMessage()));
                        downloadInterface.onFailure();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // 下载失败 同一个任务已经在运行
                    }
                }).start();

    }

    /**
     * Downloads the raw video at videoUrl into the app's temp folder as videoId.mp4, reporting
     * progress as a percentage, and then lists it in the media store with its duration (tim,
     * seconds) so it shows in the gallery.
     */
    public static void startDownload(final Context context, final String videoId, String videoUrl, final int tim, final DownloadInterface downloadInterface) {
        FileDownloader.setup(context);
        // The file is named videoId.mp4, so a second download of the same id targets the same
        // file.
        final String path = Config.LOCAL_PATH + Config.TEMP_PATH + videoId + ".mp4";
        FileDownloader.getImpl().create(videoUrl)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes > 0) {
                            // The product is taken in long because, as an int, soFarBytes*100
                            // would overflow past about 21 MB; for example 30,000,000*100 =
                            // 3,000,000,000. This method passes 100 as the second argument.
                            downloadInterface.onProgress((int) ((long) soFarBytes * 100 / totalBytes), 100);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Only the path, display name, MIME type and duration are set. tim is in
                        // seconds and becomes milliseconds, so 90 gives 90,000.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, path);
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoId + ".mp4");
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.Video.Media.DURATION, tim * 1000L);
                        // A rejected insert is only logged and does not stop onFinish, because the
                        // file is already on disk.
                        try {
                            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (RuntimeException e) {
                            Logs.e("media store insert failed: " + e.getMessage());
                        }
                        downloadInterface.onFinish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Logs.e("video download failed: " + e.getMessage());
                        downloadInterface.onFailure();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

}
