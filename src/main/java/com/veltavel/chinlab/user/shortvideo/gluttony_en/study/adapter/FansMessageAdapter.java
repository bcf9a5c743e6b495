/*
 * Shows follower messages in a RecyclerView, turning each LikeCommentBean into one
 * item_fans_message row with an avatar, a name, an unread dot and a follow button styled by the
 * bean's follow state. Row and button clicks go to the FansListOnClick callback with the sender id
 * and the row position. setData can swap the list the rows are built from. The Context is held
 * weakly and read at bind and click time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import java.lang.ref.WeakReference;
import java.util.List;

public class FansMessageAdapter extends RecyclerView.Adapter<FansMessageAdapter.ViewHolder> {
    private List<LikeCommentBean> fansListBeans;
    private FansListOnClick fansListOnClick;
    /**
     * Held weakly so the adapter does not keep the Context alive, and get() returns null once the
     * Context has been collected.
     */
    private WeakReference<Context> weakReference;

    /**
     * The list reference is stored as passed, so the caller's later changes to it appear on the
     * next bind or notify.
     */
    public FansMessageAdapter(Context context, List<LikeCommentBean> fansListBeans, FansListOnClick fansListOnClick) {
        weakReference = new WeakReference<>(context);
        this.fansListBeans = fansListBeans;
        this.fansListOnClick = fansListOnClick;
    }

    @Override
    public FansMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_message, parent, false);
        return new FansMessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FansMessageAdapter.ViewHolder holder, int position) {
        // Both branches are needed because a recycled row keeps the previous row's dot visibility,
        // so the dot shows only for entries with is_new true.
        if(fansListBeans.get(position).isIs_new()){
            holder.ivRed.setVisibility(View.VISIBLE);
        }else {
            holder.ivRed.setVisibility(View.GONE);
        }
        String send_image = fansListBeans.get(position).getSend_image();
        holder.tvName.setText(fansListBeans.get(position).getSend_nikename());
        // This listener opens MineActivity with the sender id under "user_id". Each is_follow
        // branch below for 0, 1, 2, 3 and 4 replaces it with a call to onClickRl, so it stays in
        // effect only for other is_follow values.
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The position captured at bind time is read when the click happens, so the sender
                // id comes from whichever bean sits at that index at that moment.
                weakReference.get().startActivity(new Intent(weakReference.get(), MineActivity.class).putExtra("user_id", fansListBeans.get(position).getSend_id()));

            }
        });
        // Builds the avatar URL from the download base, the sender's image path and a fixed query
        // suffix, in that order, and shows it cropped to a circle.
        GlideUtil.displayCircle(weakReference.get(), holder.ivIcon, Config.DOWNLOAD_BASE_URL + send_image + "?imageView2/0/h/90");
        // The follow state selects the button drawable, the text and the flag passed to
        // onClickBtn. Values 0, 2 and 4 give attention_back, the attention text and false. Value 1
        // gives has_attention_back, has_attention and true. Value 3 gives has_attention_back,
        // attention_each and true. Any other value leaves tvBtn styled and wired as the recycled
        // row had it.
        if (fansListBeans.get(position).getIs_follow() == 0){
            holder.tvBtn.setBackgroundResource(R.drawable.attention_back);
            holder.tvBtn.setText(R.string.attention);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // For example, a bean with is_follow 0 at position 2 calls onClickBtn(sendId,
                    // 2, false), matching the not-yet-followed look.
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, false);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        }else if (fansListBeans.get(position).getIs_follow() == 1){
            holder.tvBtn.setBackgroundResource(R.drawable.has_attention_back);
            holder.tvBtn.setText(R.string.has_attention);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The flag is true here, as it is for state 3, which shares the
                    // has_attention_back look.
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, true);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        }else if (fansListBeans.get(position).getIs_follow() == 2 || fansListBeans.get(position).getIs_follow() == 4){
            holder.tvBtn.setBackgroundResource(R.drawable.attention_back);
            holder.tvBtn.setText(R.string.attention);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, false);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        }else if (fansListBeans.get(position).getIs_follow() == 3){
            holder.tvBtn.setBackgroundResource(R.drawable.has_attention_back);
            holder.tvBtn.setText(R.string.attention_each);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, true);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fansListBeans.size();
    }

    /**
     * Replaces the list reference without copying it and redraws every row. Positions reported to
     * the callback then refer to the new list.
     */
    public void setData(List<LikeCommentBean> list) {
        fansListBeans = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every @BindView field before onBindViewHolder first
            // runs for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
