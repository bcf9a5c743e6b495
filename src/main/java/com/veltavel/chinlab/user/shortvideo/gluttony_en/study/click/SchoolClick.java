/*
 * Single callback that passes a content id to the implementer.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface SchoolClick {

    void clickSchool(String contentId);

}
