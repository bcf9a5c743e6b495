/*
 * Shows a list of classification rows in a RecyclerView, where each bean's own type picks both its
 * layout and how it is bound. Rows of type 1 are letter headers. Every other row shows the bean's
 * text, and tapping it opens CollectionDetailNewActivity with that row's word, playlist id and the
 * adapter's type. The list can be replaced through setDate, and setType must be called before a
 * tap for the right type to be sent.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class ClassficationScreenAdapter extends RecyclerView.Adapter<ClassficationScreenAdapter.ViewHodler> {
    private List<ClassficationAdapterBean> beanList;
    private Context context;
    /**
     * Sent as the "type" extra on every row tap; it stays 0 until setType is called.
     */
    private int type;
    public ClassficationScreenAdapter(List<ClassficationAdapterBean> list, Context context){
        this.beanList = list;
        this.context= context;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; a null list shows zero rows
     * because getItemCount checks for null.
     */
    public void setDate(List<ClassficationAdapterBean> list){
        beanList = new ArrayList<>();
        this.beanList = list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ClassficationScreenAdapter.ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType, that is, the bean's type. Only 1 gets the letter
        // layout; 2 and any other value get the classification layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classfication_letter, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classfication, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classfication, parent, false);
        }
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassficationScreenAdapter.ViewHodler hodler, final int position) {

        // A type 1 row binds only tv_letter, and any other row binds only tv_classfincation and
        // rl_send, matching the layout chosen in onCreateViewHolder.
        if (beanList.get(position).getType() == 1) {
            hodler.tv_letter.setText(beanList.get(position).getLetter());
            // The letter text is set but never shown: GONE at position 0 takes no space, while
            // INVISIBLE at later positions keeps the row's space as a blank gap.
            if (position == 0) {
                hodler.tv_letter.setVisibility(View.GONE);
            } else {
                hodler.tv_letter.setVisibility(View.INVISIBLE);
            }
        }else {
            hodler.tv_classfincation.setText(beanList.get(position).getContext());
            // The listener reads beanList when the tap happens, not when the row is bound, so
            // position indexes whichever list setDate last installed.
            hodler.rl_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    Intent intent = new Intent(context,CollectionDetailNewActivity.class);
                    intent.putExtra("word",beanList.get(position).getContext());
                    intent.putExtra("play_list_id",beanList.get(position).getPlaylist_id());
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 items.
        if (beanList != null && beanList.size() != 0) {
            return beanList.size();
        }
        return 0;
    }

    /**
     * Because view type equals bean type, RecyclerView only reuses a holder for rows of the same
     * type.
     */
    public int getItemViewType(int position) {
        return beanList.get(position).getType();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        TextView tv_classfincation;
        TextView tv_letter;
        ImageView iv_send;
        RelativeLayout rl_send;

        /**
         * All four views are looked up whatever the layout. findViewById gives null for any id
         * missing from the inflated layout, and binding only touches the fields for the row's
         * type.
         */
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_classfincation = itemView.findViewById(R.id.tv_classfincation);
            tv_letter = itemView.findViewById(R.id.tv_letter);
            iv_send = itemView.findViewById(R.id.iv_send);
            rl_send = itemView.findViewById(R.id.rl_send);
        }
    }
}
