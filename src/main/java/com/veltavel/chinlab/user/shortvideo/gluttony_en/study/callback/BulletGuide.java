package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

/**
 * Asks the host to show the first-use guide.
 */
public interface BulletGuide {
    void onGuideRequested();
}
