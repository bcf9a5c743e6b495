/*
 * Feeds a RecyclerView of topic rows from one HotTopicBean, whose result list is the row data.
 * setHotDate shows each row's getCn_topic_name as plain text (mode 1). setSearchDate instead shows
 * names carrying <em>...</em> markers, which changeData strips and turns into coloured spans (mode
 * 2); calls with isFrist false append a page to the rows already shown. showNoData adds one
 * placeholder row that shows the no-data text and takes no clicks, and every other row reports its
 * bean to SearchItemClickInterfaces when tapped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HotTopicBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.SearchItemClickInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加话题adapter
 */
public class AddTopicAdapter extends RecyclerView.Adapter<AddTopicAdapter.ViewHodler> {

    private Context context;
    private HotTopicBean hotTopicBean;
    private SearchItemClickInterfaces interfaces;
    /**
     * Selects how onBindViewHolder renders names: 1 uses getCn_topic_name, and any other value
     * (setSearchDate sets 2) takes the highlighted search path.
     */
    private int showType = 1;

    public AddTopicAdapter(Context context, SearchItemClickInterfaces interfaces){
        this.context = context;
        this.interfaces = interfaces;
    }

    /**
     * Resets to plain-name mode and replaces the whole data set with this bean; the bean itself is
     * kept, so a later showNoData appends to its result list.
     */
    public void setHotDate(HotTopicBean hotTopicBean){
        showType = 1;
        this.hotTopicBean = hotTopicBean;
        notifyDataSetChanged();
    }

    /**
     * Needs setHotDate or setSearchDate to have run first so that hotTopicBean and its result list
     * exist; the placeholder goes at the end, after any real rows.
     */
    public void showNoData(){
        HotTopicBean.ResultBean resultBean = new HotTopicBean.ResultBean();
        resultBean.setShowNoData(true);
        hotTopicBean.getResult().add(resultBean);
        notifyDataSetChanged();
    }

    /**
     * With isFrist true the given list becomes the data; otherwise a new list holds the old rows
     * followed by the new ones, e.g. 20 shown plus 10 fetched gives 30 rows in that order.
     */
    public void setSearchDate(List<HotTopicBean.ResultBean>  hotTopicBean, boolean isFrist){
        showType = 2;
        if (isFrist) {
            this.hotTopicBean = new HotTopicBean();
            this.hotTopicBean.setResult(hotTopicBean);
        } else {
            List<HotTopicBean.ResultBean> resultBeanArrayList = new ArrayList<>();
            resultBeanArrayList.addAll(this.hotTopicBean.getResult());
            resultBeanArrayList.addAll(hotTopicBean);
            this.hotTopicBean = new HotTopicBean();
            this.hotTopicBean.setResult(resultBeanArrayList);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes each <em>/</em> pair from left to right and records its positions in the stripped
     * text, recursing while an <em> remains. Example: "a<em>bc</em>d<em>e</em>" records start 1,
     * then end 3 in "abc</em>d<em>e</em>", then start 4 and end 5, and returns "abcde" with runs
     * [1,3) "bc" and [4,5) "e". Each index is taken after the earlier tags are gone, which is why
     * it matches the returned string.
     */
    private String changeData(String highlightPlaylistName, List<Integer> starts, List<Integer> ends) {
        starts.add(highlightPlaylistName.indexOf("<em>"));
        highlightPlaylistName = highlightPlaylistName.replaceFirst("<em>", "");
        ends.add(highlightPlaylistName.indexOf("</em>"));
        highlightPlaylistName = highlightPlaylistName.replaceFirst("</em>", "");
        if (highlightPlaylistName.contains("<em>")) {
            return changeData(highlightPlaylistName, starts, ends);
        }
        return highlightPlaylistName;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_topic,parent,false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, final int position) {
        //空白数据
        if (hotTopicBean.getResult().get(position).isShowNoData()) {
            holder.tv_no_data.setVisibility(View.VISIBLE);
            holder.ll_item.setOnClickListener(null);
        } else {
            holder.tv_no_data.setVisibility(View.GONE);
            if(showType == 1){
                holder.tv_topic_name.setText(hotTopicBean.getResult().get(position).getCn_topic_name());
            } else {
                try {
                    // A null highlight name falls back to the plain topic name.
                    if (hotTopicBean.getResult().get(position).getHighlight_playlist_name() != null) {
                        List<Integer> starts = new ArrayList<>();
                        List<Integer> ends = new ArrayList<>();
                        if (hotTopicBean.getResult().get(position).getHighlight_playlist_name() != null) {
                            String unRedName = changeData(hotTopicBean.getResult().get(position).getHighlight_playlist_name(), starts, ends);
                            SpannableStringBuilder style=new SpannableStringBuilder(unRedName);
                            // changeData fills starts and ends in pairs, so index i in both lists
                            // bounds the same highlighted run, with an exclusive end.
                            for (int i = 0; i < starts.size(); i++) {
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffcc00)),starts.get(i),ends.get(i),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            holder.tv_topic_name.setText(style);
                        }
                    } else {
                        holder.tv_topic_name.setText(hotTopicBean.getResult().get(position).getCn_topic_name());
                    }
                } catch (Exception e) {
                    holder.tv_topic_name.setText(hotTopicBean.getResult().get(position).getCn_topic_name());
                }
            }

            // The listener captures the position from this bind, so the callback gets the bean at
            // that index of the current result list.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    interfaces.itemClick(hotTopicBean.getResult().get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Before any data is set this reports 0 rows, so onBindViewHolder is never reached with a
        // null hotTopicBean.
        if(hotTopicBean == null || hotTopicBean.getResult().size() == 0){
            return 0;
        }
        return hotTopicBean.getResult().size();
    }

    /**
     * Holds the three views of item_add_topic; ll_item is the clickable row container whose
     * listener is set or cleared on each bind.
     */
    class ViewHodler extends RecyclerView.ViewHolder {

        TextView tv_topic_name;
        TextView tv_no_data;
        RelativeLayout ll_item;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_no_data = itemView.findViewById(R.id.tv_no_data);
        }
    }

}
