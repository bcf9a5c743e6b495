/*
 * Binds an ExerciseEntity to a recommended-exercise card. The entity goes to the layout, and a
 * type icon is chosen from playlistType. The collect icon reflects isCollection, and a horizontal
 * RecyclerView of overlapping thumbnails is filled from playListImages. Click handlers set in
 * registerClickListener read the exerciseEntity field stored by onBind, so they act on the entity
 * bound last. The collect button calls the backend and flips the local flag; a tap on lineLayout
 * reports CLICK_PLAY_LIST to the feed listener. Positions 0 and 1 get an extra top gap.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendExerciseBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemRecommendExampleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;
import java.util.Map;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ExerciseHolder extends BindingFeedItemViewHolder<HolderRecommendExerciseBinding, ExerciseEntity> {
    public static final CollectionItemViewHolder.Creator<ExerciseHolder> CREATOR = (inflater, parent) ->
            new ExerciseHolder(HolderRecommendExerciseBinding.inflate(inflater, parent, false), 0, 0);

    /**
     * Tag passed to the feed listener when lineLayout is tapped.
     */
    public static final String CLICK_PLAY_LIST = "play_list";

    @NonNull
    public HolderRecommendExerciseBinding mBinding;

    /**
     * Entity from the latest onBind. The click lambdas read it at click time and the collect
     * handler changes its isCollection.
     */
    @NonNull
    private ExerciseEntity exerciseEntity;

    /**
     * Maps playlistType 2, 3 and 4 to icon drawables. It is filled once in the constructor; no
     * other type has an entry.
     */
    @NonNull
    private Map<Integer, Integer> mType = new ArrayMap<>();

    int mFirstDivider;

    public ExerciseHolder(HolderRecommendExerciseBinding binding, int first, int second) {
        super(binding, first, second);
        mBinding = binding;
        final Resources res = this.mBinding.getRoot().getResources();

        mFirstDivider = res.getDimensionPixelSize(R.dimen.card_first_divider);

        mType.put(2, R.drawable.day_task_topic_icon);
        mType.put(3, R.drawable.ci_icon);
        mType.put(4, R.drawable.duan_icon);
    }

    @Override
    public void onBind(@NonNull FeedItem<ExerciseEntity> content, boolean selected) {
        super.onBind(content, selected);
        exerciseEntity = content.model;
        mBinding.setData(content.model);

        // get returns an Integer and setImageResource takes an int, so the value is unboxed. A
        // playlistType without an entry yields null and throws NullPointerException here.
        mBinding.ivLikeTypeIcon.setImageResource(mType.get(content.model.playlistType));
        // isCollection 1 shows the collected icon; any other value shows the uncollected one.
        mBinding.collectionView.setImageDrawable(getItemModel().context.getResources().getDrawable(exerciseEntity.isCollection == 1 ? R.drawable.icon_search_collect : R.drawable.icon_search_uncollect, null));
        // A new layout manager and adapter are set on every bind, so the thumbnail row follows the
        // current playListImages.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getItemModel().context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycler.setAdapter(new ExampleMediaAdapter(content.model.playListImages));
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<ExerciseEntity>> l) {
        super.registerClickListener(l);

        mBinding.collectionView.setOnClickListener(v -> {

            // The backend receives the flag as it was before the tap. Afterwards the local flag
            // flips (1 to 0, anything else to 1) and the icon is redrawn with the same rule as in
            // onBind.
            SpokenBackend.getInstance().setUserCollection(exerciseEntity.isCollection, exerciseEntity.videoId,
                    exerciseEntity.content, exerciseEntity.playListId, exerciseEntity.cnName, null);
            exerciseEntity.isCollection = exerciseEntity.isCollection == 1 ? 0 : 1;
            mBinding.collectionView.setImageDrawable(getItemModel().context.getResources().getDrawable(exerciseEntity.isCollection == 1 ? R.drawable.icon_search_collect : R.drawable.icon_search_uncollect, null));
        });

        mBinding.lineLayout.setOnClickListener(v -> {
            l.onItemClick(this, itemView, getItemModel(), CLICK_PLAY_LIST);
        });
    }

    @Override
    public void getDividerOffset(Rect output, RecyclerView parent, RecyclerView.State state, int position, int count, int insetDividerType) {
        // Only positions 0 and 1 get a top gap; other positions leave output as passed in.
        if (position == 0 || position == 1) {
            output.set(0, mFirstDivider, 0, 0);
        }
    }

    /**
     * Adapter for the thumbnail row. Each string is a path that is appended to the download base
     * URL.
     */
    class ExampleMediaAdapter extends RecyclerView.Adapter<ExampleMediaAdapter.ExampleMediaViewHolder> {
        @NonNull
        private List<String> strings;

        public ExampleMediaAdapter(List<String> strings) {
            this.strings = strings;
        }

        @NonNull
        private ItemRecommendExampleBinding mBinding;

        @NonNull
        @Override
        public ExampleMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only the binding of the most recently created row is kept in this field;
            // onBindViewHolder reads each row's own binding from its view.
            mBinding = ItemRecommendExampleBinding.inflate(inflater, parent, false);
            return new ExampleMediaViewHolder(mBinding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull ExampleMediaViewHolder holder, int position) {
            // Reads the binding that inflate attached to this row's root in onCreateViewHolder, so
            // a recycled row uses its own binding rather than the mBinding field.
            ItemRecommendExampleBinding mBinding = DataBindingUtil.getBinding(holder.itemView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first thumbnail starts flush. Every later one gets a start margin of -22 pixels,
            // so it overlaps the one before it.
            if (position == 0) {
                params.setMarginStart(0);
            } else {
                params.setMarginStart(-22);
            }
            mBinding.lineLayout.setLayoutParams(params);

            mBinding.setUrl(Config.DOWNLOAD_BASE_URL + strings.get(position));
        }

        @Override
        public int getItemCount() {
            // An empty list shows no thumbnails.
            return strings.size();
        }

        public class ExampleMediaViewHolder extends RecyclerView.ViewHolder {

            @SuppressLint("NewApi")
            public ExampleMediaViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
