/*
 * Holds one range's in and out times and two white end handles that start hidden. Each handle's
 * touch listener turns finger movement into a time step through the owning editor, clamps the end
 * it moves, asks the editor to lay this span out again and reports the new time. The editor reads
 * the times back through getInPoint and getOutPoint and shows or hides the handles with
 * setHandlesVisible. Listeners for the two ends are set through two overloads that differ only in
 * the listener's interface type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.timelineEditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One caption's range on the timeline strip, with a handle at each end. Dragging a handle moves
 * that end; the listeners get the new time (µs) while the drag runs (startDrag true) and once more
 * when it ends (startDrag false).
 */
public class NvsTimelineTimeSpan extends FrameLayout {

    public interface OnTrimInChangeListener {
        void onChange(long location, boolean startDrag);
    }

    public interface OnTrimOutChangeListener {
        void onChange(long location, boolean startDrag);
    }

    /**
     * Gives the pixel-to-time conversion, the total duration and the layout of this span on the
     * strip.
     */
    private final NvsTimelineEditor editor;
    private final View leftHandle;
    private final View rightHandle;
    /**
     * Changed only by handle drags, which keep it at or above zero and below outPoint by the
     * minimum length where that still fits.
     */
    private long inPoint;
    private long outPoint;
    private OnTrimInChangeListener trimInListener;
    private OnTrimOutChangeListener trimOutListener;

    NvsTimelineTimeSpan(Context context, NvsTimelineEditor editor, long inPoint, long outPoint) {
        super(context);
        this.editor = editor;
        this.inPoint = inPoint;
        this.outPoint = outPoint;
        setBackgroundColor(0x4DFFD200);
        // 10 dp in pixels; two handle widths also set the shortest length the span may be dragged
        // to.
        int handleWidth = (int) (10 * context.getResources().getDisplayMetrics().density);
        leftHandle = new View(context);
        leftHandle.setBackgroundColor(Color.WHITE);
        rightHandle = new View(context);
        rightHandle.setBackgroundColor(Color.WHITE);
        addView(leftHandle, new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT, android.view.Gravity.START));
        addView(rightHandle, new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        leftHandle.setOnTouchListener(new HandleTouch(true));
        rightHandle.setOnTouchListener(new HandleTouch(false));
        // INVISIBLE rather than GONE, so the hidden handles keep their place in the layout.
        setHandlesVisible(false);
    }

    /**
     * Each overload replaces the earlier listener of its own kind only.
     */
    public void setOnChangeListener(OnTrimInChangeListener listener) {
        trimInListener = listener;
    }

    public void setOnChangeListener(OnTrimOutChangeListener listener) {
        trimOutListener = listener;
    }

    long getInPoint() {
        return inPoint;
    }

    long getOutPoint() {
        return outPoint;
    }

    void setHandlesVisible(boolean visible) {
        leftHandle.setVisibility(visible ? VISIBLE : INVISIBLE);
        rightHandle.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * One instance per handle; left picks which end moves, and lastRawX keeps the screen x of the
     * previous event so each move applies only the step since then.
     */
    private final class HandleTouch implements OnTouchListener {
        private final boolean left;
        private float lastRawX;

        HandleTouch(boolean left) {
            this.left = left;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Screen x is used because the handle moves with the span on each relayout, so
                    // view-local x would shift under the finger.
                    lastRawX = event.getRawX();
                    // Keeps ancestors from intercepting the move events that follow, so a
                    // scrolling parent does not take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    long delta = editor.lengthToDuration(event.getRawX() - lastRawX);
                    lastRawX = event.getRawX();
                    // Two handle widths as a time, so the ends stay at least that far apart and
                    // the handles cannot overlap; at density 3 a handle is 30 px, so this is the
                    // time of 60 px.
                    long minLength = editor.lengthToDuration(2 * v.getWidth());
                    if (left) {
                        // With inPoint 1,000,000, outPoint 3,000,000, minLength 500,000 and delta
                        // +2,000,000, min gives 2,500,000 and max with zero keeps it.
                        inPoint = Math.max(0, Math.min(inPoint + delta, outPoint - minLength));
                        editor.layoutSpan(NvsTimelineTimeSpan.this);
                        if (trimInListener != null) {
                            trimInListener.onChange(inPoint, true);
                        }
                    } else {
                        // Mirrors the left case: never past the editor's duration, and at least
                        // minLength after inPoint while that fits.
                        outPoint = Math.min(editor.getDuration(), Math.max(outPoint + delta, inPoint + minLength));
                        editor.layoutSpan(NvsTimelineTimeSpan.this);
                        if (trimOutListener != null) {
                            trimOutListener.onChange(outPoint, true);
                        }
                    }
                    return true;
                // Sends one final report with startDrag false, even when the finger never moved.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (left && trimInListener != null) {
                        trimInListener.onChange(inPoint, false);
                    } else if (!left && trimOutListener != null) {
                        trimOutListener.onChange(outPoint, false);
                    }
                    return true;
                default:
                    // Unhandled actions return false so the touch stays available to other
                    // handlers.
                    return false;
            }
        }
    }
}
