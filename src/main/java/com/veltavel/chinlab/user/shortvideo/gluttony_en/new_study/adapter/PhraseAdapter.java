/*
 * Lists phrase entries (CombosBean) as rows showing the display text, a description built from the
 * bean's des list, and a collected icon. The adapter keeps its own copy of the beans, filled by
 * the constructor or by setData. Taps on the camera, collection and back views are passed to the
 * VideoDetailInterface along with the row's position. The collection tap also flips the bean's
 * collected flag and icon on the spot. Users with an empty id are sent to LoginFirstActivity
 * instead of collecting.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;

import java.util.ArrayList;

public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.MyViewHolder> {

    /**
     * Filled with addAll, so the caller's list is not shared. The collection listener changes the
     * bean objects it holds.
     */
    private ArrayList<CombosBean> sgmtBeans = new ArrayList<>();
    private VideoDetailInterface videoDetailInterface;
    private Context context;

    public PhraseAdapter(ArrayList<CombosBean> combosBeans, VideoDetailInterface videoDetailInterface,
                         Context context) {
        sgmtBeans.addAll(combosBeans);
        this.videoDetailInterface = videoDetailInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CombosBean sgmtBean = sgmtBeans.get(position);
        // A collected value of 1 shows icon_collected_new; any other value shows
        // icon_uncolletion_like.
        if (sgmtBean.getCollected() == 1) {
            holder.ivCollection.setImageResource(R.drawable.icon_collected_new);
        } else {
            holder.ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
        }
        // Hidden on every bind, so no row ever shows ivGetAll.
        holder.ivGetAll.setVisibility(View.GONE);
        holder.tvWord.setText(sgmtBean.getDisplayText());
        // Each des entry is followed by a newline, so ["a", "b"] gives "a\nb\n" and an empty list
        // leaves the text empty.
        String desc = "";
        for (int i = 0; i < sgmtBean.getDes().size(); i++) {
            desc = desc + sgmtBean.getDes().get(i) + "\n";
        }
        holder.tvDetail.setText(desc);
        holder.ivCamera.setOnClickListener(new BaseOnClickListener(28, 4, context, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // Uses the position captured at bind time, not the pos argument passed to onClick.
                videoDetailInterface.clickCamera(position);
            }
        }));
        holder.ivCollection.setOnClickListener(new BaseOnClickListener(11, 4, context, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // The login check comes first, so a user with an empty id changes neither the bean
                // nor the icon.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                    return;
                }

                // The interface is told first, then the flag and icon flip locally without waiting
                // for any result, so the row shows the new state at once. For example, collected 1
                // calls clickunCollection and sets the flag to 0.
                if (sgmtBean.getCollected() == 1) {
                    videoDetailInterface.clickunCollection(position);
                    sgmtBean.setCollected(0);
                    holder.ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
                } else {
                    videoDetailInterface.clickCollection(position);
                    sgmtBean.setCollected(1);
                    holder.ivCollection.setImageResource(R.drawable.icon_collected_new);
                }

                sgmtBeans.set(position, sgmtBean);
            }
        }));

        holder.llBack.setOnClickListener(new BaseOnClickListener(14, 4, context, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                videoDetailInterface.clickSearch(position);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return sgmtBeans.size();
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces all beans and rebinds every row.
     */
    public void setData(ArrayList<CombosBean> combosBeans) {
        sgmtBeans.clear();
        sgmtBeans.addAll(combosBeans);
        notifyDataSetChanged();
    }
}
