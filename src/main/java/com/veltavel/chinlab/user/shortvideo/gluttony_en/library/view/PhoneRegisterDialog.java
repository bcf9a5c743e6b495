/*
 * Builds a fixed-width dialog from the phone_register_dialog layout and shows it as soon as it is
 * constructed. Afterward, showSelectBtn attaches the caller's handlers to the open and close
 * images. With type 1 the title, description and open image are replaced; other types keep the
 * layout's defaults.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;

public class PhoneRegisterDialog {
    private final AlertDialog ad;
    private Context context;
    private ImageView iv_open;
    private ImageView iv_close;
    private int type;
    private TextView tv_title;
    private TextView tv_desc;


    public PhoneRegisterDialog(Context context, int type) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.phone_register_dialog, null);
        builder.setView(view);
        this.type = type;
        ad = builder.create();
        iv_open = view.findViewById(R.id.iv_open);
        iv_close = view.findViewById(R.id.iv_close);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_title = view.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("恭喜你获得");
            tv_desc.setText("绑定手机号即可领取");
            iv_open.setImageResource(R.drawable.dialog_get);
        }

        // Window background and size are set after show(): the background becomes transparent, the
        // width is 281 dp in pixels and the height wraps the content.
        ad.show();
        Window window = ad.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(Util.dip2px(context,281), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Until this is called, tapping the open and close images does nothing.
     */
    public void showSelectBtn(View.OnClickListener openListener, View.OnClickListener closeListener) {

        iv_open.setOnClickListener(openListener);
        iv_close.setOnClickListener(closeListener);
    }

    public void dismiss() {
        ad.dismiss();
    }
}
