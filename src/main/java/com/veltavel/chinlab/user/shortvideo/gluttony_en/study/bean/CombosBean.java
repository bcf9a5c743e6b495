/*
 * Holds plain fields with get/set pairs and no logic; because it is Serializable and nests a
 * PonBean, Java serialization of it works only if PonBean is Serializable too or pon is null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A word or phrase of a subtitle, with its meanings, pronunciation and collected state; also the
 * answer of a collect call, which gives the collection_id.
 */
public class CombosBean implements Serializable {
    /**
     * A fixed id keeps serialized forms readable after compatible edits; changing it makes earlier
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7370909438225653390L;

    /**
     * collected is an int, not a boolean, and is stored as received with no range check.
     */
    private int collected;
    private String collection_id;
    private List<String> des;
    private String displayText;
    private String displayStyle;
    /**
     * highlight is a list of Integer, null when the JSON has none; unboxing a null element would
     * throw NullPointerException.
     */
    private List<Integer> highlight;
    private CaptionsBean.SgmtBean.PonBean pon;
    /**
     * hidden starts false until set.
     */
    private boolean hidden;

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public List<String> getDes() {
        return des;
    }

    public void setDes(List<String> des) {
        this.des = des;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public List<Integer> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<Integer> highlight) {
        this.highlight = highlight;
    }

    public CaptionsBean.SgmtBean.PonBean getPon() {
        return pon;
    }

    public void setPon(CaptionsBean.SgmtBean.PonBean pon) {
        this.pon = pon;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
