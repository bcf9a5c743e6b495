/*
 * Moves one Matrix that maps picture coordinates to view coordinates, and uses it for three jobs:
 * the ImageView draws through it, the pinch and drag handlers change it, and clip() draws through
 * it again, so the cropped picture matches the one shown. onSizeChanged sets the frame to a
 * centred square and refits the picture. setImageSrc also refits, posted to run after layout.
 * dispatchDraw draws the dark mask with a hole and a border over the child, after the child is
 * drawn.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows a picture under a crop frame (a circle for type 1, a square otherwise) that the user
 * moves and pinches into place; clip() returns the part inside the frame.
 */
public class ClipViewLayout extends FrameLayout {

    private final ImageView imageView;
    /**
     * Reset by fitToFrame; the gestures then add to it one event at a time.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The crop frame in view coordinates; it stays empty until the first size change.
     */
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private int clipType = 1;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        // MATRIX scale type makes the ImageView draw the picture through the matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the focus point between the fingers, so that point stays in place.
                // Each event's factor adds to the ones before.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** 1 crops to a circle, any other value to a square. */
    public void setClipType(int clipType) {
        this.clipType = clipType;
        invalidate();
    }

    public void setImageSrc(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // The stream is closed by try-with-resources. A failed decode or read leaves bitmap
            // null, and the view then shows no picture.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        // Posted because the frame may still be empty before layout. fitToFrame returns early in
        // that case, and onSizeChanged fits the picture later.
        post(this::fitToFrame);
    }

    /** The picture inside the frame, at the frame's size; null without a picture. */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // The bitmap has the frame's size even in circle mode, since the circle is only drawn as
        // an overlay. Parts of the frame the picture does not cover stay transparent.
        Bitmap out = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // A picture point is mapped by the matrix into view coordinates and then shifted, so the
        // frame's top-left corner becomes (0, 0).
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 80% of the smaller side. At 1080×1920, the side is 864 and the frame runs
        // from (108, 528) to (972, 1392).
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        fitToFrame();
    }

    /** Scales the picture to cover the frame and centres it there. */
    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the picture cover the whole frame. For an 864 frame and a
        // 2000×1000 picture, the ratios are 0.432 and 0.864, so the scale is 0.864 and the picture
        // becomes 1728×864. The translation is then (540 − 864, 960 − 432) = (−324, 528).
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so a pinch is seen before the drag check
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag is applied only with one finger and no pinch under way. The last position
                // is still updated, so the next drag step does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the remaining finger's position becomes the
                // reference, so the next move does not jump by the distance between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consumes every event so the following moves keep arriving.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The mask is the whole view minus the hole, and the border is the hole's outline. The
        // radius below is half the frame's width, which gives the circle inside the square.
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path hole = new Path();
        if (clipType == 1) {
            hole.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
        } else {
            hole.addRect(frame, Path.Direction.CW);
        }
        mask.op(hole, Path.Op.DIFFERENCE);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(hole, borderPaint);
    }
}
