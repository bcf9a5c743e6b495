/*
 * Shows dubbing captions as a list: a header row of three markers at position 0, the captions at
 * positions 1 to size, and a blank row at the end. Callers move the highlighted caption and choose
 * which markers show through the setters, and each setter redraws the whole list. The highlight
 * compares adapter positions, so caption i is highlighted when highlite_index is i + 1.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;

import java.util.List;

/**
 * 配音字幕录音 适配器
 * */
public class DubbingSubAdapter extends RecyclerView.Adapter<DubbingSubAdapter.MyViewHolder> {

    private Context context;
    private List<CaptionsBean> srt_centent; // 字幕数据
    private int highlite_index = 0; // 字幕高亮位置
    /**
     * view_posiotion is unboxed when onBindViewHolder compares it with numbers, so it must not be
     * null. The default of -1 shows all three markers.
     */
    private Long view_posiotion = -1l; // 三个点位置

    public DubbingSubAdapter(Context context, List<CaptionsBean> srt_centent){
        // The caller's list is kept by reference, not copied, so changes to it appear after the
        // next notify.
        this.srt_centent = srt_centent;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType 1 covers every caption row and the trailing row, and 0 only the header; see
        // getItemViewType.
        if(viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dubbing_sub, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dubbing_three_point, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if(position == 0) {
            // Marker states: 0 shows the first two, 1 only the first, 2 none, and any other value,
            // including the default of -1, shows all three.
            if(view_posiotion == 0){
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view3.setVisibility(View.INVISIBLE);
            }else if(view_posiotion == 1){
                holder.view1.setVisibility(View.VISIBLE);
                holder.view3.setVisibility(View.INVISIBLE);
                holder.view2.setVisibility(View.INVISIBLE);
            }else if(view_posiotion ==2 ){
                holder.view1.setVisibility(View.INVISIBLE);
                holder.view2.setVisibility(View.INVISIBLE);
                holder.view3.setVisibility(View.INVISIBLE);
            }else {
                holder.view1.setVisibility(View.VISIBLE);
                holder.view2.setVisibility(View.VISIBLE);
                holder.view3.setVisibility(View.VISIBLE);
            }

        }else {
            // Example with 3 captions: there are 5 items; positions 1 to 3 show captions 0 to 2,
            // and position 4, equal to size + 1, is the blank row.
            if(position == (srt_centent.size() + 1)){
                holder.tvName.setText("\n");
            }else {
                holder.tvName.setText(srt_centent.get(position - 1).getTx());
            }

            if (highlite_index == position) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            }

        }


    }

    @Override
    public int getItemCount() {
        // Two extra rows: the header and the blank trailing row.
        return srt_centent.size() + 2;
    }

    /**
     * Moves the highlight to the next adapter position. Once it passes the last caption, no row
     * matches and nothing is highlighted.
     */
    public void setHighLiteUp(){
        highlite_index++;
        notifyDataSetChanged();
    }

    public void setHighLiseData(int highlite_index){
        this.highlite_index = highlite_index;
        notifyDataSetChanged();
    }

    public void setHighLiseData(int highlite_index, Long view_posiotion){
        this.highlite_index = highlite_index;
        this.view_posiotion = view_posiotion;
        notifyDataSetChanged();
    }

    public void setPointPosition(Long view_posiotion){
        this.view_posiotion = view_posiotion;
        notifyDataSetChanged();
    }
    /**
     * 根据不同位置 显示不同布局
     * */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else {
            return 1;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are nullable because the lookups are optional. onBindViewHolder reads the
         * marker views only at position 0 and tvName only at other positions, so each layout has
         * to supply just those.
         */
        @Nullable
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.view_1)
         View view1;
        @Nullable
        @BindView(R.id.view_2)
        View view2;
        @Nullable
        @BindView(R.id.view_3)
        View view3;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
