package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET api/v1/user/learning_video/video_name answer.
 */
public class VideoIdBean {
    private String video_id;

    public String getVideo_id() {
        return video_id;
    }
}
