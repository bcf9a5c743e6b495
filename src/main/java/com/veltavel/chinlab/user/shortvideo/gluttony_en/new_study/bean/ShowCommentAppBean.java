/*
 * Wraps a single ResultBean, not a list, whose one value is the is_bullet_box int. The wrapper is
 * null until the field is filled.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET v2api/user_GetUserAppScore.php answer.
 */
public class ShowCommentAppBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int is_bullet_box;

        public int getIs_bullet_box() {
            return is_bullet_box;
        }
    }
}
