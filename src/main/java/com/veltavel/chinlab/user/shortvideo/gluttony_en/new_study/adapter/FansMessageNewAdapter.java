/*
 * Shows a list of LikeCommentBean entries as rows with the sender's avatar, name, a new-item dot,
 * a badge and a follow button, and turns clicks into calls on a FansListOnClick callback. The
 * adapter keeps its own copy of the entries, which setData replaces wholesale. onBindViewHolder
 * reads each entry's is_new, user_type and is_follow to pick visibility, label, colors and
 * listeners. The context is held weakly and read back on every bind and click.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FansMessageNewAdapter extends RecyclerView.Adapter<FansMessageNewAdapter.ViewHolder> {
    /**
     * Context used for colors, image loading and starting MineActivity; holding it weakly means
     * the adapter itself does not keep it alive.
     */
    private WeakReference<Context> weakReference;
    /**
     * Adapter-owned list: the constructor and setData copy entries into it, so later changes to a
     * caller's list show only after setData.
     */
    private List<LikeCommentBean> fansListBeans = new ArrayList<>();
    private FansListOnClick fansListOnClick;

    public FansMessageNewAdapter(Context context, List<LikeCommentBean> fansListBeanList, FansListOnClick fansListOnClick) {
        weakReference = new WeakReference<>(context);
        fansListBeans.addAll(fansListBeanList);
        this.fansListOnClick = fansListOnClick;
    }

    @Override
    public FansMessageNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_message_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FansMessageNewAdapter.ViewHolder holder, final int position) {
        // The dot is shown for entries flagged new and hidden otherwise; both branches are needed
        // because a recycled row keeps its previous visibility.
        if (fansListBeans.get(position).isIs_new()) {
            holder.ivRed.setVisibility(View.VISIBLE);
        } else {
            holder.ivRed.setVisibility(View.GONE);
        }
        // The badge is shown only for user_type 1; for example, user_type 0 or 2 hides it.
        if (holder.ivCon != null) {
            if (fansListBeans.get(position).getUser_type() != 1) {
                holder.ivCon.setVisibility(View.GONE);
            } else {
                holder.ivCon.setVisibility(View.VISIBLE);
            }
        }
        String send_image = fansListBeans.get(position).getSend_image();
        holder.tvName.setText(fansListBeans.get(position).getSend_nikename());
        // The default row click opens MineActivity for the sender. For is_follow 0 to 4 a branch
        // below replaces this listener with one that calls onClickRl, so this one stays only for
        // other values.
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                weakReference.get().startActivity(new Intent(weakReference.get(), MineActivity.class).putExtra("user_id", fansListBeans.get(position).getSend_id()));
            }
        });
        // The avatar URL is the download base, the stored image path and a fixed size query;
        // default_head is the placeholder.
        GlideUtil.displayImg(weakReference.get(), holder.ivIcon, Config.DOWNLOAD_BASE_URL + send_image + "?imageView2/0/h/90", R.drawable.default_head);

        // is_follow 0, 2 and 4 show the attention label in the highlight color and pass false to
        // onClickBtn; 1 shows has_attention and 3 shows attention_each, both gray and passing
        // true. Any other value sets neither tvBtn nor its listener, so the button keeps what a
        // recycled row last showed.
        if (fansListBeans.get(position).getIs_follow() == 0) {
            holder.tvBtn.setText(R.string.attention);
            holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_fb4919));
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_user);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Reports the sender id and row index with false; the callback decides what
                    // the click does, and the adapter changes no state itself.
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, false);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        } else if (fansListBeans.get(position).getIs_follow() == 1) {
            holder.tvBtn.setText(R.string.has_attention);
            holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Same call as the attention-label branches, but with true, the flag shared by
                    // the is_follow 1 and 3 states.
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, true);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        } else if (fansListBeans.get(position).getIs_follow() == 2 || fansListBeans.get(position).getIs_follow() == 4) {
            holder.tvBtn.setText(R.string.attention);
            holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_fb4919));
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_user);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, false);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        } else if (fansListBeans.get(position).getIs_follow() == 3) {
            // Same gray style and true flag as is_follow 1; only the label differs.
            holder.tvBtn.setText(R.string.attention_each);
            holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    fansListOnClick.onClickBtn(fansListBeans.get(position).getSend_id(), position, true);
                }
            });
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getSend_id(), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the adapter's own copy, not the caller's list.
        return fansListBeans.size();
    }

    /**
     * Replaces all entries and redraws every row; notifyDataSetChanged gives no per-item
     * animation. An empty list leaves an empty adapter.
     */
    public void setData(List<LikeCommentBean> fansListBeanList) {
        fansListBeans.clear();
        fansListBeans.addAll(fansListBeanList);
        notifyDataSetChanged();
    }


    /**
     * Row views, filled by ButterKnife.bind in the constructor so they are set before the
     * adapter's first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.iv_con)
        ImageView ivCon;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
