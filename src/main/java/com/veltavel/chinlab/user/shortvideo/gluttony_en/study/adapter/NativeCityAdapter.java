/*
 * Shows a list of WheelData names as plain TextViews built in code, reusing any recycled TextView
 * it gets. The row at the stored selection gets one color and every other row another. The
 * selection starts at -1, so no row is highlighted until it is set. The setter does not notify the
 * list, so the caller must refresh the list after calling it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.wx.wheelview.common.WheelData;

import java.util.ArrayList;

/**
 * City list of the profile editor: one name a row, the selected row highlighted.
 */
public class NativeCityAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<WheelData> list;
    /**
     * -1 matches no position.
     */
    private int selectedPosition = -1;

    public NativeCityAdapter(Context context, ArrayList<WheelData> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WheelData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The instanceof test also rejects a null convertView, which then leads to a new view.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 14dp is converted to pixels by screen density, for example 42 px at density 3.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        }
        textView.setText(list.get(position).getName());
        // The color is set on every bind, so a reused view never keeps an old highlight.
        textView.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.color_ffcc00 : R.color.color_666));
        return textView;
    }
}
