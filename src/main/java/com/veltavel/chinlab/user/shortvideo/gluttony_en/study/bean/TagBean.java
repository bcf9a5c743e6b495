/*
 * Serializable holder for one video tag: its id, display name and type, all as strings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.io.Serializable;

/**
 * A tag of a video; tag_type is "screen" or "topic".
 */
public class TagBean implements Serializable {
    /**
     * This fixed serialVersionUID keeps serialized instances readable as long as the field set
     * stays compatible. Change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = -7370909438225653390L;

    private String tag_id;
    private String tag_name;
    /**
     * The type is a free string. Callers compare it against literal values, since no enum guards
     * it.
     */
    private String tag_type;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
