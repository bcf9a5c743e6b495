/*
 * Two no-argument callbacks, one for a cizu click and one for a word click.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface CizuClick {
    void clickCizu();

    void clickWord();
}
