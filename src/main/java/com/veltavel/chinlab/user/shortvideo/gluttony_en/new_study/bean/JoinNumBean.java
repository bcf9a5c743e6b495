/*
 * Holds a joined-user count, a list of user images and an is_active int as read-only values.
 * join_user_count and the list size are separate fields, so nothing ties one to the other.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/mainPage_GetPlaylistPeople.php answer.
 */
public class JoinNumBean {
    private int join_user_count;
    private List<UserImagesBean> userImages;
    private int is_active;

    public int getJoin_user_count() {
        return join_user_count;
    }

    public List<UserImagesBean> getUserImages() {
        return userImages;
    }

    public int getIs_active() {
        return is_active;
    }

    public static class UserImagesBean {
        private String user_image;

        public String getUser_image() {
            return user_image;
        }
    }
}
