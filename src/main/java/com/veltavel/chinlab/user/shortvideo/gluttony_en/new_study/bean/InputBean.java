package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.io.Serializable;

/**
 * A span inside a comment text: type 1 is a voice clip (audioPath, with str drawn in its icon),
 * type 2 an @mention of user_id; start and end are its offsets in the text.
 */
public class InputBean implements Serializable {
    private int type;
    private String str;
    private int start;
    private int end;
    private String audioPath;
    private String user_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
