/*
 * Connects every @BindView field of SlanderLevelActivity to its view and later releases them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id, checks its type, and assigns it to the matching field of target. unbind sets those
 * fields and target to null. A second call throws IllegalStateException, so it may run only once
 * per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class SlanderLevelActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private SlanderLevelActivity target;

    @UiThread
    public SlanderLevelActivity_ViewBinding(SlanderLevelActivity slanderLevelActivity) {
        // The ids are searched in the whole window, so the activity's content view must already be
        // set when this runs.
        this(slanderLevelActivity, slanderLevelActivity.getWindow().getDecorView());
    }

    @UiThread
    public SlanderLevelActivity_ViewBinding(SlanderLevelActivity slanderLevelActivity, View view) {
        this.target = slanderLevelActivity;
        // Each lookup names its field in the text used when the view is missing or of another
        // type. The order of assignments carries no dependency.
        slanderLevelActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        slanderLevelActivity.btnComplete = Utils.findRequiredViewAsType(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        slanderLevelActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        slanderLevelActivity.rlBg = Utils.findRequiredViewAsType(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        slanderLevelActivity.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        slanderLevelActivity.pbSlander = Utils.findRequiredViewAsType(view, R.id.pb_slander, "field 'pbSlander'", ProgressBar.class);
        slanderLevelActivity.tvSlanderProAgo = Utils.findRequiredViewAsType(view, R.id.tv_slander_pro_ago, "field 'tvSlanderProAgo'", TextView.class);
        slanderLevelActivity.tvSlanderProLater = Utils.findRequiredViewAsType(view, R.id.tv_slander_pro_later, "field 'tvSlanderProLater'", TextView.class);
        slanderLevelActivity.llSlander = Utils.findRequiredViewAsType(view, R.id.ll_slander, "field 'llSlander'", LinearLayout.class);
        slanderLevelActivity.rlSlander = Utils.findRequiredViewAsType(view, R.id.rl_slander, "field 'rlSlander'", RelativeLayout.class);
        slanderLevelActivity.rlProgress = Utils.findRequiredViewAsType(view, R.id.rl_Progress, "field 'rlProgress'", RelativeLayout.class);
        slanderLevelActivity.tvTodayCount = Utils.findRequiredViewAsType(view, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
        slanderLevelActivity.tvTodayCountTip = Utils.findRequiredViewAsType(view, R.id.tv_today_count_tip, "field 'tvTodayCountTip'", TextView.class);
        slanderLevelActivity.tvAllCount = Utils.findRequiredViewAsType(view, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        slanderLevelActivity.tvAllCountTip = Utils.findRequiredViewAsType(view, R.id.tv_all_count_tip, "field 'tvAllCountTip'", TextView.class);
        slanderLevelActivity.llCount = Utils.findRequiredViewAsType(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        slanderLevelActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // A field added to the activity needs a matching line here and a matching null assignment
        // in unbind.
        slanderLevelActivity.tvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and cleared before the fields, so any later call sees null
        // and reaches the throw.
        SlanderLevelActivity slanderLevelActivity = this.target;
        if (slanderLevelActivity != null) {
            this.target = null;
            slanderLevelActivity.tvTitle = null;
            slanderLevelActivity.btnComplete = null;
            slanderLevelActivity.toolbar = null;
            slanderLevelActivity.rlBg = null;
            slanderLevelActivity.ivHead = null;
            slanderLevelActivity.pbSlander = null;
            slanderLevelActivity.tvSlanderProAgo = null;
            slanderLevelActivity.tvSlanderProLater = null;
            slanderLevelActivity.llSlander = null;
            slanderLevelActivity.rlSlander = null;
            slanderLevelActivity.rlProgress = null;
            slanderLevelActivity.tvTodayCount = null;
            slanderLevelActivity.tvTodayCountTip = null;
            slanderLevelActivity.tvAllCount = null;
            slanderLevelActivity.tvAllCountTip = null;
            slanderLevelActivity.llCount = null;
            slanderLevelActivity.tvUserName = null;
            slanderLevelActivity.tvLevel = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
