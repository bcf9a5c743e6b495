/*
 * Callback that receives the chosen language's code and display name.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface MotherLanguageInter {
    void onclick(String code, String languageName);
}
