package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET api/v1/user/level_world/{user_id} answer.
 */
public class LevelWordBean {
    private List<String> word;

    public List<String> getWord() {
        return word;
    }
}
