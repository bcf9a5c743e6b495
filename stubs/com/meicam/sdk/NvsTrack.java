// Stand-in for the Meishe video SDK (not served): a track of clips in timeline order.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public abstract class NvsTrack<C extends NvsClip> {

    final List<C> clips = new ArrayList<>();

    abstract C clip(String filePath, long inPoint, long duration);

    /** Adds the file's clip after the last one; null when the file is no readable media. */
    C append(String filePath) {
        return insert(filePath, end());
    }

    /**
     * Adds the file's clip at inPoint; the clips from there on move back by its length. Null when
     * the file is no readable media.
     */
    C insert(String filePath, long inPoint) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        if (info == null || inPoint < 0) {
            return null;
        }
        C added = clip(filePath, inPoint, info.duration);
        int index = 0;
        while (index < clips.size() && clips.get(index).getInPoint() < inPoint) {
            index++;
        }
        for (int i = index; i < clips.size(); i++) {
            clips.get(i).inPoint += info.duration;
        }
        clips.add(index, added);
        return added;
    }

    /** The out point of the last clip. */
    long end() {
        long end = 0;
        for (C clip : clips) {
            end = Math.max(end, clip.getOutPoint());
        }
        return end;
    }
}
