/*
 * Shows one card per ClassficationAdapterBean, with the text from getContext(). setDate replaces
 * the list by reference and redraws; a null or empty list shows no cards.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHodler> {
    private Context context;
    private List<ClassficationAdapterBean> beanList;
    public CardAdapter(List<ClassficationAdapterBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }
 
    /**
     * The list kept is the caller's own, so later changes to it show after the next notify.
     */
    public void setDate(List<ClassficationAdapterBean> beanList) {
        this.beanList = new ArrayList<>();
        this.beanList = beanList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHodler(view);
    }
 
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
        // Reached only for positions below getItemCount, so a null list is never indexed here.
        holder.tv_classfincation.setText(beanList.get(position).getContext());
    }
    @Override
    public int getItemCount() {
        if (beanList == null || beanList.size() == 0) {
            return 0;
        } else {
            return beanList.size();
        }
    }
    public class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_classfincation;
 
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_classfincation = itemView.findViewById(R.id.tv_classfincation);
        }
    }
}
