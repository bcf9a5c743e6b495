/*
 * Shows a list of users, each with an avatar, a nickname, an optional signature, an icon and one
 * action button, and routes taps to a FansListOnClick. The type given at construction picks the
 * button set: 3 shows a black/unblack button chosen by getUser_per, and any other type shows a
 * follow-state button chosen by the same field, hidden on the current user's own row. Before any
 * button callback runs, an empty user id from PublicResource opens LoginFirstActivity instead. The
 * Context is held weakly, and the rows come from a list that setData swaps in whole.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.FansListOnClick;

import java.lang.ref.WeakReference;
import java.util.List;

public class AttentionOrFansNewAdapter extends RecyclerView.Adapter<AttentionOrFansNewAdapter.ViewHolder> {

    private List<FansListBean.ResultBean> fansListBeans;
    /**
     * Held weakly so the adapter does not keep the Context alive; each use calls get() again at
     * bind or click time.
     */
    private WeakReference<Context> weakReference;
    private FansListOnClick fansListOnClick;
    /**
     * Only the value 3 is tested: it switches onBindViewHolder to the black/unblack layout, and
     * every other value gets the follow-state layout.
     */
    private int type;

    /**
     * The list reference is stored as given, so changes the caller makes to it show after the next
     * notify call.
     */
    public AttentionOrFansNewAdapter(Context context, List<FansListBean.ResultBean> fansListBeans, FansListOnClick fansListOnClick,int type) {
        weakReference = new WeakReference<>(context);
        this.fansListBeans = fansListBeans;
        this.fansListOnClick = fansListOnClick;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the single layout item_attention_fans_new; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_fans_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each field is read from the bean at this position, and the listeners below capture the
        // same position, so callbacks report the index as of the last bind.
        String user_image = fansListBeans.get(position).getUser_image();
        holder.tvName.setText(fansListBeans.get(position).getUser_nikename());
        // An empty or null signature hides the intro line; the VISIBLE branch is needed because
        // holders are reused and may arrive hidden.
        if (TextUtils.isEmpty(fansListBeans.get(position).getUser_autograph())) {
            holder.tvIntro.setVisibility(View.GONE);
        } else {
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(fansListBeans.get(position).getUser_autograph());
        }
        // The icon shows only when getUser_type() is 1; every other value hides it.
        if (holder.ivCon != null) {
            if (fansListBeans.get(position).getUser_type() != 1) {
                holder.ivCon.setVisibility(View.GONE);
            } else {
                holder.ivCon.setVisibility(View.VISIBLE);
            }
        }
        // The stored image path is relative: it is joined to Config.DOWNLOAD_BASE_URL plus a fixed
        // query suffix, and the default_head drawable is handed to GlideUtil along with it.
        GlideUtil.displayImg(weakReference.get(), holder.ivIcon, Config.DOWNLOAD_BASE_URL + user_image + "?imageView2/0/h/144", R.drawable.default_head);

        // Black/unblack mode: the button is always visible here, even on the current user's own
        // row, and the row tap is wired the same for every user.
        if (type == 3) {
            holder.tvBtn.setVisibility(View.VISIBLE);
            // getUser_per() 4 shows the unblack text and passes true to onClickBtnBlack; any other
            // value shows the black text and passes false. Both use the same grey text and circle
            // background.
            if (fansListBeans.get(position).getUser_per() == 4) {
                holder.tvBtn.setText(R.string.unblack);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Not logged in: the login screen opens and the callback is skipped.
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtnBlack(fansListBeans.get(position).getUser_id(), position, true);
                        }
                    }
                });
            } else {
                holder.tvBtn.setText(R.string.black);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Same login gate as the unblack button; only the flag differs, false
                        // here.
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtnBlack(fansListBeans.get(position).getUser_id(),position,false);
                        }
                    }
                });
            }
            // Tapping the row needs no login check and reports the user id and position to
            // onClickRl.
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(), position);
                }
            });
        } else {

            // The current user's own row hides the button, but its listeners are still set below.
            if(fansListBeans.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())){
                holder.tvBtn.setVisibility(View.GONE);
            } else {
                holder.tvBtn.setVisibility(View.VISIBLE);
            }

            // getUser_per() picks the follow button: 0, 2 and 4 show the attention text in
            // color_fb4919 on the user background and pass false to onClickBtn, while 1
            // (has_attention) and 3 (attention_each) are grey on the circle background and pass
            // true.
            if (fansListBeans.get(position).getUser_per() == 0) {
                holder.tvBtn.setText(R.string.attention);
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_user);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_fb4919));
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(), position, false);
                        }
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(), position);
                    }
                });
            } else if (fansListBeans.get(position).getUser_per() == 1) {
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
                holder.tvBtn.setText(R.string.has_attention);
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(), position, true);
                        }
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(), position);
                    }
                });
            } else if (fansListBeans.get(position).getUser_per() == 2 || fansListBeans.get(position).getUser_per() == 4) {
                holder.tvBtn.setText(R.string.attention);
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_user);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_fb4919));
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(), position, false);
                        }
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(), position);
                    }
                });
            } else if (fansListBeans.get(position).getUser_per() == 3) {
                holder.tvBtn.setText(R.string.attention_each);
                holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
                holder.tvBtn.setTextColor(weakReference.get().getResources().getColor(R.color.color_61656d_45));
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        if(PublicResource.getInstance().getUserId().isEmpty()){
                            weakReference.get().startActivity(new Intent(weakReference.get(),LoginFirstActivity.class));
                        } else {
                            fansListOnClick.onClickBtn(fansListBeans.get(position).getUser_id(), position, true);
                        }
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        fansListOnClick.onClickRl(fansListBeans.get(position).getUser_id(), position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list; no placeholder rows are added.
        return fansListBeans.size();
    }

    /**
     * Replaces the list reference and rebinds every row, so the whole list redraws instead of only
     * the changed items.
     */
    public void setData(List<FansListBean.ResultBean> resultBeans) {
        this.fansListBeans = resultBeans;
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.iv_con)
        ImageView ivCon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
