/*
 * Keeps four corner points given by setDrawRect, draws them as a closed outline with a dot at each
 * corner, and turns touches into callbacks. ACTION_DOWN picks a mode by testing the corners in a
 * fixed order and then the polygon; ACTION_MOVE turns finger motion since the previous point into
 * drag or scale-and-rotate events; ACTION_UP reports a click when nothing moved. The fields
 * prePoint, moved and mode carry state from one touch event to the next. The view never moves its
 * own points, so the frame follows the gesture only when the owner calls setDrawRect again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame drawn around the selected caption on the video. Dragging inside moves it, dragging
 * the bottom-right handle scales and rotates it around its centre, and the handles at the other
 * corners delete it (top left), flip it (top right) or change its alignment (bottom left). A tap
 * inside without a drag is a click on the caption; a touch outside it is reported as such.
 */
public class DrawRect extends View {

    /**
     * All points passed to these callbacks are in this view's coordinates.
     */
    public interface OnTouchListener {
        void onDrag(PointF prePointF, PointF nowPointF);

        void onTouchDown(PointF curPoint);

        void onDel();

        void onBeyondDrawRectClick();

        void onAlignClick();

        void onHorizFlipClick();

        void onScaleAndRotate(float scaleFactor, PointF anchor, float angle);
    }

    public interface onDrawRectClickListener {
        void onDrawRectClick(int clickType);
    }

    /**
     * Set on ACTION_DOWN and read by the move and up events of the same gesture.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int SCALE_ROTATE = 2;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp; dots are drawn at half this radius, while a touch counts as on a corner within 1.5
     * times it, i.e. 18 dp.
     */
    private final float handleRadius;
    private List<PointF> points = new ArrayList<>();
    private OnTouchListener touchListener;
    private onDrawRectClickListener clickListener;
    private int alignIndex;
    private int mode = NONE;
    private boolean moved;
    private final PointF prePoint = new PointF();

    public DrawRect(Context context) {
        this(context, null);
    }

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(1.5f * density);
        handlePaint.setColor(Color.WHITE);
    }

    /** The frame's four corners in view coordinates (top left, bottom left, bottom right, top right). */
    public void setDrawRect(List<PointF> list, int viewMode) {
        // The list is copied, so later adds or removes on the caller's list do not change the
        // frame; the PointF objects themselves are shared.
        points = list == null ? new ArrayList<>() : new ArrayList<>(list);
        invalidate();
    }

    /** Which alignment the alignment handle shows next (left, centre, right). */
    public void setAlignIndex(int alignIndex) {
        this.alignIndex = alignIndex;
        invalidate();
    }

    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public void setDrawRectClickListener(onDrawRectClickListener listener) {
        clickListener = listener;
    }

    /** Whether (x, y) lies inside the polygon of the given corners. */
    public boolean clickPointIsInnerDrawRect(List<PointF> list, int x, int y) {
        // Fewer than four corners means no polygon, so every point counts as outside.
        if (list == null || list.size() < 4) {
            return false;
        }
        Path path = new Path();
        path.moveTo(list.get(0).x, list.get(0).y);
        for (int i = 1; i < list.size(); i++) {
            path.lineTo(list.get(i).x, list.get(i).y);
        }
        path.close();
        android.graphics.RectF bounds = new android.graphics.RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        // Region.setPath needs a clip region; the path's own bounds serve, so the region is
        // exactly the polygon's area.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains(x, y);
    }

    /** Whether (x, y) lies inside the frame drawn now. */
    public boolean curPointIsInnerDrawRect(int x, int y) {
        return clickPointIsInnerDrawRect(points, x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until at least four corners are set.
        if (points.size() < 4) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        // Only the first four points are drawn, even if more were given.
        for (int i = 1; i < 4; i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        canvas.drawPath(path, rectPaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(points.get(i).x, points.get(i).y, handleRadius / 2f, handlePaint);
        }
    }

    private boolean nearCorner(int index, float x, float y) {
        if (points.size() < 4) {
            return false;
        }
        PointF p = points.get(index);
        return Math.hypot(p.x - x, p.y - y) <= handleRadius * 1.5f;
    }

    /**
     * The mean of the four corners; for (0,0), (0,100), (200,100), (200,0) it is (100,50).
     */
    private PointF center() {
        PointF c = new PointF();
        for (int i = 0; i < 4; i++) {
            c.x += points.get(i).x / 4f;
            c.y += points.get(i).y / 4f;
        }
        return c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each new gesture, so state from an earlier gesture never leaks into
                // this one.
                moved = false;
                mode = NONE;
                prePoint.set(x, y);
                if (touchListener != null) {
                    // Sent for every down, before any hit test decides what the touch means.
                    touchListener.onTouchDown(new PointF(x, y));
                }
                // Corners are tested in the order 0, 3, 1, 2, so on a frame small enough for hit
                // areas to overlap, delete wins.
                if (nearCorner(0, x, y)) {
                    if (touchListener != null) {
                        // Delete, flip and alignment act at once on the down; mode stays NONE, so
                        // the later moves and up do nothing.
                        touchListener.onDel();
                    }
                } else if (nearCorner(3, x, y)) {
                    if (touchListener != null) {
                        touchListener.onHorizFlipClick();
                    }
                } else if (nearCorner(1, x, y)) {
                    if (touchListener != null) {
                        touchListener.onAlignClick();
                    }
                } else if (nearCorner(2, x, y)) {
                    mode = SCALE_ROTATE;
                } else if (curPointIsInnerDrawRect((int) x, (int) y)) {
                    mode = MOVE;
                } else if (touchListener != null) {
                    // A touch outside is reported once on the down; mode stays NONE for the rest
                    // of the gesture.
                    touchListener.onBeyondDrawRectClick();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Steps under 2 px from the last handled point are dropped without updating
                // prePoint, so slow movement adds up until it passes the threshold and small
                // jitter does not cancel a tap.
                if (Math.hypot(x - prePoint.x, y - prePoint.y) < 2) {
                    return true;
                }
                moved = true;
                PointF now = new PointF(x, y);
                if (mode == MOVE && touchListener != null) {
                    touchListener.onDrag(new PointF(prePoint.x, prePoint.y), now);
                } else if (mode == SCALE_ROTATE && touchListener != null && points.size() >= 4) {
                    // The scale factor is the ratio of distances from the centre and the angle is
                    // previous minus current bearing in degrees; centre (100,50), previous
                    // (200,100) and current (300,150) give factor 2 and angle 0.
                    PointF c = center();
                    double preLen = Math.hypot(prePoint.x - c.x, prePoint.y - c.y);
                    double nowLen = Math.hypot(x - c.x, y - c.y);
                    double preAngle = Math.toDegrees(Math.atan2(prePoint.y - c.y, prePoint.x - c.x));
                    double nowAngle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
                    // A previous point exactly on the centre would divide by zero, so that step
                    // sends nothing.
                    if (preLen > 0) {
                        touchListener.onScaleAndRotate((float) (nowLen / preLen), c, (float) (preAngle - nowAngle));
                    }
                }
                // Updated after each handled step, so every callback carries only the change since
                // the last one.
                prePoint.set(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                // A click needs a down inside the frame and no move past the 2 px threshold;
                // clickType is always 0 here.
                if (!moved && mode == MOVE && clickListener != null) {
                    clickListener.onDrawRectClick(0);
                }
                mode = NONE;
                return true;
            default:
                // Other actions go to the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
