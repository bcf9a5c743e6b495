/*
 * Holds the day's task states as read-only nested data. Ten task fields share TaskStatusBean, one
 * field is a list of RecommendTodayBean playlist ids, and the two point totals are Strings. No
 * class here has a setter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the v2api/user_DayGetUserPoint.php and api/v1/point/{user_id}/{difficulty} answers:
 * the state of each points task of the day, and the points got today and in all.
 */
public class UserIntegralStatusBean {
    private TaskStatusBean user_target;
    private TaskStatusBean user_basic_info;
    private TaskStatusBean user_auth_bind;
    private TaskStatusBean notebook;
    private TaskStatusBean output_video;
    private TaskStatusBean output_experience;
    private TaskStatusBean share_video;
    private TaskStatusBean join_topic;
    /**
     * A list rather than a TaskStatusBean, and it is null until the field is filled; check it
     * before iterating.
     */
    private List<RecommendTodayBean> recommend_today;
    private TaskStatusBean get_thinks;
    private TaskStatusBean get_like;
    /**
     * Both point totals are Strings, so summing or comparing them needs parsing first. For
     * example, "120" gives 120, while text that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String day_user_get_points;
    private String user_points;

    public TaskStatusBean getUser_target() {
        return user_target;
    }

    public TaskStatusBean getUser_basic_info() {
        return user_basic_info;
    }

    public TaskStatusBean getUser_auth_bind() {
        return user_auth_bind;
    }

    public TaskStatusBean getNotebook() {
        return notebook;
    }

    public TaskStatusBean getOutput_video() {
        return output_video;
    }

    public TaskStatusBean getOutput_experience() {
        return output_experience;
    }

    public TaskStatusBean getShare_video() {
        return share_video;
    }

    public TaskStatusBean getJoin_topic() {
        return join_topic;
    }

    public List<RecommendTodayBean> getRecommend_today() {
        return recommend_today;
    }

    public TaskStatusBean getGet_thinks() {
        return get_thinks;
    }

    public TaskStatusBean getGet_like() {
        return get_like;
    }

    public String getDay_user_get_points() {
        return day_user_get_points;
    }

    public String getUser_points() {
        return user_points;
    }

    /**
     * One points task: is_complete 1 when done, progress as the server words it, is_type the
     * kind of account bound for the binding task.
     */
    public static class TaskStatusBean {
        private int is_complete;
        /**
         * A String, so a value such as "2/3" must be split and parsed before any arithmetic.
         */
        private String progress;
        private int is_type;

        public int getIs_complete() {
            return is_complete;
        }

        public String getProgress() {
            return progress;
        }

        public int getIs_type() {
            return is_type;
        }
    }

    public static class RecommendTodayBean {
        /**
         * The single field; an entry carries nothing else about the playlist.
         */
        private String playlist_id;

        public String getPlaylist_id() {
            return playlist_id;
        }
    }
}
