package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * The sign-in rules, from the tip icon of the task page's sign-in card. Closed by its button or a
 * touch outside.
 */
public class SignInTipDialog extends Dialog {

    public SignInTipDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sign_in_tip_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.sign_in_tip_content);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
