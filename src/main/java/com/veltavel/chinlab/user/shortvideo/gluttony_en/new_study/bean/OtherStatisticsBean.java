/*
 * Holds six independent int counters: learned videos, listened sentences and words, oral practice,
 * and output sentences and words, each with plain accessors.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class OtherStatisticsBean {

    /**
     * Every counter defaults to 0 when never set, so a missing value reads the same as a real
     * zero. The setters store any int, including a negative one, without checks.
     */
    private int learn_video;
    private int listened_sentence;
    private int listened_word;
    private int oral_practice;
    private int output_sentence;
    private int output_word;

    public int getLearn_video() {
        return learn_video;
    }

    public void setLearn_video(int learn_video) {
        this.learn_video = learn_video;
    }

    public int getListened_sentence() {
        return listened_sentence;
    }

    public void setListened_sentence(int listened_sentence) {
        this.listened_sentence = listened_sentence;
    }

    public int getListened_word() {
        return listened_word;
    }

    public void setListened_word(int listened_word) {
        this.listened_word = listened_word;
    }

    public int getOral_practice() {
        return oral_practice;
    }

    public void setOral_practice(int oral_practice) {
        this.oral_practice = oral_practice;
    }

    public int getOutput_sentence() {
        return output_sentence;
    }

    public void setOutput_sentence(int output_sentence) {
        this.output_sentence = output_sentence;
    }

    public int getOutput_word() {
        return output_word;
    }

    public void setOutput_word(int output_word) {
        this.output_word = output_word;
    }
}
