/*
 * Reports a comment count together with the comment id it belongs to.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface CommentCountsCallback {
    void onCallback(int count, String commentId);
}
