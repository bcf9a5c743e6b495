/*
 * Holds two ints, total_word and word, with plain accessors; nothing relates them, so word may
 * exceed total_word.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class LevelWordProgressBean {

    /**
     * total_word : 2096
     * word : 0
     */

    private int total_word;
    private int word;

    public int getTotal_word() {
        return total_word;
    }

    public void setTotal_word(int total_word) {
        this.total_word = total_word;
    }

    public int getWord() {
        return word;
    }

    public void setWord(int word) {
        this.word = word;
    }
}
