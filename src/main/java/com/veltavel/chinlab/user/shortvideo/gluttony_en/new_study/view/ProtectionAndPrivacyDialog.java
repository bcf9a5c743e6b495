package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

/**
 * Asks for consent to the service agreement and the privacy policy; both titles in the text open
 * their page (WebNewActivity type 2 and 1). Agreeing is stored, so the dialog is not asked for
 * again; refusing closes the host screen and leaves the flag unset. Back and outside touches do
 * not close it. Callers chain their next prompt on dismiss.
 */
public class ProtectionAndPrivacyDialog extends Dialog {

    private static final int LINK_COLOR = 0xFFFF8A00;

    public ProtectionAndPrivacyDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_protection_privacy);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        TextView tvContent = findViewById(R.id.tv_content);
        String content = context.getString(R.string.privacy_dialog_content);
        SpannableString text = new SpannableString(content);
        linkPage(text, content, context.getString(R.string.privacy_dialog_service), 2);
        linkPage(text, content, context.getString(R.string.privacy_dialog_privacy), 1);
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            PublicResource.getInstance().setIsWatchPrivacy(true);
            dismiss();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Makes the first occurrence of title in the text open the WebNewActivity page of that type.
     */
    private void linkPage(SpannableString text, String content, String title, int type) {
        int start = content.indexOf(title);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), WebNewActivity.class).putExtra("type", type));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
