/*
 * Wraps a single nested ResultBean holding one user's study-time figures and counters. The outer
 * object only carries the result reference, which stays null until setResult is called, so callers
 * must null-check getResult before reading any field. Both classes are plain holders with no
 * logic: every setter stores its argument as given, with no range checks, and unset numbers read
 * as 0.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class StudyTimeBean {

    /**
     * Null on a fresh instance; nothing here creates a default ResultBean.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ResultBean {

        private String user_id;
        private int total_time;
        /**
         * day_time is the only long among the time fields. The others are int and so hold at most
         * 2,147,483,647, while this one can go beyond that.
         */
        private long day_time;
        private int create_time;
        private int update_time;
        private int date_time;
        private int contributor_video_watch_count;
        private int user_upload_video_count;
        private int max_time;
        /**
         * Set independently of the other fields. UserNewActionBean has a field with the same name
         * but fills it from PublicResource, not from this class.
         */
        private int user_target_duration;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getUser_target_duration() {
            return user_target_duration;
        }

        public void setUser_target_duration(int user_target_duration) {
            this.user_target_duration = user_target_duration;
        }

        public int getTotal_time() {
            return total_time;
        }

        public void setTotal_time(int total_time) {
            this.total_time = total_time;
        }

        public long getDay_time() {
            return day_time;
        }

        public void setDay_time(long day_time) {
            this.day_time = day_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getDate_time() {
            return date_time;
        }

        public void setDate_time(int date_time) {
            this.date_time = date_time;
        }

        public int getContributor_video_watch_count() {
            return contributor_video_watch_count;
        }

        public void setContributor_video_watch_count(int contributor_video_watch_count) {
            this.contributor_video_watch_count = contributor_video_watch_count;
        }

        public int getUser_upload_video_count() {
            return user_upload_video_count;
        }

        public void setUser_upload_video_count(int user_upload_video_count) {
            this.user_upload_video_count = user_upload_video_count;
        }

        public int getMax_time() {
            return max_time;
        }

        public void setMax_time(int max_time) {
            this.max_time = max_time;
        }
    }
}
