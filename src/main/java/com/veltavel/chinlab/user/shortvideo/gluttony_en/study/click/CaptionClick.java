/*
 * Callbacks for caption actions: read by URL, collect or uncollect by cId and type, dismiss,
 * click, and a prepared-position notice.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface CaptionClick {
    void read(String url, String type);

    void unCollection(String cId, String type);

    void collection(String cId, String type);

    void dismiss();

    void captionClick(String id, String cId);

    void onPreparedOver(int position);
}
