// Stand-in for the Meishe video SDK (not served): the view a timeline or camera shows in; this engine renders nothing into it, but maps between its points and the timeline's.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {

    NvsTimeline timeline;

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * View pixels per timeline pixel: the timeline's picture fitted into the view.
     */
    private float scale() {
        if (timeline == null || timeline.videoResolution == null || getWidth() == 0 || getHeight() == 0
                || timeline.videoResolution.imageWidth == 0 || timeline.videoResolution.imageHeight == 0) {
            return 1f;
        }
        return Math.min((float) getWidth() / timeline.videoResolution.imageWidth,
                (float) getHeight() / timeline.videoResolution.imageHeight);
    }

    /** A timeline point (origin at the centre, y up) in view pixels (origin top left, y down). */
    public PointF mapCanonicalToView(PointF canonical) {
        float scale = scale();
        return new PointF(getWidth() / 2f + canonical.x * scale, getHeight() / 2f - canonical.y * scale);
    }

    /** A view point in the timeline's coordinates. */
    public PointF mapViewToCanonical(PointF view) {
        float scale = scale();
        return new PointF((view.x - getWidth() / 2f) / scale, (getHeight() / 2f - view.y) / scale);
    }
}
