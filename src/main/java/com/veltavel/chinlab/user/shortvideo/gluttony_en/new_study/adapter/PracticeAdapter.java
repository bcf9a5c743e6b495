/*
 * Feeds a RecyclerView with practice entries. Each row shows a cover sized by the video's aspect
 * ratio, a media-type icon, the poster's avatar and name, an optional description and a like count
 * the user can toggle. The adapter keeps its own list, filled by the constructor and replaced by
 * setData. onBindViewHolder reads one bean per row, starts a preload for its video, draws the row
 * and attaches click handlers. Like clicks change the bean and the row in place, then report to
 * the MyVideoListClick callback, while cover clicks forward only the position. Users with an empty
 * id are sent to the login screen instead.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.ArrayList;

public class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.MyViewHolder> {
    private Context context;
    /**
     * Receives like toggles and cover clicks, each with the row position captured at bind time.
     */
    private MyVideoListClick myVideoListClick;
    /**
     * Adapter-owned list that the constructor and setData copy into, so the caller's list object
     * can change without changing the row count. The beans are shared, though, so like clicks also
     * alter the caller's bean objects.
     */
    private ArrayList<UserVideoMsgBean> videoList;
    public PracticeAdapter(Context context, ArrayList<UserVideoMsgBean> userVideoPlayListBeans,MyVideoListClick myVideoListClick) {
        this.videoList = new ArrayList<>();
        this.context = context;
        this.videoList.addAll(userVideoPlayListBeans);
        this.myVideoListClick = myVideoListClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final UserVideoMsgBean userVideoPlayListBean = videoList.get(position);
        // Runs on every bind, including rebinds of recycled holders, so the same URL may be passed
        // to addPreloadTask many times.
        PreloadManager mPreloadManager = PreloadManager.getInstance(context);
        mPreloadManager.addPreloadTask(Config.DOWNLOAD_BASE_URL + userVideoPlayListBean.getVideo_name(), 0);
        // The avatar URL is the base URL, then the bean's image path, then a fixed query suffix.
        // default_head is passed as the fallback drawable.
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + userVideoPlayListBean.getUser_image() + "?imageView2/0/h/144",R.drawable.default_head);
        ViewGroup.LayoutParams layoutParams;
        layoutParams = holder.ivThumb.getLayoutParams();
        String videoSize;
        videoSize = userVideoPlayListBean.getVideo_ratio();
        //设置封面尺寸
        if (videoSize != null && !videoSize.isEmpty() && videoSize.contains("x")) {
            String[] split = videoSize.split("x");
            if (Integer.parseInt(split[0]) / Integer.parseInt(split[1]) >= 1) {
                layoutParams.height = Util.dip2px(context, 114);
            } else {
                layoutParams.height = Util.dip2px(context, 180);
            }
        } else {
            layoutParams.height = Util.dip2px(context, 180);
        }
        // Every branch assigns the height and it is reapplied on each bind, so a recycled holder
        // never keeps the previous row's height.
        holder.ivThumb.setLayoutParams(layoutParams);
        // media_type 2 gets the audio icon; any other value takes the video path. Every branch
        // also sets the scale type, for the same recycling reason as the height.
        if (userVideoPlayListBean.getMedia_type() == 2) {
            holder.iv_play.setImageResource(R.drawable.audio_icon);
            if(userVideoPlayListBean.getVideo_img() != null && !userVideoPlayListBean.getVideo_img().isEmpty()) {
                // With a cover image, MATRIX scaling is paired with GlideUtil.disPlayTansform.
                // Without one, the local record_back_iamge drawable is cropped to fill the view.
                holder.ivThumb.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL + userVideoPlayListBean.getVideo_img() +"?imageslim", R.drawable.record_back_iamge);
            }else {
                holder.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.ivThumb.setImageResource(R.drawable.record_back_iamge);
            }
        } else {
            holder.iv_play.setImageResource(R.drawable.play_icon_small);
            holder.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Unlike the audio path, there is no emptiness check here. A null video_img still
            // builds a URL, containing the text "null", and video_default_small is passed as the
            // fallback drawable.
            GlideUtil.displayImg(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL + userVideoPlayListBean.getVideo_img() + "?imageslim", R.drawable.video_default_small);
        }
        holder.tvNickName.setText(userVideoPlayListBean.getUser_nikename());
        holder.tvTitle.setText(userVideoPlayListBean.getUser_desc());
        // The text is set first, then the view is hidden when the description is null or empty and
        // shown otherwise. Both states are set explicitly because holders are reused.
        if (userVideoPlayListBean.getUser_desc() == null || userVideoPlayListBean.getUser_desc().isEmpty()) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        // The count shown on bind is formatted by DateUtil.getLikeNewNum. After a click the raw
        // integer is written instead, until the row is bound again.
        holder.tv_like.setText(DateUtil.getLikeNewNum(userVideoPlayListBean.getLike()));
        // is_like equal to 1 means liked (red icon); every other value shows the gray icon.
        if (userVideoPlayListBean.getIs_like() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first. Without this the icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        }
        // The listener captures this bean, the holder and the bind-time position. Each bind
        // replaces it with a new listener.
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker.onClick reports the click before any other handling.
                Tracker.onClick(v);
                // An empty user id means not logged in: the login screen opens and the like state
                // stays unchanged.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                } else {
                    if (userVideoPlayListBean.getIs_like() == 1) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tv_like.setCompoundDrawables(drawable, null, null, null);
                        int like;
                        // Unliking subtracts one but never goes below zero: a like count of 5
                        // becomes 4, and 0 stays 0.
                        if (userVideoPlayListBean.getLike() - 1 < 0) {
                            like = 0;
                        } else {
                            like = userVideoPlayListBean.getLike() - 1;
                        }
                        holder.tv_like.setText("" + like);
                        // The bean is updated before the callback, so onClickLike sees the new
                        // count and flag. The set call stores the same object back at the
                        // bind-time position.
                        userVideoPlayListBean.setLike(like);
                        userVideoPlayListBean.setIs_like(0);
                        videoList.set(position, userVideoPlayListBean);
                        myVideoListClick.onClickLike(false, userVideoPlayListBean, position);
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tv_like.setCompoundDrawables(drawable, null, null, null);
                        int like;
                        // Liking adds one with no upper check: a like count of 5 becomes 6.
                        like = userVideoPlayListBean.getLike() + 1;
                        holder.tv_like.setText("" + like);
                        userVideoPlayListBean.setLike(like);
                        userVideoPlayListBean.setIs_like(1);
                        videoList.set(position, userVideoPlayListBean);
                        // true means the item is now liked. The callback receives the already
                        // updated bean.
                        myVideoListClick.onClickLike(true, userVideoPlayListBean, position);
                    }
                }
            }
        });

        // Cover clicks go through BaseOnClickListener with a numeric first argument. The callback
        // ignores its pos argument and reports the position captured at bind time.
        holder.ivThumb.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                myVideoListClick.onClickPosition(position);
            }
        }));

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Replaces all rows: the list is cleared and refilled from the argument, then
     * notifyDataSetChanged rebinds every visible row. That rebind also reruns the preload and
     * image loads.
     */
    public void setData(ArrayList<UserVideoMsgBean> userFavoriteVideoBeans) {
        this.videoList.clear();
        videoList.addAll(userFavoriteVideoBeans);
        this.notifyDataSetChanged();
    }

    /**
     * Inner holder whose fields are package-private so PracticeAdapter$MyViewHolder_ViewBinding
     * can assign them. ButterKnife.bind in the constructor fills all seven fields before
     * onBindViewHolder uses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_back)
        CardView cardBack;
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_like)
        TextView tv_like;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
