package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

/*
 *  点击某条srt word 关闭其order
 * */
public interface SrtClickListener {

    /**
     * view消失
     */
    void onViewGone();

    /**
     * 点击srt
     */
    void onClickSrt();

}
