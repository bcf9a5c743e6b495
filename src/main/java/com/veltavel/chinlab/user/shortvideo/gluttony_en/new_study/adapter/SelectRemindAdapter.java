/*
 * Shows a list of users in a RecyclerView, either as a plain list (setAttDate) or as search
 * results (setSearchDate). Each row shows an avatar, a name and a follow-state button, and row and
 * button taps are sent to a SelectRemindInterfaces callback. showType records which of the two
 * setters ran last; it goes to every callback and decides whether the name gets highlighted
 * matches of key. setAtt changes one row's user_per after a follow action, and the next bind
 * redraws its button.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.SelectRemindInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectRemindAdapter extends RecyclerView.Adapter<SelectRemindAdapter.ViewHolder> {

    /**
     * Holds the list passed on a first-page call by reference, so later pages are appended to the
     * caller's own list.
     */
    private List<FansListBean.ResultBean> attListBeans;
    private Context context;
    private SelectRemindInterfaces selectRemindInterfaces;
    /**
     * 1 after setAttDate and 2 after setSearchDate. It is passed to every click callback, and 2
     * turns on name highlighting.
     */
    private int showType = 1;
    /**
     * Search text used only when showType is 2, so it must be set before search rows are bound.
     */
    private String key;

    public SelectRemindAdapter(Context context, SelectRemindInterfaces selectRemindInterfaces) {
        this.context = context;
        this.selectRemindInterfaces = selectRemindInterfaces;
    }

    /**
     * Sets the row's user_per to type and rebinds only that row. Any exception, such as an
     * out-of-range position or no list loaded yet, is caught and ignored, so a bad position does
     * nothing.
     */
    public void setAtt(int position, int type) {
        try {
            attListBeans.get(position).setUser_per(type);
            notifyItemChanged(position);
        } catch (Exception e) {
        }
    }

    /**
     * With isFrist true the caller's list replaces the current data. Otherwise the new items are
     * appended, which needs a list from an earlier first-page call.
     */
    public void setAttDate(List<FansListBean.ResultBean> userAttentionList, boolean isFrist) {
        showType = 1;
        if (isFrist) {
            attListBeans = new ArrayList<>();
            this.attListBeans = userAttentionList;
        } else {
            this.attListBeans.addAll(userAttentionList);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as setAttDate but switches rows to search mode (showType 2), so names are highlighted
     * against key.
     */
    public void setSearchDate(List<FansListBean.ResultBean> userAttentionList, boolean isFrist) {
        showType = 2;
        if (isFrist) {
            attListBeans = new ArrayList<>();
            this.attListBeans = userAttentionList;
        } else {
            this.attListBeans.addAll(userAttentionList);
        }
        notifyDataSetChanged();
    }

    public void setKey(String key) {
        this.key = key;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attention_fans_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null image path falls back to the default head drawable. Otherwise the path is joined
        // to Config.DOWNLOAD_BASE_URL with a fixed query suffix, and the default head is passed in
        // as the placeholder.
        if (attListBeans.get(position).getUser_image() != null) {
            GlideUtil.displayImg(context, holder.ivIcon, Config.DOWNLOAD_BASE_URL + attListBeans.get(position).getUser_image() + "?imageView2/0/h/144",
                    R.drawable.default_head);
        } else {
            holder.ivIcon.setImageResource(R.drawable.default_head);
        }


        // user_per 1 or 3 draws the followed style, and a tap reports action 2. The block at 165
        // covers 0, 2 and 4, which report action 1. Any other value leaves the button as it
        // already was.
        if (attListBeans.get(position).getUser_per() == 1 || attListBeans.get(position).getUser_per() == 3) {
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_circle);
            holder.tvBtn.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
            holder.tvBtn.setText(R.string.has_attention);
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // position is captured when the row is bound, so the callback gets the row's
                    // index at that moment.
                    selectRemindInterfaces.attClick(position, showType, 2);
                }
            });
        }

        // The iv_con badge is shown only when user_type is 1 and hidden for any other value.
        if (attListBeans.get(position).getUser_type() == 1) {
            holder.iv_con.setVisibility(View.VISIBLE);
        } else {
            holder.iv_con.setVisibility(View.GONE);
        }

        if (attListBeans.get(position).getUser_per() == 2 || attListBeans.get(position).getUser_per() == 4
                || attListBeans.get(position).getUser_per() == 0) {
            holder.tvBtn.setText(R.string.attention);
            holder.tvBtn.setBackgroundResource(R.drawable.btn_attention_user);
            holder.tvBtn.setTextColor(context.getResources().getColor(R.color.color_fb4919));
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    selectRemindInterfaces.attClick(position, showType, 1);

                }
            });
        }

        // A tap anywhere on the row background reports itemClick with the same bound position and
        // mode.
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                selectRemindInterfaces.itemClick(position, showType);
            }
        });


        // In list mode the name is just "@ " plus the nickname, with no spans.
        if (showType == 1) {
            holder.tvName.setText("@ " + attListBeans.get(position).getUser_nikename());
        } else {
            String result = "@ " + attListBeans.get(position).getUser_nikename();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
            // Starts at -1 so the first indexOf scans from index 0. For example, with name "@
            // Anna" and key "an", the lowered text is "@ anna" and lastIndexOf gives 2. indexOf
            // then finds 2, the span covers 2 to 4, startIndex becomes 3, and the loop ends
            // because 3 is not below 2.
            int startIndex = -1;
            // highlight every case-insensitive occurrence of the search key
            while (startIndex < lowerKeepLength(result).lastIndexOf(lowerKeepLength(key))) {
                startIndex = lowerKeepLength(result).indexOf(lowerKeepLength(key), startIndex);
                if (startIndex == -1) {
                    return;
                }
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffbd1f)), startIndex, startIndex + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moving forward by one instead of by the key length also lets overlapping matches
                // be highlighted.
                startIndex++;
            }
            // Index matching uses text lowercased char by char, so its length equals the original.
            holder.tvName.setText(spannableStringBuilder);
        }


    }

    /**
     * Returns 0 when no list has been set yet, so an adapter attached before the first data call
     * shows nothing instead of failing.
     */
    @Override
    public int getItemCount() {
        if (attListBeans != null && attListBeans.size() > 0) {
            return attListBeans.size();
        } else
            return 0;

    }

    /**
     * Maps each char on its own because String.toLowerCase can change the length for some
     * characters. That would shift the match indexes away from the positions in the original name.
     */
    private static String lowerKeepLength(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Fields are package-visible so the generated SelectRemindAdapter$ViewHolder_ViewBinding can
     * assign them during ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.iv_con)
        ImageView iv_con;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_btn)
        TextView tvBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
