/*
 * Describes one word as a mutable, Serializable record: the word text, a nested PhoneticBean,
 * collection fields and counters, each behind a getter and setter with no checks. The Gson
 * annotation on PhoneticBean shows that Gson fills these objects by field name, which is why the
 * field names keep their underscores.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordBean implements Serializable {
    private static final long serialVersionUID = -7370909438225653390L;
    /**
     * Sits above the field declarations, but Java allows members in any order, so word_type is
     * still the field declared below.
     */
    public int getWord_type() {
        return word_type;
    }
    private float difficulty;
    private String playlist_image;
    private String cn_name;
    private String word; /// 单词
    private PhoneticBean phonetic; /// 音标
    /**
     * Independent of is_collection and collection_id; setting one does not update the others.
     */
    private int coll_type; /// 1 是收藏
    private String collection_id;
    private int is_collection;
    private int click_num;  // 查词次数
    private int join_user_count; // 选词次数
    private int word_type; //问题
    /**
     * Null until setComment is called; no empty list is created by default.
     */
    private List<String> comment;

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public String getPlaylist_image() {
        return playlist_image;
    }

    public void setPlaylist_image(String playlist_image) {
        this.playlist_image = playlist_image;
    }

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public int getJoin_user_count() {
        return join_user_count;
    }

    public void setJoin_user_count(int join_user_count) {
        this.join_user_count = join_user_count;
    }

    public void setWord_type(int word_type) {
        this.word_type = word_type;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public PhoneticBean getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(PhoneticBean phonetic) {
        this.phonetic = phonetic;
    }

    public int getColl_type() {
        return coll_type;
    }

    public void setColl_type(int coll_type) {
        this.coll_type = coll_type;
    }

    public List<String> getComment() {
        return comment;
    }

    public void setComment(List<String> comment) {
        this.comment = comment;
    }

    /**
     * Nested Serializable record, so it must keep a serialVersionUID compatible with stored data
     * just like the outer class.
     */
    public static class PhoneticBean implements Serializable {
        private static final long serialVersionUID = -7370909438225653390L;
        /**
         * The JSON key default is a Java keyword and cannot be a field name, so Gson maps it to
         * defaultX through this annotation.
         */
        @SerializedName("default")
        private String defaultX;
        /**
         * Stored as plain strings; a missing key leaves the field null.
         */
        private String uk;
        private String us;

        public String getUk() {
            return uk;
        }

        public void setUk(String uk) {
            this.uk = uk;
        }

        public String getUs() {
            return us;
        }

        public void setUs(String us) {
            this.us = us;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }
    }
}
