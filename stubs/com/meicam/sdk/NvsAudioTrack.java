// Stand-in for the Meishe video SDK (not served): a timeline's track of sound clips.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack<NvsAudioClip> {

    @Override
    NvsAudioClip clip(String filePath, long inPoint, long duration) {
        return new NvsAudioClip(filePath, inPoint, duration);
    }

    public NvsAudioClip addClip(String filePath, long inPoint) {
        return insert(filePath, inPoint);
    }
}
