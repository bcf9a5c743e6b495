/*
 * Callback that receives the country phone code the user selected.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface CountryPhoneInter {
    void onSelected(String code);
}
