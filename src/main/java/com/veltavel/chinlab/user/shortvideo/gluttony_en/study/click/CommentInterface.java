package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;

import java.util.List;
import java.util.Map;

/**
 * Sends comment input to the screen that owns the network calls.
 */
public interface CommentInterface {
    /**
     * 点击发送
     * @param map
     */
    void sendComment(Map<String, String> map);

    /**
     * 点击评论回复
     * @param map
     * @param type
     */
    void sendHelpComment(Map<String, String> map, int type);

    /**
     * 返回后拿到文字
     * @param edString
     * @param list
     */
    void getEdittextStr(String edString, List<InputBean> list);
    /**
     * Overload for text only, with no input item list.
     */
    void getEdittextStr(String edString);
}
