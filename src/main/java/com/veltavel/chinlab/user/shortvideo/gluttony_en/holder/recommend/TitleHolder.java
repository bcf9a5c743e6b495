/*
 * Shows a section header row of a recommendation feed, built from a comma-joined string model, and
 * wires its two header actions. onBind splits the model into title and type for the binding. The
 * all-topics label acts according to its current text, while the refresh view reports to the
 * feed's listener with CLICK_CHANGE. Only the first two adapter positions get a top gap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.content.Intent;
import android.graphics.Rect;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendTitleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class TitleHolder extends BindingFeedItemViewHolder<HolderRecommendTitleBinding, String> {
    /**
     * Inflates the binding without attaching it to the parent and passes 0 for view type and span
     * count.
     */
    public static final CollectionItemViewHolder.Creator<TitleHolder> CREATOR = (inflater, parent) ->
            new TitleHolder(HolderRecommendTitleBinding.inflate(inflater, parent, false), 0, 0);
    @NonNull
    public HolderRecommendTitleBinding mBinding;
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();
    int mFirstDivider;
    /**
     * Passed as the last argument of onItemClick so the feed's listener can tell a refresh tap
     * from other clicks.
     */
    public static final String CLICK_CHANGE = "change_data";

    public TitleHolder(HolderRecommendTitleBinding binding, int viewType, int spanCount) {
        super(binding, viewType, spanCount);
        mBinding=binding;
        mFirstDivider = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void getDividerOffset(Rect outRect, RecyclerView parent, RecyclerView.State state, int itemPosition, int firstSpanIndex, int lastSpanIndex) {

        // Positions 0 and 1 get a top offset of mFirstDivider, which is read once in the
        // constructor; for any other position outRect is left as it was passed in.
        if (itemPosition == 0 || itemPosition == 1) {
            outRect.set(0, mFirstDivider, 0, 0);
        }
    }



    @Override
    public void onBind(@NonNull FeedItem<String> item, boolean viewed) {
        super.onBind(item, viewed);
        // model holds "title,type"
        List<String> s = Arrays.asList(item.model.split(","));
        // The model needs at least one comma. "Food,2" gives the title "Food" and the type "2",
        // and any text after a second comma is dropped. With no comma, get(1) throws
        // IndexOutOfBoundsException.
        mBinding.setTitle(s.get(0));
        mBinding.setType(s.get(1));
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<String>> itemClickListener) {
        super.registerClickListener(itemClickListener);
        mBinding.tvAllTopic.setOnClickListener(view -> {
                    // "查看更多" asks SpokenBackend to notify, and "全部话题" opens TopicListActivity;
                    // with any other label text the tap does nothing.
                    if (mBinding.tvAllTopic.getText().toString().equals("查看更多")) {
                        SpokenBackend.getInstance().performLookMoreNotify();
                    } else if (mBinding.tvAllTopic.getText().toString().equals("全部话题")) {
                        getItemModel().context.startActivity(new Intent(BaseApplication.mContext, TopicListActivity.class));
                    }
                }
        );
        mBinding.refreshView.setOnClickListener(view -> {
            itemClickListener.onItemClick(this, itemView, getItemModel(), CLICK_CHANGE);
        });
    }
}
