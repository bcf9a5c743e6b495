/*
 * Shows a list of collected videos, each row with a rounded thumbnail and a like count formatted
 * by DateUtil.getLikeNum. The thumbnail URL is the stored image path appended to
 * Config.DOWNLOAD_BASE_URL. Tapping the thumbnail copies five fields of the item into a
 * VideoDetailBean.ResultBean and starts PlayerNewActivity with it under the "data" extra. The list
 * passed in is kept by reference, so a caller that changes it must also notify this adapter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

public class VideoLibraryItemAdapter extends RecyclerView.Adapter<VideoLibraryItemAdapter.ViewHolder> {
    /**
     * Shared with the caller, not copied; getItemCount and every bind read this same list.
     */
    private List<CollectDataBean> collectDataBeanList;
    private Context context;
    public VideoLibraryItemAdapter(Context context, List<CollectDataBean> collectDataBeanList) {
        this.context = context;
        this.collectDataBeanList = collectDataBeanList;
    }

    @NonNull
    @Override
    public VideoLibraryItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the item layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_video_library, parent, false);
        return new VideoLibraryItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The path is joined to the base URL by plain string concatenation, so it has to be
        // relative to that base.
        GlideUtil.displayRoundImg(context, holder.ivVideoIcon1, Config.DOWNLOAD_BASE_URL + collectDataBeanList.get(position).getVideo_img(), R.drawable.video_default_small, 5);
        holder.tvLikeCount1.setText(DateUtil.getLikeNum(collectDataBeanList.get(position).getLike()));
        // position is captured at bind time and the list is read at click time, so if the list
        // changes without a rebind the tap opens whatever item now sits at that index, or throws
        // if the list got shorter.
        holder.ivVideoIcon1.setOnClickListener(new BaseOnClickListener(34, 33, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                // Only user id, video id, image, name and ratio are filled; every other field of
                // the bean keeps its default.
                VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                resultBean.setUser_id(collectDataBeanList.get(position).getUser_id());
                resultBean.setVideo_id(collectDataBeanList.get(position).getVideo_id());
                resultBean.setVideo_img(collectDataBeanList.get(position).getVideo_img());
                resultBean.setVideo_name(collectDataBeanList.get(position).getVideo_name());
                resultBean.setVideo_ratio(collectDataBeanList.get(position).getVideo_ratio());
                // putExtra accepts the bean only because it is Serializable or Parcelable, so the
                // player receives a copy rather than this object.
                context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultBean));
            }
        }));
    }


    @Override
    public int getItemCount() {
        return collectDataBeanList.size();
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter; its fields are filled by the
     * generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_icon_1)
        ImageView ivVideoIcon1;
        @BindView(R.id.tv_like_count_1)
        TextView tvLikeCount1;
        @BindView(R.id.fl_img_1)
        FrameLayout flImg1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three fields through VideoLibraryItemAdapter$ViewHolder_ViewBinding; the
            // returned Unbinder is dropped, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
