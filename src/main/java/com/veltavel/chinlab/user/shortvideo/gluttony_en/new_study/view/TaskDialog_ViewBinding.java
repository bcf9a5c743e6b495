/*
 * Assigns and clears the five view fields of TaskDialog for ButterKnife. The constructor resolves
 * each id under a source view and fails on a missing view or a wrong type. unbind releases the
 * target, nulls each field, and may be called only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TaskDialog_ViewBinding implements Unbinder {
    private TaskDialog target;

    @UiThread
    public TaskDialog_ViewBinding(TaskDialog target) {
        // The single-argument form searches the dialog window's decor view; TaskDialog itself
        // binds against its inflated content view instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDialog_ViewBinding(TaskDialog target, View source) {
        this.target = target;
        
        // Lookups run in field order, so the first missing id throws before any later field is
        // set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.toEnter = Utils.findRequiredViewAsType(source, R.id.to_enter, "field 'toEnter'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDialog target = this.target;
        // Because the target is cleared first, any repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvTitle = null;
        target.ivMain = null;
        target.tvTip = null;
        target.toEnter = null;
        target.ivClose = null;
    }
}
