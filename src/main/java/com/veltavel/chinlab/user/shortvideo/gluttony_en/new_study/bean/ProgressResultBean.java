package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/user_GetUserProGressBranchDetailsNoComplete.php,
 * user_GetUserProGressBranchDetails.php, mainPage_SearchTopicPlaylist.php and
 * user_SearchWorldPlaylist.php answers: a page of playlists with the totals.
 */
public class ProgressResultBean {
    private List<ProgressDataBean> result;
    private int total;
    private int finish_total;

    public List<ProgressDataBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public int getFinish_total() {
        return finish_total;
    }
}
