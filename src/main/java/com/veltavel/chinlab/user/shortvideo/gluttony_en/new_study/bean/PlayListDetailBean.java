/*
 * Holds a playlist's details as read-only values: its name, topic name, description and image, its
 * click and joined counts, a type code and an is_create_user int.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET v2api/mainPage_GetPlaylistInfo.php answer.
 */
public class PlayListDetailBean {
    /**
     * An int flag rather than a boolean; compare it with a value instead of testing it directly.
     */
    private int is_create_user;
    private String cn_name;
    private int click_num;
    private int join_user_count;
    private String playlist_image;
    private int playlist_type;
    private String cn_topic_name;
    private String playlist_desc;

    public int getIs_create_user() {
        return is_create_user;
    }

    public String getCn_name() {
        return cn_name;
    }

    public int getClick_num() {
        return click_num;
    }

    public int getJoin_user_count() {
        return join_user_count;
    }

    public String getPlaylist_image() {
        return playlist_image;
    }

    public int getPlaylist_type() {
        return playlist_type;
    }

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public String getPlaylist_desc() {
        return playlist_desc;
    }
}
