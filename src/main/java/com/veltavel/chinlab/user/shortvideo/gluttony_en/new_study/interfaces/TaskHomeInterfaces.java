/*
 * Three callbacks for task rows, each passing the row position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface TaskHomeInterfaces {
    void clickDraw(int position);
    void clickShrink(int position);
    void clickToGo(int position);

}
