package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.d;
import cn.qqtheme.framework.util.b;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Shows a date wheel whose initial value comes from the "title" argument, a timestamp string, and
 * keeps the chosen date as a timestamp string.
 */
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

    public void readTitle() {
        title = getArguments().getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void showPicker() {
        final d picker = new d(getActivity());
        picker.u(b.a(getActivity(), 10.f));
        Calendar calendar = Calendar.getInstance();

        // Calendar months start at 0, so one is added for the 1-based picker; today is the upper
        // bound.
        picker.d(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        picker.c(1945, 1, 1);


        // "0" or empty means no birthday yet; the default 1990-1-1 is then stored so getBirthday
        // returns a value without any selection.
        if (!TextUtils.isEmpty(title) && !title.equals("0")) {
            birthday = title;
            // The timestamp is formatted into year-month-day parts, for example "1990-1-1" splits
            // into 1990, 1 and 1.
            String[] split = TimeUtil.Tests(Long.valueOf(Long.parseLong(birthday))).split("-");
            picker.e(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } else {
            String s = "1990-1-1";
            saveBirthday(s);
            picker.e(1990, 1, 1);

        }

        picker.a(" ", " ", " ");


        picker.l(2);
        picker.d(true);
        picker.a(4.f);
        picker.k(getResources().getColor(R.color.line_color));
        picker.f(18);
        picker.j(0xFFFFFFFF);
        picker.i(getResources().getColor(R.color.white), getResources().getColor(R.color.color_999));
        picker.f(false);
        picker.b(0.f);
        picker.a(new d.d_2() {
            @Override
            public void a(String year, String month, String day) {

            }
        });
        // Each wheel change rebuilds the full date from the other two wheels' current values
        // before storing it.
        picker.a(new d.c() {
            @Override
            public void a(int index, String year) {
                saveBirthday(year + "-" + picker.c() + "-" + picker.f());
            }

            @Override
            public void b(int index, String month) {
                saveBirthday(picker.a() + "-" + month + "-" + picker.f());
            }

            @Override
            public void c(int index, String day) {
                saveBirthday(picker.a() + "-" + picker.c() + "-" + day);
            }
        });

        View view = picker.m();
        rl_native_seletebirthday.addView(view);
    }

    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    /**
     * Stores the parsed date as a string; on an empty or unparsable input the previous birthday is
     * kept.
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
