package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Event payload: how the user now stands to another user (type) after a follow or block.
 */
public class RelationBean {
    private int type;
    private String user_id;

    public RelationBean(int type, String user_id) {
        this.type = type;
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
