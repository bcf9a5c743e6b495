/*
 * Shows video cover images from a list of VideoDetailBean results; tapping a cover passes its
 * position to TaskDetailInterface. Binding loads the cover with Glide from the download base URL
 * plus the item's image path. It shows a badge on the first item only when that item is flagged
 * at_head, and shows a formatted like count unless the adapter was built with type 1. The cover is
 * loaded again when a row is attached to the window. On detach, that load is cleared together with
 * Glide's memory cache.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideApp;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.TaskDetailInterface;

import java.util.List;

public class TaskViedoAdapter extends RecyclerView.Adapter<TaskViedoAdapter.MyViewHolder> {
    private List<VideoDetailBean.ResultBean> resultBeanList;
    private TaskDetailInterface taskDetailInterface;
    /**
     * A value of 1 hides the like count on every row; any other value shows it.
     */
    private int type;
    private Activity context;
    public TaskViedoAdapter(List<VideoDetailBean.ResultBean> resultBeanList,Activity context,TaskDetailInterface taskDetailInterface,int type){
        this.resultBeanList=resultBeanList;
        this.taskDetailInterface=taskDetailInterface;
        this.context=context;
        this.type=type;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_task_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The same URL, with the same fixed query suffix, is built again in
        // onViewAttachedToWindow, so the two must change together.
        GlideUtil.displayImg(context,holder.ivPic, Config.DOWNLOAD_BASE_URL + resultBeanList.get(position).getVideo_img()+"?imageView2/0/h/316",
                R.drawable.my_video_stance);
       holder.ivPic.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Tracker.onClick(v);
               taskDetailInterface.onClickItem(position);
           }
       });
       // Only the first position can carry the badge, and only when its at_head value is 1. All
       // other cases hide it, so recycled holders do not keep it.
       if (position==0&& resultBeanList.get(position).getAt_head()==1){
           holder.iv_icon.setVisibility(View.VISIBLE);
       }else {
           holder.iv_icon.setVisibility(View.GONE);
       }
       if (type==1){
           holder.tvLike.setVisibility(View.GONE);
       }else {
           holder.tvLike.setVisibility(View.VISIBLE);
           // The raw like value is turned into display text by DateUtil.getLikeNum, which decides
           // its format.
           holder.tvLike.setText(DateUtil.getLikeNum(resultBeanList.get(position).getLike()));
       }
    }

    @Override
    public int getItemCount() {
        return resultBeanList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; the list passed in becomes the adapter's
     * data directly.
     */
    public void setData(List<VideoDetailBean.ResultBean> refresData) {
        resultBeanList=refresData;
        notifyDataSetChanged();
    }
    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition returns NO_POSITION while the holder is not tied to a current item,
        // such as during a pending data change, and indexing the list with it would throw.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            GlideUtil.displayImg(context,holder.ivPic, Config.DOWNLOAD_BASE_URL + resultBeanList.get(position).getVideo_img()+"?imageView2/0/h/316",
                    R.drawable.my_video_stance);
        }
    }
    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the request on detach stops any pending load into this ImageView and releases
        // its image; the reload on attach puts the image back when the row returns.
        Glide.with(context).clear(holder.ivPic);
        // Empties Glide's whole in-memory cache, not just this row's image, so later loads for any
        // row can no longer be served from memory.
        GlideApp.get(context).clearMemory();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_like)
        TextView tvLike;
        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
