/*
 * Shows caption words, each row with the word, its definitions one per line, and a collect icon
 * drawn from the item's collected flag. Taps on camera, collect and the back area pass the row
 * position to VideoDetailInterface. Camera and collect first check the user id in PublicResource
 * and, when it is empty, open LoginFirstActivity with can_close true instead. When built with all
 * false, the last row shows a button that calls clickAllWords. The adapter keeps its own list, and
 * setData replaces what it holds.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoDetailInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;

import java.util.ArrayList;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.MyViewHolder> {
    /**
     * The constructor and setData copy elements into this list, so changes to the caller's list
     * show only after setData. The bean objects themselves are shared, so toggling collected below
     * also changes the caller's beans.
     */
    private ArrayList<CaptionsBean.SgmtBean> sgmtBeans = new ArrayList<>();
    private VideoDetailInterface videoDetailInterface;
    private Context context;
    /**
     * false makes the last row show the get-all button.
     */
    private boolean all;

    public WordAdapter(Context context, ArrayList<CaptionsBean.SgmtBean> sgmtBeans, boolean all, VideoDetailInterface videoDetailInterface) {
        // A null list throws NullPointerException from addAll.
        this.sgmtBeans.addAll(sgmtBeans);
        this.all = all;
        this.videoDetailInterface = videoDetailInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CaptionsBean.SgmtBean sgmtBean = sgmtBeans.get(position);
        // Any value other than 1 counts as not collected.
        if (sgmtBean.getCollected() == 1) {
            holder.ivCollection.setImageResource(R.drawable.icon_collected_new);
        } else {
            holder.ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
        }
        // Example: with 5 words and all false, only position 4 shows ivGetAll. Every other row
        // sets it GONE, which matters because a recycled holder may still be VISIBLE from an
        // earlier last row. An empty list binds no rows, so no button appears.
        if(!all&&position== sgmtBeans.size()-1){
            holder.ivGetAll.setVisibility(View.VISIBLE);
            holder.ivGetAll.setOnClickListener(new BaseOnClickListener(58, 4, context, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    videoDetailInterface.clickAllWords();
                }
            }));
        }else{
            holder.ivGetAll.setVisibility(View.GONE);
        }
        holder.tvWord.setText(sgmtBean.getWord());
        // Each definition is followed by a newline, so the text ends with one; an empty definition
        // list gives empty text.
        String des = "";
        for(int i=0;i<sgmtBean.getDes().size();i++){
            des+=sgmtBean.getDes().get(i)+"\n";
        }
        holder.tvDetail.setText(des);
        holder.ivCamera.setOnClickListener(new BaseOnClickListener(28, 4, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                // An empty user id is taken as not logged in, and the camera callback is skipped.
                if (PublicResource.getInstance().getUserId().isEmpty())
                    context.startActivity(new Intent(context, LoginFirstActivity.class).putExtra("can_close",true));
                else
                    videoDetailInterface.clickCamera(position);
            }
        }));
        holder.ivCollection.setOnClickListener(new BaseOnClickListener(11, 4, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                if (PublicResource.getInstance().getUserId().isEmpty())
                    context.startActivity(new Intent(context, LoginFirstActivity.class).putExtra("can_close",true));
                else {
                    // The flag and icon flip at once, without any result from the callback.
                    // Uncollect updates them before calling the interface, while collect calls the
                    // interface first.
                    if (sgmtBean.getCollected() == 1) {
                        sgmtBean.setCollected(0);
                        holder.ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
                        videoDetailInterface.clickunCollection(position);
                    } else {
                        videoDetailInterface.clickCollection(position);
                        sgmtBean.setCollected(1);
                        holder.ivCollection.setImageResource(R.drawable.icon_collected_new);
                    }
                    // sgmtBean was read from this position at bind time, so this stores that same
                    // object back. If setData has replaced the list since, it puts the old bean
                    // over the new one.
                    sgmtBeans.set(position, sgmtBean);
                }
            }
        }));
        // Unlike camera and collect, this tap needs no login.
        holder.llBack.setOnClickListener(new BaseOnClickListener(13, 4, context, new BaseInterface() {
            @Override
            public void onClick(int id) {
                videoDetailInterface.clickSearch(position);
            }
        }));
    }


    @Override
    public int getItemCount() {
        return sgmtBeans.size();
    }

    /**
     * Copies the elements into the adapter's own list; the list passed in is not kept.
     */
    public void setData(ArrayList<CaptionsBean.SgmtBean> sgmtBeans) {
        this.sgmtBeans.clear();
        this.sgmtBeans.addAll(sgmtBeans);
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.iv_camera)
        ImageView ivCamera;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.rl_go)
        RelativeLayout rlGo;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_get_all)
        ImageView ivGetAll;
        @BindView(R.id.ll_back)
        LinearLayout llBack;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the nine fields through WordAdapter$MyViewHolder_ViewBinding; the returned
            // Unbinder is dropped, so the fields stay set.
            ButterKnife.bind(this, itemView);
        }
    }
}
