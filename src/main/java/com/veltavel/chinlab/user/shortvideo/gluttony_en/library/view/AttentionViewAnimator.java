/*
 * Plays a two-stage animation on one ImageView: a 400 ms full turn, then a switch to the
 * pick_already image and a 400 ms shrink to nothing around the view's centre. When the shrink
 * ends, the view is set back to the user_add image and hidden with GONE, so it has to be made
 * visible again before it is reused.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class AttentionViewAnimator {

    private ImageView view;

    public AttentionViewAnimator(ImageView v){
        view = v;
    }

    @SuppressLint("WrongConstant")
    public void animator() {

        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        oa.setRepeatCount(0);
        oa.setRepeatMode(ValueAnimator.RESTART);
        oa.setDuration(400);


        // The pivot is read from the current size, so a call made before layout, when width and
        // height are 0, shrinks toward the top-left corner.
        final ScaleAnimation scale_anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, view.getWidth() / 2.0f, view.getHeight() / 2.0f);//缩放动画

        scale_anim.setDuration(400);//设置动画持续时间
        scale_anim.setFillAfter(true);//动画终止时停留在最后一帧，不然会回到没有执行前的状态
        scale_anim.setFillBefore(false);
        scale_anim.setRepeatCount(0);
        scale_anim.setRepeatMode(ValueAnimator.RESTART);

        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs only after the full 360-degree turn, so the image changes just before the
                // shrink starts.
                view.setImageResource(R.drawable.pick_already);
                view.startAnimation(scale_anim);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        scale_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the animation drops the fill-after zero scale, so the hidden view has
                // its normal size if it is shown again.
                view.clearAnimation();
                view.setImageResource(R.drawable.user_add);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        oa.start();
    }
}
