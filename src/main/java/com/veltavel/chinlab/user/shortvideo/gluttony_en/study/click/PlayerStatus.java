/*
 * Callbacks for the stages of playback and recording: preparing, start, stop, completion, and the
 * end of preparation with the duration.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

/*
 *   主要是录制和随影的状态
 * */
public interface PlayerStatus {

    /*
     *   准备阶段
     * */
    void onPrepare();

    /**
     * 开始播放
     */
    void onStartVideo();

    /**
     * 停止播放
     */
    void onStopVideo();

    void playComplete();


    /**
     * 准备完成
     */
    void onPreparedOver(int duration);


}
