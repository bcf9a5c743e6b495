/*
 * Pairs two CommentAllBean pages, held in videoHotComment and videoComment. Each is set and read
 * independently with no logic, and either is null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

//评论数据
public class CommentNewBean {

    private CommentAllBean videoHotComment;

    public CommentAllBean getVideoHotComment() {
        return videoHotComment;
    }

    public void setVideoHotComment(CommentAllBean videoHotComment) {
        this.videoHotComment = videoHotComment;
    }

    public CommentAllBean getVideoComment() {
        return videoComment;
    }

    public void setVideoComment(CommentAllBean videoComment) {
        this.videoComment = videoComment;
    }

    private CommentAllBean videoComment;

}
