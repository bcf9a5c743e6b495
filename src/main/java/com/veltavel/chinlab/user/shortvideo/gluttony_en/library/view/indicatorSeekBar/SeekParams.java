package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.indicatorSeekBar;

/**
 * The state of an IndicatorSeekBar while it is dragged.
 */
public class SeekParams {
    /** The tick the thumb is on. */
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
