// Stand-in for GuideView of com.binioter (not served): a dimmed layer over the activity with a hole at the target and the components beside it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder config;
    private boolean checkLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** true: the target is located within the window, false: on the screen. */
    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        if (mask != null) return;
        View target = config.targetView != null ? config.targetView : activity.findViewById(config.targetViewId);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity, target);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : config.components) {
            View view = component.getView(inflater);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The mask appears and goes at once; the library's builder can give it enter and exit
        // animations through setEnterAnimationId and setExitAnimationId, which this stub has no
        // counterpart for.
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) config.onVisibilityChangedListener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() != null) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (config.onVisibilityChangedListener != null) config.onVisibilityChangedListener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        private final View target;
        private final RectF hole = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];

        MaskView(Context context, View target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            paint.setColor(config.alpha << 24);
        }

        private void locateTarget() {
            hole.setEmpty();
            if (target == null) return;
            if (checkLocInWindow) {
                target.getLocationInWindow(location);
                getLocationInWindow(ownLocation);
            } else {
                target.getLocationOnScreen(location);
                getLocationOnScreen(ownLocation);
            }
            float left = location[0] - ownLocation[0], top = location[1] - ownLocation[1];
            hole.set(left - config.padding, top - config.padding,
                    left + target.getWidth() + config.padding, top + target.getHeight() + config.padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = config.components.get(i);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                float x, y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = hole.left - w; y = fit(c, hole.top, hole.bottom, h); break;
                    case Component.ANCHOR_RIGHT: x = hole.right; y = fit(c, hole.top, hole.bottom, h); break;
                    case Component.ANCHOR_TOP: y = hole.top - h; x = fit(c, hole.left, hole.right, w); break;
                    case Component.ANCHOR_BOTTOM: y = hole.bottom; x = fit(c, hole.left, hole.right, w); break;
                    default: x = hole.centerX() - w / 2f; y = hole.centerY() - h / 2f; break;
                }
                int left = Math.round(x + c.getXOffset() * density), top = Math.round(y + c.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        private float fit(Component c, float start, float end, int size) {
            if (c.getFitPosition() == Component.FIT_START) return start;
            if (c.getFitPosition() == Component.FIT_END) return end - size;
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            locateTarget();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!hole.isEmpty()) {
                if (config.graphStyle == 1) {
                    path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, Path.Direction.CW);
                } else {
                    path.addRoundRect(hole, config.corner, config.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean onTarget = hole.contains(event.getX(), event.getY());
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) dismiss();
            if (onTarget && !config.overlayTarget) return false;
            return !config.outsideTouchable;
        }
    }
}
