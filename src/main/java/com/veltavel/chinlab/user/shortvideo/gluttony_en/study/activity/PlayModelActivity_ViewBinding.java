/*
 * Finds the three checkboxes, their labels and descriptions, and the three rows in the activity's
 * views, and assigns them to its fields. It also attaches click listeners so each row calls
 * onViewClicked. unbind reverses all of this and removes those listeners.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class PlayModelActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PlayModelActivity target;

    /**
     * Each row view is kept so unbind can later remove the click listener set on it.
     */
    private View rl1Click;

    private View rl2Click;

    private View rl3Click;

    @UiThread
    public PlayModelActivity_ViewBinding(PlayModelActivity target) {
        // Searches from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayModelActivity_ViewBinding(final PlayModelActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tvDesc1'", TextView.class);
        // The row is looked up untyped first because the same view also receives the click
        // listener; the text names both the field and the method in any missing-view error.
        View rl1View = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = Utils.castView(rl1View, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        rl1Click = rl1View;
        // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
        // double tap reaches onViewClicked once.
        rl1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can call back into the activity.
                target.onViewClicked(v);
            }
        });

        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tvDesc2'", TextView.class);
        target.tvDescDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_2, "field 'tvDescDesc2'", TextView.class);
        // Same pattern as the first row: typed field plus click wiring on one lookup.
        View rl2View = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
        target.rl2 = Utils.castView(rl2View, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        rl2Click = rl2View;
        rl2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tvDesc3'", TextView.class);
        target.tvDescDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_3, "field 'tvDescDesc3'", TextView.class);
        // Same pattern for the third row.
        View rl3View = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
        target.rl3 = Utils.castView(rl3View, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
        rl3Click = rl3View;
        rl3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlayModelActivity target = this.target;
        // Clearing target first means a repeat call fails instead of touching already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb1 = null;
        target.tv1 = null;
        target.tvDesc1 = null;
        target.rl1 = null;
        target.cb2 = null;
        target.tv2 = null;
        target.tvDesc2 = null;
        target.tvDescDesc2 = null;
        target.rl2 = null;
        target.cb3 = null;
        target.tv3 = null;
        target.tvDesc3 = null;
        target.tvDescDesc3 = null;
        target.rl3 = null;

        // Listeners are removed so the row views no longer reference the binding or the activity.
        rl1Click.setOnClickListener(null);
        rl1Click = null;

        rl2Click.setOnClickListener(null);
        rl2Click = null;

        rl3Click.setOnClickListener(null);
        rl3Click = null;

        // The base class clears its own bindings after this class's fields are released.
        super.unbind();
    }
}
