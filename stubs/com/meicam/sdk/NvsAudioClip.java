// Stand-in for the Meishe video SDK (not served): a sound clip on an audio track.
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {

    NvsAudioClip(String filePath, long inPoint, long duration) {
        super(filePath, inPoint, 0, duration);
    }
}
