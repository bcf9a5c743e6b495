// Stand-in for the Meishe video SDK (not served): a media file's duration, picture size and rotation, read with the platform's MediaMetadataRetriever.
package com.meicam.sdk;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class NvsAVFileInfo {

    /** Microseconds. */
    final long duration;
    private final NvsSize dimension;
    /** Quarter turns: 0, 1 (90°), 2 (180°) or 3 (270°). */
    private final int rotation;

    private NvsAVFileInfo(long duration, NvsSize dimension, int rotation) {
        this.duration = duration;
        this.dimension = dimension;
        this.rotation = rotation;
    }

    /**
     * @return the file's details, or null when it cannot be read as media
     */
    static NvsAVFileInfo read(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long millis = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int degrees = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (millis <= 0) {
                return null;
            }
            return new NvsAVFileInfo(millis * 1000, new NvsSize(width, height), ((degrees % 360 + 360) % 360) / 90);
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

    private static long number(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @param stream the video stream's index; a file has at most one here
     */
    public NvsSize getVideoStreamDimension(int stream) {
        return stream == 0 ? new NvsSize(dimension.width, dimension.height) : new NvsSize(0, 0);
    }

    public int getVideoStreamRotation(int stream) {
        return stream == 0 ? rotation : 0;
    }
}
