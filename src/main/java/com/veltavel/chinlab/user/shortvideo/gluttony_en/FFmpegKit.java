package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import java.io.File;

/**
 * Runs an ffmpeg command line (see service.FFmpegCommands) and reports its start, progress and end.
 * It uses the ffmpeg program of the system; where there is none, onEnd gets a non-zero code.
 */
public class FFmpegKit {

    public interface KitInterface {
        void onStart();

        void onProgress(int progress);

        void onEnd(int resultCode);
    }

    /** Blocks until ffmpeg ends, so callers run it off the main thread. */
    public static void execute(String[] cmd, KitInterface listener) {
        listener.onStart();
        int code;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "ffmpeg.log"))
                    .start();
            code = process.waitFor();
        } catch (Exception e) {
            code = -1;
        }
        if (code == 0) {
            listener.onProgress(100);
        }
        listener.onEnd(code);
    }
}
