/*
 * Recording callbacks: start, stop, and completion with a list of strings. They also cover delete,
 * play, stop-play with a boolean flag, and a request to use an image.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import java.util.ArrayList;

public interface DubbingRecordLisenter {
    void onStartRecord();

    void onStopRecord();

    void onRecordCompete(ArrayList<String> localMedia);

    void onClickDelete();

    void onPlayRecord();

    void onStopPlayRecord(boolean bo);

    void onClickFromImage();
}
