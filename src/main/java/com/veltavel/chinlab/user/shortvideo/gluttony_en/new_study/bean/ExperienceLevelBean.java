/*
 * Holds a user's experience figures: a user id string plus six ints for total experience, level,
 * experience in the current level, two next-total values and an input score. Getters and setters
 * pass values straight through. No field is derived from another here, so keeping them consistent
 * is left to whoever fills them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * 用户等级
 */

public class ExperienceLevelBean {

    private String user_id;
    private int total_experience;
    private int experience_level;
    private int current_level_experience;
    /**
     * n_next_experience_total and next_experience_total are independent fields with their own
     * accessors, and neither is computed from the other.
     */
    private int n_next_experience_total;
    private int input_score;
    private int next_experience_total;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getTotal_experience() {
        return total_experience;
    }

    public void setTotal_experience(int total_experience) {
        this.total_experience = total_experience;
    }

    public int getExperience_level() {
        return experience_level;
    }

    public void setExperience_level(int experience_level) {
        this.experience_level = experience_level;
    }

    public int getCurrent_level_experience() {
        return current_level_experience;
    }

    public void setCurrent_level_experience(int current_level_experience) {
        this.current_level_experience = current_level_experience;
    }

    public int getInput_score() {
        return input_score;
    }

    public void setInput_score(int input_score) {
        this.input_score = input_score;
    }

    public int getNext_experience_total() {
        return next_experience_total;
    }

    public void setNext_experience_total(int next_experience_total) {
        this.next_experience_total = next_experience_total;
    }

    public int getN_next_experience_total() {
        return n_next_experience_total;
    }

    public void setN_next_experience_total(int n_next_experience_total) {
        this.n_next_experience_total = n_next_experience_total;
    }
}
