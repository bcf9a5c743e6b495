/*
 * Shows a dialog with no title and a transparent background, holding a close icon and a go icon
 * that share one click handler. init inflates the layout and binds the views before it attaches
 * listeners, and show sizes the window once it is displayed. The go icon dismisses the dialog and
 * opens ChangeLevelActivity using the dialog's context.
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
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ChangeLevelActivity;

public class Start2SimpleDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for inflation and for starting the activity from onClick.
     */
    Context context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_set_go)
    ImageView ivSetGo;

    public Start2SimpleDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_start_to_simple_dialog, null);
        setContentView(contentView);
        // Binding must come before the listener calls below, because ivClose and ivSetGo stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        ivClose.setOnClickListener(this);
        ivSetGo.setOnClickListener(this);
        // Taps outside do not close the dialog; only the icons or cancelling through the back key
        // do.
        setCanceledOnTouchOutside(false);

    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applied after super.show(): the width is fixed at 322 dp converted to pixels, and the
        // height wraps the content.
        dialogWindow.setLayout(Util.dip2px(context, 322f), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v) {
        // Reports the click to the ByteDance AppLog tracker before handling it.
        Tracker.onClick(v);
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_set_go) {
            // Dismissed first, so the dialog is gone before the new activity starts.
            dismiss();
            context.startActivity(new Intent(context, ChangeLevelActivity.class));
        }
    }
}
