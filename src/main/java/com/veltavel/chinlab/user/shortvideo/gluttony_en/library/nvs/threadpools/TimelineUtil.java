package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * Timeline helpers.
 */
public class TimelineUtil {

    /** Stops the engine and frees the timeline; false when there was none. */
    public static boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null) {
            return false;
        }
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context == null) {
            return false;
        }
        context.stop();
        return context.removeTimeline(timeline);
    }
}
