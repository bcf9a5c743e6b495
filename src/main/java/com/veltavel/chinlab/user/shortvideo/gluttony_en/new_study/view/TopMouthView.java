/*
 * Shows a month label and hides some of four marker views depending on an index. The constructors
 * inflate a layout and bind its views into the fields. setData then formats the label from a
 * millisecond timestamp and applies the index rule, and getRlView gives callers the bound
 * container.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.util.Calendar;
import java.util.Date;

public class TopMouthView extends View {

    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    public RelativeLayout getRlView() {
        return rlView;
    }



    public TopMouthView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopMouthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_top_mouth, null);
        // Binds against the freshly inflated layout, which was inflated with no parent.
        ButterKnife.bind(this, view);
    }

    /**
     * date must be non-null, because it is unboxed to milliseconds.
     */
    public void setData(int index,Long date){
        Calendar c = Calendar.getInstance();

        c.setTime(new Date(date));
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added for display.
        int month = c.get(Calendar.MONTH) + 1;
        // December shows the year above the month; other months put a space there instead, so the
        // label always has two lines.
        if (month==12){
            tvMouth.setText(year + "\n" + month + "月");

        }else {
            tvMouth.setText(" \n" + month + "月");

        }

        // Indexes 0 and 2 hide view3 to view6, 3 hides view4 to view6, 4 hides view5 and view6, 5
        // hides view6, and any other index hides nothing. Views are only ever set GONE and never
        // made visible again, so a reused instance keeps whatever was hidden earlier.
        if (index ==3){
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);

        }else if (index ==4){
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);

        }else if (index==5){
            view6.setVisibility(View.GONE);

        }else if (index ==2){
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

        }else if (index ==0){
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

        }

    }
}
