// Stand-in for the Meishe video SDK (not served): a timeline's track of video clips.
package com.meicam.sdk;

public class NvsVideoTrack extends NvsTrack<NvsVideoClip> {

    @Override
    NvsVideoClip clip(String filePath, long inPoint, long duration) {
        return new NvsVideoClip(filePath, inPoint, duration);
    }

    public NvsVideoClip appendClip(String filePath) {
        return append(filePath);
    }

    public NvsVideoClip addClip(String filePath, long inPoint) {
        return insert(filePath, inPoint);
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    public int getClipCount() {
        return clips.size();
    }

    public NvsVideoClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }
}
