package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/user_GetUserLearnRecord.php answer.
 */
public class RecordResultBean {
    private List<RecordBean> result;

    public List<RecordBean> getResult() {
        return result;
    }
}
