/*
 * Shows collected topics as tappable rows, each opening a playlist screen for its topic. The rows
 * come from a private list, filled at construction and refilled by setData, which clears, copies
 * and redraws in one call. setData is the only way to change the rows after construction.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics the user collected, one "#name" a row; a tap opens the topic's playlist.
 */
public class TopicLibraryAdapter extends RecyclerView.Adapter<TopicLibraryAdapter.ViewHolder> {
    private Context context;
    /**
     * Its own copy, so the caller's list may change until setData hands it in again.
     */
    private List<CollectDataBean> topics = new ArrayList<>();

    public TopicLibraryAdapter(Context context, List<CollectDataBean> topics) {
        this.context = context;
        // Copies the entries rather than keeping the list; passing null throws here.
        this.topics.addAll(topics);
    }

    /**
     * Replaces the rows with a copy of the list and redraws them.
     */
    public void setData(List<CollectDataBean> topics) {
        // Cleared before the copy so old and new rows never mix. notifyDataSetChanged then redraws
        // every row, since no finer change is reported.
        this.topics.clear();
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_library, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectDataBean topic = topics.get(position);
        // A name "travel" shows as "#travel"; a null name shows as "#null".
        holder.tvName.setText("#" + topic.getCn_name());
        // The topic is captured at bind time, so a recycled row opens the playlist of the entry it
        // now shows; the id goes under the extra key "playlist_id".
        holder.tvName.setOnClickListener(v -> context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                .putExtra("playlist_id", topic.getPlaylist_id())));
    }

    @Override
    public int getItemCount() {
        // Size of the private copy, so it matches what setData last handed in.
        return topics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
