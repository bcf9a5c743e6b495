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
 * Help of the study-record calendar: what a day's square and its colour mean. Closed by its button
 * or a touch outside.
 */
public class RecordHelpDialog extends Dialog {

    public RecordHelpDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.record_help_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.record_help_content);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
