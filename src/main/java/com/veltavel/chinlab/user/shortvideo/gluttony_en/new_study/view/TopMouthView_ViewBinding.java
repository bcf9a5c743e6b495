/*
 * Assigns and clears the six view fields of TopMouthView for ButterKnife. The constructor resolves
 * each id under a source view and throws on a missing view, and for the typed lookups also on a
 * wrong type. unbind nulls every field and may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TopMouthView_ViewBinding implements Unbinder {
    private TopMouthView target;

    @UiThread
    public TopMouthView_ViewBinding(TopMouthView target) {
        // With no explicit source, the lookups search from the target view itself.
        this(target, target);
    }

    @UiThread
    public TopMouthView_ViewBinding(TopMouthView target, View source) {
        this.target = target;
        
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        // The marker views are bound as plain View, so only their presence is checked, not their
        // type.
        target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view_6, "field 'view6'");
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopMouthView target = this.target;
        // Throws if unbind has already run, since the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvMouth = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
        target.view3 = null;
        target.rlView = null;
    }
}
