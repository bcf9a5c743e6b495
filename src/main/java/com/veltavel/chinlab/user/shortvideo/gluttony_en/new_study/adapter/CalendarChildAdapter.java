package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteBean;

import java.util.List;

/**
 * The squares of the study calendar, one per day, in the order the caller lays them out (a grid of
 * seven rows, so each column is a week). A day's colour follows its type: 0 no study (grey), 1
 * studied (orange), 2 studied and ahead of other learners (yellow), the same colours as the day
 * badge of the main screen.
 */
public class CalendarChildAdapter extends RecyclerView.Adapter<CalendarChildAdapter.ViewHolder> {

    static final int COLOR_NONE = 0xFFEDEDED;
    static final int COLOR_STUDIED = 0xFFFF8A00;
    static final int COLOR_AHEAD = 0xFFFFD02B;

    private Context context;
    private List<NoteBean> days;

    public CalendarChildAdapter(Context context, List<NoteBean> days) {
        this.context = context;
        this.days = days;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (days.get(position).getType()) {
            case 1:
                holder.viewDay.setBackgroundColor(COLOR_STUDIED);
                break;
            case 2:
                holder.viewDay.setBackgroundColor(COLOR_AHEAD);
                break;
            default:
                holder.viewDay.setBackgroundColor(COLOR_NONE);
        }
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View viewDay;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewDay = itemView.findViewById(R.id.view_day);
        }
    }
}
