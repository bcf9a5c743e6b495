// Stand-in for the Meishe video SDK (not served): a timeline of video and audio tracks, captions and a watermark; times in microseconds.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NvsTimeline {

    final NvsVideoResolution videoResolution;
    private final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    private final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    /** Ordered by in point. */
    private final List<NvsTimelineCaption> captions = new ArrayList<>();
    private String watermarkPath;
    long position;

    NvsTimeline(NvsVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    /** The end of the longest track. */
    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.end());
        }
        for (NvsAudioTrack track : audioTracks) {
            duration = Math.max(duration, track.end());
        }
        return duration;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return index >= 0 && index < videoTracks.size() ? videoTracks.get(index) : null;
    }

    /**
     * @param styleId the caption style package, or null for the plain style
     * @return the caption, or null for a negative start or a duration under 1
     */
    public NvsTimelineCaption addCaption(String text, long inPoint, long duration, String styleId) {
        if (inPoint < 0 || duration < 1) {
            return null;
        }
        NvsTimelineCaption caption = new NvsTimelineCaption(this, text, inPoint, inPoint + duration, styleId);
        captions.add(caption);
        sortCaptions();
        return caption;
    }

    /**
     * @return the caption that followed the removed one, or null
     */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        if (index < 0) {
            return null;
        }
        captions.remove(index);
        return index < captions.size() ? captions.get(index) : null;
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    public NvsTimelineCaption getNextCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        return index >= 0 && index + 1 < captions.size() ? captions.get(index + 1) : null;
    }

    /** The captions shown at the position. */
    public List<NvsTimelineCaption> getCaptionsByTimelinePosition(long position) {
        List<NvsTimelineCaption> shown = new ArrayList<>();
        for (NvsTimelineCaption caption : captions) {
            if (caption.getInPoint() <= position && position < caption.getOutPoint()) {
                shown.add(caption);
            }
        }
        return shown;
    }

    /**
     * Puts a picture over the whole timeline.
     *
     * @param position the corner it sits in
     * @return false for a missing path or a size under 1
     */
    public boolean addWatermark(String path, int width, int height, float opacity, int position, int marginX, int marginY) {
        if (path == null || path.isEmpty() || width < 1 || height < 1) {
            return false;
        }
        watermarkPath = path;
        return true;
    }

    public void deleteWatermark() {
        watermarkPath = null;
    }

    /**
     * Prepares the caption's picture at the position for a quick redraw; captions are not drawn
     * by this engine, so there is nothing to prepare.
     */
    public void setupInputCacheForCaption(NvsTimelineCaption caption, long position) {
    }

    void sortCaptions() {
        captions.sort(Comparator.comparingLong(NvsTimelineCaption::getInPoint));
    }
}
