/*
 * Lists school names from a list the caller supplies and reports a tapped name to the callback
 * given at construction. Each bind sets the row's text and replaces its click listener, so a tap
 * always reports the name of the row's current entry.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SchoolListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;

import java.util.List;

/**
 * The schools matching the typed name, one name a row; a tap hands the name to the SchoolClick.
 */
public class TextNewAdapter extends RecyclerView.Adapter<TextNewAdapter.ViewHolder> {
    /**
     * The caller's list, read at each count and bind; it must not be null.
     */
    private List<SchoolListBean.ResultBean> schools;
    private SchoolClick schoolClick;

    public TextNewAdapter(List<SchoolListBean.ResultBean> schools, SchoolClick schoolClick) {
        this.schools = schools;
        this.schoolClick = schoolClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No Context is kept here, so the parent's is used for inflating.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = schools.get(position).getSchool_name();
        holder.tvName.setText(name);
        // The lambda captures this row's name at bind time; when the holder is recycled, the next
        // bind installs a listener with the new name. schoolClick must be set by the time of a
        // tap.
        holder.tvName.setOnClickListener(v -> schoolClick.clickSchool(name));
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now; after the caller changes it, the adapter must be notified
        // before rows and count agree.
        return schools.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
