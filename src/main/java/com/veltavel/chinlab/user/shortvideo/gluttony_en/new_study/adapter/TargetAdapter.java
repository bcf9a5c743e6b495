/*
 * Shows one card per entry of a list the caller hands in. Each card gets an avatar, loaded with
 * Glide from the media base URL plus the entry's image path, and two texts: the nickname and the
 * target. The adapter keeps the caller's list itself, so after that list changes the adapter must
 * be notified.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TargetListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;

/**
 * Other learners' study targets, shown for inspiration while the user edits their own: avatar,
 * nickname and target text per card.
 */
public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list, not a copy. It must not be null, since getItemCount reads its size
     * directly.
     */
    private List<TargetListBean.ResultBean> targets;

    public TargetAdapter(Context context, List<TargetListBean.ResultBean> targets) {
        this.context = context;
        this.targets = targets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_target with attachToRoot false, since the list adds the card itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_target, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view of the holder is set on each bind, so a recycled card shows only this entry's
        // data.
        TargetListBean.ResultBean target = targets.get(position);
        // The avatar path is relative to the media host, like every user_image the server sends.
        Glide.with(context).load(Config.DOWNLOAD_BASE_URL + target.getUser_image()).into(holder.ivHead);
        // A null nickname or target shows as blank text.
        holder.tvName.setText(target.getUser_nikename());
        holder.tvTarget.setText(target.getUser_target());
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    /**
     * Holds the three views, found once per inflated card, so binds skip the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTarget;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTarget = itemView.findViewById(R.id.tv_target);
        }
    }
}
