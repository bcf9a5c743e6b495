/*
 * No-argument callbacks for a popup: four Click methods for its options, plus close and
 * finishThis, which the implementer handles separately.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CameraPopInterface {
    void ClickComment();
    void ClickTopic();
    void ClickWord();
    void ClickImitate();
    void close();
    void finishThis();
}
