/*
 * Wraps the found users under result; each ResultBean holds server fields plus view_type, so user
 * rows and the extra row share one list type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * Users found by a search.
 */
public class NewSearchUserBean {
    /**
     * Null when the JSON has no result key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * view_type is local: 2 marks the "more" row of a list.
     */
    public static class ResultBean {
        /**
         * user_id is a string here, as in FansListBean.
         */
        private String user_id;
        private String user_image;
        private String user_nikename;
        /**
         * is_follow and user_type are ints kept as received, with no range check.
         */
        private int is_follow;
        private int user_type;
        /**
         * Gson fills it only if the JSON has a view_type key, so rows parsed from the server keep
         * 0 unless code sets it afterwards.
         */
        private int view_type;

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

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getView_type() {
            return view_type;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }
    }
}
