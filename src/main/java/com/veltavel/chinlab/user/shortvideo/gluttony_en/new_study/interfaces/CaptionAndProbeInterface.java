/*
 * Callbacks for probe actions: detail and reason take no data, while the caption, search and
 * comment calls pass the text, the key, or the content with its comment id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface CaptionAndProbeInterface {
    void probeClickDetail();

    void probeClickReason();

    void probeClickCaption(String text);

    void probeClickToSearch(String key);

    void probeClickComment(String content, String commentId);
}
