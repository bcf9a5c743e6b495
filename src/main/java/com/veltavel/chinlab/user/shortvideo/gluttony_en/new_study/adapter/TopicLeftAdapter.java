/*
 * Lists channels by name with one selected row, which starts at index 0 and is marked by a visible
 * line, a white background and a selected name. Tapping any other row moves the selection there,
 * redraws every row, and passes that channel's children list to the listener. Tapping the selected
 * row only reports the click to Tracker. The caller's list is kept without a copy, so outside
 * changes show up at the next rebind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TopicLeftClickListener;

import java.util.List;

public class TopicLeftAdapter extends RecyclerView.Adapter<TopicLeftAdapter.MyViewHolder> {
    private Context context;
    private List<TopicTagAllBean.ResultBean> datas;
    /**
     * Starts at 0 so the first row is highlighted; with an empty list no row matches and nothing
     * is highlighted.
     */
    private int selected_index = 0;
    private TopicLeftClickListener topicLeftClickListener;

    public TopicLeftAdapter(Context context, TopicLeftClickListener topicLeftClickListener, List<TopicTagAllBean.ResultBean> data) {
        this.context = context;
        this.datas = data;
        this.topicLeftClickListener = topicLeftClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_left_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(datas.get(position).getChannel_name());
        // Both branches set line, background, text state and listener, so a recycled holder never
        // keeps the other state.
        if (position == selected_index) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llParent.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvName.setSelected(true);
            // The selected row gets a listener that does not notify topicLeftClickListener, so
            // tapping it again does not reload the same children.
            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                }
            });
        } else {
            // INVISIBLE, unlike GONE, keeps the line's space in the layout, so selected and
            // unselected rows keep the same width.
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.llParent.setBackgroundColor(context.getResources().getColor(R.color.color_f9f9fa));
            holder.tvName.setSelected(false);
            holder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Uses the position captured when this row was bound. The selection is stored
                    // before notifyDataSetChanged, so the rebind moves the highlight from the old
                    // row to the new one, and the listener is called afterwards with the children
                    // of the tapped channel.
                    selected_index = position;
                    notifyDataSetChanged();
                    topicLeftClickListener.onClickItem(datas.get(position).getChildren_channel());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so it reflects outside changes, but rows only redraw
        // after a notify.
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
