/*
 * Shows up to four feedback-image slots in a RecyclerView. Slots holding picked images show a
 * delete button. While fewer than four images exist, one extra slot at the end shows an add
 * button. Image and delete clicks reach FeedInterface with the image string and position, and add
 * clicks reach it with the holder. The owner refreshes the slots by passing a new list to setData.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.FeedInterface;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {
    private Context context;
    /**
     * Owned copy of the images: the constructor and setData copy entries into it, so later edits
     * to the caller's list are not seen until setData runs.
     */
    private List<String> images = new ArrayList<>();
    private FeedInterface feedInterface;

    public FeedbackAdapter(List<String> strings, Context context, FeedInterface feedInterface) {
        images.addAll(strings);
        this.context = context;
        this.feedInterface = feedInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back, parent, false);
        return new MyViewHolder(views);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions below images.size() are image slots and the position equal to the size is the
        // add slot. With two images, positions 0 and 1 show images and position 2 shows the add
        // button.
        if (position <= images.size() - 1) {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            GlideUtil.displayImg(context, holder.ivImage, images.get(position));

            holder.flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (feedInterface != null) {
                        // The position and image are those captured at bind time, read from the
                        // adapter's own list when clicked.
                        feedInterface.clickImage(images.get(position), position);
                    }
                }
            });

            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (feedInterface != null) {
                        feedInterface.deleteImage(images.get(position), position);
                    }
                }
            });
        } else {
            // The add slot hides both the image and the delete button, since a recycled holder may
            // have been an image slot.
            holder.ivImage.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.VISIBLE);

            holder.flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (feedInterface != null) {
                        // The holder is passed instead of an image string, since this slot has
                        // none yet.
                        feedInterface.addImage(holder);
                    }
                }
            });
        }
    }

    public void setData(List<String> images) {
        // Clearing and refilling keeps the same list object that the bound click listeners read
        // from.
        this.images.clear();
        this.images.addAll(images);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one add slot while fewer than four images exist and caps the count at four. Three
        // images give 4 rows with the last one for adding. Four images give 4 rows with no add
        // slot. Six images still give 4 rows, so images past the fourth are not shown.
        if(images.size() < 4){
            return images.size()+1;
        }else{
            return 4;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.iv_add)
        public ImageView ivAdd;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;
        @BindView(R.id.fl_back)
        public FrameLayout flBack;
        @BindView(R.id.fl_pb)
        public FrameLayout fl_pb;
        @BindView(R.id.pb)
        public ProgressBar pb;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
