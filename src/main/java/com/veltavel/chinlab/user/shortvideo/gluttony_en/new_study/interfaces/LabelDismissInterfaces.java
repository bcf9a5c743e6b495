/*
 * Label callbacks: dismissClick passes a position and text, while labelCreate and popDississ take
 * no arguments.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface LabelDismissInterfaces {
    void dismissClick(int position,String text);
    void labelCreate();
    void popDississ();
}
