/*
 * Upload callbacks: progress as a double, a key on completion, or an error string.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface QNUploadHandler {
    void onProgress(double progress);
    void onComplete(String key);
    void onError(String error);
}
