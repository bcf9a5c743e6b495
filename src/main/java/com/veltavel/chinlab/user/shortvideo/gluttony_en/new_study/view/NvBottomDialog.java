/*
 * Wraps an AlertDialog around an inflated layout and routes its buttons to an
 * NvBottomDialogInterface. The animStyle argument picks the set of controls and also sets the
 * window gravity. Gravity.BOTTOM wires the reselect, exit-shoot and cancel controls; any other
 * value wires the enter and cancel controls of a confirm layout. The fields of the branch not
 * taken stay null, so only the setters for the chosen layout can be used. If the context is null
 * or layoutId is not positive, the constructor returns at once and mDialog stays null, which makes
 * show and dismiss do nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;

public class NvBottomDialog {

    /**
     * Null when the constructor returned early; show and dismiss both check for this.
     */
    private AlertDialog mDialog;
    private View mView;

    private TextView btn_line;
    private TextView tv_context;
    private TextView tv_enter;
    private TextView tv_cancel;

    private TextView tv_reselect;
    private TextView tv_exit_shoot;
    private Button btn_cancel ;

    private NvBottomDialogInterface nvBottomDialogInterface;


    public NvBottomDialog(Context context, int layoutId, final NvBottomDialogInterface listener, int animStyle) {
        if (context == null || layoutId <= 0) {
            return;
        }
        mDialog = new AlertDialog.Builder(context).create();
        nvBottomDialogInterface = listener ;
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        // The layout passed in must contain tv_reselect, tv_exit_shoot and btn_cancel when BOTTOM
        // is requested.
        if(animStyle == Gravity.BOTTOM){
            tv_reselect = (TextView) mView.findViewById(R.id.tv_reselect);
            tv_exit_shoot = (TextView) mView.findViewById(R.id.tv_exit_shoot);
            btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);
            // Reselect and exit-shoot only notify the listener and leave the dialog open. Only
            // cancel also dismisses it.
            tv_reselect.setOnClickListener(new View.OnClickListener() {//重选
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    nvBottomDialogInterface.clickReselect();
                }
            });
            tv_exit_shoot.setOnClickListener(new View.OnClickListener() {//退出采集
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    nvBottomDialogInterface.clickExitShoot();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    nvBottomDialogInterface.clickCance();
                    dismiss();
                }
            });

        }else {
            // Any other gravity expects the confirm layout. Both of its buttons notify the
            // listener and then dismiss.
            tv_context = (TextView) mView.findViewById(R.id.tv_context);
            tv_enter = (TextView) mView.findViewById(R.id.tv_enter);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            btn_line = (TextView) mView.findViewById(R.id.btn_line);
            tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    nvBottomDialogInterface.clickEnterEnter();
                    dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    nvBottomDialogInterface.clickEnterCancel();
                    dismiss();
                }
            });

        }
        if (mView == null)
            return;
        mDialog.setView(mView);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The same animStyle value places the window. The transparent background lets the
            // layout draw its own shape.
            window.setGravity(animStyle);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Usable only with the BOTTOM layout, the only case that looks up tv_exit_shoot; tv_reselect
     * below is the same.
     */
    public void setTvexitshoot(String setTvexitshoot){//设置退出采集
        tv_exit_shoot.setText(setTvexitshoot);
    }

    public void setTvreselectName(String setTvreselectName){//设置重选
        tv_reselect.setText(setTvreselectName);
    }
    public void noShowreselect(){//隐藏重选
        tv_reselect.setVisibility(View.GONE);
    }


    /**
     * Usable only with the non-BOTTOM layout, the only case that looks up tv_context.
     */
    public void setContext(String context) {
        tv_context.setText(context);
    }

    public void show() {
        // Does nothing while the dialog is already showing, so repeated calls do not show it
        // again.
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * The wrapper calls the tracker, then the caller's listener, then dismisses. It is attached to
     * the root view, so it only gets taps that no clickable child takes first.
     */
    public void setOnClickListener(final View.OnClickListener listener) {
        if (mView == null || listener == null)
            return;
        View.OnClickListener wrapperListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                listener.onClick(view);
                dismiss();
            }
        };
       mView.setOnClickListener(wrapperListener);
    }

}
