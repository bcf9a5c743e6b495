/*
 * Shows collected items grouped into rows, where each row is one inner list of CollectDataBean.
 * The row header is a date taken from the group's first item, and the items are shown in a nested
 * vertical RecyclerView. Each bind creates a SentencePatternLibraryItemAdapter for that group. Its
 * click callback opens PlaylistDetailActivity with the tapped item's playlist_id, so all
 * navigation happens here and the inner adapter only reports taps.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CollectionNewClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SentencePatternLibraryAdapter extends RecyclerView.Adapter<SentencePatternLibraryAdapter.ViewHolder> {
    /**
     * Own outer list: the constructor and setData copy the caller's groups into it, so later
     * changes to the caller's outer list do not change what is shown until setData is called.
     */
    private List<List<CollectDataBean>> allLists = new ArrayList<>();
    private Context context;

    public SentencePatternLibraryAdapter(Context context, List<List<CollectDataBean>> allLists) {
        this.allLists.clear();
        this.allLists.addAll(allLists);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sentence_pattern_library, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List<CollectDataBean> list = allLists.get(position);

        // Each group must hold at least one item, and create_time is read as seconds since the
        // epoch, hence the times-1000 conversion to milliseconds below.
        Long l = list.get(0).getCreate_time();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(l * 1000L));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The year label appears only on rows whose date falls in January and is hidden otherwise.
        if (month == 1) {
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(String.valueOf(year));
        } else holder.tvYear.setVisibility(View.GONE);

        // Pads single digits to two places, so month 3 shows as "03" and day 9 as "09".
        if (month < 10) {
            holder.tvMonth.setText("0" + month);
        } else holder.tvMonth.setText(String.valueOf(month));


        if (day < 10) {
            holder.tvDay.setText("0" + day);
        } else holder.tvDay.setText(String.valueOf(day));

        // A new inner adapter is built on every bind, so a recycled holder's nested list is
        // replaced rather than updated.
        SentencePatternLibraryItemAdapter sentencePatternLibraryItemAdapter = new SentencePatternLibraryItemAdapter(list, new CollectionNewClick() {
            @Override
            public void onClickWord(CollectDataBean wordFavouriteBean, int position) {
                //跳转到详情页面

                context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id", wordFavouriteBean.getPlaylist_id()));
            }

        }, context);
        holder.recyclerView.setAdapter(sentencePatternLibraryItemAdapter);


    }

    @Override
    public int getItemCount() {
        return allLists.size();
    }

    /**
     * Replaces all groups with a copy of the given list and redraws every row.
     */
    public void setData(List<List<CollectDataBean>> list) {
        this.allLists.clear();
        this.allLists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        @BindView(R.id.tv_year_1)
        TextView tvYear;
        @BindView(R.id.tv_day_1)
        TextView tvDay;
        @BindView(R.id.tv_month_1)
        TextView tvMonth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.canScrollVertically();
            // Auto-measure lets the nested RecyclerView size itself to its items inside the outer
            // row.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
