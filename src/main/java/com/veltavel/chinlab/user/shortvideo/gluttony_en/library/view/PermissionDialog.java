/*
 * Shows a permission dialog with read, camera and record rows chosen by the arg constant. init
 * inflates the layout, hides the rows the arg does not cover, and sends clicks on each row and on
 * the agree and exit buttons to onClick. Agree calls PermissionInterface.onSelectAll and then
 * dismisses; exit only dismisses. Both init and show make the window background transparent, so
 * only the layout's own drawing is visible.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;

public class PermissionDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for arg; init hides rows only for READ, READCAMERAD and READRECORD, and with any
     * other value all three rows stay visible.
     */
    public static final int READ = 1;
    public static final int CAMERA = 2;
    public static final int RECORD = 3;
    public static final int READCAMERAD = 4;
    public static final int READRECORD = 5;
    public static final int READCAMERADRECORD = 6;
    public static final int CAMERADRECORD = 7;
    Context context;
    private int arg;
    private RelativeLayout rl_camera;
    private RelativeLayout rl_record;
    private PermissionInterface permissionInterface;
    private RelativeLayout rl_read;

    public PermissionDialog(@NonNull Context context, int arg, PermissionInterface permissionInterface) {
        super(context);
        this.context = context;
        this.arg = arg;
        this.permissionInterface = permissionInterface;
        init();
    }

    private void init() {
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(0x00000000);  // getDecorView()是Dialog的顶上一层
        setContentView(R.layout.permission_dialog);
        rl_read = findViewById(R.id.rl_read);
        ImageView iv_all = findViewById(R.id.agree);
        TextView cancel = findViewById(R.id.exit);
        rl_camera = findViewById(R.id.rl_camera);
        rl_record = findViewById(R.id.rl_record);
        cancel.setOnClickListener(this);
        iv_all.setOnClickListener(this);
        rl_read.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
        rl_record.setOnClickListener(this);
        if (arg == READ) {
            rl_camera.setVisibility(View.GONE);
            rl_record.setVisibility(View.GONE);
        } else if (arg == READCAMERAD) {
            rl_record.setVisibility(View.GONE);
        } else if (arg == READRECORD) {
            rl_camera.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // The transparent background is set again after super.show(), so no default dialog frame
        // is drawn around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the Tracker first, including clicks on the three rows.
        Tracker.onClick(v);
        if (v.getId() == R.id.agree) {
            // Requires the constructor to have been given a non-null permissionInterface.
            permissionInterface.onSelectAll();
            this.dismiss();
        } else if (v.getId() == R.id.exit) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
