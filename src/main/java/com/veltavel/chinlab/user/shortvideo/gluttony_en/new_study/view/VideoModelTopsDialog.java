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
 * Explains the study modes the home page's start button can run. Built once by its callers and
 * shown again on each tap of the tips text.
 */
public class VideoModelTopsDialog extends Dialog {

    public VideoModelTopsDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.video_model_tips_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.video_model_tips_content);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
