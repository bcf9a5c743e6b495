package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools;

/**
 * Settings of the editor: the export resolution is the short side in pixels.
 */
public class ParameterSettingValues {

    private static final ParameterSettingValues INSTANCE = new ParameterSettingValues();

    private int compileVideoRes = 720;

    public static ParameterSettingValues instance() {
        return INSTANCE;
    }

    public int getCompileVideoRes() {
        return compileVideoRes;
    }
}
