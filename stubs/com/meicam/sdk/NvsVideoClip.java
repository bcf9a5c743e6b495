// Stand-in for the Meishe video SDK (not served): a video clip on a video track.
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {

    private float leftVolume = 1f;
    private float rightVolume = 1f;

    NvsVideoClip(String filePath, long inPoint, long duration) {
        super(filePath, inPoint, 0, duration);
    }

    /** Gain of the clip's own sound per channel; 0 mutes it. */
    public void setVolumeGain(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }
}
