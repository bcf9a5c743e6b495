/*
 * Fills and clears the two icon fields of Start2SimpleDialog for ButterKnife. The constructor
 * looks up each id under a source view and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class Start2SimpleDialog_ViewBinding implements Unbinder {
    private Start2SimpleDialog target;

    @UiThread
    public Start2SimpleDialog_ViewBinding(Start2SimpleDialog target) {
        // Without an explicit source, the lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Start2SimpleDialog_ViewBinding(Start2SimpleDialog target, View source) {
        this.target = target;
        
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivSetGo = Utils.findRequiredViewAsType(source, R.id.iv_set_go, "field 'ivSetGo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Start2SimpleDialog target = this.target;
        // Clearing the target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ivClose = null;
        target.ivSetGo = null;
    }
}
