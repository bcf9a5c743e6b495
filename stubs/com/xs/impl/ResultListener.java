// Stand-in for the SingSound speech evaluation SDK (not served): the events of one recording and its evaluation.
package com.xs.impl;

import com.constraint.ResultBody;

import org.json.JSONObject;

public interface ResultListener extends OnEndCallback {

    /** The engine was created and can record. */
    void onReady();

    /** Recording started. */
    void onBegin();

    /** Input volume, 0 to 100, while recording. */
    void onUpdateVolume(int volume);

    void onRecordingBuffer(byte[] buffer, int length);

    /** No speech came within the front silence time; recording stops. */
    void onFrontVadTimeOut();

    /** Speech was followed by the back silence time; recording stops. */
    void onBackVadTimeOut();

    /** The recording reached its longest length and was dropped. */
    void onRecordLengthOut();

    void onRecordStop();

    /** The evaluation of the recording. */
    void onResult(JSONObject result);

    void onEnd(ResultBody body);

    void onPlayCompeleted();
}
