/*
 * Shows one header row followed by one card per playlist, drawn from a private copy of the
 * supplied list. Position 0 uses the top layout and binds nothing, and position p above 0 reads
 * list index p - 1, so the item count is the list size plus one. Each card shows "#" followed by
 * the item's cn_name and up to four tag views chosen by the digits of its push level. Tapping a
 * card opens the playlist detail screen with the playlist id. setData swaps the copy and redraws
 * every row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicChannelPlaylistBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailListAdapter extends RecyclerView.Adapter<TopicDetailListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Filled with addAll, so later adds or removes on the caller's list do not reach the adapter
     * until setData is called.
     */
    private List<TopicChannelPlaylistBean.ResultBean> result = new ArrayList<>();

    public TopicDetailListAdapter(Context context, List<TopicChannelPlaylistBean.ResultBean> resultBeanList) {
        this.context = context;
        result.addAll(resultBeanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType comes from getItemViewType: 1 means the header at position 0, and any other
        // value means a playlist card.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_detail_top, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_detail_list, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The header row carries no data, and its layout may lack the nullable fields used below.
        if (position == 0) {
            return;
        }
        // Shifts past the header, so position 3 reads result.get(2) and the last position reads
        // the last element.
        int data_position = position - 1;
        try {
            final TopicChannelPlaylistBean.ResultBean resultBean = result.get(data_position);
            holder.tvName.setText("#" + resultBean.getCn_name());
            // Splitting on the empty pattern yields one-character strings, so "13" becomes ["1",
            // "3"]; the isEmpty check below skips any empty element.
            String[] str = resultBean.getPush_level().split("");
            // All four flags start false, so every tag whose digit is absent from the string ends
            // up hidden.
            Boolean[] level = new Boolean[]{false, false, false, false};

            // Each digit 0 to 3 turns on one tag; other digits are ignored, and a repeated digit
            // has no further effect. A non-digit character is skipped like any other ignored
            // character.
            for (int i = 0; i < str.length; i++) {
                // Worked case "13": index 1 and index 3 are set, so tvSimple and tvRealWorld show
                // while tvStart and tvStepUp are gone. A digit from 4 to 9 sets nothing.
                if (!str[i].isEmpty() && Character.isDigit(str[i].charAt(0))) {
                    int index = Integer.parseInt(str[i]);
                    if (index == 0) {
                        level[0] = true;
                    }
                    if (index == 1) {
                        level[1] = true;
                    }
                    if (index == 2) {
                        level[2] = true;
                    }
                    if (index == 3) {
                        level[3] = true;
                    }
                }
            }

            // Visibility is set in both branches because holders are recycled, and a row would
            // otherwise keep a tag shown for an earlier item.
            if (level[0]) {
                holder.tvStart.setVisibility(View.VISIBLE);
            } else {
                holder.tvStart.setVisibility(View.GONE);
            }

            if (level[1]) {
                holder.tvSimple.setVisibility(View.VISIBLE);
            } else {
                holder.tvSimple.setVisibility(View.GONE);
            }

            if (level[2]) {
                holder.tvStepUp.setVisibility(View.VISIBLE);
            } else {
                holder.tvStepUp.setVisibility(View.GONE);
            }

            if (level[3]) {
                holder.tvRealWorld.setVisibility(View.VISIBLE);
            } else {
                holder.tvRealWorld.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this row's final resultBean, so
            // a tap always opens the playlist currently shown in the card.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id", resultBean.getPlaylist_id()));
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still yields a count of 1 and shows the header
        // alone.
        return result.size() + 1;
    }

    public void setData(List<TopicChannelPlaylistBean.ResultBean> resultBeanList) {
        // Clears then refills the adapter's own list, then redraws all rows, header included.
        result.clear();
        result.addAll(resultBeanList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Must match the cases in onCreateViewHolder: 1 selects the top layout and 2 falls to the
        // default list layout.
        return position == 0 ? 1 : 2;
    }

    /**
     * Each field is marked nullable because the header layout may not contain it; ButterKnife
     * fills the fields when the holder is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;

        @BindView(R.id.tv_simple)
        @Nullable
        View tvSimple;

        @BindView(R.id.tv_step_up)
        @Nullable
        View tvStepUp;

        @BindView(R.id.tv_real_world)
        @Nullable
        View tvRealWorld;

        @BindView(R.id.ll_right)
        @Nullable
        LinearLayout llRight;

        @BindView(R.id.card_view)
        @Nullable
        FrameLayout cardView;

        @BindView(R.id.tv_start)
        @Nullable
        View tvStart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
