/*
 * Holds a list of ResultBean records, each a flat set of string and int fields plus a list of
 * image strings, reached only through plain getters and setters. Nothing is computed, validated or
 * ordered between calls; a field that is never set leaves an int at 0 and a string or list at
 * null. Unlike PushLikeVideoBean, neither class here is Serializable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class PushPracticeBean {

    /**
     * Null until set; getResult hands back the stored list itself, so changes made through it
     * alter the bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Being a static nested class, it can be created without an enclosing PushPracticeBean
     * instance.
     */
    public static class ResultBean {

        /**
         * The ids here are strings, while click_num, video_count, is_collection, join_user_count
         * and playlist_type are ints that stay 0 when never set, so 0 can't be told from a missing
         * value.
         */
        private String playlist_collection_id;
        private String playlist_id;
        private int click_num;
        private int video_count;
        private int is_collection;
        private String collection_id;
        private int join_user_count;
        private String column_id;
        private int playlist_type;
        private String playlist_desc;
        /**
         * push_level is a string, not a number, so any ordering by it must parse or compare text.
         */
        private String push_level;
        private String cn_name;
        private String cn_topic_name;
        /**
         * A list of strings that keeps the order it was given; null when never set.
         */
        private List<String> playlist_images;
        private String video_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getPlaylist_collection_id() {
            return playlist_collection_id;
        }

        public void setPlaylist_collection_id(String playlist_collection_id) {
            this.playlist_collection_id = playlist_collection_id;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getPush_level() {
            return push_level;
        }

        public void setPush_level(String push_level) {
            this.push_level = push_level;
        }

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public void setCn_topic_name(String cn_topic_name) {
            this.cn_topic_name = cn_topic_name;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public String getPlaylist_desc() {
            return playlist_desc;
        }

        public void setPlaylist_desc(String playlist_desc) {
            this.playlist_desc = playlist_desc;
        }

        public int getVideo_count() {
            return video_count;
        }

        public void setVideo_count(int video_count) {
            this.video_count = video_count;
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

        public int getJoin_user_count() {
            return join_user_count;
        }

        public void setJoin_user_count(int join_user_count) {
            this.join_user_count = join_user_count;
        }

        public int getPlaylist_type() {
            return playlist_type;
        }

        public void setPlaylist_type(int playlist_type) {
            this.playlist_type = playlist_type;
        }

        public String getColumn_id() {
            return column_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public List<String> getPlaylist_images() {
            return playlist_images;
        }

        public void setPlaylist_images(List<String> playlist_images) {
            this.playlist_images = playlist_images;
        }
    }
}
