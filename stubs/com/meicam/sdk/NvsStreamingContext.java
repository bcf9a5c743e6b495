// Stand-in for the Meishe video SDK (not served): the engine keeps timelines, positions and effect lists, reads media with the platform, and has no renderer, camera or encoder: playback and capture do not start, and a compile writes the first video clip's file to the output unchanged (captions, watermark, sound tracks and other clips are not rendered in).
package com.meicam.sdk;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class NvsStreamingContext {

    private static final String TAG = "NvsStreamingContext";

    private static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    public static final int STREAMING_ENGINE_STATE_CAPTUREPREVIEW = 1;
    public static final int STREAMING_ENGINE_STATE_CAPTURERECORDING = 2;
    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;

    private static NvsStreamingContext instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<NvsCaptureVideoFx> captureFx = new ArrayList<>();
    private CaptureDeviceCallback captureDeviceCallback;
    private CompileCallback compileCallback;
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private StreamingEngineCallback streamingEngineCallback;
    private float recordBitrateMultiplier = 1f;

    private NvsStreamingContext() {
    }

    public static synchronized NvsStreamingContext getInstance() {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public NvsTimeline createTimeline(NvsVideoResolution video, NvsRational fps, NvsAudioResolution audio) {
        if (video == null || video.imageWidth < 1 || video.imageHeight < 1) {
            return null;
        }
        return new NvsTimeline(video);
    }

    /** Lets go of a timeline; false for none. */
    public boolean removeTimeline(NvsTimeline timeline) {
        return timeline != null;
    }

    /**
     * @return the file's details, or null when it cannot be read as media
     */
    public NvsAVFileInfo getAVFileInfo(String path) {
        return NvsAVFileInfo.read(path);
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow window) {
        if (timeline == null || window == null) {
            return false;
        }
        window.timeline = timeline;
        return true;
    }

    /** There is no camera to show. */
    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow window) {
        return false;
    }

    /** There is no renderer: playback does not start and no playback callback follows. */
    public boolean playbackTimeline(NvsTimeline timeline, long start, long end, int videoSizeMode, boolean preload, int flags) {
        return false;
    }

    /**
     * Moves the timeline's position, kept within the timeline.
     */
    public boolean seekTimeline(NvsTimeline timeline, long position, int videoSizeMode, int flags) {
        if (timeline == null) {
            return false;
        }
        timeline.position = Math.max(0, Math.min(position, timeline.getDuration()));
        return true;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? 0 : timeline.position;
    }

    /**
     * There is no encoder: the file of the first video track's first clip is written to the output
     * unchanged, whatever the range, grades and flags; captions, the watermark, sound tracks and
     * other clips are not rendered in. The copy runs on its own thread; the compile callback then
     * hears on the main thread of the progress and that it finished, or that it failed.
     *
     * @return true when the compile started, false when the timeline has no video clip
     */
    public boolean compileTimeline(NvsTimeline timeline, long start, long end, String outputPath, int resolutionGrade, int bitrateGrade, int flags) {
        CompileCallback callback = compileCallback;
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        NvsVideoClip clip = track == null ? null : track.getClipByIndex(0);
        if (clip == null) {
            if (callback != null) {
                main.post(() -> callback.onCompileFailed(timeline));
            }
            return false;
        }
        String inPath = clip.getFilePath();
        new Thread(() -> {
            boolean written;
            try (InputStream in = new FileInputStream(inPath); OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[1 << 16];
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                }
                written = true;
            } catch (IOException e) {
                Log.w(TAG, "compile of " + inPath + " failed", e);
                new File(outputPath).delete();
                written = false;
            }
            if (callback == null) {
                return;
            }
            if (written) {
                main.post(() -> {
                    callback.onCompileProgress(timeline, 100);
                    callback.onCompileFinished(timeline);
                });
            } else {
                main.post(() -> callback.onCompileFailed(timeline));
            }
        }, TAG).start();
        return true;
    }

    /**
     * The frame of the first video track's clip at the position, read from its file.
     *
     * @return the frame, or null where no clip is or its file gives no frame
     */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long position, NvsRational proxyScale) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (track == null) {
            return null;
        }
        for (int i = 0; i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            if (clip.getInPoint() <= position && position < clip.getOutPoint()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(clip.getFilePath());
                    Bitmap frame = retriever.getFrameAtTime(clip.getTrimIn() + position - clip.getInPoint(),
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && proxyScale != null && proxyScale.num > 0 && proxyScale.den > proxyScale.num) {
                        frame = Bitmap.createScaledBitmap(frame, Math.max(1, frame.getWidth() * proxyScale.num / proxyScale.den),
                                Math.max(1, frame.getHeight() * proxyScale.num / proxyScale.den), true);
                    }
                    return frame;
                } catch (RuntimeException e) {
                    return null;
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException | RuntimeException ignored) {
                        // nothing held that needs more than the release itself
                    }
                }
            }
        }
        return null;
    }

    /** Nothing plays or records here, and a compile is only a copy, so the engine is always stopped. */
    public int getStreamingEngineState() {
        return STREAMING_ENGINE_STATE_STOPPED;
    }

    /** Stops playback, capture or compiling; a compile's copy is not stopped, the others do not run here. */
    public void stop() {
    }

    /** Pauses playback; nothing plays here. */
    public void pausePlayback() {
    }

    /** There is no camera: the preview does not start. */
    public boolean startCapturePreview(int deviceIndex, int resolutionGrade, int flags, NvsRational aspectRatio) {
        return false;
    }

    /** There is no camera: recording does not start. */
    public boolean startRecording(String outputPath) {
        return false;
    }

    public void stopRecording() {
    }

    /** Cameras this engine can capture from: none. */
    public int getCaptureDeviceCount() {
        return 0;
    }

    /**
     * @return null, as there is no capture device at any index
     */
    public CaptureDeviceCapability getCaptureDeviceCapability(int deviceIndex) {
        return null;
    }

    /** There is no camera, so no flash. */
    public boolean toggleFlash(boolean on) {
        return false;
    }

    /** There is no camera to focus. */
    public void startAutoFocus(RectF area) {
    }

    public void setRecordVideoBitrateMultiplier(float multiplier) {
        recordBitrateMultiplier = multiplier;
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        return add(new NvsCaptureVideoFx("Beauty", true));
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String name) {
        return name == null || name.isEmpty() ? null : add(new NvsCaptureVideoFx(name, true));
    }

    /**
     * @param packageId the id of an installed effect package
     */
    public NvsCaptureVideoFx appendPackagedCaptureVideoFx(String packageId) {
        return packageId == null || packageId.isEmpty() ? null : add(new NvsCaptureVideoFx(packageId, false));
    }

    private NvsCaptureVideoFx add(NvsCaptureVideoFx fx) {
        captureFx.add(fx);
        return fx;
    }

    public boolean removeAllCaptureVideoFx() {
        captureFx.clear();
        return true;
    }

    public boolean removeCaptureVideoFx(int index) {
        if (index < 0 || index >= captureFx.size()) {
            return false;
        }
        captureFx.remove(index);
        return true;
    }

    public int getCaptureVideoFxCount() {
        return captureFx.size();
    }

    public NvsCaptureVideoFx getCaptureVideoFxByIndex(int index) {
        return index >= 0 && index < captureFx.size() ? captureFx.get(index) : null;
    }

    /** Never called here: there is no capture device. */
    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    /** Never called here: nothing plays. */
    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    /** Never called here: nothing plays. */
    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    /** Never called here: the engine stays stopped. */
    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        streamingEngineCallback = callback;
    }

    public static class CaptureDeviceCapability {
        public boolean supportAutoFocus;
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int deviceIndex);

        void onCaptureDevicePreviewResolutionReady(int deviceIndex);

        void onCaptureDevicePreviewStarted(int deviceIndex);

        void onCaptureDeviceError(int deviceIndex, int errorCode);

        void onCaptureDeviceStopped(int deviceIndex);

        void onCaptureDeviceAutoFocusComplete(int deviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int deviceIndex);

        void onCaptureRecordingError(int deviceIndex);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }
}
