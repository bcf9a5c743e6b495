/*
 * Local record of a video queued for upload: a key and the video's name.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A video waiting for upload, stored locally.
 */
public class UploadVideoDB {
    /**
     * The key is a boxed Long, so it can be null. The no-argument constructor leaves both fields
     * null.
     */
    private Long id;
    private String videoName;

    public UploadVideoDB(Long id, String videoName) {
        this.id = id;
        this.videoName = videoName;
    }

    public UploadVideoDB() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
