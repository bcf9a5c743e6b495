/*
 * Callbacks a host implements for a word's search and voice actions, plus dismissal.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.widget.ImageView;

public interface BubbleClick {
    void searchClick(String word);

    void voiceClick(String word);

    void voiceClick(String url, ImageView iv);

    void dissmis();
}
