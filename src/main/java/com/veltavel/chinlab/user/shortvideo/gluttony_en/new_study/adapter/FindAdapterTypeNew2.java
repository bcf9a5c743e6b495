/*
 * Shows a list of VideoDetailBean.ResultBean videos with thumbnail and like count, plus an author
 * header with a follow toggle on the first row only. Tapping the toggle calls changeRelation,
 * which posts the follow or unfollow request. On success it restyles the button and writes the new
 * user_per back into the list, so the next tap toggles the other way. Tapping a thumbnail hands
 * the whole list to DataHolder and opens UserWorksActivity at that index.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.UserWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FindAdapterTypeNew2 extends RecyclerView.Adapter<FindAdapterTypeNew2.MyViewHolder> {
    private Context context;
    /**
     * List shared with the caller, not copied; changeRelation mutates its entries, and the
     * thumbnail click passes this same instance to DataHolder.
     */
    private ArrayList<VideoDetailBean.ResultBean> channelBeans;

    public FindAdapterTypeNew2(Context context, ArrayList<VideoDetailBean.ResultBean> channelBeans) {
        this.context = context;
        this.channelBeans = channelBeans;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_item_video_new,
                viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        final VideoDetailBean.ResultBean resultBean = channelBeans.get(position);
        // Only row 0 carries the header, showing the author of the first item. Other rows hide it,
        // which also clears a header left on a recycled row.
        if (position == 0) {
            myViewHolder.llHeader.setVisibility(View.VISIBLE);
            myViewHolder.tvNickName.setText(resultBean.getUser_nikename());
            // Read from the list rather than from resultBean, but both refer to the same object.
            int user_per = channelBeans.get(position).getUser_per();
            // user_per 0 and 2 show "+ 关注", 1 and 3 show followed styles; other values leave the
            // text as the recycled view had it.
            if (user_per == 0 || user_per == 2) {
                myViewHolder.tvRelationship.setText("+ 关注");
                myViewHolder.tvRelationship.setBackgroundResource(R.drawable.attention_back);
                myViewHolder.tvRelationship.setTextColor(context.getResources().getColor(R.color.white));
            } else if (user_per == 1 || user_per == 3) {
                //显示已关注或互相关注
                if (user_per == 3) {
                    myViewHolder.tvRelationship.setText(R.string.attention_each);
                } else {
                    myViewHolder.tvRelationship.setText(R.string.has_attention);
                }
                myViewHolder.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                myViewHolder.tvRelationship.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
            }
            myViewHolder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // resultBean is captured as final, so the click opens the profile of the item
                    // bound at this time.
                    context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", resultBean.getUser_id()));
                }
            });
            myViewHolder.tvRelationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // user_per is read at click time, not bind time, so after a successful change
                    // the next tap sends the opposite request.
                    changeRelation(resultBean.getUser_id(), resultBean.getUser_per(), myViewHolder.tvRelationship, position);
                }
            });

            GlideUtil.displayImg(context, myViewHolder.roundImageView, Config.DOWNLOAD_BASE_URL + resultBean.getUser_image(), R.drawable.default_head);
        } else {
            myViewHolder.llHeader.setVisibility(View.GONE);
        }

        // Thumbnail corners are rounded with radius 5 passed to GlideUtil; video_default_small is
        // the placeholder.
        GlideUtil.displayRoundImg(
                context
                , myViewHolder.ivThumb
                , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img()
                , R.drawable.video_default_small
                , 5
        );
        // The like count is formatted by DateUtil.getLikeNum before display.
        myViewHolder.tvNum.setText(DateUtil.getLikeNum(resultBean.getLike()));
        myViewHolder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Posts event code 14 before navigating. UserWorksActivity receives the full list
                // through the DataHolder singleton and the start index through the extras, with
                // type 6 alongside.
                EventBus.getDefault().post(new BusMessage(14,""));
                DataHolder.getInstance().setData(channelBeans);
                Intent intent = new Intent(context,
                        UserWorksActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("nowVideoIndex", position);
                bundle.putInt("type", 6);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends "1" for user_per 0 or 2 and "2" for any other value, then updates the button and list
     * entry only when the server reports state 0. Failure just logs, so the button and stored
     * user_per stay unchanged and the next tap repeats the same request. tvRelationship is the
     * view captured at click time; it is not looked up again.
     */
    private void changeRelation(String toId, int user_per, TextView tvRelationship, int position) {
        // 1 关注，2 取消关注
        RetrofitClient.getInstance(context).HttpPost(
                RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), toId
                        , user_per == 0 || user_per == 2 ? "1" : "2")
                , new HttpCallBack(context) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork, BaseResult baseResult) {
                        Logs.e("onFailure:comment_FollowUser");
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // Any non-zero state is ignored: no restyle and no write-back.
                        if (baseResult.getState() == 0) {
                            int i = 1;
                            // Unfollow branch, taken for every user_per other than 0 and 2: 1
                            // becomes 0, and any other value, for example 3, becomes 2. It also
                            // posts event code 38 and shows a success snackbar.
                            if (user_per != 0 && user_per != 2) {
                                //显示+关注
                                i = user_per == 1 ? 0 : 2;
                                tvRelationship.setText("+ 关注");
                                tvRelationship.setBackgroundResource(R.drawable.attention_back);
                                tvRelationship.setTextColor(context.getResources().getColor(R.color.white));
                                EventBus.getDefault().post(new BusMessage(38, ""));
                                SnackBarUtils.showSuccess(context, R.string.cancel_attention_success);
                            } else {
                                // Follow branch: 0 becomes 1, since i keeps its initial value, and
                                // 2 becomes 3.
                                if (tvRelationship == null) return;
                                if (user_per == 0) {
                                    //显示已关注
                                    tvRelationship.setText(R.string.has_attention);
                                } else if (user_per == 2) {
                                    //显示互相关注
                                    tvRelationship.setText(R.string.attention_each);
                                }
                                tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                                tvRelationship.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
                                if (user_per != 0) {
                                    i = 3;
                                }
                            }
                            // Writing back to the bean is what makes the header label and the next
                            // tap reflect the new state when the row is rebound.
                            channelBeans.get(position).setUser_per(i);
                        }

                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // One row per video; row 0 also shows the header.
        return channelBeans.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; ButterKnife.bind
     * fills the views in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_image_view)
        RoundImageView roundImageView;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_relationship)
        TextView tvRelationship;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
