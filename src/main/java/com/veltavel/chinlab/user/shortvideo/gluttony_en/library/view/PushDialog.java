/*
 * Builds a dialog from the push_dialog layout and shows it from the constructor, with a
 * transparent window 281 dp wide. Afterward, showSelectBtn connects the open and close images to
 * the caller's listeners.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;

public class PushDialog {
    private final AlertDialog ad;
    private Context context;
    private ImageView iv_open;
    private ImageView iv_close;

    public PushDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.push_dialog, null);
        builder.setView(view);
        ad = builder.create();
        iv_open = view.findViewById(R.id.iv_open);
        iv_close = view.findViewById(R.id.iv_close);
        // Window background and layout are set after show(), on the window the shown dialog uses.
        ad.show();
        Window window = ad.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(Util.dip2px(context,281), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Passing null for either listener leaves that image with no click action.
     */
    public void showSelectBtn(View.OnClickListener openListener, View.OnClickListener closeListener) {
        iv_open.setOnClickListener(openListener);
        iv_close.setOnClickListener(closeListener);
    }

    public void dismiss() {
        ad.dismiss();
    }
}
