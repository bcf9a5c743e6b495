/*
 * Assigns and clears EvaluationDialog's three text view fields for ButterKnife; the dialog's init
 * uses the two-argument form with the inflated layout as source.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class EvaluationDialog_ViewBinding implements Unbinder {
    private EvaluationDialog target;

    @UiThread
    public EvaluationDialog_ViewBinding(EvaluationDialog target) {
        // The one-argument form searches the dialog's decor view instead, which finds the views
        // only once content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationDialog_ViewBinding(EvaluationDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not a TextView; the
        // quoted field name goes into that error message.
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationDialog target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGood = null;
        target.tvFeedback = null;
        target.tvNext = null;

    }
}
