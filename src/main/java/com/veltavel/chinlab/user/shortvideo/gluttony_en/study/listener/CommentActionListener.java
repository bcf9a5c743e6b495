package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.listener;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;

/**
 * Actions on a reply row of a comment.
 */
public interface CommentActionListener {
    void onLikeClick(int parentPosition, int position, boolean like, String replyId);

    /**
     * The user tapped one of their own replies.
     */
    void onOwnReplyClick(String commentId, String replyId, int parentPosition, int position);

    void onReplyClick(int parentPosition, int position, CommentAllBean.ResultBean parent, String replyId);
}
