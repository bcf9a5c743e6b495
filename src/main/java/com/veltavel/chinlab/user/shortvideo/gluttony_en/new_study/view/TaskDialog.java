/*
 * Shows a dialog with no title and a transparent background, holding a title, a main image and an
 * enter button whose click goes to a listener the caller supplies. init inflates and binds the
 * layout inside the constructor, so setTitle and setImgMain can be called before show. show sizes
 * the window to wrap its content once it is displayed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TaskDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.to_enter)
    ImageView toEnter;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;
    /**
     * Called only for the enter icon; it does not dismiss the dialog unless it does so itself.
     */
    private View.OnClickListener onClickListener;

    public TaskDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.onClickListener = onClickListener;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.task_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Unlike Start2SimpleDialog, tapping outside cancels this dialog.
        setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener((v) -> dismiss());
        toEnter.setOnClickListener(onClickListener);
    }

    /**
     * Overloads Dialog.setTitle instead of overriding it, so a String argument sets the tvTitle
     * text rather than the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * imgId must be a drawable resource id.
     */
    public void setImgMain(int imgId) {
        ivMain.setImageResource(imgId);
    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
