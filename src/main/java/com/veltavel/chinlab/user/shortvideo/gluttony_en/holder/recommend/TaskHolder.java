/*
 * Feed row holder for one exercise card with a collect toggle, a tap target that opens the
 * playlist detail screen, and a horizontal strip of overlapping playlist images. Binding stores
 * the exercise entity, hands it to the data-binding layout and installs a new adapter over its
 * image paths. The click handlers registered afterwards read that stored entity when tapped, so
 * they act on whichever exercise is bound at that moment. The top divider inset for the first rows
 * comes from a dimension resource read at construction.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendTaskBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemRecommendExampleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;
import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class TaskHolder extends BindingFeedItemViewHolder<HolderRecommendTaskBinding, ExerciseEntity> {
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();
    @NonNull
    private ExerciseEntity exerciseEntity;

    public static final Creator<TaskHolder> CREATOR = (inflater, parent) -> {
        final HolderRecommendTaskBinding bind = HolderRecommendTaskBinding.inflate(inflater, parent, false);
        return new TaskHolder(bind, 0, 0);
    };
    @NonNull
    public HolderRecommendTaskBinding mBinding;

    int mFirstDivider;

    public TaskHolder(HolderRecommendTaskBinding holderRecommendTaskBinding, int type, int spanSize) {
        super(holderRecommendTaskBinding, type, spanSize);
        this.mBinding = holderRecommendTaskBinding;
        this.mFirstDivider = holderRecommendTaskBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    /**
     * Gives positions 0 and 1 a top inset of mFirstDivider pixels and leaves outRect unchanged for
     * all others.
     */
    public void getDividerOffset(Rect outRect, RecyclerView parent, RecyclerView.State state, int position, int row, int column) {
        if (position == 0 || position == 1) {
            outRect.set(0, this.mFirstDivider, 0, 0);
        }
    }

    @Override
    public void onBind(@NonNull FeedItem<ExerciseEntity> item, boolean isInactive) {
        super.onBind(item, isInactive);
        this.exerciseEntity = item.model;
        mBinding.setData(item.model);
        // Uses the application context for the layout manager and builds a new adapter per bind
        // over playListImages.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(BaseApplication.context, RecyclerView.HORIZONTAL, false));
        mBinding.recycler.setAdapter(new ExampleMediaAdapter(item.model.playListImages));
    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<ExerciseEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.ivDayCollect.setOnClickListener(view -> {
            // Sends the collection request with the entity's fields and a null callback, then
            // flips isCollection locally: 1 becomes 0 and any other value becomes 1, and the icon
            // is swapped to match.
            SpokenBackend.getInstance().setUserCollection(exerciseEntity.indexType, exerciseEntity.videoId, exerciseEntity.content, exerciseEntity.playListId, exerciseEntity.playName, null);
            exerciseEntity.isCollection = exerciseEntity.isCollection == 1 ? 0 : 1;
            mBinding.ivDayCollect.setImageDrawable(getItemModel().context.getResources().getDrawable(exerciseEntity.isCollection == 1 ? R.drawable.icon_search_collect : R.drawable.icon_search_uncollect, null));
        });

        // Opens the playlist detail screen with the current exercise's playListId as the
        // playlist_id extra.
        mBinding.rlDayTask.setOnClickListener(view -> getItemModel().context.startActivity(new Intent(getItemModel().context, PlaylistDetailActivity.class).putExtra("playlist_id", exerciseEntity.playListId)));
    }

    class ExampleMediaAdapter extends RecyclerView.Adapter<ExampleMediaAdapter.ExampleMediaViewHolder> {
        @NonNull
        private List<String> strings;

        /**
         * This field holds only the binding most recently created by onCreateViewHolder;
         * onBindViewHolder reads each row's own binding from its view.
         */
        @NonNull
        private ItemRecommendExampleBinding mBinding;

        public ExampleMediaAdapter(@NonNull List<String> strings) {
            this.strings = strings;
        }


        
        @NonNull
        @Override
        public ExampleMediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates through the binding class so each row's binding is attached to its root
            // view, which onBindViewHolder later retrieves with DataBindingUtil.getBinding.
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mBinding = ItemRecommendExampleBinding.inflate(inflater, viewGroup, false);
            return new ExampleMediaViewHolder(mBinding.getRoot());
        }

        
        @Override
        public void onBindViewHolder(@NonNull ExampleMediaViewHolder adapter, int i) {

            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Images after the first overlap the previous one
            if (i == 0) {
                mLayoutParams.setMarginStart(0);
            } else {
                // setMarginStart takes pixels, not dp, so the overlap appears larger or smaller
                // depending on screen density.
                mLayoutParams.setMarginStart(-22);
            }
            // Reads the binding from this row's own view rather than the adapter field, because
            // the field may belong to a different row.
            ItemRecommendExampleBinding itemBinding = DataBindingUtil.getBinding(adapter.itemView);
            itemBinding.lineLayout.setLayoutParams(mLayoutParams);
            // Each entry is a relative path joined to Config.DOWNLOAD_BASE_URL to form the image
            // URL.
            itemBinding.setUrl(Config.DOWNLOAD_BASE_URL + strings.get(i));
        }


        
        public int getItemCount() {
            // A null list counts as zero images.
            return strings == null ? 0 : strings.size();
        }


        public class ExampleMediaViewHolder extends RecyclerView.ViewHolder {
            @SuppressLint("NewApi")
            public ExampleMediaViewHolder(@NonNull View itemView) {
                super(itemView);
                // This holder declares no annotated view fields, so ButterKnife.bind has nothing
                // to fill here; the row's views are reached through its data binding instead.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
