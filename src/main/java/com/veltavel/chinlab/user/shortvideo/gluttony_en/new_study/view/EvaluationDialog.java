/*
 * Shows a rating prompt with three choices and reports which one the user picked. The constructor
 * builds the window and binds three text views, and show() then sizes the window. Every click goes
 * through onClick, which opens the store page, opens FeedbackActivity or opens nothing, then sends
 * a score of 1, 2 or 3 through postData and dismisses the dialog. Touches outside and the back key
 * are both ignored, so picking a choice is the only way to close it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.FeedbackActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class EvaluationDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_next)
    TextView tvNext;
    Context context;
    public EvaluationDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Order matters here: the window feature request has to come before setContentView.
     * ButterKnife.bind must follow setContentView so that tvGood, tvFeedback and tvNext are set
     * before the listeners are attached.
     */
    private void init(){
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_evaluation_dialog,null);
        setContentView(view1);
        ButterKnife.bind(this, view1);
        tvGood.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key while the dialog is showing, so back never
                // dismisses it; every other key falls through to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && isShowing();
            }
        });
    }
    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so this background and width are the last ones applied to the
        // shown window. ColorDrawable(0) is fully transparent, the width is 287 dp converted to
        // pixels by Util.dip2px, and the height wraps the content.
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setLayout(Util.dip2px(context,287), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if(v.getId()==R.id.tv_good){
            try {
                // If no activity handles the market URI, startActivity throws, postData(1) is
                // skipped and only the stack trace is printed; the dialog is dismissed either way.
                Uri uri = Uri.parse(String.format("market://details?id=%s", context.getPackageName()));
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The new-task flag lets the store activity start even when context is not an
                // Activity.
                goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goMarket);

                postData(1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        }else if(v.getId()==R.id.tv_feedback){
            // Unlike the store path, this start has no try block, so a failure here propagates
            // before postData(2) and dismiss run.
            context.startActivity(new Intent(context,FeedbackActivity.class));
            postData(2);
            dismiss();
        }else if(v.getId()==R.id.tv_next){
            postData(3);
            dismiss();
        }
    }
    /**
     * Sends the choice as a string, together with the current user id, through
     * apiService.userAppScore: 1 for the store button, 2 for feedback and 3 for next. Both
     * callbacks are empty, so the reply changes nothing in this dialog.
     */
    private void postData(int value){
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.userAppScore(PublicResource.getInstance().getUserId(),String.valueOf(value)), new HttpCallBack(context) {
            @Override
            protected void onSuccess(BaseResult result) {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult res) {

            }
        });
    }
}
