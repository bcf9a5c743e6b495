/*
 * Bottom-dialog callback tied to one ShortHomeActivity: confirming deletes the last video through
 * that activity and posts a user-action event, cancelling posts a different event, and the other
 * three buttons do nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;

class DeleteLastVideoDialogCallback implements NvBottomDialogInterface {
    final ShortHomeActivity activity;

    DeleteLastVideoDialogCallback(ShortHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickEnterEnter() {
        // The deletion runs before the event post, so if delLastVideo throws, no event is sent.
        this.activity.delLastVideo();
        UserActionPost.getInstance(this.activity).sendPost(231, 54);
    }

    @Override
    public void clickEnterCancel() {
    }

    @Override
    public void clickCance() {
        UserActionPost.getInstance(this.activity).sendPost(230, 54);
    }

    @Override
    public void clickReselect() {
    }

    @Override
    public void clickExitShoot() {
    }
}
