/*
 * Binds the year, day and month TextViews of a SentencePatternLibraryAdapter.ViewHolder to the
 * tv_year_1, tv_day_1 and tv_month_1 views of one row, and clears them on unbind. A missing or
 * wrongly typed view throws when the holder is built.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SentencePatternLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SentencePatternLibraryAdapter.ViewHolder target;

    @UiThread
    public SentencePatternLibraryAdapter$ViewHolder_ViewBinding(SentencePatternLibraryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year_1, "field 'tvYear'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'tvMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SentencePatternLibraryAdapter.ViewHolder target = this.target;
        // Throws on a second unbind because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
        target.tvDay = null;
        target.tvMonth = null;
    }
}
