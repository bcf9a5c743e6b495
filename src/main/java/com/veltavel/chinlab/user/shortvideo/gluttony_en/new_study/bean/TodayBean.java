/*
 * Holds one day's notebook counts as read-only values: total_num and super_num, the user_id and an
 * is_share_notebook int flag. No rule ties super_num to total_num.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET v2api/user_GetDayNotebookSituation.php answer.
 */
public class TodayBean {
    private int total_num;
    private int super_num;
    private String user_id;
    private int is_share_notebook;

    public int getTotal_num() {
        return total_num;
    }

    public int getSuper_num() {
        return super_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getIs_share_notebook() {
        return is_share_notebook;
    }
}
