package com.veltavel.chinlab.user.shortvideo.gluttony_en.service;

/**
 * Command lines for ffmpeg.
 */
public class FFmpegCommands {

    /** Takes the sound track out of a video into outputPath, without re-encoding it. */
    public static String[] refineAudio(String videoPath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-vn", "-acodec", "copy", outputPath};
    }
}
