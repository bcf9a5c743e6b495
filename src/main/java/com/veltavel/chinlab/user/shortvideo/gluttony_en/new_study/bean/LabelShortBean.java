/*
 * Holds a label name and an int type, both settable, so it can be filled from an answer or built
 * and changed in code.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * Data of the GET v2api/mainPage_GetUserDefaultLabel.php answer. Also built locally.
 */
public class LabelShortBean {
    private String label_name;
    private int type;

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
