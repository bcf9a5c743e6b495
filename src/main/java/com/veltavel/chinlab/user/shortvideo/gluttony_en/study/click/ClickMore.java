/*
 * Callbacks for a list item's more action and play action, keyed by position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface ClickMore {
    public void clickMoreListener(int position);

    public void clickPlay(int watchState, int position);

}
