/*
 * Shows a list of user video entries as cards in a RecyclerView and handles liking them. setDate
 * supplies the list and redraws every row, and until then getItemCount is 0. onBindViewHolder
 * fills each row from its entry: thumbnail, topic label, nickname, like count and icon,
 * description and avatar. For entries that are not audio, it also asks the backend for the video
 * and queues the first URL for preloading. Tapping the like count calls commentPickStepOnUser,
 * which changes the entry only after the server succeeds, posts an EventBus message and redraws
 * that row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadSuccessAdapter extends RecyclerView.Adapter<UploadSuccessAdapter.MyViewHolder>{


    private Context context;
    /**
     * Null until setDate is called. The adapter keeps the caller's list itself, so later bindings
     * read whatever that list holds.
     */
    private List<UserVideoMsgBean> list;

    public UploadSuccessAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies the layout params from the layout file.
        View v  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_upload_item,viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        if (list != null && list.size()>0){
            // A media_type of 2 gets the audio icon and a transformed thumbnail. Every other value
            // is treated as video.
            if (list.get(i).getMedia_type() == 2){
                holder.iv_play.setImageResource(R.drawable.audio_icon);
                holder.iv_play.setScaleType(ImageView.ScaleType.MATRIX);
                GlideUtil.disPlayTansform(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL+list.get(i).getVideo_img(), R.drawable.record_back_iamge);
            }else{
                // Preload the first video of this entry
                SpokenBackend.getInstance()
                        .getVideo(list.get(i).getUser_id(),list.get(i).getVideo_id(), result -> {
                            // An empty result preloads nothing, and only the first returned video
                            // is queued.
                            if (result.data.result.size() == 0) {
                                return;
                            }

                            VideoEntity video = result.data.result.get(0);

                            PreloadManager.getInstance(context)
                                    .addPreloadTask(Config.DOWNLOAD_BASE_URL + video.url, 0);
                        });
                holder.iv_play.setImageResource(R.drawable.play_icon_small);
                holder.iv_play.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.displayImg(context, holder.ivThumb, Config.DOWNLOAD_BASE_URL+list.get(i).getVideo_img(),R.drawable.video_default_small);
            }
            // Holders are reused, so visibility is reset first. Otherwise a row last bound with
            // shoot_type 0 would stay GONE.
            holder.btnDesc.setVisibility(View.VISIBLE);
            UserVideoMsgBean userVideoMsgBean = list.get(i);
            // shoot_type 1 shows "#" plus the topic name and 2 shows "#" plus the playlist name. 3
            // and 0 set fixed labels, and any other value gets the last fixed label. For 0 the
            // button is hidden, so its text never shows.
            if (userVideoMsgBean.getShoot_type() == 1) {
                holder.btnDesc.setText("#" + userVideoMsgBean.getCn_topic_name());
            } else if (userVideoMsgBean.getShoot_type() == 2) {
                holder.btnDesc.setText("#" + userVideoMsgBean.getPlaylist_name());
            } else if (userVideoMsgBean.getShoot_type() == 3) {
                holder.btnDesc.setText("回复");
            } else if (userVideoMsgBean.getShoot_type() == 0) {
                holder.btnDesc.setText("自由拍摄");
                holder.btnDesc.setVisibility(View.GONE);
            } else {
                holder.btnDesc.setText("模仿");
            }
            holder.tvNickName.setText(list.get(i).getUser_nikename());
            holder.tvLike.setText(DateUtil.getLikeNewNum(list.get(i).getLike()));


            // is_like 0 gets the plain icon and any other value gets the filled one. setBounds is
            // needed because setCompoundDrawables draws a drawable at its existing bounds, and
            // without them the icon would have no size.
            if (list.get(i).getIs_like() == 0) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.like_small);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.like_small_yes);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(drawable, null, null, null);
            }

            // The operation is chosen when the click happens, from the row's current is_like: "3"
            // removes a like and "1" adds one. The position i is captured at bind time and reused
            // only to pick the row when clicked.
            holder.tvLike.setOnClickListener(v -> commentPickStepOnUser(list.get(i).getVideo_id(), PublicResource.getInstance().getUserId(), list.get(i).getIs_like() == 1 ? "3" : "1", holder, i));

            // The card tap posts message code 14 with an empty payload, so receivers don't learn
            // which entry was tapped.
            holder.cardView.setOnClickListener(new BaseOnClickListener(34, 59, context, v -> {
                EventBus.getDefault().post(new BusMessage(14, ""));
                UserVideoMsgBean user_video_msg = list.get(i);
            }));

            // A null or empty description uses INVISIBLE rather than GONE, so the row keeps the
            // text's space. Both branches set visibility because holders are reused.
            if (list.get(i).getUser_desc() == null || list.get(i).getUser_desc().isEmpty()) {
                holder.tvDesc.setVisibility(View.INVISIBLE);
            } else {
                holder.tvDesc.setText(list.get(i).getUser_desc());
                holder.tvDesc.setVisibility(View.VISIBLE);
            }
            GlideUtil.displayCircle(context,holder.ivAvatar, Config.DOWNLOAD_BASE_URL+list.get(i).getUser_image(),R.drawable.default_head);

        }
    }

    /**
     * The local count and flag change only after the server succeeds, and nothing changes on
     * failure. The entry at index i is taken when the request is sent, and the row is located again
     * when the response arrives. The tvLike argument is not used.
     */
    private void commentPickStepOnUser(String videoId, String publicResourceId, String operation, MyViewHolder tvLike, int i) {
        final UserVideoMsgBean item = list.get(i);

        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.learnPickVideo(publicResourceId,videoId,operation)
                , new HttpCallBack<VideoListBean>(context) {

                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        // Example: like is 10 and is_like is 1, so the click sends "3". On success
                        // like becomes 9, is_like becomes 0 and message 32 is posted. The next
                        // bind shows the plain icon, and the next click sends "1", giving 10,
                        // is_like 1 and message 31.
                        if (operation.equals("3")) {
                            EventBus.getDefault().post(new BusMessage(32, videoId));
                            item.setLike(item.getLike() - 1);
                            item.setIs_like(0);
                        } else {
                            EventBus.getDefault().post(new BusMessage(31, videoId));
                            item.setLike(item.getLike() + 1);
                            item.setIs_like(1);
                        }
                        // If the entry is no longer in the list, for instance after setDate
                        // replaced it, indexOf gives -1. The entry's values are still changed, but
                        // no row is redrawn.
                        int pos = list == null ? -1 : list.indexOf(item);
                        if (pos >= 0) {
                            notifyItemChanged(pos);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

                    }
                });

    }


    /**
     * Stores the given reference without copying it and redraws all rows. Passing null empties the
     * adapter, because getItemCount then returns 0.
     */
    public void setDate(List<UserVideoMsgBean> user_video_mes) {
        this.list = user_video_mes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * An inner class whose fields are package-private, so the generated binding class in this
     * package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_desc)
        TextView  tvDesc;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        TextView  tvNickName;
        @BindView(R.id.tv_like)
        TextView  tvLike;
        @BindView(R.id.card_view)
        CardView  cardView;
        @BindView(R.id.btn_desc)
        TextView  btnDesc;
         @BindView(R.id.iv_play)
         ImageView iv_play;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the class named after this holder plus "_ViewBinding" and uses it
            // to fill the fields before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
