/*
 * Provides a lighter controller overlay that holds only a thumbnail image. It consumes touch-down
 * events, shows the thumbnail on play state 0, hides it on state 3, and hides itself on state 5.
 * For states 1, 2, 3 and 8 it sends "playing" through the callback registered with setError. Its
 * player-state, progress and visibility callbacks change nothing on screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.ControlWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.IControlComponent;

import me.add1.iris.Callback;

public class SingleMediaView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    /**
     * Public so callers can load an image into the thumbnail directly.
     */
    public AsyncImageView thumb;
    private boolean mIsDragging;
    private int mStartX;
    private int mStartY;
    private int mScaledTouchSlop;
    @NonNull
    private int mMediaType = 1;
    @NonNull
    private Callback<String> errorCallback;

    public SingleMediaView(@NonNull Context context) {
        super(context);
        // Inflates the single-controller layout with attachToRoot true, so iv_thumb can be found
        // right away; all three constructors repeat this.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_single_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public SingleMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_single_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public SingleMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_single_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Consuming the down event keeps touches from passing to views underneath; other
                // actions return false.
                return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                thumb.setVisibility(View.VISIBLE);
                break;
            // States 1, 2 and 8 only send the notice and leave visibility as it is.
            case 1:
            case 2:
            case 8:
                if (errorCallback != null) {
                    errorCallback.callback("playing");
                }
                break;
            // State 3 sends the notice, removes the thumbnail and makes the overlay visible again
            // after a state 5 hid it.
            case 3:
                if (errorCallback != null) {
                    errorCallback.callback("playing");
                }
                thumb.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            case 5:
                // Hides the whole overlay until a later state 3 shows it.
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }


    int mDuration;

    @Override
    public void setProgress(int duration, int position) {
        // Progress updates are not displayed by this overlay; the method returns without storing
        // anything.
        if (mIsDragging) {
            return;
        }
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Forwards the inverted lock state to onVisibilityChanged, whose body is empty.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }


    /**
     * Replaces any earlier callback; only onPlayStateChanged calls it.
     */
    public void setError(@NonNull Callback<String> callback) {
        this.errorCallback = callback;
    }

}
