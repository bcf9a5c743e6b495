/*
 * Binds the tvSp TextView of a SentencePatternLibraryItemAdapter.ViewHolder to the tv_sp view of
 * one item row, and clears it on unbind. A missing or wrongly typed view throws when the holder is
 * created, and a second unbind throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SentencePatternLibraryItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SentencePatternLibraryItemAdapter.ViewHolder target;

    @UiThread
    public SentencePatternLibraryItemAdapter$ViewHolder_ViewBinding(SentencePatternLibraryItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SentencePatternLibraryItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSp = null;
    }
}
