/*
 * Keeps one scale, pixelPerMicrosecond, used by the thumbnail view, the span layer's width and
 * each span's margin and width. applyScale pushes it to all three, so every change to the scale
 * goes through it. The span layer is shifted by the negative scroll offset to stay aligned with
 * the thumbnails, and scroll offsets turn back into time by dividing by the scale. Until
 * initTimelineEditor sets a positive scale, lengths map to zero and scrolling is not reported.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.timelineEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline strip of the caption editor: the clips' thumbnails in a horizontal scroller, and
 * over them the caption ranges (time spans), which scroll with it. Scrolling reports the time
 * (µs) at the strip's start padding; zooming changes how many pixels a microsecond takes.
 */
public class NvsTimelineEditor extends RelativeLayout {

    public interface OnScrollChangeListener {
        void onScrollX(long timeStamp);
    }

    /**
     * Each zoom step multiplies or divides the scale by 1.25, so zooming in and then out restores
     * the scale up to floating-point rounding.
     */
    private static final double ZOOM_STEP = 1.25;

    private final NvsMultiThumbnailSequenceView sequenceView;
    private final FrameLayout spanLayer;
    private final List<NvsTimelineTimeSpan> spans = new ArrayList<>();
    private double pixelPerMicrosecond;
    private long duration;
    private int sequenceLeftPadding;
    private int sequenceRightPadding;
    private int timeSpanLeftPadding;
    private OnScrollChangeListener scrollListener;

    public NvsTimelineEditor(Context context) {
        this(context, null);
    }

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        sequenceView = new NvsMultiThumbnailSequenceView(context);
        addView(sequenceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        spanLayer = new FrameLayout(context);
        addView(spanLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sequenceView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Moves the spans opposite to the scroll so they stay over the thumbnails they cover.
            spanLayer.setTranslationX(-scrollX);
            if (scrollListener != null && pixelPerMicrosecond > 0) {
                // At a scale of 0.0001 px/µs, a scrollX of 500 reports 5,000,000 µs.
                scrollListener.onScrollX(lengthToDuration(scrollX));
            }
        });
    }

    public NvsMultiThumbnailSequenceView getMultiThumbnailSequenceView() {
        return sequenceView;
    }

    /** Shows the clips over the given total duration (µs), the whole strip as wide as the view. */
    public void initTimelineEditor(ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> descArray, long duration) {
        this.duration = duration;
        // Before layout the width is 0, so the screen width is used in its place.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Fits the whole duration into the width left after the start padding. For example, width
        // 1080, padding 80 and duration 10,000,000 µs give 0.0001 px/µs. A duration of 0 leaves
        // the scale at 0.
        pixelPerMicrosecond = duration > 0 ? (double) (width - sequenceLeftPadding) / duration : 0;
        sequenceView.setThumbnailSequenceDescArray(descArray);
        applyScale();
    }

    public void ZoomInSequence() {
        pixelPerMicrosecond *= ZOOM_STEP;
        applyScale();
    }

    public void ZoomOutSequence() {
        pixelPerMicrosecond /= ZOOM_STEP;
        applyScale();
    }

    /** The strip's length in pixels, without the paddings. */
    public int getSequenceWidth() {
        // 10,000,000 µs at 0.0001 px/µs gives 1000 px.
        return (int) Math.round(duration * pixelPerMicrosecond);
    }

    public void setSequencLeftPadding(int padding) {
        sequenceLeftPadding = padding;
        // The scale reads this padding only in initTimelineEditor, so a later change does not
        // refit the strip.
        sequenceView.setStartPadding(padding);
    }

    public void setSequencRightPadding(int padding) {
        sequenceRightPadding = padding;
        // The span layer picks up this padding only at the next applyScale.
        sequenceView.setEndPadding(padding);
    }

    public void setTimeSpanLeftPadding(int padding) {
        timeSpanLeftPadding = padding;
        for (NvsTimelineTimeSpan span : spans) {
            layoutSpan(span);
        }
    }

    /** The kind of span added next; the caption editor uses the one kind there is. */
    public void setTimeSpanType(String type) {
    }

    /** Adds a range, or null when it lies outside the timeline. */
    public NvsTimelineTimeSpan addTimeSpan(long inPoint, long outPoint) {
        // Rejects empty or reversed ranges and ranges past the end, so a duration of 0 rejects
        // every range.
        if (inPoint < 0 || outPoint <= inPoint || outPoint > duration) {
            return null;
        }
        NvsTimelineTimeSpan span = new NvsTimelineTimeSpan(getContext(), this, inPoint, outPoint);
        spans.add(span);
        spanLayer.addView(span);
        layoutSpan(span);
        return span;
    }

    /** Shows the handles of this span only. */
    public void selectTimeSpan(NvsTimelineTimeSpan span) {
        for (NvsTimelineTimeSpan s : spans) {
            // Passing null hides the handles of every span, which unSelectAllTimeSpan relies on.
            s.setHandlesVisible(s == span);
        }
    }

    public void deleteSelectedTimeSpan(NvsTimelineTimeSpan span) {
        // A span that is not in the list is ignored.
        if (spans.remove(span)) {
            spanLayer.removeView(span);
        }
    }

    public void unSelectAllTimeSpan() {
        selectTimeSpan(null);
    }

    public void setOnScrollListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    long getDuration() {
        return duration;
    }

    long lengthToDuration(float px) {
        // Rounds to the nearest microsecond, and a zero scale gives 0 instead of dividing by zero.
        return pixelPerMicrosecond > 0 ? Math.round(px / pixelPerMicrosecond) : 0;
    }

    void layoutSpan(NvsTimelineTimeSpan span) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                Math.max(1, (int) Math.round((span.getOutPoint() - span.getInPoint()) * pixelPerMicrosecond)),
                FrameLayout.LayoutParams.MATCH_PARENT);
        // For example, an inPoint of 2,000,000 µs at 0.0001 px/µs with padding 80 gives a margin
        // of 280.
        lp.leftMargin = timeSpanLeftPadding + (int) Math.round(span.getInPoint() * pixelPerMicrosecond);
        span.setLayoutParams(lp);
    }

    private void applyScale() {
        sequenceView.setPixelPerMicrosecond(pixelPerMicrosecond);
        // The layer is as wide as both paddings plus the strip, so every span's margin and width
        // fit inside it.
        LayoutParams lp = new LayoutParams(sequenceLeftPadding + getSequenceWidth() + sequenceRightPadding, LayoutParams.MATCH_PARENT);
        spanLayer.setLayoutParams(lp);
        for (NvsTimelineTimeSpan span : spans) {
            layoutSpan(span);
        }
    }
}
