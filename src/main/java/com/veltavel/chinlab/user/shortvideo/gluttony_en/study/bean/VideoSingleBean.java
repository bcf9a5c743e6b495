/*
 * Holds flat strings and ints plus a list of small records, with nothing but getters and setters.
 * Each "1" field is separate from the field without the suffix, so setting video_name leaves
 * video_name1 unchanged. Unlike its neighbors it implements neither Serializable nor Parcelable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class VideoSingleBean {
    private String activity_name;
    private String video_img;
    private String video_name;
    private int  user_action_num;
    private String question_investigation;
    private String invitation_link;
    /**
     * Null until setRecommend_video_mode is called.
     */
    private List<RecommendVideoModeBean> recommend_video_mode;

    public String getVideo_name1() {
        return video_name1;
    }

    public void setVideo_name1(String video_name1) {
        this.video_name1 = video_name1;
    }

    /**
     * Separate from video_name; no accessor copies one into the other.
     */
    private String video_name1;

    public String getActivity_name1() {
        return activity_name1;
    }

    public void setActivity_name1(String activity_name1) {
        this.activity_name1 = activity_name1;
    }

    public String getVideo_img1() {
        return video_img1;
    }

    public void setVideo_img1(String video_img1) {
        this.video_img1 = video_img1;
    }

    private String activity_name1;
    private String video_img1;

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }


    public int getUser_action_num() {
        return user_action_num;
    }

    public void setUser_action_num(int user_action_num) {
        this.user_action_num = user_action_num;
    }

    public String getQuestion_investigation() {
        return question_investigation;
    }

    public void setQuestion_investigation(String question_investigation) {
        this.question_investigation = question_investigation;
    }

    public String getInvitation_link() {
        return invitation_link;
    }

    public void setInvitation_link(String invitation_link) {
        this.invitation_link = invitation_link;
    }

    public List<RecommendVideoModeBean> getRecommend_video_mode() {
        return recommend_video_mode;
    }

    public void setRecommend_video_mode(List<RecommendVideoModeBean> recommend_video_mode) {
        this.recommend_video_mode = recommend_video_mode;
    }

    /**
     * Two ints with no range checks; difficulty here is an int while other records keep difficulty
     * as a float.
     */
    public static class RecommendVideoModeBean {
        private int difficulty;
        private int is_start;

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getIs_start() {
            return is_start;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }
    }
}
