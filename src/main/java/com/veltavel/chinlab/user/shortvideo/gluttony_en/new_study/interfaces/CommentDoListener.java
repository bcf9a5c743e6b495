/*
 * Callbacks carrying either new comment text to post or a comment id to delete.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CommentDoListener {
    void onComment(String content);

    void onDeleteComment(String id);
}
