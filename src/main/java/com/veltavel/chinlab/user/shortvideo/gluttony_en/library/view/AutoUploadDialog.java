/*
 * Shows an app-update prompt whose text, download URL and behaviour come from a Bundle, and hands
 * the actual work to an UpLoadApkInterface. A flag of 1 makes the prompt mandatory: there is no
 * close icon, it is not cancelable and the back key is consumed. When update is true, the main
 * button calls download with the progress bar; otherwise it just dismisses. startDownload switches
 * the layout to the progress area and blocks back, each show resets the layout to the buttons, and
 * every dismiss calls showGuide on the callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.UpLoadApkInterface;

public class AutoUploadDialog extends Dialog implements View.OnClickListener{

    Activity context;
    private ImageView cancel;
    private TextView updateAlertCotent;
    private TextView tv_title;
    private TextView ok;
    private Bundle bundle;
    private ProgressBar pb_dactive;
    private LinearLayout ll_below;
    private RelativeLayout rl_back;

    private String appUrl,content,flag;
    /**
     * Defaults to true when the Bundle has no update key, so a bundle without it gives the update
     * button.
     */
    private final boolean update;

    private boolean is_downloading;

    private UpLoadApkInterface upLoadApkInterface;

    private static final int INSTALL_PACKAGES_REQUESTCODE = 5222;
    public String getFlag() {
        return flag;
    }

    /**
     * The bundle must be non-null, since its values are read at once; the layout is built here so
     * that show only has to reset state.
     */
    public AutoUploadDialog(Activity context, Bundle bundle, UpLoadApkInterface upLoadApkInterface) {
        super(context);
        this.bundle = bundle;
        this.context = context;
        this.upLoadApkInterface = upLoadApkInterface;
        flag = this.bundle.getString("flag");
        content = this.bundle.getString("content");
        appUrl = this.bundle.getString("appUrl");
        update = this.bundle.getBoolean("update", true);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.auto_upload_dialog);
        setCanceledOnTouchOutside(false);

        cancel = (ImageView) findViewById(R.id.iv_close);
        updateAlertCotent = (TextView) findViewById(R.id.tv_1);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ok = (TextView) findViewById(R.id.tv_submit);
        pb_dactive = (ProgressBar) findViewById(R.id.pb_dactive);
        ll_below =  findViewById(R.id.ll_below);
        rl_back = findViewById(R.id.rl_back);

        if ("1".equalsIgnoreCase(flag)) {
            setCancelable(false);
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        if(update){
            ok.setText(R.string.update_right_now);
            rl_back.setBackgroundResource(R.drawable.upload_apk_back);
        } else {
            ok.setText(R.string.i_know);
            rl_back.setBackgroundResource(R.drawable.upload_apk_back_1);
        }

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        updateAlertCotent.setText(content);
    }

    @Override
    public void show() {
        super.show();
        pb_dactive.setProgress(0);
        // The buttons are reset on every show, because startDownload may have hidden them and
        // shown the progress area since the last time.
        if(update){
            ok.setText(R.string.update_right_now);
        } else {
            ok.setText(R.string.i_know);
        }
        ok.setVisibility(View.VISIBLE);
        cancel.setVisibility("1".equalsIgnoreCase(flag) ? View.GONE : View.VISIBLE);
        ll_below.setVisibility(View.GONE);
        is_downloading = false;

        Window dialogWin = getWindow();
        dialogWin.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        // A fixed 287 by 353 dp size, converted to pixels for the current density, is applied on
        // every show.
        lp.width = Util.dip2px(context, 287);
        lp.height = Util.dip2px(context, 353);
        dialogWin.setLayout(lp.width,lp.height);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // In the update case the dialog stays open and the callback receives the progress bar to
        // drive.
        if (v.getId() == R.id.tv_submit) {
            if(update){
                upLoadApkInterface.download(appUrl,pb_dactive);
            }else{
                dismiss();
            }
        } else if (v.getId() == R.id.iv_close) {
            // dismiss already calls showGuide, so the callback receives showGuide first and close
            // second.
            dismiss();
            upLoadApkInterface.close();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (upLoadApkInterface != null){
            upLoadApkInterface.showGuide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A mandatory prompt consumes back before the download check; equals here and
        // equalsIgnoreCase elsewhere agree, because 1 has no case.
        if (keyCode == KeyEvent.KEYCODE_BACK && "1".equals(flag)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && is_downloading) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides both buttons so the dialog offers no way to close or restart while the progress row is
     * shown; is_downloading also makes back do nothing until the next show.
     */
    public void startDownload()
    {
        cancel.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        ll_below.setVisibility(View.VISIBLE);
        is_downloading = true;
    }
}
