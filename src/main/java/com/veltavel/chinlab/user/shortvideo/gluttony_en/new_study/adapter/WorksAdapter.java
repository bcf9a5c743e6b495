/*
 * Shows a user's videos as cards in a RecyclerView. Each card loads its thumbnail from
 * Config.DOWNLOAD_BASE_URL plus the image path and a query string. It shows the like count
 * formatted by DateUtil.getLikeNum, the user's description as title, and a label worked out from
 * the shoot type. A tap passes the row position to MyVideoListClick. setData and setRefreshData
 * both replace the whole list and redraw.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.MyViewHolder> {

    private Activity context;
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not show
     * until setData or setRefreshData.
     */
    private List<UserVideoMsgBean> videoList = new ArrayList<>();
    private MyVideoListClick myVideoListClick;

    /**
     * Key 2 is absent: shoot type 2 takes its label from the playlist name instead.
     */
    private HashMap<Integer, String> mapShoot = new HashMap<>();

    public WorksAdapter(List<UserVideoMsgBean> videoList, Activity context, MyVideoListClick myVideoListClick) {
        this.context = context;
        this.videoList.addAll(videoList);
        this.myVideoListClick = myVideoListClick;

        mapShoot.put(0, "#自由拍摄");
        mapShoot.put(1, "#参与话题");
        mapShoot.put(3, "#回复");
        mapShoot.put(4, "#模仿");
        mapShoot.put(5, "#复述大意");
        mapShoot.put(6, "#配音模仿");
        mapShoot.put(7, "#原文朗读");

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.works_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int position) {
        UserVideoMsgBean msgBean = videoList.get(position);

        viewHolder.ivThumb.load(Config.DOWNLOAD_BASE_URL + msgBean.getVideo_img() + "?imageView2/2/h/316", null);
        viewHolder.tvLike.setVisibility(View.VISIBLE);
        viewHolder.tvLike.setText(DateUtil.getLikeNum(msgBean.getLike()));
        // The position is the one captured at bind time, and it is what the click reports.
        viewHolder.cardBack.setOnClickListener(v -> myVideoListClick.onClickPosition(position));
        viewHolder.tvTitle.setText(msgBean.getUser_desc());
        viewHolder.tvLabel.setVisibility(View.VISIBLE);
        // Type 0 shows the shoot label with a leading '#', and hides the view when that label is
        // empty.
        if (msgBean.getShoot_type() == 0) {
            viewHolder.tvLabel.setVisibility(TextUtils.isEmpty(msgBean.getShoot_label()) ? View.GONE : View.VISIBLE);
            viewHolder.tvLabel.setText(!TextUtils.isEmpty(msgBean.getShoot_label()) ? ("#" + msgBean.getShoot_label()) : "");
        } else {
            if (msgBean.getShoot_type() == 2) {
                viewHolder.tvLabel.setVisibility(View.VISIBLE);
                viewHolder.tvLabel.setText("#" + msgBean.getPlaylist_name());
            } else {
                viewHolder.tvLabel.setVisibility(View.VISIBLE);
                // Types whose mapped label equals type 1's show the topic name with '#', or
                // nothing if it is empty; other types show their fixed mapped label.
                viewHolder.tvLabel.setText(mapShoot.get(msgBean.getShoot_type()).equals(mapShoot.get(1)) ? (!TextUtils.isEmpty(msgBean.getCn_topic_name()) ? "#" + msgBean.getCn_topic_name() : "") : mapShoot.get(msgBean.getShoot_type()));
            }
        }

        // Overrides whatever label was set above, keeping its visibility: label "a" with topic "b"
        // gives "#a# #b#".
        if (!TextUtils.isEmpty(msgBean.getShoot_label()) && !TextUtils.isEmpty(msgBean.getCn_topic_name()))
            viewHolder.tvLabel.setText("#" + msgBean.getShoot_label() + "# #" + msgBean.getCn_topic_name() + "#");

    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * The list is fully replaced, and the whole change is reported to the RecyclerView.
     */
    public void setData(List<UserVideoMsgBean> objects) {
        int size = videoList.size();
        videoList.clear();
        videoList.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Does the same as setData: the list is fully replaced and every row redrawn.
     */
    public void setRefreshData(List<UserVideoMsgBean> objects) {
        videoList.clear();
        videoList.addAll(objects);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        AsyncImageView ivThumb;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.card_back)
        CardView cardBack;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
