/*
 * Five no-argument button callbacks for a bottom dialog: exit shoot, enter cancel, enter enter,
 * cance and reselect.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface NvBottomDialogInterface {
    void clickExitShoot();
    void clickEnterCancel();
    void clickEnterEnter();
    void clickCance();
    void clickReselect();
}
