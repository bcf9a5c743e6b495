/*
 * Lists caption lines from a VoiceRecognitonBean read-only, drawing the entry with type 1 in dark
 * fake-bold text and the others in a lighter color. setPosition moves the highlight to one index
 * and redraws; setData swaps in another bean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;

public class CaptionShowAdapter extends RecyclerView.Adapter<CaptionShowAdapter.ViewHodler> {
    private Context context;
    private VoiceRecognitonBean bean;
    public CaptionShowAdapter(Context context, VoiceRecognitonBean bean) {
        this.context = context;
        this.bean = bean;
    }
    public void setData(VoiceRecognitonBean bean){
        this.bean = null;
        this.bean = bean;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public CaptionShowAdapter.ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_show,parent,false);
        return new ViewHodler(view);
    }
 
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // Both branches set color and bold, so recycled rows do not keep the old style.
        if (bean.getResult().get(position).getType()==1){
            holder.tvCaption.setTextColor(context.getResources().getColor(R.color._21242b));
            holder.tvCaption.getPaint().setFakeBoldText(true);
        }else {
            holder.tvCaption.setTextColor(context.getResources().getColor(R.color._21242b45));
            holder.tvCaption.getPaint().setFakeBoldText(false);
        }
        holder.tvCaption.setText(bean.getResult().get(position).getDec());
    }
    /**
     * Writes type straight into the bean's entries, so any other holder of the same bean sees the
     * change; an index outside the list clears every highlight.
     */
    public void setPosition(int position){
        for (int i = 0; i < bean.getResult().size(); i++) {
            if (i==position){
                bean.getResult().get(i).setType(1);
            }else {
                bean.getResult().get(i).setType(0);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Needs a non-null bean and result list; there is no empty fallback.
        return bean.getResult().size();
    }
 
    public class  ViewHodler extends  RecyclerView.ViewHolder{
        TextView tvCaption;
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvCaption=itemView.findViewById(R.id.tv_caption);
        }
    }
}
