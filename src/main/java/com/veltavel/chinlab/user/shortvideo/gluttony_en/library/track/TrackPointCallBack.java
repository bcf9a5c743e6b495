/*
 * Declares three void callbacks, for page open, page close and click, each taking only strings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.track;

public interface TrackPointCallBack {

    void onPageOpen(String pageInfo);

    void onPageClose(String pageInfo);

    void onClick(String actionId, String actionData);
}
