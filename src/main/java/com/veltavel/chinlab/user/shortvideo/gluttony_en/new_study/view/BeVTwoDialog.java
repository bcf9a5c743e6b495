/*
 * Shows a title-less dialog with two image buttons: close only dismisses, while go starts
 * WebNewActivity with a "type" extra of 10 and then dismisses. Touches outside the dialog do not
 * close it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;

public class BeVTwoDialog extends Dialog implements View.OnClickListener {
    Context context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_go)
    ImageView ivGo;

    public BeVTwoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The feature request must come before setContentView, which Android refuses afterwards; views
     * are bound from the inflated layout before listeners are attached to them.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.be_v_two_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        ivClose.setOnClickListener(this);
        ivGo.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracker first, even for ids that neither branch handles.
        Tracker.onClick(v);
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_go) {
            context.startActivity(new Intent(context, WebNewActivity.class).putExtra("type", 10));
            dismiss();
        }
    }
}
