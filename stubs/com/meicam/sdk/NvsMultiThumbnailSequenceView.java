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

    private java.util.ArrayList<ThumbnailSequenceDesc> descArray = new java.util.ArrayList<>();
    private double pixelPerMicrosecond;
    private int startPadding;
    private int endPadding;

    public void setThumbnailSequenceDescArray(java.util.ArrayList<ThumbnailSequenceDesc> descArray) {
        this.descArray = descArray == null ? new java.util.ArrayList<>() : descArray;
        requestLayout();
    }

    /** The strip's scale: how many pixels one microsecond of the timeline takes. */
    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
        requestLayout();
    }

    public void setStartPadding(int padding) {
        startPadding = padding;
        setPadding(startPadding, getPaddingTop(), endPadding, getPaddingBottom());
    }

    public void setEndPadding(int padding) {
        endPadding = padding;
        setPadding(startPadding, getPaddingTop(), endPadding, getPaddingBottom());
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
