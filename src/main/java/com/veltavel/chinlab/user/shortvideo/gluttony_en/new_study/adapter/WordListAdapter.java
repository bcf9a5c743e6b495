/*
 * Shows collected words in a RecyclerView where each row is one group of CollectDataBean items
 * under a date header. The header date comes from the create_time, in seconds, of the group's
 * first item. The year shows on the first row, or on a later row whose year differs from the row
 * above. On the first row, when that date is the current day, a fixed label replaces the year and
 * the day and month are hidden. Each word becomes a tappable chip in a wrapping FlexboxLayout that
 * opens CollectionDetailNewActivity, and setData replaces all groups and redraws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Only the outer list is copied, so later changes to the caller's outer list reach the adapter
     * only through setData, while the inner group lists stay shared.
     */
    private List<List<CollectDataBean>> lists = new ArrayList<>();
    /**
     * 0 picks the orange chip layout and listener codes 13/34; any other value picks purple and
     * 14/35; it is also sent as type + 1 to the detail screen.
     */
    private int type;

    public WordListAdapter(Context context, int type, List<List<CollectDataBean>> lists) {
        this.context = context;
        this.type = type;
        this.lists.addAll(lists);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {
        List<CollectDataBean> collectDataBeanList = lists.get(position);

        // Each group must be non-empty, and the timestamp is in seconds: 1 becomes 1000 ms for
        // Date and isSameDay.
        final Long create_time = collectDataBeanList.get(0).getCreate_time();
        Date date = new Date(create_time * 1000);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        viewHolder.tvYear.setText(String.valueOf(year));

        // Recycled holders may carry hidden fields, so the first row makes all three visible
        // before deciding.
        if (position == 0) {
            viewHolder.tvYear.setVisibility(View.VISIBLE);
            viewHolder.tvDay.setVisibility(View.VISIBLE);
            viewHolder.tvMouth.setVisibility(View.VISIBLE);
            if (DateUtil.isSameDay(System.currentTimeMillis(), create_time * 1000, TimeZone.getDefault())) {
                viewHolder.tvYear.setText("今天");
                viewHolder.tvDay.setVisibility(View.GONE);
                viewHolder.tvMouth.setVisibility(View.GONE);
            } else {
                viewHolder.tvYear.setText(String.valueOf(year));
            }
        } else {
            // Resets the visibility that a recycled first-row holder may have left hidden.
            viewHolder.tvDay.setVisibility(View.VISIBLE);
            viewHolder.tvMouth.setVisibility(View.VISIBLE);
            // Reuses the calendar after year was already read; previous group 2023 and this one
            // 2022 shows the year, two rows in 2023 hide it.
            long create_time2 = lists.get(position - 1).get(0).getCreate_time();
            Date date2 = new Date(create_time2 * 1000);
            calendar.setTime(date2);
            int year2 = calendar.get(Calendar.YEAR);
            if (year2 != year) {
                viewHolder.tvYear.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvYear.setVisibility(View.GONE);
            }
        }

        // Pads to two digits: month 3 becomes "03", and 11 stays "11".
        if (month < 10) {
            viewHolder.tvMouth.setText("0" + month);
        } else {
            viewHolder.tvMouth.setText(String.valueOf(month));
        }
        if (day < 10) {
            viewHolder.tvDay.setText("0" + day);
        } else {
            viewHolder.tvDay.setText(String.valueOf(day));
        }

        // The holder may be recycled, so the old chips are removed first or they would pile up
        // under the new ones.
        viewHolder.fb_caption.removeAllViews();

        // A fresh flexbox per bind lays the chips out left to right and wraps them onto new lines.
        FlexboxLayout flexboxLayout = new FlexboxLayout(context);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);

        for (int i = 0; i < collectDataBeanList.size(); i++) {
            View view_item;
            if (type == 0) {
                // Inflated without a parent, so the flexbox supplies the layout params when the
                // chip is added.
                view_item = LayoutInflater.from(context).inflate(R.layout.collection_item_orange, null);
            } else {
                view_item = LayoutInflater.from(context).inflate(R.layout.collection_item_purple, null);
            }
            TextView tv_collection1 = view_item.findViewById(R.id.tv_collection);

            // Copies the loop index so each click callback reads its own item.
            int finalI = i;
            // The callback's type parameter shadows the field and is not used; the extra below
            // reads the outer field through WordListAdapter.this.
            view_item.setOnClickListener(new BaseOnClickListener(type == 0 ? 13 : 14, type == 0 ? 34 : 35, context, new BaseInterface() {
                @Override
                public void onClick(int type) {
                    context.startActivity(new Intent(context, CollectionDetailNewActivity.class)
                            .putExtra("word", collectDataBeanList.get(finalI).getContent())
                            .putExtra("videoId", collectDataBeanList.get(finalI).getVideo_id())
                            .putExtra("play_list_id", collectDataBeanList.get(finalI).getContent())
                            .putExtra("type", WordListAdapter.this.type + 1)
                            .putExtra("from_mine", true));
                }
            }));

            String content = collectDataBeanList.get(i).getContent();
            tv_collection1.setText(content);
            // Adding at index i keeps the chips in list order.
            flexboxLayout.addView(view_item, i);
        }
        viewHolder.fb_caption.addView(flexboxLayout);

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_mouth)
        TextView tvMouth;
        @BindView(R.id.fb_caption)
        FrameLayout fb_caption;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Replaces all groups and redraws every row.
     */
    public void setData(List<List<CollectDataBean>> lists) {
        this.lists.clear();
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }
}
