/*
 * Callbacks to show or dismiss the guide bubble and to show the slide guide.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface BubbleGuideListener {
    void showGuideBubble();

    void dismissGuideBubble();

    void showGuideSlide();
}
