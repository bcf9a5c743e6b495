/*
 * Holds a file path, a name and a video_time for one video, each settable. It also has an upload
 * flag with no setter, which stays false unless it is filled from outside.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * A video file found on the device.
 */
public class VideoLocationInfo {
    private String filePath;
    private String video_name;
    /**
     * A long, so it holds values beyond the int range; this class does not fix its unit.
     */
    private long video_time;
    private boolean upload;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_time(long video_time) {
        this.video_time = video_time;
    }

    public long getVideo_time() {
        return video_time;
    }

    public boolean isUpload() {
        return upload;
    }
}
