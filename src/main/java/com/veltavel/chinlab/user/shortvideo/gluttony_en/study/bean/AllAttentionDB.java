/*
 * Pairs a local row id with the numeric id of the followed user; both are long, unlike the string
 * user_id of BlackBean and FansListBean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A followed user, stored locally.
 */
public class AllAttentionDB {
    private long id;
    private long user_id;

    public AllAttentionDB(long id, long user_id) {
        this.id = id;
        this.user_id = user_id;
    }

    /**
     * Leaves both ids at 0 until the setters run.
     */
    public AllAttentionDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
