/*
 * Shows user video posts as cards in a RecyclerView, one UserVideoMsgBean per card, held in the
 * adapter's own list. Binding a card queues its video for preloading, loads the thumbnail and
 * avatar, picks the label text from the shoot type and styles the like counter from the liked
 * flag. Tapping the like counter flips the liked flag and the count in place, redraws the counter
 * and reports to the MyVideoListClick listener. Tapping the card reports only its position.
 * setData and setRefreshData both replace the whole list, so callers pass every item to show, not
 * only new ones.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class StaggeredAdapter extends RecyclerView.Adapter<StaggeredAdapter.MyViewHolder> {
    /**
     * The caller's list is copied into this one, so later changes to that list are not seen until
     * setData or setRefreshData runs again; the bean objects themselves are shared, so like
     * changes made here also show in the caller's beans.
     */
    private List<UserVideoMsgBean> resultBeanList = new ArrayList<>();
    private Context context;
    /**
     * May be null; every use is null-checked, so the adapter still works without callbacks.
     */
    private MyVideoListClick myVideoListClick;

    public StaggeredAdapter(Context context, List<UserVideoMsgBean> resultBeanList, MyVideoListClick myVideoListClick) {
        this.context = context;
        this.myVideoListClick = myVideoListClick;
        this.resultBeanList.addAll(resultBeanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserVideoMsgBean resultBean = resultBeanList.get(position);
        // Runs on every bind, including rebinds of a position already shown, and passes the full
        // video URL with the adapter position as its second argument.
        PreloadManager.getInstance(context).addPreloadTask(Config.DOWNLOAD_BASE_URL + resultBean.getVideo_name(), position);
        // The thumbnail URL gets a fixed query suffix after the stored image path, while the
        // avatar URL below uses the stored path as is.
        holder.ivThumb.load(Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img() + "?imageView2/2/h/316", null);
        holder.ivAvatar.load(Config.DOWNLOAD_BASE_URL + resultBean.getUser_image(), null);
        // TextUtils.isEmpty treats null as empty, so a missing or blank description hides the
        // title.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(resultBean.getUser_desc()) ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(resultBean.getUser_desc());
        holder.tvNickName.setText(resultBean.getUser_nikename());
        // Holders are recycled, so the label is made visible again on every bind; only type 0 with
        // no label hides it, and without this reset a reused holder would keep a label hidden.
        holder.tvLabel.setVisibility(View.VISIBLE);

        // Types 1 and 2 put "#" before the topic or playlist name, types 3, 5, 6 and 7 use fixed
        // text, and type 0 uses the bean's own label. Any other value, such as 4 or 8, falls
        // through to the last fixed text.
        if (resultBean.getShoot_type()==1){
            holder.tvLabel.setText("#" + resultBean.getCn_topic_name());
        }else if (resultBean.getShoot_type()==2){
            holder.tvLabel.setText("#" + resultBean.getPlaylist_name());
        }else if (resultBean.getShoot_type()==3){
            holder.tvLabel.setText("回复");
        } else if (resultBean.getShoot_type()==0) {
            if (resultBean.getShoot_label() != null && !resultBean.getShoot_label().isEmpty()) {
                holder.tvLabel.setText(resultBean.getShoot_label());
            }else {
                holder.tvLabel.setVisibility(View.GONE);
            }
        } else if (resultBean.getShoot_type() == 5) {
            holder.tvLabel.setText("复述大意");
        } else if (resultBean.getShoot_type() == 6) {
            holder.tvLabel.setText("配音模仿");
        }else if (resultBean.getShoot_type() == 7) {
            holder.tvLabel.setText("原文朗读");
        } else {
            holder.tvLabel.setText("模仿");
        }
        holder.tvLike.setText(DateUtil.getLikeNewNum(resultBean.getLike()));
        // Only is_like == 1 counts as liked; any other value gets the gray icon and color.
        // setCompoundDrawables draws using the drawable's bounds, which is why they are set to its
        // minimum size first.
        if (resultBean.getIs_like() ==1){
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.color_fb4919));
        }else{
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            holder.tvLike.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
        }
    }

    @Override
    public int getItemCount() {
        return resultBeanList.size();
    }

    /**
     * Replaces the list instead of appending to it, so anything left out of the argument is
     * dropped; the old size is read before the clear.
     */
    public void setData(List<UserVideoMsgBean> resultBeanList) {
        int size = this.resultBeanList.size();
        this.resultBeanList.clear();
        this.resultBeanList.addAll(resultBeanList);
        notifyDataSetChanged();
    }

    /**
     * Same replacement as setData, followed by a redraw of every card.
     */
    public void setRefreshData(List<UserVideoMsgBean> resultBeanList) {
        this.resultBeanList.clear();
        this.resultBeanList.addAll(resultBeanList);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the view fields in the constructor. Implementing OnClickListener lets both
     * the like counter and the card route taps into onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_thumb)
        AsyncImageView ivThumb;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_avatar)
        AsyncCircleImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.card_back)
        CardView card_back;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_like, R.id.card_back})
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            int id = v.getId();
            // The bean fetched here is the same object stored in the list, so the flag and count
            // changed below persist into the next bind of this position.
            UserVideoMsgBean resultBean = resultBeanList.get(getLayoutPosition());
            if (id == R.id.tv_like) {
                // An empty user id means nobody is signed in. The login screen opens with
                // can_close set, and the like state stays untouched.
                if (PublicResource.getInstance().getUserId().isEmpty()){
                    context.startActivity(new Intent(context, LoginFirstActivity.class).putExtra("can_close",true));
                }else {
                    // Any is_like other than 0, including 1, is treated as liked and gets unliked.
                    // For example, with like 12 and is_like 0, the counter shows 13, the bean
                    // stores 13 and the listener receives true.
                    if (resultBean.getIs_like() == 0) {
                        resultBean.setIs_like(1);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(drawable, null, null, null);
                        tvLike.setText(DateUtil.getLikeNewNum(resultBean.getLike() + 1));
                        resultBean.setLike(resultBean.getLike() + 1);
                        tvLike.setTextColor(context.getResources().getColor(R.color.color_fb4919));
                        // The listener is called after the local update, so it receives the bean
                        // with its new flag and count.
                        if (myVideoListClick != null) myVideoListClick.onClickLike(true, resultBean, getLayoutPosition());
                    } else {
                        resultBean.setIs_like(0);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLike.setCompoundDrawables(drawable, null, null, null);
                        tvLike.setText(DateUtil.getLikeNewNum(resultBean.getLike() - 1 < 0 ? 0 : resultBean.getLike() - 1));
                        // The stored count never goes below zero: 3 becomes 2, and 0 stays 0.
                        resultBean.setLike(resultBean.getLike() - 1 < 0 ? 0 : resultBean.getLike() - 1);
                        tvLike.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
                        if (myVideoListClick != null) myVideoListClick.onClickLike(false, resultBean, getLayoutPosition());
                    }
                }
            } else if (id == R.id.card_back) {
                // A card tap passes only the position; whatever happens next is up to the
                // listener.
                if (myVideoListClick != null)
                    myVideoListClick.onClickPosition(getLayoutPosition());
            }
        }

    }
}
