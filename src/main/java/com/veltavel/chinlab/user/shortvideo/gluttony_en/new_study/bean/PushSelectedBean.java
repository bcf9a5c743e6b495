/*
 * Holds a list of selected posts as nested data. Each ResultBean carries the poster's profile
 * fields, the video and playlist ids and names, and the like state. Only like and is_like have
 * setters, so a caller can update an entry's like count and state in place while the other fields
 * stay as read.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/findPage_PushSelected.php answer.
 */
public class PushSelectedBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String cn_topic_name;
        private String user_desc;
        /**
         * A plain int count that setLike replaces outright. A caller changing the like state must
         * work out the new count itself, for example turning 5 into 6.
         */
        private int like;
        private String user_image;
        private String user_nikename;
        private String video_id;
        private int media_type;
        private String video_img;
        private String playlist_id;
        private String playlist_name;
        private int playlist_type;
        private int shoot_type;
        private String user_id;
        /**
         * Kept apart from like: setIs_like does not touch the count, so both setters are needed to
         * keep the two in step.
         */
        private int is_like;

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public String getUser_desc() {
            return user_desc;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getUser_image() {
            return user_image;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getMedia_type() {
            return media_type;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public String getPlaylist_name() {
            return playlist_name;
        }

        public int getPlaylist_type() {
            return playlist_type;
        }

        public int getShoot_type() {
            return shoot_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
