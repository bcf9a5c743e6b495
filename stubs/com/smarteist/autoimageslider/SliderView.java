// Stand-in for Android-Image-Slider of com.smarteist (not served): pages through the adapter's slides, turning them on a timer, with a dot indicator.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Wraps a ViewPager and a drawn dot indicator in one frame, with the pages built from the slider
 * adapter's holders. Once startAutoCycle runs, a posted task turns the page every scrollTimeInSec
 * seconds: onward with wraparound, backward with wraparound, or bouncing between the ends. It
 * reposts itself while cycling is set, stops when the view is detached, and is restarted if the
 * view is attached again. Page scrolling stores the position plus its fraction in pageOffset,
 * which the indicator reads on each redraw. The indicator draws the selected dot at the nearest
 * page, or, for WORM, as a bar stretching towards the next dot.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final Indicator indicator;
    private SliderViewAdapter<?> adapter;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean cycling;
    /** For back-and-forth cycling: whether the next turn goes right. */
    private boolean forward = true;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.NONE;
    private float pageOffset;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!cycling) return;
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int current = pager.getCurrentItem();
                int next;
                if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                    next = current == 0 ? count - 1 : current - 1;
                } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (current == count - 1) forward = false;
                    else if (current == 0) forward = true;
                    next = forward ? current + 1 : current - 1;
                } else {
                    next = (current + 1) % count;
                }
                pager.setCurrentItem(next, true);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                pageOffset = position + offset;
                indicator.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        pageOffset = 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliderAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = sliderAdapter.createAndBind(container, position).itemView;
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    /** SIMPLETRANSFORMATION: the slides move side by side, as the pager draws them. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(false, null);
    }

    /** AUTO_CYCLE_DIRECTION_RIGHT, _LEFT or _BACK_AND_FORTH. */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicator.selected.setColor(color);
        indicator.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicator.unselected.setColor(color);
        indicator.invalidate();
    }

    /** Seconds each slide stays before the next turn. */
    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
    }

    public void startAutoCycle() {
        removeCallbacks(turn);
        cycling = true;
        postDelayed(turn, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    /** One dot per slide; the selected one follows the pages as they scroll. */
    private class Indicator extends View {
        final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
            selected.setColor(Color.WHITE);
            unselected.setColor(Color.GRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count < 2) return;
            float radius = getHeight() / 5f;
            float step = radius * 3;
            float start = (getWidth() - step * (count - 1)) / 2f;
            float cy = getHeight() / 2f;
            for (int i = 0; i < count; i++) canvas.drawCircle(start + i * step, cy, radius, unselected);
            if (indicatorAnimation == IndicatorAnimations.WORM) {
                int from = (int) pageOffset;
                float fraction = pageOffset - from;
                float left = start + from * step - radius + Math.max(0, fraction * 2 - 1) * step;
                float right = start + from * step + radius + Math.min(1, fraction * 2) * step;
                canvas.drawRoundRect(left, cy - radius, right, cy + radius, radius, radius, selected);
            } else {
                canvas.drawCircle(start + Math.round(pageOffset) * step, cy, radius, selected);
            }
        }
    }
}
