/*
 * Holds a user's progress figures as six paired counters (say, listen score, topic, sentence, word
 * and phrase), each with a sum_ twin, alongside a level, the user id and an int update time.
 * Nothing in the class computes or checks the sums. Each setter writes one field, so a count and
 * its sum_ counterpart agree only if the caller sets both.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class UserProGressInfoBean {

    private int say_total_count;
    /**
     * level is a bare int; no range is enforced, and an unset level reads as 0.
     */
    private int level;
    private String user_id;
    /**
     * Stored as int, unlike the long day_time in StudyTimeBean, so it is limited to 2,147,483,647.
     */
    private int update_time;
    private int listen_total_score;
    private int topic_count;
    private int sentence_count;
    private int word_count;
    /**
     * The sum_ fields are independent of their plain counterparts; updating say_total_count leaves
     * sum_say_total_count unchanged.
     */
    private int sum_say_total_count;
    private int sum_listen_total_score;
    private int sum_topic_count;
    private int sum_sentence_count;
    private int sum_word_count;
    /**
     * phrase_count and sum_phrase_count make up the sixth pair. Like every counter here they are
     * int, so a total above 2,147,483,647 cannot be stored.
     */
    private int phrase_count;
    private int sum_phrase_count;

    public int getSay_total_count() {
        return say_total_count;
    }

    public void setSay_total_count(int say_total_count) {
        this.say_total_count = say_total_count;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getListen_total_score() {
        return listen_total_score;
    }

    public void setListen_total_score(int listen_total_score) {
        this.listen_total_score = listen_total_score;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getSentence_count() {
        return sentence_count;
    }

    public void setSentence_count(int sentence_count) {
        this.sentence_count = sentence_count;
    }

    public int getPhrase_count() {
        return phrase_count;
    }

    public void setPhrase_count(int phrase_count) {
        this.phrase_count = phrase_count;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public int getSum_say_total_count() {
        return sum_say_total_count;
    }

    public void setSum_say_total_count(int sum_say_total_count) {
        this.sum_say_total_count = sum_say_total_count;
    }

    public int getSum_listen_total_score() {
        return sum_listen_total_score;
    }

    public void setSum_listen_total_score(int sum_listen_total_score) {
        this.sum_listen_total_score = sum_listen_total_score;
    }

    public int getSum_topic_count() {
        return sum_topic_count;
    }

    public void setSum_topic_count(int sum_topic_count) {
        this.sum_topic_count = sum_topic_count;
    }

    public int getSum_sentence_count() {
        return sum_sentence_count;
    }

    public void setSum_sentence_count(int sum_sentence_count) {
        this.sum_sentence_count = sum_sentence_count;
    }

    public int getSum_phrase_count() {
        return sum_phrase_count;
    }

    public void setSum_phrase_count(int sum_phrase_count) {
        this.sum_phrase_count = sum_phrase_count;
    }

    public int getSum_word_count() {
        return sum_word_count;
    }

    public void setSum_word_count(int sum_word_count) {
        this.sum_word_count = sum_word_count;
    }
}
