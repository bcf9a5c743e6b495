/*
 * Holds a count and a list of ResultBean invite records, each with ids, nickname, image, phone,
 * times and scores for one invited user. It has only plain accessors and does not implement
 * Parcelable. Nothing here computes or checks any value.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class InviteRecordBean {


    /**
     * total_count is set separately from result and is not derived from result.size(), so the two
     * can differ: for example, a count of 25 with 10 entries in the list.
     */
    private int total_count;
    private List<ResultBean> result;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One invited-user record, with accessors and no logic.
     */
    public static class ResultBean {
        /**
         * user_id            // 邀请人的 user id
         * invite_user_id       // 被邀请人的 user id
         * invite_user_nikename  // 被邀请人的昵称
         * invite_user_image   // 被邀请人的头像
         * phone      // 被邀请人的手机号
         * sign_up_time           // 被邀请人注册时间
         * sign_up_score        // 注册获得的积分值
         * notebook_time           // 被邀请人开启笔记本的时间
         * notebook_score       // 开启笔记本获得的积分值
         * upload_time       // 被邀请人上传第一个短视频的时间
         * upload_score    // 上传第一个短视频获得的积分值
         */

        private String user_id;
        private String invite_user_id;
        private String invite_user_nikename;
        private String invite_user_image;
        /**
         * phone is a String, so leading zeros or a plus sign are kept exactly as given.
         */
        private String phone;
        /**
         * The time fields here are ints. This class does no unit conversion and returns them
         * exactly as set.
         */
        private int sign_up_time;
        private int sign_up_score;
        private int notebook_time;
        private int notebook_score;
        private int upload_time;
        private int upload_score;
        /**
         * invite_time is a String, unlike the int time fields above, so comparing it with
         * sign_up_time or the others needs parsing by the caller.
         */
        private String invite_time;
        /**
         * total_score is stored as set. This class never adds sign_up_score, notebook_score and
         * upload_score into it, so scores of 10, 20 and 30 do not make it 60 unless a caller sets
         * it.
         */
        private  int total_score;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getInvite_user_id() {
            return invite_user_id;
        }

        public void setInvite_user_id(String invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public String getInvite_user_nikename() {
            return invite_user_nikename;
        }

        public void setInvite_user_nikename(String invite_user_nikename) {
            this.invite_user_nikename = invite_user_nikename;
        }

        public String getInvite_user_image() {
            return invite_user_image;
        }

        public void setInvite_user_image(String invite_user_image) {
            this.invite_user_image = invite_user_image;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSign_up_time() {
            return sign_up_time;
        }

        public void setSign_up_time(int sign_up_time) {
            this.sign_up_time = sign_up_time;
        }

        public int getSign_up_score() {
            return sign_up_score;
        }

        public void setSign_up_score(int sign_up_score) {
            this.sign_up_score = sign_up_score;
        }

        public int getNotebook_time() {
            return notebook_time;
        }

        public void setNotebook_time(int notebook_time) {
            this.notebook_time = notebook_time;
        }

        public int getNotebook_score() {
            return notebook_score;
        }

        public void setNotebook_score(int notebook_score) {
            this.notebook_score = notebook_score;
        }

        public int getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(int upload_time) {
            this.upload_time = upload_time;
        }

        public int getUpload_score() {
            return upload_score;
        }

        public void setUpload_score(int upload_score) {
            this.upload_score = upload_score;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public String getInvite_time() {
            return invite_time;
        }

        public void setInvite_time(String invite_time) {
            this.invite_time = invite_time;
        }
    }
}
