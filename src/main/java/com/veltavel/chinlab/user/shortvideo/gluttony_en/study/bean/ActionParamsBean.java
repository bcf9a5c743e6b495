/*
 * Plain holder of ten action parameters with one get/set pair each and no logic; a caller sets
 * only the fields the action needs and the rest keep their defaults.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Parameters of one tracked user action; Gson writes it into UserActionBean.param, so the field
 * names are the JSON keys.
 */
public class ActionParamsBean {
    /**
     * The seven string fields stay null until set; Gson leaves null fields out of the JSON unless
     * its builder enables serializeNulls, so an unset key is usually absent rather than null.
     */
    private String video_id;
    private String video_page;
    private String user_id;
    private String word;
    private String comment_id;
    private String task_id;
    /**
     * difficulty is text, not a number, so it is sent as a JSON string.
     */
    private String difficulty;
    /**
     * audio_duration, play_count and play_time are primitives: they start at 0 and Gson always
     * writes them, so a receiver cannot tell 0 from never set.
     */
    private int audio_duration;
    private int play_count;
    private int play_time;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_page() {
        return video_page;
    }

    public void setVideo_page(String video_page) {
        this.video_page = video_page;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getPlay_time() {
        return play_time;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }
}
