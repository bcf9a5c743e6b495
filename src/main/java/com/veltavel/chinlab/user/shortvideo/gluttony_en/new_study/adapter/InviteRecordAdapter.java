/*
 * Shows invite records as rows, each with an "@"-prefixed nickname, a circular avatar and a
 * "+"-prefixed score. The avatar is loaded through GlideUtil from Config.DOWNLOAD_BASE_URL joined
 * with the record's image path. setDate either replaces the list or appends a page to it, and
 * getItemCount treats a null list as empty. Tapping a row reports the click to Tracker and then
 * opens MineActivity with the record's invite user id as the "user_id" extra.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InviteRecordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHodler> {
    private Context context;
    /**
     * Holds whatever the constructor is given, including null, until setDate runs; getItemCount
     * returns 0 while it is null.
     */
    private List<InviteRecordBean.ResultBean> recordList;

    public InviteRecordAdapter(Context context, List<InviteRecordBean.ResultBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    /**
     * With flag true the rows become a fresh copy of list, so later edits to the caller's list do
     * not show. With flag false list is appended, and the backing list is created first if it is
     * null. For example, 10 rows plus a 5-item page with flag false gives 15 rows. A null list
     * throws from addAll in either branch.
     */
    public void setDate(List<InviteRecordBean.ResultBean> list, boolean flag) {
        if (flag) {
            recordList = new ArrayList<>();
            recordList.addAll(list);
            notifyDataSetChanged();
        } else {
            if(recordList == null)
                recordList = new ArrayList<>();
            recordList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_record, parent, false);
        return new ViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, final int position) {
        // When the nickname or avatar is null the view is cleared, so a recycled holder
        // does not keep the previous row's text or image.
        if(recordList.get(position).getInvite_user_nikename() != null){
            hodler.tv_name.setText("@" + recordList.get(position).getInvite_user_nikename());
        } else {
            hodler.tv_name.setText("");
        }
        if(recordList.get(position).getInvite_user_image() != null){
            GlideUtil.displayCircle(context, hodler.iv_icon,
                    Config.DOWNLOAD_BASE_URL + recordList.get(position).getInvite_user_image());
        } else {
            hodler.iv_icon.setImageDrawable(null);
        }
        // The score is joined as text, so a total score of 5 shows "+5".
        hodler.tv_count.setText("+"+recordList.get(position).getTotal_score());
        // The listener keeps the position from this bind and reads recordList at that index when
        // the tap happens.
        hodler.rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id",recordList.get(position).getInvite_user_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (recordList != null && recordList.size() > 0) {
            return recordList.size();
        }
        return 0;
    }

    /**
     * Looks up the four row views once per inflated layout, so each later bind only sets values on
     * them.
     */
    public class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_name, tv_count;
        ImageView iv_icon;
        RelativeLayout rl_back;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_user_name);
            tv_count = itemView.findViewById(R.id.tv_integral_count);
            iv_icon = itemView.findViewById(R.id.iv_user_icon);
            rl_back = itemView.findViewById(R.id.rl_back);
        }
    }
}
