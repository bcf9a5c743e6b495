package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Shows the invite link's QR code for someone nearby to scan. A tap on the code, the button or
 * outside closes it.
 */
public class ShowQRCodeDialog extends Dialog {

    public ShowQRCodeDialog(@NonNull Context context, Bitmap qrCode) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_qr_code);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        ivQrCode.setImageBitmap(qrCode);
        ivQrCode.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
