/*
 * Holds one progress item: a display string, an int type, and a finished count against a needed
 * count, all with plain accessors.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class ItemProgressBean {

    /**
     * show_context 前台显示  总单词量 会话
     * type 1总单词量 2会话
     */
    private String show_context;
    /**
     * type is not checked here, so values other than 1 and 2 are stored as given.
     */
    private int type;
    /**
     * over_count 完成总数
     * all_count   需要总数
     * 完成进行百分比
     */
    private int over_count;
    /**
     * No percentage is computed here. A caller dividing over_count by all_count must guard against
     * all_count being 0 and use floating point, since 3 of 8 in int math gives 0 rather than 37.5.
     */
    private int all_count;


    public String getShow_context() {
        return show_context;
    }

    public void setShow_context(String show_context) {
        this.show_context = show_context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOver_count() {
        return over_count;
    }

    public void setOver_count(int over_count) {
        this.over_count = over_count;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }
}
