// Stand-in for GSYVideoPlayer (not served): a player view that plays its url through GSYVideoManager on the served ExoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import java.io.File;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Unlike the library's player, this stub has no start button, seek bar, thumbnail, full-window or
 * small-window mode and no video cache; it plays one url through the shared GSYVideoManager, keeps
 * a state, reports progress and handles taps and drags on the surface.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;

    /** Set by touchSurfaceMoveFullLogic: what the current drag changes. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLooping;
    protected long mSeekOnStart = -1;

    private boolean autoFullWithSize;
    private boolean showFullAnimation;
    private boolean releaseWhenLossAudio = true;
    private boolean isTouchWiget = true;
    private long pausePosition;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private AspectRatioFrameLayout renderContainer;
    private TextureView textureView;
    private GestureDetector gestureDetector;
    private boolean dragDecided;
    private float downX;
    private float downY;
    private float dragStartVolume;
    private float dragStartBrightness;
    private long dragStartPosition;

    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (releaseWhenLossAudio) GSYVideoManager.releaseAllVideos();
            else onVideoPause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!isCurrentPlayer() || mCurrentState != CURRENT_STATE_PLAYING) return;
            Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            if (progressListener != null && duration > 0) {
                progressListener.onProgress((int) (position * 100 / duration), player.getBufferedPercentage(), (int) position, (int) duration);
            }
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout of the controls drawn over the video; 0 for none. */
    public int getLayoutId() {
        // Returns 0 in this stub, so a plain instance draws no controls at all, unlike the
        // library's StandardGSYVideoPlayer, which inflates its own standard layout of buttons and
        // a seek bar.
        return 0;
    }

    /** Builds the video surface and inflates the controls of getLayoutId over it. */
    protected void init(Context context) {
        renderContainer = new AspectRatioFrameLayout(context);
        textureView = new TextureView(context);
        renderContainer.addView(textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(renderContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                StandardGSYVideoPlayer view = StandardGSYVideoPlayer.this;
                fire(cb -> { if (mIfCurrentIsFullscreen) cb.onClickBlankFullscreen(mUrl, mTitle, view); else cb.onClickBlank(mUrl, mTitle, view); });
                return true;
            }
        });
    }

    /** Every state change of the player goes through here. */
    protected void setStateAndUi(int state) {
        // In this stub only the state is recorded, while the library's player also shows and hides
        // its controls for each state here.
        mCurrentState = state;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Keeps the url; nothing loads until startPlayLogic. Returns false for an empty url. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // In this stub cacheWithPlay, cachePath and mapHeadData are ignored, so nothing is cached
        // and no headers are sent, whereas the library uses them for its play cache and request
        // headers.
        if (url == null || url.isEmpty()) return false;
        mUrl = url;
        mTitle = title;
        if (!isCurrentPlayer()) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Only used when entering a full window, which nothing here does. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    /** Only used when entering a full window, which nothing here does. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** On a lasting loss of audio focus: release the video (true) or only pause it (false). */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Whether drags change position, volume or brightness when not in full screen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (isCurrentPlayer() && GSYVideoManager.instance().getPlayer() != null) {
            GSYVideoManager.instance().getPlayer().setLooping(looping);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Position (ms) the next start begins at. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Starts loading the url in the shared engine; onPrepared follows when it can play. */
    public void startPlayLogic() {
        if (mUrl == null) return;
        fire(cb -> cb.onStartPrepared(mUrl, mTitle, this));
        setStateAndUi(CURRENT_STATE_PREPAREING);
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        GSYVideoManager.instance().prepare(this, mUrl, mLooping);
        GSYVideoManager.instance().getPlayer().showDisplay(textureView);
    }

    /** The engine can play: seeks to the start position, plays and reports it. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) setPlaying();
            return;
        }
        Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
        if (mSeekOnStart > 0) {
            player.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        player.start();
        setPlaying();
        fire(cb -> cb.onPrepared(mUrl, mTitle, this));
    }

    /** Buffering while playing; playing resumes on the next ready state. */
    public void onBuffering() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
    }

    /** Playback reached the end (or the caller ends it): reports onAutoComplete. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        removeCallbacks(progressTick);
        abandonFocus();
        fire(cb -> cb.onAutoComplete(mUrl, mTitle, this));
    }

    /** The engine was taken away (released or given to another view). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        removeCallbacks(progressTick);
        abandonFocus();
    }

    public void onError(Exception error) {
        setStateAndUi(CURRENT_STATE_ERROR);
        removeCallbacks(progressTick);
        fire(cb -> cb.onPlayError(mUrl, mTitle, this));
    }

    public void onVideoSizeChanged(int width, int height, float pixelRatio) {
        if (width <= 0 || height <= 0) return;
        renderContainer.setAspectRatio(width * pixelRatio / height);
        renderContainer.setResizeMode(GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_FULL
                ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void onVideoPause() {
        if (!isCurrentPlayer()) return;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
            pausePosition = player.getCurrentPosition();
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            removeCallbacks(progressTick);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video; with seek, from where it was paused. */
    public void onVideoResume(boolean seek) {
        if (!isCurrentPlayer() || mCurrentState != CURRENT_STATE_PAUSE) return;
        Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
        if (seek && pausePosition > 0) player.seekTo(pausePosition);
        player.start();
        setPlaying();
    }

    public void seekTo(long position) {
        if (isCurrentPlayer() && GSYVideoManager.instance().getPlayer() != null) {
            GSYVideoManager.instance().getPlayer().seekTo(position);
        }
    }

    /** Stops and frees the engine if this view owns it. */
    public void release() {
        if (isCurrentPlayer()) GSYVideoManager.instance().releaseFor(this);
        onCompletion();
    }

    /** Double tap: pause a playing video, resume a paused one. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            fire(cb -> { if (mIfCurrentIsFullscreen) cb.onClickStopFullscreen(mUrl, mTitle, this); else cb.onClickStop(mUrl, mTitle, this); });
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            fire(cb -> { if (mIfCurrentIsFullscreen) cb.onClickResumeFullscreen(mUrl, mTitle, this); else cb.onClickResume(mUrl, mTitle, this); });
        }
    }

    /**
     * Decides, once per drag, what the drag changes: a sideways drag the position, an upright one
     * the volume (right half) or the brightness (left half).
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (downX > getWidth() / 2f) {
            mChangeVolume = true;
        } else {
            mBrightness = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragDecided = mChangePosition = mChangeVolume = mBrightness = false;
            dragStartPosition = GSYVideoManager.instance().getCurrentPosition();
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            dragStartVolume = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            dragStartBrightness = windowBrightness();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && (mIfCurrentIsFullscreen || isTouchWiget)) {
            onDrag(event);
        }
        return true;
    }

    private void onDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (!dragDecided) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) < slop && Math.abs(dy) < slop) return;
            touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
            dragDecided = true;
        }
        if (getWidth() == 0 || getHeight() == 0) return;
        if (mChangePosition && isCurrentPlayer()) {
            long duration = GSYVideoManager.instance().getDuration();
            seekTo(Math.max(0, Math.min(duration, dragStartPosition + (long) (dx / getWidth() * duration))));
            fire(cb -> cb.onTouchScreenSeekPosition(mUrl, mTitle, this));
        } else if (mChangeVolume) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio == null) return;
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.round(dragStartVolume - dy / getHeight() * max);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            fire(cb -> cb.onTouchScreenSeekVolume(mUrl, mTitle, this));
        } else if (mBrightness && getContext() instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, dragStartBrightness - dy / getHeight()));
            ((Activity) getContext()).getWindow().setAttributes(lp);
            fire(cb -> cb.onTouchScreenSeekLight(mUrl, mTitle, this));
        }
    }

    private float windowBrightness() {
        if (!(getContext() instanceof Activity)) return 0.5f;
        float value = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        return value < 0 ? 0.5f : value;
    }

    private boolean isCurrentPlayer() {
        return GSYVideoManager.instance().listener() == this;
    }

    private void setPlaying() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        removeCallbacks(progressTick);
        post(progressTick);
    }

    private void abandonFocus() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.abandonAudioFocus(focusListener);
    }

    private void fire(Consumer<VideoAllCallBack> event) {
        if (videoAllCallBack != null) event.accept(videoAllCallBack);
    }
}
