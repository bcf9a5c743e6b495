// Stand-in for the Meishe video SDK (not served): the scrolling strip of a timeline's clip thumbnails.
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class NvsMultiThumbnailSequenceView extends HorizontalScrollView {

    public NvsMultiThumbnailSequenceView(Context context) {
        super(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One clip of the strip: which part of which file, where on the timeline. Times in microseconds. */
    public static class ThumbnailSequenceDesc {
        public String mediaFilePath;
        public long inPoint;
        public long outPoint;
        public long trimIn;
        public long trimOut;
        /** The file is a still picture: one thumbnail serves the whole clip. */
        public boolean stillImageHint;
    }
}
