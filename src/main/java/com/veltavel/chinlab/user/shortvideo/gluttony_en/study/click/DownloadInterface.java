/*
 * Download callbacks: progress out of max, then either finish or failure.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface DownloadInterface {
    void onProgress(int max, int progress);
    void onFinish();
    void onFailure();
}
