// Stand-in for the SingSound speech evaluation SDK (not served): the recorder failed.
package com.xs.impl;

public interface AudioErrorCallback {

    void onAudioError(int code);
}
