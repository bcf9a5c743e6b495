/*
 * Wraps a page of user rows under result; each ResultBean is a flat row of user fields with
 * get/set pairs and no logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * A page of followed users, fans or blocked users.
 */
public class FansListBean {
    /**
     * Null when the JSON has no result key; an empty JSON array gives an empty list instead.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so Gson can create rows without an outer FansListBean instance.
     */
    public static class ResultBean {
        /**
         * The ids and text fields are strings and stay null when missing from the JSON.
         */
        private String user_id;
        private String user_image;
        private String user_nikename;
        private String user_autograph;
        /**
         * follow_time is a long, so it holds seconds or milliseconds alike; this class does not
         * fix the unit or convert it.
         */
        private long follow_time;
        /**
         * user_per, user_type and follows are ints that start at 0 when absent and are not
         * range-checked.
         */
        private int user_per;
        private int user_type;
        private int follows;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public String getUser_autograph() {
            return user_autograph;
        }

        public void setUser_autograph(String user_autograph) {
            this.user_autograph = user_autograph;
        }

        public long getFollow_time() {
            return follow_time;
        }

        public void setFollow_time(long follow_time) {
            this.follow_time = follow_time;
        }

        public int getUser_per() {
            return user_per;
        }

        public void setUser_per(int user_per) {
            this.user_per = user_per;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }
    }
}
