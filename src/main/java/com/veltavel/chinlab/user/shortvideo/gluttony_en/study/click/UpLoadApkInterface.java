/*
 * Callbacks to download from a url while updating a ProgressBar, to close, to report failure, and
 * to show a guide.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.widget.ProgressBar;

public interface UpLoadApkInterface{
    void download(String url, ProgressBar progressBar);

    void close();

    void fail();

    void showGuide();

}
