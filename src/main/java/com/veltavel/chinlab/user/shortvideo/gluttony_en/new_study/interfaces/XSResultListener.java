/*
 * Recording callbacks: a JSONObject result, an error without details, int volume updates, and a
 * notice that recording stopped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import org.json.JSONObject;

public interface XSResultListener {
        // 录音结果
        void onResult(JSONObject result);

        // 录音错误信息
        void onError();

        void onUpdateVoice(int volume);

        void onRecordStop();
}
