/*
 * Embeds a wheel date picker for a birthday and keeps the last picked date as a numeric string for
 * getBirthday. The title argument is read in onCreateView and is a timestamp string that sets the
 * starting date. showPicker runs from onActivityCreated, builds the picker and adds its content
 * view to the layout. Each wheel turn rebuilds a year-month-day string from the picker's current
 * values and converts it through saveBirthday, so the stored value follows the wheels with no
 * confirm step.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class NativeBirthdayFragment extends Fragment {

    @BindView(R.id.rl_native_seletebirthday)
    LinearLayout rl_native_seletebirthday;

    private String title;

    public static NativeBirthdayFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        NativeBirthdayFragment fragment = new NativeBirthdayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_birthday, container, false);


        ButterKnife.bind(this, view);

        readTitle();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showPicker();
    }

    /**
     * Must run before showPicker, which reads title. onCreateView calls it before
     * onActivityCreated runs.
     */
    public void readTitle() {
        title = getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void showPicker() {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10.f));
        Calendar calendar = Calendar.getInstance();

        // The range ends today. Calendar.MONTH counts from 0, hence the +1.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        picker.setRangeStart(1945, 1, 1);


        // A missing, empty or "0" title falls back to 1990-1-1 and stores that date, so
        // getBirthday has a value before any wheel moves. Otherwise title itself is kept as the
        // birthday, and TimeUtil.Tests must return three dash-separated numbers for year, month
        // and day. A non-numeric title throws NumberFormatException.
        if (!TextUtils.isEmpty(title) && !title.equals("0")) {
            birthday = title;
            String[] split = TimeUtil.Tests(Long.valueOf(Long.parseLong(birthday))).split("-");
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } else {
            String s = "1990-1-1";
            saveBirthday(s);
            picker.setSelectedItem(1990, 1, 1);

        }

        picker.setLabel(" ", " ", " ");


        picker.setOffset(2);
        picker.setDividerVisible(true);
        picker.setLineSpaceMultiplier(4.f);
        picker.setDividerColor(getResources().getColor(R.color.line_color));
        picker.setTextSize(18);
        picker.setLineColor(0xFFFFFFFF);
        picker.setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.color_999));
        picker.setCycleDisable(false);
        picker.setDividerRatio(0.f);
        // The confirm callback does nothing; the wheel listener below captures the date instead.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

            }
        });
        // For example, turning the month wheel to 7 while 1990 and 15 are selected stores the
        // converted time for "1990-7-15".
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                saveBirthday(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                saveBirthday(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                saveBirthday(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });

        // The picker's content view goes into the layout instead of being shown as a dialog.
        View view = picker.getContentView();
        rl_native_seletebirthday.addView(view);
    }

    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    /**
     * Empty strings are skipped, and a ParseException leaves the previous value in place, so
     * getBirthday returns the last date that converted.
     */
    private void saveBirthday(String birthday) {
        try {
            if (!"".equals(birthday)) {
                this.birthday = "" + TimeUtil.StringToTime(birthday);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
