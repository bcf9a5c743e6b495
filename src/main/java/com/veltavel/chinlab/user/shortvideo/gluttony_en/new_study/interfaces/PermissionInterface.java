/*
 * Callbacks for a permission choice, select all or cancel, without arguments.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface PermissionInterface {
    void onSelectAll();
    void onSelectCancel();
}
