/*
 * Feed row holder that shows a horizontal strip of video cards, each with a cover, avatar,
 * nickname, description, optional type label and like toggle. Binding a feed item installs a fresh
 * horizontal layout manager and a new inner adapter over the item's video list. The adapter fills
 * each card, and each card's view holder handles taps. A like tap sends the toggle to the backend,
 * flips the entity's like state and count in place, and redraws the like view. A cover tap hands
 * the whole list and the tapped position to the navigation helper. The label lookup map lives on
 * the outer holder and every card of the strip shares it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderRecommendPiecesBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

import java.util.List;
import java.util.Map;

import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class PiecesHolder extends BindingFeedItemViewHolder<HolderRecommendPiecesBinding, List<VideoEntity>> {

    public static final String CLICK_VIDEO = "media_video";
    @NonNull
    private Map<Integer, Object> mType = new ArrayMap<>();

    public static final Creator<PiecesHolder> CREATOR = (inflater, parent) -> {
        final HolderRecommendPiecesBinding bind = HolderRecommendPiecesBinding.inflate(inflater, parent, false);
        return new PiecesHolder(bind, 0, 0);
    };
    @NonNull
    public HolderRecommendPiecesBinding mBinding;

    public PiecesHolder(HolderRecommendPiecesBinding holderRecommendPiecesBinding, int type, int spanSize) {
        super(holderRecommendPiecesBinding, type, spanSize);
        this.mBinding = holderRecommendPiecesBinding;
    }

    @Override
    public void onBind(@NonNull FeedItem<List<VideoEntity>> item, boolean isInactive) {
        super.onBind(item, isInactive);
        // The anonymous subclass returns false from canScrollVertically so vertical drags pass to
        // the enclosing feed; together with disabled nested scrolling, the strip only scrolls
        // sideways.
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(item.context) {
            
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggeredGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        staggeredGridLayoutManager.setSmoothScrollbarEnabled(false);
        mBinding.recycler.setLayoutManager(staggeredGridLayoutManager);
        mBinding.recycler.setNestedScrollingEnabled(false);
        // A new adapter is created on every bind, so a recycled holder always shows the current
        // item's list.
        mBinding.recycler.setAdapter(new PiecesMediaAdapter(item.model));
    }


    class PiecesMediaAdapter extends RecyclerView.Adapter<PiecesMediaAdapter.PiecesMediaViewHolder> {

        @NonNull
        private List<VideoEntity> videoEntities;

        public PiecesMediaAdapter(@NonNull List<VideoEntity> videoEntities) {

            this.videoEntities = videoEntities;
        }

        
        @NonNull
        @Override
        public PiecesMediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_pieces, viewGroup, false);
            return new PiecesMediaViewHolder(view);
        }

        
        @Override
        public void onBindViewHolder(@NonNull PiecesMediaViewHolder adapter, int i) {
            // Skips the card body when the list is null or empty.
            List<VideoEntity> videoEntities = this.videoEntities;
            if (videoEntities != null && videoEntities.size() != 0) {
                VideoEntity recommendEntity = this.videoEntities.get(i);
                adapter.asyncImageView.load((Config.DOWNLOAD_BASE_URL + recommendEntity.videoImg), null);
                adapter.iv_avatar.load((Config.DOWNLOAD_BASE_URL + recommendEntity.user_image), null);
                mType.put(0, recommendEntity.shootLabel);
                mType.put(1, "#".concat(String.valueOf(recommendEntity.cnTopicName)));
                mType.put(2, "#".concat(String.valueOf(recommendEntity.playlistName)));
                mType.put(3, "回复");
                mType.put(4, "模仿");
                mType.put(5, "复述大意");
                mType.put(6, "配音模仿");
                mType.put(7, "原文朗读");
                // Example: shootType 1 with cnTopicName 'Food' shows '  #Food  '. A shootType with
                // no key in the map yields null, which String.valueOf turns into the text 'null'.
                adapter.tv_label.setText("  ".concat(String.valueOf(mType.get(recommendEntity.shootType))).concat("  "));
                adapter.desc_view.setText(recommendEntity.userDesc);
                adapter.tv_nick_name.setText(recommendEntity.nickName);
                String str_label = (String) mType.get(recommendEntity.shootType);
                // Hides the label when the looked-up text is empty, missing, or the literal
                // 'null'; TextUtils.isEmpty already covers the null case.
                adapter.tv_label.setVisibility(!(TextUtils.isEmpty(str_label) || str_label == null || str_label.equals("null")) ? View.VISIBLE : View.GONE);
                setLike(recommendEntity, adapter.textView, getItemModel().context);
            }
        }

        /**
         * Shows the like count formatted by DateUtil.getLikeNewNum. It uses the red icon and red
         * text when isLike is 1, and the gray icon and dark text for any other value. setBounds is
         * required because setCompoundDrawables draws the drawable at the bounds it already has,
         * and here the icon goes in the left slot.
         */
        private void setLike(@NonNull VideoEntity recommendEntity, @NonNull TextView textView, @NonNull Context context) {

            textView.setText(DateUtil.getLikeNewNum(recommendEntity.like));

            if (recommendEntity.isLike == 1) {
                Drawable top = context.getResources().getDrawable(R.drawable.icon_like_red_practice);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                textView.setCompoundDrawables(top, null, null, null);
                textView.setTextColor(context.getResources().getColor(R.color.color_fb4919));
            } else {
                Drawable top = context.getResources().getDrawable(R.drawable.icon_like_gray);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                textView.setCompoundDrawables(top, null, null, null);
                textView.setTextColor(context.getResources().getColor(R.color.color_0e1321_85));
            }
        }


        
        /**
         * Reads videoEntities directly, so the list passed to the constructor must not be null.
         */
        public int getItemCount() {
            return videoEntities.size();
        }


        public class PiecesMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_like)
            TextView textView;
            @BindView(R.id.async)
            AsyncImageView asyncImageView;
            @BindView(R.id.tv_label)
            TextView tv_label;
            @BindView(R.id.desc_view)
            TextView desc_view;
            @BindView(R.id.iv_avatar)
            AsyncCircleImageView iv_avatar;
            @BindView(R.id.tv_nick_name)
            TextView tv_nick_name;

            public PiecesMediaViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.tv_like, R.id.async})
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Reports the click to the analytics tracker before handling it.
                Tracker.onClick(v);
                switch (v.getId()) {
                    case R.id.tv_like:
                        // getLayoutPosition picks the entity for this card at tap time, since the
                        // holder is reused for different positions.
                        VideoEntity recommendEntity = videoEntities.get(getLayoutPosition());
                        // Sends '1' when the entity is currently unliked and '3' when it is liked,
                        // with a null callback, then flips the local state at once. Example: like
                        // 10 with isLike 0 sends '1' and sets isLike to 1 and like to 11; a second
                        // tap sends '3' and returns the count to 10.
                        SpokenBackend.getInstance().setIsLike(recommendEntity.videoId, recommendEntity.isLike == 0 ? "1" : "3", null);
                        recommendEntity.isLike = recommendEntity.isLike == 1 ? 0 : 1;
                        recommendEntity.like = recommendEntity.isLike == 1 ? recommendEntity.like + 1 : recommendEntity.like - 1;
                        setLike(recommendEntity, textView, getItemModel().context);
                        break;
                    case R.id.async:
                        // Passes the full list and the tapped position to the navigation helper
                        // along with a fixed link.
                        NavigationUtils.handlerNativeLink(itemView.getContext(), Uri.parse("https://m.pieces-app.example/pieces"), videoEntities, getLayoutPosition());
                        break;
                }
            }
        }
    }
}
