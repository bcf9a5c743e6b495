/*
 * Holds one task record: channel and Chinese names, a description, playlist and collection ids, a
 * push level kept as a string, three int counts, an int collection flag, and a list of image
 * strings. Every field is set and read through plain getters and setters with no checks. Strings
 * and the list stay null, and ints stay 0, until assigned.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * 首页的页面点击
 */

public class DayTopicTaskBean {

    private String channel_name;
    private String playlist_collection_id;
    private String cn_name;
    private String cn_topic_name;
    private String playlist_desc;
    private String playlist_id;
    /**
     * Kept as a String rather than a number, so any comparison against it has to be a string
     * comparison.
     */
    private String push_level;
    /**
     * video_count, click_num and join_user_count are primitive ints, so an absent value reads as
     * 0.
     */
    private int video_count;
    private int click_num;
    private int join_user_count;

    /**
     * collection_id and is_collection are separate from playlist_collection_id, and nothing in
     * this class links the two ids.
     */
    private String collection_id;
    private int is_collection;
    private List<String> playlist_images;

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getPlaylist_collection_id() {
        return playlist_collection_id;
    }

    public void setPlaylist_collection_id(String playlist_collection_id) {
        this.playlist_collection_id = playlist_collection_id;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    public String getPlaylist_desc() {
        return playlist_desc;
    }

    public void setPlaylist_desc(String playlist_desc) {
        this.playlist_desc = playlist_desc;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getPush_level() {
        return push_level;
    }

    public void setPush_level(String push_level) {
        this.push_level = push_level;
    }

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public int getJoin_user_count() {
        return join_user_count;
    }

    public void setJoin_user_count(int join_user_count) {
        this.join_user_count = join_user_count;
    }

    public List<String> getPlaylist_images() {
        return playlist_images;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPlaylist_images.
     */
    public void setPlaylist_images(List<String> playlist_images) {
        this.playlist_images = playlist_images;
    }
}
