/*
 * Looks up the seventeen views of LevelWordActivity's tab screen by id, assigns them to the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so the activity must have set its content view first.
 * unbind may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LevelWordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private LevelWordActivity target;

    @UiThread
    public LevelWordActivity_ViewBinding(LevelWordActivity target) {
        // Passes the decor view as the root to the two-argument constructor, so any view in the
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelWordActivity_ViewBinding(LevelWordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another class, and
        // the quoted field name only labels that error. tvRight is looked up as an ImageView, so
        // the layout's view with that id must be one.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvWaitStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_study_count, "field 'tvWaitStudyCount'", TextView.class);
        target.tvWaitStudyLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_study_line, "field 'tvWaitStudyLine'", TextView.class);
        target.llWaitStudy = Utils.findRequiredViewAsType(source, R.id.ll_wait_study, "field 'llWaitStudy'", LinearLayout.class);
        target.tvFlisterCount = Utils.findRequiredViewAsType(source, R.id.tv_flister_count, "field 'tvFlisterCount'", TextView.class);
        target.tvListerLine = Utils.findRequiredViewAsType(source, R.id.tv_lister_line, "field 'tvListerLine'", TextView.class);
        target.llLister = Utils.findRequiredViewAsType(source, R.id.ll_lister, "field 'llLister'", LinearLayout.class);
        target.tvFfamiliarCount = Utils.findRequiredViewAsType(source, R.id.tv_ffamiliar_count, "field 'tvFfamiliarCount'", TextView.class);
        target.tvFamiliarLine = Utils.findRequiredViewAsType(source, R.id.tv_familiar_line, "field 'tvFamiliarLine'", TextView.class);
        target.llFamiliar = Utils.findRequiredViewAsType(source, R.id.ll_familiar, "field 'llFamiliar'", LinearLayout.class);
        target.tvGraspCount = Utils.findRequiredViewAsType(source, R.id.tv_grasp_count, "field 'tvGraspCount'", TextView.class);
        target.tvGraspLine = Utils.findRequiredViewAsType(source, R.id.tv_grasp_line, "field 'tvGraspLine'", TextView.class);
        target.llGrasp = Utils.findRequiredViewAsType(source, R.id.ll_grasp, "field 'llGrasp'", LinearLayout.class);
        target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelWordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated call fail at the null check above
        // instead of clearing twice.
        this.target = null;

        // After this the activity's view fields are null, so its methods that style the tabs, such
        // as showFragment and restoreTabs, must not run once unbind has happened.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTop = null;
        target.tvWaitStudyCount = null;
        target.tvWaitStudyLine = null;
        target.llWaitStudy = null;
        target.tvFlisterCount = null;
        target.tvListerLine = null;
        target.llLister = null;
        target.tvFfamiliarCount = null;
        target.tvFamiliarLine = null;
        target.llFamiliar = null;
        target.tvGraspCount = null;
        target.tvGraspLine = null;
        target.llGrasp = null;
        target.flData = null;
    }
}
