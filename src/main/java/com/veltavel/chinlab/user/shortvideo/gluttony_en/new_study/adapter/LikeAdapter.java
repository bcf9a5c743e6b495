/*
 * Reports a fixed 14 rows of item_like and sizes each row's video icon from the width given to the
 * constructor. The icon height is set once, when a holder is created, not on each bind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.ViewHodler> {
    private Context context;
    /**
     * Read by each inner holder when it is created, to derive the icon height.
     */
    private int width;

    public LikeAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like, parent, false);
        return new ViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, int position) {
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always has 14 rows.
        return 14;
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        FrameLayout flItemLike;
        TextView tvLikeCount;
        ImageView ivVideoIcon;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            flItemLike = itemView.findViewById(R.id.fl_item_like);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            ivVideoIcon = itemView.findViewById(R.id.iv_video_icon);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivVideoIcon.getLayoutParams();
            // Integer arithmetic divides by 3 first, then scales by 180/124. For example, a width
            // of 1080 gives 360, then 64800 / 124 = 522. A width of 1000 gives 333, then 59940 /
            // 124 = 483.
            layoutParams.height = (width / 3) * 180 / 124;
            ivVideoIcon.setLayoutParams(layoutParams);
        }
    }
}
