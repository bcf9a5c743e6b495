package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo;

/**
 * The filter chosen for a clip: a built-in effect by name or a packaged one by package id.
 */
public class VideoClipFxInfo {
    public static final int FXMODE_BUILTIN = 0;
    public static final int FXMODE_PACKAGE = 1;

    private int fxMode = FXMODE_BUILTIN;
    private String fxId;

    public void setFxMode(int fxMode) {
        this.fxMode = fxMode;
    }

    public void setFxId(String fxId) {
        this.fxId = fxId;
    }
}
