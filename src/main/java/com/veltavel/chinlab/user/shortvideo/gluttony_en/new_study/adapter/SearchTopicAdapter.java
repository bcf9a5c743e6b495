/*
 * Shows topic search results in a RecyclerView, with a header title only on the first row. Each
 * row's name comes from a highlight string. changeData strips that string's <em>…</em> markers and
 * records where each marked part starts and ends, so those ranges can be coloured. Tapping the
 * name opens PlaylistDetailActivity for that row's playlist id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicAdapter extends RecyclerView.Adapter<SearchTopicAdapter.MyViewHolder> {
    private Context context;
    /**
     * The adapter's own copy of the rows. The constructor and setData copy into it, so the
     * caller's list can change without affecting what is shown.
     */
    private List<ProgressDataBean> beanList = new ArrayList<>();

    public SearchTopicAdapter(Context context, List<ProgressDataBean> datas) {
        this.beanList.addAll(datas);
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_topic_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Row 0 shows the section title. Other rows must hide it, since holders are reused.
        if (i == 0) {
            myViewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvTitle.setVisibility(View.GONE);
        }

        ProgressDataBean progressDataBean = beanList.get(i);
        // Cleared first, so a recycled row never keeps an earlier name when the highlight is null
        // or building the text throws.
        myViewHolder.tvName.setText("");
        try {
            List<Integer> indexStart = new ArrayList<>();
            List<Integer> indexEnd = new ArrayList<>();

            // When the highlight name is null, tvName stays empty.
            if (progressDataBean.getHighlight_cn_topic_name() != null) {
                String name = changeData(progressDataBean.getHighlight_cn_topic_name(), indexStart, indexEnd);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                // changeData fills indexStart and indexEnd in step, so entry j of each bounds the
                // j-th marked part in the stripped text.
                for (int j = 0; j < indexStart.size(); j++) {
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffcc00)),
                            indexStart.get(j),
                            indexEnd.get(j),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                myViewHolder.tvName.setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            // An <em> with no later </em> makes changeData record -1 as an end, and setSpan then
            // throws. The row keeps the empty name set above.
            e.printStackTrace();
        }

        myViewHolder.llName.setOnClickListener(new BaseOnClickListener(20, 38, context, new BaseInterface() {

            @Override
            public void onClick(int position) {
                context.startActivity(new Intent(
                        context,
                        PlaylistDetailActivity.class
                ).putExtra("playlist_id", progressDataBean.getPlaylist_id()));
            }
        }));
    }

    /**
     * Removes the first <em> and </em> pair on each call and recurses while more <em> remain. Each
     * index is taken after the earlier markers are gone, so it points straight into the returned
     * text. For "a<em>b</em>c<em>d</em>": start 1, text "ab</em>c<em>d</em>", end 2, text
     * "abc<em>d</em>". The recursive call then adds start 3 and end 4 and returns "abcd", so "b"
     * and "d" get coloured.
     */
    private String changeData(String s, List<Integer> indexStart, List<Integer> indexEnd) {
        if (!s.contains("<em>")) {
            return s;
        }
        indexStart.add(s.indexOf(("<em>")));
        s = s.replaceFirst("<em>", "");

        indexEnd.add(s.indexOf(("</em>")));
        s = s.replaceFirst("</em>", "");
        if (s.contains("<em>")) {
            return changeData(s, indexStart, indexEnd);
        }
        return s;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Clears and refills the owned list, then redraws every row.
     */
    public void setData(List<ProgressDataBean> progressDataBeans) {
        beanList.clear();
        beanList.addAll(progressDataBeans);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_name)
        LinearLayout llName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields. A missing id or a wrong view type throws when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
