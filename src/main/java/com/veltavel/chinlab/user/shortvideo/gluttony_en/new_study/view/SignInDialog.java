/*
 * Shows a seven-slot sign-in streak dialog for a total count of signed-in days, labelling each
 * slot with a day number and giving days that are multiples of seven a larger reward. The
 * constructor does all of the setup: it inflates and binds the layout, gathers the bound views
 * into index-aligned lists, then uses day % 7 to pick today's slot, the highlighted earlier slots
 * and the seventh-day slot. show() then sizes the window each time the dialog appears.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends Dialog {

    @BindView(R.id.tv_sign_in_day)
    TextView tvSignInDay;
    @BindView(R.id.tv_have_integral_1)
    TextView tvHaveIntegral1;
    @BindView(R.id.iv_sign_in_1)
    ImageView ivSignIn1;
    @BindView(R.id.ll_bg_1)
    LinearLayout llBg1;
    @BindView(R.id.ll_guide_1)
    LinearLayout llGuide1;
    @BindView(R.id.tv_day_count_1)
    TextView tvDayCount1;
    @BindView(R.id.tv_have_integral_2)
    TextView tvHaveIntegral2;
    @BindView(R.id.iv_sign_in_2)
    ImageView ivSignIn2;
    @BindView(R.id.ll_bg_2)
    LinearLayout llBg2;
    @BindView(R.id.ll_guide_2)
    LinearLayout llGuide2;
    @BindView(R.id.tv_day_count_2)
    TextView tvDayCount2;
    @BindView(R.id.tv_have_integral_3)
    TextView tvHaveIntegral3;
    @BindView(R.id.iv_sign_in_3)
    ImageView ivSignIn3;
    @BindView(R.id.ll_bg_3)
    LinearLayout llBg3;
    @BindView(R.id.ll_guide_3)
    LinearLayout llGuide3;
    @BindView(R.id.tv_day_count_3)
    TextView tvDayCount3;
    @BindView(R.id.tv_have_integral_4)
    TextView tvHaveIntegral4;
    @BindView(R.id.iv_sign_in_4)
    ImageView ivSignIn4;
    @BindView(R.id.ll_bg_4)
    LinearLayout llBg4;
    @BindView(R.id.ll_guide_4)
    LinearLayout llGuide4;
    @BindView(R.id.tv_day_count_4)
    TextView tvDayCount4;
    @BindView(R.id.tv_have_integral_5)
    TextView tvHaveIntegral5;
    @BindView(R.id.iv_sign_in_5)
    ImageView ivSignIn5;
    @BindView(R.id.ll_bg_5)
    LinearLayout llBg5;
    @BindView(R.id.tv_day_count_5)
    TextView tvDayCount5;
    @BindView(R.id.tv_have_integral_6)
    TextView tvHaveIntegral6;
    @BindView(R.id.iv_sign_in_6)
    ImageView ivSignIn6;
    @BindView(R.id.ll_bg_6)
    LinearLayout llBg6;
    @BindView(R.id.tv_day_count_6)
    TextView tvDayCount6;
    @BindView(R.id.tv_have_integral_7)
    TextView tvHaveIntegral7;
    @BindView(R.id.iv_sign_in_7)
    ImageView ivSignIn7;
    @BindView(R.id.ll_bg_7)
    LinearLayout llBg7;
    @BindView(R.id.tv_day_count_7)
    TextView tvDayCount7;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_get_count)
    TextView tvGetCount;

    private Context context;
    /**
     * Day labels for slots 0 to 6; iconList and integralList use the same index, so one slot
     * number addresses all three lists.
     */
    private List<TextView> dayList;
    private List<TextView> integralList;
    private List<ImageView> iconList;
    /**
     * Holds only the four guide layouts, so valid slot indexes for this list are 0 to 3.
     */
    private List<LinearLayout> llBgList;
    private int day;

    public SignInDialog(@NonNull Context context, int day) {
        super(context);
        this.context = context;
        this.day = day;
        init();
    }

    private void init() {
        // Must come before setContentView, because Android refuses feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);//将dialog背景颜色设置为透明
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        setContentView(view);
        // Binding has to precede initView, because initView copies the bound fields into the slot
        // lists.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        initView();
        //天数 =7的倍数 特判
        for (int i = 0; i < 7; i++) {
            // Highlights slots 0 through today's slot. With a remainder of 1 to 4, today is slot
            // remainder-1, so day 10 highlights slots 0 to 2; with a remainder of 5, 6 or 0, today
            // is slot 0, 1 or 2.
            if (day % 7 > 0 && day % 7 < 5) {
                if (i <= (day % 7 - 1)) {
                    viewManagr(i);
                }
            } else {
                if (day % 7 == 5 && i == 0) {
                    viewManagr(i);
                }
                if (day % 7 == 6 && (i == 0 || i == 1)) {
                    viewManagr(i);
                }
                if (day % 7 == 0 && (i == 0 || i == 1 || i == 2)) {
                    viewManagr(i);
                }
            }
        }
        //判断总天数，任务进行切换显示
        if (day % 7 == 5) {
            sevenViewManagr(2);
            setSignInDay(0, day);
        } else if (day % 7 == 6) {
            sevenViewManagr(2);
            setSignInDay(1, day);
        } else if (day % 7 == 0) {
            sevenViewManagr(2);
            setSignInDay(2, day);
        } else {
            sevenViewManagr(6);
            setSignInDay(day % 7 - 1, day);
        }
        //刷新页头显示
        tvSignInDay.setText(day + "天");
        //关闭弹窗
        ivAccept.setOnClickListener(v -> SignInDialog.this.dismiss());
        // Only a day that is a multiple of seven earns ten per completed week plus ten, capped at
        // 50: day 21 gives 40, and day 35 gives 60, capped to 50.
        if (day % 7 == 0) {
            int k = (day / 7) * 10 + 10;
            if (k >= 50) {
                k = 50;
            }
            tvGetCount.setText("今日签到 +" + k + "积分");
        } else {
            tvGetCount.setText("今日签到 +5积分");
        }
    }

    /**
     * Slot i is today and slot j shows day + (j - i), filled forward from i and then backward. A
     * slot whose day is a multiple of seven shows the week reward: day 12 with i = 0 gives days 12
     * to 18, and slot 2 (day 14) shows 2*10+10 = 30. All other slots keep their reward text from
     * the layout.
     */
    @SuppressLint("SetTextI18n")
    private void setSignInDay(int i, int day) {
        for (int j = i; j < 7; j++) {
            if (j == i) {
                dayList.get(j).setText("今天");
            } else {
                dayList.get(j).setText("第" + ((j - i) + day) + "天");
            }
            int k = (j - i) + day;
            if (k % 7 == 0) {
                k = (k / 7) * 10 + 10;
                if (k >= 50) {
                    k = 50;
                }
                integralList.get(j).setText("" + k);
            }
        }
        for (int j = i - 1; j >= 0; j--) {
            dayList.get(j).setText("第" + (day - (i - j)) + "天");
            int k = day - (i - j);
            if (k % 7 == 0) {
                k = ((day - (i - j)) / 7) * 10 + 10;
                if (k >= 50) {
                    k = 50;
                }
                integralList.get(j).setText("" + k);
            }
        }
    }

    /**
     * Marks slot i as reached by showing its guide layout and recoloring its day label; any
     * exception, such as one from an index past the four guide layouts, is swallowed.
     */
    private void viewManagr(int i) {
        try {
            llBgList.get(i).setVisibility(View.VISIBLE);
            dayList.get(i).setTextColor(context.getResources().getColor(R.color.ff5d2a));
        } catch (Exception e) {
        }
    }

    /**
     * Styles slot i as the seventh-day slot with an accent color, a special icon and a placeholder
     * reward.
     */
    private void sevenViewManagr(int i) {
        try {
            dayList.get(i).setTextColor(context.getResources().getColor(R.color.fa2b05));
            iconList.get(i).setImageResource(R.drawable.icon_seven_sign_in);
            integralList.get(i).setText("20");
        } catch (Exception e) {
        }
    }

    private void initView() {
        llBgList = new ArrayList<>();
        llBgList.add(llGuide1);
        llBgList.add(llGuide2);
        llBgList.add(llGuide3);
        llBgList.add(llGuide4);
        dayList = new ArrayList<>();
        dayList.add(tvDayCount1);
        dayList.add(tvDayCount2);
        dayList.add(tvDayCount3);
        dayList.add(tvDayCount4);
        dayList.add(tvDayCount5);
        dayList.add(tvDayCount6);
        dayList.add(tvDayCount7);
        iconList = new ArrayList<>();
        iconList.add(ivSignIn1);
        iconList.add(ivSignIn2);
        iconList.add(ivSignIn3);
        iconList.add(ivSignIn4);
        iconList.add(ivSignIn5);
        iconList.add(ivSignIn6);
        iconList.add(ivSignIn7);
        integralList = new ArrayList<>();
        integralList.add(tvHaveIntegral1);
        integralList.add(tvHaveIntegral2);
        integralList.add(tvHaveIntegral3);
        integralList.add(tvHaveIntegral4);
        integralList.add(tvHaveIntegral5);
        integralList.add(tvHaveIntegral6);
        integralList.add(tvHaveIntegral7);
    }


    /**
     * Adds 0.5 before truncation to round to the nearest pixel: 330 dp at density 2.0 gives 660.5,
     * which truncates to 660.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Each time the dialog is shown, clears the window background and fixes the height at 330 dp
     * scaled for the device, with the width wrapping its content.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0)); //去除Dialog白色背景框
        //调整弹框大小
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, dip2px(context, 330));
    }
}
