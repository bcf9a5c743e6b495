/*
 * Shows plain toasts from string resources. For a pronunciation score bean, it shows a custom
 * toast at the top of the screen using one of three inflated panels. showToast first places the
 * overall score in a band, then may lift the result to the best panel based on fluency and
 * integrity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;

public class ToastUtils {
    public static void show(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context mContext, XSResultBean.ResultBean bean) {
        View view;
        int result = 1;//  1 ：good_job  2 ：not_bad_job  3：bad_job
        // Bands are 80 and above gives 1, 60 up to but not including 80 gives 2, and below 60
        // gives 3. For example, an overall score of 70 gives 2.
        if (bean.getOverall() >= 80) {
            result = 1;
        } else if (bean.getOverall() >= 60 && bean.getOverall() < 80) {
            result = 2;
        } else if (bean.getOverall() < 60) {
            result = 3;
        }

        // This overrides the band: an overall of 50 with fluency 85 and integrity 60 still shows
        // good_job. Both limits are strict, so a fluency of exactly 80 does not qualify.
        if (bean.getFluency().getOverall() > 80 && bean.getIntegrity() > 50) {
            result = 1;
        }
        //根据评分选择要显示的面板
        if (result == 1) {
            view = LayoutInflater.from(mContext.getApplicationContext())
                    .inflate(R.layout.good_job, null);
        } else if (result == 2) {
            view = LayoutInflater.from(mContext.getApplicationContext())
                    .inflate(R.layout.not_bad_job, null);
        } else {
            view = LayoutInflater.from(mContext.getApplicationContext())
                    .inflate(R.layout.bad_job, null);
        }
        Toast toast = new Toast(mContext.getApplicationContext());
        //设置Toast显示位置：顶部
        toast.setGravity(Gravity.TOP, 0, 0);
        //设置显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置view
        toast.setView(view);
        toast.show();
    }
}
