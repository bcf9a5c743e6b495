/*
 * Looks up EditMutualActivity's six @BindView views by ID in a source view and stores them in its
 * fields, and unbind sets those fields back to null. Binding needs the layout to be set first, and
 * unbind works only once because it clears its stored target.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class EditMutualActivity_ViewBinding implements Unbinder {
    private EditMutualActivity target;

    @UiThread
    public EditMutualActivity_ViewBinding(EditMutualActivity target) {
        // Searches the window's decor view, which holds the content set by setContentView in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMutualActivity_ViewBinding(EditMutualActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the ID is missing or the view's
        // class does not match.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        target.tvEtCount = Utils.findRequiredViewAsType(source, R.id.tv_et_count, "field 'tvEtCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMutualActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTop = null;
        target.etContext = null;
        target.tvEtCount = null;
    }
}
