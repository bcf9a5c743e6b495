/*
 * Callback contract that receives the integer code of a dispatched click.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base;

public interface BaseInterface {
    void onClick(int code);
}
