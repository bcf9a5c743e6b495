/*
 * Receives the value changes and the touch start and end of an IndicatorSeekBar, forwarded from
 * its SeekBar callbacks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar;

/**
 * Hears an IndicatorSeekBar being dragged.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams, boolean fromUser);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
