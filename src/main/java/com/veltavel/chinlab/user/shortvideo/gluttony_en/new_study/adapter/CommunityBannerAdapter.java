/*
 * Feeds a banner where each page shows up to three recommended topics. The data is a list of
 * pages, and each page is a list of CommunityBean.RecommendTodayBean. onCreateHolder inflates one
 * header layout per page. onBindView fills slots 1 to 3 from items 0 to 2 of that page and hides
 * any slot without an item, so any items after the third are never shown. Clicking a filled slot
 * logs the click with Tracker and opens PlaylistDetailActivity with that item's playlist id under
 * the "playlist_id" extra.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommunityBannerAdapter extends BannerAdapter<List<CommunityBean.RecommendTodayBean>, CommunityBannerAdapter.BannerViewHolder> {

    /**
     * The Context passed to the constructor; the click listeners use it to start
     * PlaylistDetailActivity.
     */
    private Context context;

    /**
     * Each element of data becomes one banner page; a page with 5 items shows only the first 3.
     */
    public CommunityBannerAdapter(List<List<CommunityBean.RecommendTodayBean>> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner attaches the returned view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_community_header, parent, false);
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<CommunityBean.RecommendTodayBean> recommend_today, int position, int size) {
        // Slots the new page has no item for are hidden, so a recycled holder shows no slot left
        // over from an earlier page.
        if (recommend_today.size() > 0) {
            holder.tvName1.setText(recommend_today.get(0).getCn_topic_name());
            // The listener is set again on every bind, so a recycled holder opens the playlist of
            // the page it currently shows. It reads the item from the captured page list at click
            // time.
            holder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(0).getPlaylist_id()));
                }
            });
            // position 0 is the first banner page, and only that page shows the "new" marker on
            // slot 1. The explicit GONE stops a recycled holder from keeping the marker on later
            // pages.
            if (position == 0) {
                holder.ivNew1.setVisibility(View.VISIBLE);
            } else {
                holder.ivNew1.setVisibility(View.GONE);
            }
            holder.ll1.setVisibility(View.VISIBLE);
        } else {
            holder.ll1.setVisibility(View.GONE);
        }
        // Slot 2 has the same text, click and visibility handling as slot 1, but ivNew2 is never
        // changed here, so it keeps the visibility set in the layout.
        if (recommend_today.size() > 1) {
            holder.tvName2.setText(recommend_today.get(1).getCn_topic_name());
            holder.ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(1).getPlaylist_id()));
                }
            });

            holder.ll2.setVisibility(View.VISIBLE);
        } else {
            holder.ll2.setVisibility(View.GONE);
        }
        if (recommend_today.size() > 2) {
            holder.tvName3.setText(recommend_today.get(2).getCn_topic_name());
            // Both branches hide ivNew3, so the slot 3 marker is hidden whichever page this is.
            if (position == 0) {
                holder.ivNew3.setVisibility(View.GONE);
            } else {
                holder.ivNew3.setVisibility(View.GONE);
            }
            holder.ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(2).getPlaylist_id()));
                }
            });
            holder.ll3.setVisibility(View.VISIBLE);
        } else {
            holder.ll3.setVisibility(View.GONE);
        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields stay null until ButterKnife.bind runs in the constructor, and again after
         * the binding is unbound.
         */
        @BindView(R.id.tv_name_1)
        TextView tvName1;

        @BindView(R.id.iv_new_1)
        ImageView ivNew1;

        @BindView(R.id.ll_1)
        RelativeLayout ll1;

        @BindView(R.id.tv_name_2)
        TextView tvName2;

        @BindView(R.id.iv_new_2)
        ImageView ivNew2;

        @BindView(R.id.ll_2)
        RelativeLayout ll2;

        @BindView(R.id.tv_name_3)
        TextView tvName3;

        @BindView(R.id.iv_new_3)
        ImageView ivNew3;

        @BindView(R.id.ll_3)
        RelativeLayout ll3;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated BannerViewHolder_ViewBinding, which
            // throws if any of the nine ids is missing from fragment_community_header.
            ButterKnife.bind(this, itemView);
        }
    }
}
