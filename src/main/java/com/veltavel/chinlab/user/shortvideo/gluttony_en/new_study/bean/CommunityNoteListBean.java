/*
 * Holds a list of users' notebook summaries as read-only nested data. Each ResultBean gives one
 * user's profile fields, experience and output counts, and a list of VideoInfoBean entries, each
 * with a media_type, a cover image and a total_num. No class here has a setter, so the values are
 * only read.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/community_GetUserNotebook.php answer.
 */
public class CommunityNoteListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long update_time;
        /**
         * Spelled user_nikename as it stands; renaming the field would change the name that any
         * name-based JSON mapping looks for.
         */
        private String user_nikename;
        private String user_image;
        private int total_experience;
        private String user_target;
        private int output_count;
        private String user_id;
        /**
         * Null until the field is filled, so check it before iterating.
         */
        private List<VideoInfoBean> videoInfo;

        public long getUpdate_time() {
            return update_time;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public String getUser_image() {
            return user_image;
        }

        public int getTotal_experience() {
            return total_experience;
        }

        public String getUser_target() {
            return user_target;
        }

        public int getOutput_count() {
            return output_count;
        }

        public String getUser_id() {
            return user_id;
        }

        public List<VideoInfoBean> getVideoInfo() {
            return videoInfo;
        }

        public static class VideoInfoBean {
            private int media_type;
            private String video_img;
            private int total_num;

            public int getMedia_type() {
                return media_type;
            }

            public String getVideo_img() {
                return video_img;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}
