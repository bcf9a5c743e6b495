/*
 * Shows short-video labels as tags, at most nine of them. Margins are chosen as if the tags sit in
 * rows of three. Labels of type 1 get the fb4919 text color and the red outline drawable, and all
 * others get white text and the white outline. A tap passes only the adapter position to the
 * VideoSelectClick given to the constructor.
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LabelShortBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoSelectClick;

import java.util.List;

public class ItemLabelAdapter extends RecyclerView.Adapter<ItemLabelAdapter.Viewhodler> {
    private List<LabelShortBean> entity;
    private Context context;
    private VideoSelectClick videoSelectClick;

    public ItemLabelAdapter(Context context, List<LabelShortBean> entity, VideoSelectClick videoSelectClic) {
        this.context = context;
        this.entity = entity;
        this.videoSelectClick = videoSelectClic;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes later
     * appear on the next notify.
     */
    public void setData(List<LabelShortBean> entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewhodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_label, parent, false);
        return new Viewhodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewhodler viewhodler, final int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewhodler.tv_label_context.getLayoutParams();
        // col is 1 for the first tag of each group of three, 2 for the middle one and 0 for the
        // last: positions 0, 1, 2, 3 give 1, 2, 0, 1. Outer tags get 24 on their outside edge and
        // 12 inside, middle tags get 12 on both sides, and every tag gets 24 on top and 0 at the
        // bottom. setMargins takes these values in pixels.
        int col = (position+1)%3;
        if (col == 1) {
            layoutParams.setMargins(24, 24, 12,0);
        }  else if (col == 0) {
            layoutParams.setMargins(12, 24, 24, 0);
        }else {
            layoutParams.setMargins(12, 24, 12, 0);
        }
        viewhodler.tv_label_context.setLayoutParams(layoutParams);

        if (entity.get(position).getType() == 1) {
            viewhodler.tv_label_context.setTextColor(context.getResources().getColor(R.color.color_fb4919));
            viewhodler.tv_label_context.setBackground(context.getResources().getDrawable(R.drawable.red_15_16du_line));
        } else {
            viewhodler.tv_label_context.setTextColor(context.getResources().getColor(R.color.white));
            viewhodler.tv_label_context.setBackground(context.getResources().getDrawable(R.drawable.white_15_16du_line));
        }
        viewhodler.tv_label_context.setText(entity.get(position).getLabel_name());

        // Only the index is passed, so the receiver has to map it back into its own list, which
        // must match what setData last received.
        viewhodler.tv_label_context.setOnClickListener(view -> videoSelectClick.videoClick(position));
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine: 12 labels show 9, 4 show 4, and null or empty shows 0.
        if (entity != null && entity.size() > 0) {
            if (entity.size() > 9) {
                return 9;
            } else {
                return entity.size();
            }
        }
        return 0;
    }

    public class Viewhodler extends RecyclerView.ViewHolder {
        TextView tv_label_context;

        public Viewhodler(@NonNull View itemView) {
            super(itemView);
            tv_label_context = itemView.findViewById(R.id.tv_label_context);
        }
    }

}
