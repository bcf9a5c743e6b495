/*
 * Builds a bottom-anchored AlertDialog with four text options, each of which reports to its own
 * PersonalInfoInface callback. The constructor creates the dialog, inflates the view and wires the
 * clicks all at once; show and dismiss only drive the dialog afterward. Tapping an option does not
 * close the dialog by itself, so the callback or the caller has to call dismiss. A null context
 * leaves mDialog null, and then show and dismiss do nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PersonalInfoInface;

public class PersonalInfoPop {
    private AlertDialog mDialog;
    private View mView;

   private TextView tv_nan;

    private TextView tv_nv;

    private TextView tv_no_show;

    private TextView tv_cancel;

    private PersonalInfoInface personalInfoInface;

    public PersonalInfoPop(Context context, final PersonalInfoInface personalInfoInface, int type) {
        if (context == null) return;
        mDialog = new AlertDialog.Builder(context).create();
        this.personalInfoInface = personalInfoInface;
        // Inflated with no parent, so the XML root's layout attributes are not applied and its
        // size is set by hand below.
        mView = LayoutInflater.from(context).inflate(R.layout.pop_personal_info, null);

        tv_nan = mView.findViewById(R.id.tv_nan);
        tv_nv = mView.findViewById(R.id.tv_nv);
        tv_no_show = mView.findViewById(R.id.tv_no_show);
        tv_cancel = mView.findViewById(R.id.tv_cancel);

        tv_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                personalInfoInface.clickNan();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                personalInfoInface.clickNv();
            }
        });
        tv_no_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                personalInfoInface.clickNoShow();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                personalInfoInface.clickCancel();
            }
        });
        if (mView == null) return;
        mDialog.setView(mView);
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // 无父布局inflate出的View没有LayoutParams
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Forces the content to the full screen width in pixels, whatever width the layout asked
        // for.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        mView.setLayoutParams(layoutParams);
        // Gravity.BOTTOM pins the dialog window to the bottom edge of the screen.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置style
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void show() {
        // The isShowing check makes repeated calls to show harmless.
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }
}
