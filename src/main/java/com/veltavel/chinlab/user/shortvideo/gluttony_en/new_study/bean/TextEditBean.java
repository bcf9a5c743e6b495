package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * One option of the caption editor: a font name, a colour or a size, held in key.
 */
public class TextEditBean {
    private boolean status;
    private String colorStr;
    private Object key;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }
}
