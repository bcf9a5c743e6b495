/*
 * Holds a list of ResultBean records made of string fields and one int, exposed through plain
 * getters and setters with nothing computed or checked between calls. Fields never set leave
 * strings null and is_complete at 0.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class SearchTopicBean {


    /**
     * Null until set; getResult returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * highlight_playlist_name and playlist_name are separate strings; nothing here derives one
         * from the other, so each must be read or set on its own.
         */
        private String highlight_playlist_name;
        private String cn_name;
        private String playlist_name;
        /**
         * An int rather than a boolean; 0 is also what an unset field holds, so absent and
         * explicit 0 look the same.
         */
        private int is_complete;
        private String playlist_id;
        private String en_name;
        private String en_topic_name;
        /**
         * push_level is kept as text, so comparing levels means comparing or parsing strings.
         */
        private String push_level;
        private String cn_topic_name;

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getEn_topic_name() {
            return en_topic_name;
        }

        public void setEn_topic_name(String en_topic_name) {
            this.en_topic_name = en_topic_name;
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

        public String getHighlight_playlist_name() {
            return highlight_playlist_name;
        }

        public void setHighlight_playlist_name(String highlight_playlist_name) {
            this.highlight_playlist_name = highlight_playlist_name;
        }

        public String getPlaylist_name() {
            return playlist_name;
        }

        public void setPlaylist_name(String playlist_name) {
            this.playlist_name = playlist_name;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }
    }
}
