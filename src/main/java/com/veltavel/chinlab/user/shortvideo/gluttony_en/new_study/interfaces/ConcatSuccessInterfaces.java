/*
 * Result callback for a concat operation: concatSuccess or concatError, neither carrying details.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface ConcatSuccessInterfaces {
    void concatSuccess();
    void concatError();
}
