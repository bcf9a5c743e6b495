/*
 * Assigns MultiImageView's seven image fields and seven frame fields from a source view for
 * ButterKnife, and clears them on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MultiImageView_ViewBinding implements Unbinder {
    private MultiImageView target;
    @UiThread
    public MultiImageView_ViewBinding(MultiImageView target) {
        // Uses the view itself as source, which finds the slots only after initView has added the
        // inflated layout as a child; initView itself passes the inflated layout.
        this(target, target);
    }
    @UiThread
    public MultiImageView_ViewBinding(MultiImageView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or has the wrong type, and it names
        // the field in the message, so the layout must contain all fourteen ids for binding to
        // succeed.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'fl1'", FrameLayout.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'fl2'", FrameLayout.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.fl3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'fl3'", FrameLayout.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.fl4 = Utils.findRequiredViewAsType(source, R.id.fl_4, "field 'fl4'", FrameLayout.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        target.fl5 = Utils.findRequiredViewAsType(source, R.id.fl_5, "field 'fl5'", FrameLayout.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
        target.fl6 = Utils.findRequiredViewAsType(source, R.id.fl_6, "field 'fl6'", FrameLayout.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
        target.fl7 = Utils.findRequiredViewAsType(source, R.id.fl_7, "field 'fl7'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiImageView target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Fields are cleared in the order they were assigned; after this the view's fields stay
        // null until it is bound again.
        target.iv1 = null;
        target.fl1 = null;
        target.iv2 = null;
        target.fl2 = null;
        target.iv3 = null;
        target.fl3 = null;
        target.iv4 = null;
        target.fl4 = null;
        target.iv5 = null;
        target.fl5 = null;
        target.iv6 = null;
        target.fl6 = null;
        target.iv7 = null;
        target.fl7 = null;
    }
}
