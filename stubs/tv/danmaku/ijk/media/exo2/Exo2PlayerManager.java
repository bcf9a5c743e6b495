// Stand-in for GSYVideoPlayer's exo2 module (not served): the engine GSYVideoManager plays through, on the served ExoPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Wraps one ExoPlayer that initVideoPlayer builds, after releasing any earlier one, and starts
 * preparing; until then, and after release, the other calls do nothing or return 0, and
 * getDuration also gives 0 while the duration is unknown.
 */
public class Exo2PlayerManager {

    private SimpleExoPlayer mediaPlayer;

    /** Builds a player for url, reporting its events to listener, and starts preparing it. */
    public void initVideoPlayer(Context context, String url, boolean looping, Player.Listener listener) {
        release();
        mediaPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        mediaPlayer.addListener(listener);
        mediaPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        mediaPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        mediaPlayer.prepare();
    }

    /** Draws the video into view; null detaches it. */
    public void showDisplay(TextureView view) {
        if (mediaPlayer == null) return;
        if (view == null) mediaPlayer.clearVideoSurface();
        else mediaPlayer.setVideoTextureView(view);
    }

    public SimpleExoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.setPlayWhenReady(false);
    }

    public void seekTo(long ms) {
        if (mediaPlayer != null) mediaPlayer.seekTo(ms);
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) mediaPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        if (mediaPlayer == null) return 0;
        long duration = mediaPlayer.getDuration();
        return duration < 0 ? 0 : duration;
    }

    public int getBufferedPercentage() {
        return mediaPlayer == null ? 0 : mediaPlayer.getBufferedPercentage();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
