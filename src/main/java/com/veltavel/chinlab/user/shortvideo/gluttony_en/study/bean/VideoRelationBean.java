/*
 * Holds one video's like, comment and share counts, plus three ints for the current user's
 * standing toward it: is_like, is_collection and user_per. Every field defaults to zero.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * The counters of a video and how the user stands to it.
 */
public class VideoRelationBean {
    private int like;
    private int comment;
    private int share_num;
    /**
     * is_like and is_collection are ints rather than booleans. Their values come from whoever
     * fills the bean, and nothing here checks their range.
     */
    private int is_like;
    private int is_collection;
    /**
     * user_per is an int. This class gives it no meaning and does not restrict its values.
     */
    private int user_per;

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getUser_per() {
        return user_per;
    }

    public void setUser_per(int user_per) {
        this.user_per = user_per;
    }
}
