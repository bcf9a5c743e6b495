package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.interfaces;

import android.widget.SeekBar;

/**
 * A seek bar listener with empty bodies, for callers that only need some of the three calls.
 */
public abstract class OnSeekBarChangeListenerAbs implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
