/*
 * Hides a FloatingActionButton while vertical content scrolls one way and brings it back when the
 * content scrolls the other way, by animating its vertical translation. CoordinatorLayout calls
 * onStartNestedScroll first, and only a purely vertical scroll is accepted, so onNestedScroll sees
 * only those scrolls.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollBehavior extends FloatingActionButton.Behavior {
    public FabScrollBehavior(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only the consumed distance decides: positive slides the button out, negative slides it
        // back, and zero leaves it where it is.
        if(dyConsumed > 0){
            animateOut(child);
        }else if(dyConsumed < 0){
            animateIn(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // This is exact equality, so a scroll that reports both axes is refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    private void animateOut(FloatingActionButton button){
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) button.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        // The distance is height plus bottom margin: a 56 px button with a 16 px margin shifts 72
        // px, which clears a button sitting at the bottom of its parent.
        int distance = button.getHeight() + bottomMargin;
        // 设置translationY,让fab不在屏幕显示
        button.animate().translationY(distance) // 位移动画
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void animateIn(FloatingActionButton button){
        // Returns to zero translation, the laid-out position, whatever distance animateOut used.
        button.animate().translationY(0)
                .setInterpolator(new LinearInterpolator())
                .start();
    }
}
