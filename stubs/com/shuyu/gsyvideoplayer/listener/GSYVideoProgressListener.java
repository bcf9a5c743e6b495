// Stand-in for GSYVideoPlayer (not served): playback progress while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress (buffered) in percent of the duration; positions in ms. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
