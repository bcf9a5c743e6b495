package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET api/v1/qiniu/upload_token/{zh} and api/v1/qiniu/video_token_zh answers: the
 * upload token and the file name to store under.
 */
public class QiuNiuTokenBean {
    private String token;
    private String video_name;

    public String getToken() {
        return token;
    }

    public String getVideo_name() {
        return video_name;
    }
}
