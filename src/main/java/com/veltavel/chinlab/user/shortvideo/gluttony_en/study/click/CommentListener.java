/*
 * Single no-argument callback fired when the comment view is dismissed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface CommentListener {
    void onDissMiss();
}
