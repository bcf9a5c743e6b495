/*
 * Binds the six view fields of a SelectRemindAdapter.ViewHolder to views found by id inside one
 * row view, and clears them again on unbind. The constructor runs once per holder, and unbind may
 * run only once for each binding object.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class SelectRemindAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectRemindAdapter.ViewHolder target;

    @UiThread
    public SelectRemindAdapter$ViewHolder_ViewBinding(SelectRemindAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has a different type,
        // so a layout change that drops or retypes one of these six views fails here, when the
        // holder is created, rather than later when the row is drawn.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.iv_con = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'iv_con'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRemindAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvIntro = null;
        target.tvBtn = null;
        target.rlBack = null;
        target.iv_con = null;
    }
}
