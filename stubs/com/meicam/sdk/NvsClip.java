// Stand-in for the Meishe video SDK (not served): a piece of a media file placed on a track; times in microseconds.
package com.meicam.sdk;

public abstract class NvsClip {

    private final String filePath;
    long inPoint;
    private final long trimIn;
    private final long trimOut;

    NvsClip(String filePath, long inPoint, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.inPoint = inPoint;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    /** Where the clip starts on the timeline. */
    public long getInPoint() {
        return inPoint;
    }

    /** Where the clip ends on the timeline. */
    public long getOutPoint() {
        return inPoint + (trimOut - trimIn);
    }

    /** Where the used part starts in the file. */
    public long getTrimIn() {
        return trimIn;
    }

    /** Where the used part ends in the file. */
    public long getTrimOut() {
        return trimOut;
    }

    public String getFilePath() {
        return filePath;
    }
}
