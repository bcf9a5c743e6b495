/*
 * Acts as a video controller overlay: it inflates the controller layout, shows a seek bar with
 * current and total time, and toggles a bottom container when tapped. The ControlWrapper passed to
 * attach handles play toggling, seeking, progress and fade-out control, buffered percentage and
 * cutout data, so attach must happen before play-state changes, seeks or touches on the seek bar.
 * Player callbacks (onPlayStateChanged, setProgress, onPlayerStateChanged) update the thumbnail,
 * the seek bar and the bottom padding. While the user drags, mIsDragging blocks progress ticks
 * until release triggers the seek. A static Timer hides the bottom container 3000 ms after the
 * last tap or pause, posting the change to the UI thread and reporting the new visibility to the
 * registered callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.ControlWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.IControlComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.PlayerUtils;

import java.util.Timer;
import java.util.TimerTask;

import me.add1.iris.Callback;

public class IjkMediaView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;

    private ImageView thumb;
    private ImageView mPlayBtn;
    private SeekBar mVideoProgress;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private ImageView mPauseView;
    public LinearLayout mBottomContainer;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while set, setProgress returns at
     * once so player ticks cannot move the thumb the user is holding.
     */
    private boolean mIsDragging;
    private int mStartX;
    private int mStartY;
    private int mScaledTouchSlop;
    @NonNull
    private IjkMediaView.OnProgressTime mOnProgressTime;
    @NonNull
    private int mMediaType = 1;
    @NonNull
    private Callback<Integer> integerCallback;

    public IjkMediaView(@NonNull Context context) {
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below succeed at once; all three constructors repeat this setup and
        // must be kept in step.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mCurrTime = (TextView) findViewById(R.id.current);
        mTotalTime = (TextView) findViewById(R.id.total);
        mPauseView = findViewById(R.id.iv_pause);
        mPauseView.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public IjkMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mCurrTime = (TextView) findViewById(R.id.current);
        mTotalTime = (TextView) findViewById(R.id.total);
        mPauseView = findViewById(R.id.iv_pause);
        mPauseView.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public IjkMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mCurrTime = (TextView) findViewById(R.id.current);
        mTotalTime = (TextView) findViewById(R.id.total);
        mPauseView = findViewById(R.id.iv_pause);
        mPauseView.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onClick(View v) {
       // Passes the click to the app log tracker before handling it.
       Tracker.onClick(v);
       if (v.getId()==R.id.iv_pause){
           if (mControlWrapper != null) {
               mControlWrapper.togglePlay();
               // Read after togglePlay, so the selected state shows the new playing state.
               mPauseView.setSelected(mControlWrapper.isPlaying());
           }
       }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps this view receiving the gesture, so
                // ACTION_UP arrives; every other action falls through to return false.
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Cancels only this instance's pending countdown before a new 3000 ms countdown
                // begins.
                if (mDismissControlViewTimerTask != null) {
                    mDismissControlViewTimerTask.cancel();
                }
                // INVISIBLE becomes VISIBLE; VISIBLE or GONE becomes INVISIBLE.
                mBottomContainer.setVisibility(mBottomContainer.getVisibility() == INVISIBLE ? VISIBLE : INVISIBLE);
                if (integerCallback != null) {
                    integerCallback.callback(mBottomContainer.getVisibility());
                }
                // Restarts the 3000 ms countdown even when the tap has just hidden the container.
                startDismissControlViewTimer();
                break;
        }
        return false;
    }

    protected DismissControlViewTimerTask mDismissControlViewTimerTask;
    /**
     * Static, so it is shared by every instance. It is created once and reused; each instance
     * schedules and cancels only its own task on it.
     */
    protected static Timer DISMISS_CONTROL_VIEW_TIMER;

    /**
     * A TimerTask cannot be scheduled twice, so each call cancels this view's pending task,
     * creates the shared Timer on first use and schedules a fresh task.
     */
    public void startDismissControlViewTimer() {
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
        if (DISMISS_CONTROL_VIEW_TIMER == null) {
            DISMISS_CONTROL_VIEW_TIMER = new Timer();
        }
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        // Example: a tap at 0 ms schedules a hide at 3000 ms; another tap at 2000 ms cancels it
        // and the hide happens at 5000 ms.
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a pending hide from running after the view leaves the window.
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }
    }

    @SuppressLint("NewApi")
    public void dismissControlView() {
        // Timer tasks run on the Timer's background thread, so the visibility change and callback
        // are posted to the UI thread.
        post(() -> {
            mBottomContainer.setVisibility(INVISIBLE);
            if (integerCallback != null) {
                integerCallback.callback(mBottomContainer.getVisibility());
            }
        });
    }

    /**
     * An inner, non-static class, so run reaches the enclosing view's dismissControlView.
     */
    public class DismissControlViewTimerTask extends TimerTask {

        @Override
        public void run() {
            dismissControlView();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // States -1 and 3 hide the thumbnail, show this view, zero both bars and ask the
            // wrapper to start progress updates.
            case -1:
            case 3:
                thumb.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mControlWrapper.startProgress();
                break;
            // State 0 only shows the thumbnail.
            case 0:
                thumb.setVisibility(View.VISIBLE);
                break;
            // State 2 resets the bars only when mMediaType is 2; in every case it selects the
            // pause view and starts the hide countdown.
            case 2:
                if (mMediaType == 2) {
                    thumb.setVisibility(View.GONE);
                    mVideoProgress.setProgress(0);
                    mVideoProgress.setSecondaryProgress(0);
                    mControlWrapper.startProgress();
                }
                mPauseView.setSelected(true);
                startDismissControlViewTimer();
                break;
            // Hides the whole overlay and zeroes both bars; progress updates are not stopped here.
            case 5:
                setVisibility(View.GONE);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Padding changes only when an Activity is found and the wrapper reports a cutout;
        // orientations other than the three below leave it as it is.
        if (activity == null || !mControlWrapper.hasCutout()) {
            return;
        }

        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = mControlWrapper.getCutoutHeight();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mBottomContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Landscape pads the left edge by the cutout height; reverse landscape pads the right
            // edge.
            mBottomContainer.setPadding(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            mBottomContainer.setPadding(0, 0, cutoutHeight, 0);
        }
    }


    /**
     * The duration last passed to setProgress, stored even when no progress listener is set;
     * returned by getDuration.
     */
    int mDuration;

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        mDuration = duration;
        if (mVideoProgress != null && mOnProgressTime != null) {
            mOnProgressTime.setProgress(position);
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // The double keeps the ratio from truncating to 0: position 30000 of duration
                // 120000 gives 0.25, which is 250 with a max of 1000.
                double pos = 1.0 * position / duration;
                mVideoProgress.setProgress((int) (pos * mVideoProgress.getMax()));
            } else {
                // A duration of 0 or less disables the seek bar and leaves its progress unchanged.
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            // Buffering at 95 % or more fills the bar to its max; below that, percent * 10 is used
            // without scaling by getMax(), so 40 gives 400.
            if (percent >= 95) {
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
            }
        }
        if (mTotalTime != null) {
            // The total is shown with a leading slash so it reads after the current time.
            mTotalTime.setText("/" + PlayerUtils.stringForTime(duration));
        }
        if (mCurrTime != null) {
            mCurrTime.setText(PlayerUtils.stringForTime(position));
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

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Progress ticks and fade-out stop for the whole drag; onStopTrackingTouch restarts both.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Tracker.onStopTrackingTouch(seekBar);
        long duration = mControlWrapper.getDuration();
        // The long product avoids int overflow: duration 120000 ms, progress 250 and max 1000 give
        // 30000 ms.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // Cleared only after the seek, so the next setProgress tick already reflects the new
        // position.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress are ignored, so only user drags rewrite the time label.
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        // Shows the time under the thumb while dragging; the seek itself waits until release.
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null) {
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    public void setOnProgressTime(@NonNull OnProgressTime onProgressTime) {
        mOnProgressTime = onProgressTime;
    }

    public void setOutSideView(@NonNull Callback<Integer> integerCallback) {
        this.integerCallback = integerCallback;
    }

    /**
     * Stores the media type that onPlayStateChanged checks for state 2.
     */
    public void setError(@NonNull int mediaType, @NonNull Callback<String> callback) {
        this.mMediaType = mediaType;
    }

    public interface OnProgressTime {
        void setProgress(int time);
    }
}
