/*
 * Holds five unread counters as ints, one each for likes, comments, fans, mentions and help
 * answers. Each is zero until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * The counts of new likes, comments, fans, mentions and help answers.
 */
public class TopBean {
    /**
     * The fields themselves start with "get", so their accessors come out doubled, as in
     * getGetLike and setGetLike. Renaming a field renames both of its accessors.
     */
    private int getLike;
    private int getComment;
    private int getFans;
    private int getAit;
    private int getHelp;

    public int getGetLike() {
        return getLike;
    }

    public void setGetLike(int getLike) {
        this.getLike = getLike;
    }

    public int getGetComment() {
        return getComment;
    }

    public void setGetComment(int getComment) {
        this.getComment = getComment;
    }

    public int getGetFans() {
        return getFans;
    }

    public void setGetFans(int getFans) {
        this.getFans = getFans;
    }

    public int getGetAit() {
        return getAit;
    }

    public void setGetAit(int getAit) {
        this.getAit = getAit;
    }

    public int getGetHelp() {
        return getHelp;
    }

    public void setGetHelp(int getHelp) {
        this.getHelp = getHelp;
    }
}
