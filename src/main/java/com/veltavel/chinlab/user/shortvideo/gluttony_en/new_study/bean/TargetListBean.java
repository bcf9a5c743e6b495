/*
 * Holds a list as read-only nested data. Each ResultBean gives one user's nickname, image and
 * target text, and each entry stands apart from the others.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the v2api/user_GetUserRandTarget.php answer: study targets of other users.
 */
public class TargetListBean {
    /**
     * Null until the field is filled; check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_nikename;
        private String user_image;
        private String user_target;

        public String getUser_nikename() {
            return user_nikename;
        }

        public String getUser_image() {
            return user_image;
        }

        public String getUser_target() {
            return user_target;
        }
    }
}
