/*
 * Shows one row per subjective question of the given video result, with its English text and its
 * translation. tvBaidu is shown only on the last row. The row count and texts are read from data
 * on each call, so data and its question list must be non-null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public class TranslateAdapter extends RecyclerView.Adapter<TranslateAdapter.MyViewHolder> {
    private VideoDetailBean.ResultBean data;

    public TranslateAdapter(VideoDetailBean.ResultBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translate, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvEn.setText(data.getSubjective_questions().get(position).getDesc_en());
        holder.tvTranslate.setText(data.getSubjective_questions().get(position).getDesc_zh());
        // With 3 questions, only position 2 shows tvBaidu and positions 0 and 1 hide it.
        if (position == data.getSubjective_questions().size() - 1) {
            holder.tvBaidu.setVisibility(View.VISIBLE);
        } else {
            // Set to GONE explicitly because a recycled holder that last showed the final row
            // would otherwise keep tvBaidu visible.
            holder.tvBaidu.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // No copy is held, so the count follows the current size of the question list.
        return data.getSubjective_questions().size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_en)
        TextView tvEn;

        @BindView(R.id.tv_translate)
        TextView tvTranslate;

        @BindView(R.id.tv_baidu)
        TextView tvBaidu;

        @BindView(R.id.fl_translate)
        CardView flTranslate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
