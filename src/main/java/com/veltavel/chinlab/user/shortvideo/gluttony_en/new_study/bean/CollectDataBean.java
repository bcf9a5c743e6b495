/*
 * Carries one collected item as read-only values: video fields, a playlist_id and cn_name, a like
 * count and the owner's user_id. No field has a setter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * One item of the user's collections; create_time is in seconds.
 */
public class CollectDataBean {
    /**
     * Seconds, so multiply by 1000 before building a java.util.Date or comparing with
     * System.currentTimeMillis(); for example 1600000000 becomes 1600000000000 ms.
     */
    private long create_time;
    private String playlist_id;
    private String content;
    private String video_id;
    private int like;
    private String video_img;
    private String user_id;
    private String video_name;
    private String video_ratio;
    /** A collected topic's name. */
    private String cn_name;

    public long getCreate_time() {
        return create_time;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public String getContent() {
        return content;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getLike() {
        return like;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_ratio() {
        return video_ratio;
    }

    public String getCn_name() {
        return cn_name;
    }
}
