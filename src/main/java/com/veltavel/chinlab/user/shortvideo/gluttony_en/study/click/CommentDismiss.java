/*
 * Called when comment input closes, with the text and, in one overload, the list of InputBean
 * entries.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;

import java.util.ArrayList;

public interface CommentDismiss {
    void onDismiss(String str, ArrayList<InputBean> list);
    void onDismiss(String str);
}
