/*
 * Binds the activity's rl_container view into its rlContainer field and clears that field again on
 * unbind. The base binding is set up first and torn down last.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class OtherAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OtherAccountActivity target;

    @UiThread
    public OtherAccountActivity_ViewBinding(OtherAccountActivity target) {
        // Takes the decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherAccountActivity_ViewBinding(OtherAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at once if rl_container is absent or is not a RelativeLayout.
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OtherAccountActivity target = this.target;
        // Clearing target first makes any repeat unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContainer = null;

        super.unbind();
    }
}
