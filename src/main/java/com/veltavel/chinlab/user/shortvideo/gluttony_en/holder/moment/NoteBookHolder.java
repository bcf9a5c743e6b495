/*
 * Shows a notebook card whose videos sit in a horizontal strip. onBind binds the NoteBookEntity to
 * the layout and installs a new NoteBookMediaAdapter over its videoInfo list. Each thumbnail tap
 * goes through mListener, which registerClickListener sets to forward the whole card to the feed
 * listener with an empty tag. As a result, tapping any thumbnail reports the card rather than the
 * single video.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderNotebookBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookInfoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

import java.util.List;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class NoteBookHolder extends BindingFeedItemViewHolder<HolderNotebookBinding, NoteBookEntity> {


    public static final Creator<NoteBookHolder> CREATOR = (inflater, root) -> new NoteBookHolder(HolderNotebookBinding.inflate(inflater, root, false), 0, 0);
    @NonNull
    public HolderNotebookBinding mBinding;

    int mFirstDivider;
    @NonNull
    private onVideoClickListener mListener;

    public NoteBookHolder(HolderNotebookBinding binding, int i, int i1) {
        super(binding, i, i1);
        this.mBinding = binding;
        // Top gap in pixels, applied only to adapter position 0 in getDividerOffset.
        mFirstDivider = this.mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.card_first_divider);
    }

    @Override
    public void onBind(@NonNull FeedItem<NoteBookEntity> item, boolean isRecycled) {
        super.onBind(item, isRecycled);
        mBinding.setData(item.model);
        // A fresh layout manager and adapter are made on every bind, so a recycled holder never
        // keeps showing the previous card's videos. The adapter holds the model's list itself.
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(BaseApplication.context,RecyclerView.HORIZONTAL,false));

        mBinding.recycler.setAdapter(new NoteBookMediaAdapter(item.model.videoInfo));

    }

    @Override
    public void registerClickListener(OnItemClickListener<FeedItem<NoteBookEntity>> listener) {
        super.registerClickListener(listener);

        // getItemModel() is evaluated at tap time, so the report carries whichever card is bound
        // when the thumbnail is pressed.
        setVideoListener(()-> listener.onItemClick(NoteBookHolder.this, itemView, getItemModel(), ""));

    }

    @Override
    public void getDividerOffset(Rect outOffset, RecyclerView parent, RecyclerView.State state, int childAdapterPosition, int position, int availableWidth) {
        // Only the first position gets the extra top gap here; all others keep outOffset
        // unchanged.
        if (childAdapterPosition == 0 ) {

            outOffset.set(0, mFirstDivider, 0, 0);
        }
    }

    /**
     * Takes no arguments. The receiver learns which card was tapped from the lambda set in
     * registerClickListener.
     */
    public interface onVideoClickListener{
        void onClick();
    }

    public void setVideoListener(@NonNull onVideoClickListener listener){
        mListener = listener;
    }
    /**
     * A non-static inner class, so its view holders read the enclosing holder's mListener directly
     * rather than keeping their own copy.
     */
    class NoteBookMediaAdapter extends RecyclerView.Adapter<NoteBookMediaAdapter.NoteBookMediaViewHolder> {

        @NonNull
        private List<NoteBookInfoEntity> videoInfo;

        public NoteBookMediaAdapter(List<NoteBookInfoEntity> videoInfo) {
            this.videoInfo = videoInfo;
        }

        @NonNull
        @Override
        public NoteBookMediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notebook_video, viewGroup, false);
            return new NoteBookMediaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NoteBookMediaViewHolder viewHolder, int i) {
            // Each row loads the thumbnail from the download base plus videoImg and shows totalNum
            // followed by a fixed day suffix. An empty videoInfo list simply leaves the strip
            // empty.
            NoteBookInfoEntity info = videoInfo.get(i);
             viewHolder.asyncImageView.load(Config.DOWNLOAD_BASE_URL+info.videoImg,null);
             viewHolder.dayView.setText(info.totalNum+"天");
        }

        @Override
        public int getItemCount() {
            return videoInfo.size();
        }

        public class NoteBookMediaViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.async)
            AsyncImageView asyncImageView;
            @BindView(R.id.day_view)
            TextView dayView;

            @SuppressLint("NewApi")
            public NoteBookMediaViewHolder(@NonNull View itemView) {
                super(itemView);
                // The views must be bound before the click listener is attached, since the
                // listener is set on the bound asyncImageView.
                ButterKnife.bind(this, itemView);
                asyncImageView.setOnClickListener(v->{
                    // mListener is read at tap time, so a tap before registerClickListener has run
                    // does nothing.
                    if (mListener!=null)
                    mListener.onClick();
                });
            }
        }
    }
}
