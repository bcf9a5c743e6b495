/*
 * Renders a RecyclerView of user rows, each with an avatar, a name, an optional signature and one
 * action button. The button's label, background and callback depend on the row's user_per value
 * and on the adapter's type. When type is 3, the button reports a black-list toggle through
 * onClickBtnBlack. For any other type it reports a follow toggle through onClickBtn, and it is
 * hidden on the current user's own row. Row taps go to onClickRl with the user ID and position,
 * and setData swaps the whole list and redraws every row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import java.lang.ref.WeakReference;
import java.util.List;

public class AttentionOrFansAdapter extends RecyclerView.Adapter<AttentionOrFansAdapter.ViewHolder> {

    private List<FansListBean.ResultBean> fansListBeans;
    /**
     * Held weakly so the adapter does not keep the context alive; get() can therefore return null
     * by the time a row is bound.
     */
    private WeakReference<Context> weakReference;
    private FansListOnClick fansListOnClick;
    /**
     * Chooses the button mode in onBindViewHolder: 3 selects the black-list mode, and every other
     * value selects the follow mode.
     */
    private int type;

    public AttentionOrFansAdapter(Context context, List<FansListBean.ResultBean> fansListBeans, FansListOnClick fansListOnClick, int type) {
        this.weakReference = new WeakReference<Context>(context);
        this.fansListBeans = fansListBeans;
        this.fansListOnClick = fansListOnClick;
        this.type = type;
    }

    @NonNull
    @Override
    public AttentionOrFansAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionOrFansAdapter.ViewHolder holder, final int position) {
        // Every listener below reads the list at the position captured at bind time, so the list
        // must not change without a rebind.
        String img = fansListBeans.get(position).getUser_image();
        holder.tvName.setText(fansListBeans.get(position).getUser_nikename());
        // Rows with an empty or null signature collapse the intro line, and the visibility is set
        // in both cases because holders are recycled.
        if (TextUtils.isEmpty(fansListBeans.get(position).getUser_autograph())){
            holder.tvIntro.setVisibility(View.GONE);
        }else {
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(fansListBeans.get(position).getUser_autograph());
        }
        // The avatar URL is the base URL, then the image path, then a fixed query suffix; a null
        // path is concatenated as the text null.
        GlideUtil.displayCircle(weakReference.get(), holder.ivIcon, Config.DOWNLOAD_BASE_URL+img+"?imageView2/0/h/90");
        if(type==3){
            holder.tvBtn.setVisibility(View.VISIBLE);
            // User_per 4 marks a black-listed user here; any other value shows the black action
            // instead.
            if(fansListBeans.get(position).getUser_per()==4){
                holder.tvBtn.setText(R.string.unblack);
                holder.tvBtn.setBackgroundResource(R.drawable.black_back);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // The third argument gives the listener the row's current state: true when
                        // user_per is 4, false otherwise.
                        fansListOnClick.onClickBtnBlack(fansListBeans.get(position).getUser_id(),position,true);
                    }
                });
            }else{
                holder.tvBtn.setText(R.string.black);
                holder.tvBtn.setBackgroundResource(R.drawable.has_attention_back);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickBtnBlack(fansListBeans.get(position).getUser_id(),position,false);
                    }
                });
            }
            // In black-list mode the row tap is wired whatever the user_per value is.
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(),position);
                }
            });
        }else{
            // Equality is called on the row's user ID, so that ID must not be null.
            if(fansListBeans.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())){
                holder.tvBtn.setVisibility(View.GONE);
            }else{
                holder.tvBtn.setVisibility(View.VISIBLE);
            }
            // The boolean passed to onClickBtn is true for user_per 1 and 3 and false for 0, 2 and
            // 4. Values outside 0 to 4 set no label, background or listeners, so a recycled holder
            // keeps whatever its previous binding set.
            if(fansListBeans.get(position).getUser_per()==0){//没有关注
                holder.tvBtn.setBackgroundResource(R.drawable.attention_back);
                holder.tvBtn.setText(R.string.attention);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(),position,false);
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(),position);
                    }
                });
            }else if(fansListBeans.get(position).getUser_per()==1){//已关注
                holder.tvBtn.setBackgroundResource(R.drawable.has_attention_back);
                holder.tvBtn.setText(R.string.has_attention);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(),position,true);
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(),position);
                    }
                });
            }else if(fansListBeans.get(position).getUser_per()==2||fansListBeans.get(position).getUser_per()==4){//黑名单
                holder.tvBtn.setBackgroundResource(R.drawable.attention_back);
                holder.tvBtn.setText(R.string.attention);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(),position,false);
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(),position);
                    }
                });
            }else if(fansListBeans.get(position).getUser_per()==3){//互相关注
                holder.tvBtn.setBackgroundResource(R.drawable.has_attention_back);
                holder.tvBtn.setText(R.string.attention_each);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(),position,true);
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(),position);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return fansListBeans.size();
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
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;

        public ViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields through
            // AttentionOrFansAdapter$ViewHolder_ViewBinding; the Unbinder that bind returns is
            // discarded.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps the caller's list by reference; later changes made to that list appear only after
     * another notify.
     */
    public void setData(List<FansListBean.ResultBean> list) {
        fansListBeans = list;
        notifyDataSetChanged();
    }
}
