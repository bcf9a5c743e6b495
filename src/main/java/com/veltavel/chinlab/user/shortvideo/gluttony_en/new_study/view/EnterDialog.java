/*
 * Wraps an AlertDialog around a caller-supplied layout that must contain tv_context, tv_enter and
 * tv_cancel. The constructor wires the confirm and cancel listeners given to it, setContext fills
 * the message, and show and dismiss forward to the dialog. show and dismiss do nothing if the
 * constructor returned early.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class EnterDialog {
    private AlertDialog mDialog;
    private View mView;
    private TextView tv_context;
    private TextView tv_enter;
    private TextView tv_cancel;

    public EnterDialog(Context context, int layoutId, View.OnClickListener listener,View.OnClickListener cancelListener) {
        // A null context or a layout id of zero or less returns early and leaves every field null.
        // show and dismiss check mDialog for this case.
        if (context == null || layoutId <= 0) {
            return;
        }
        mDialog = new AlertDialog.Builder(context).create();
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        tv_context = mView.findViewById(R.id.tv_context);
        tv_enter = mView.findViewById(R.id.tv_enter);
        tv_cancel = mView.findViewById(R.id.tv_cancel);
        // Clicks go straight to the given listeners, and nothing here dismisses on click, so those
        // listeners must call dismiss when needed.
        tv_enter.setOnClickListener(listener);
        tv_cancel.setOnClickListener(cancelListener);
        if (mView == null) {
            return;
        }
        mDialog.setView(mView);
        //设置是否可取消的点击外部消失,传入true可以点击外部消失。
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            //去除window的背景
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * 设置内容
     * @param context
     */
    public void setContext(String context){
        tv_context.setText(context);
    }

    /**
     * 显示
     */
    public void show() {
        // A second show while the dialog is already visible is ignored.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 关闭
     */
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }
}
