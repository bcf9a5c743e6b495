/*
 * Binds one moment entry. It queues the entry's video for preloading, loads its cover image,
 * builds a title from the shoot type, label and topic, and fills the text from subtitles or plain
 * content. Each instance keeps its own map from shoot type to a fixed title. Tapping the image
 * saves the row position to account preferences, then reports a CLICK_MEDIA click.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderMomentBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.util.HashMap;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：动态主体
 */
public class MomentHolder extends BindingFeedItemViewHolder<HolderMomentBinding, MomentEntity> {
    public static final String CLICK_MEDIA = "media_click";
    public static final CollectionItemViewHolder.Creator<MomentHolder> CREATOR =
            ((inflater, parent) ->
                    new MomentHolder(HolderMomentBinding.inflate(inflater, parent, false), 0, 0));

    @NonNull
    HolderMomentBinding mBinding;
    /**
     * Filled in the constructor with keys 0, 1 and 3 to 7. Key 2 has no entry, and onBind handles
     * type 2 before any lookup.
     */
    private HashMap<Integer, String> mapShoot = new HashMap<>();

    public MomentHolder(HolderMomentBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
        mapShoot.put(0, "#自由练习");
        mapShoot.put(1, "#参与话题");
        mapShoot.put(3, "回复");
        mapShoot.put(4, "#模仿");
        mapShoot.put(5, "#复述大意");
        mapShoot.put(6, "#配音模仿");
        mapShoot.put(7, "#原文朗读");
    }

    @Override
    public void onBind(@NonNull FeedItem<MomentEntity> model, boolean update) {
        super.onBind(model, update);
        mBinding.setMoment(model.model);
        // The video and cover URLs both append the entity's file names to
        // Config.DOWNLOAD_BASE_URL. The image URL also gets a fixed query suffix.
        PreloadManager.getInstance(BaseApplication.context).addPreloadTask(Config.DOWNLOAD_BASE_URL + model.model.videoName, 0);
        mBinding.ivImage.load(Config.DOWNLOAD_BASE_URL + model.model.videoImg + "?imageView2/2/h/316", null);

        if (model.model.shootType == 0) {
            mBinding.tvTitle.setText(TextUtils.isEmpty(model.model.shootLabel) ? "" : "#"+model.model.shootLabel);
        }else if (model.model.shootType == 2) {
            mBinding.tvTitle.setText("#" + model.model.playName);
        } else {
            // Only key 1 maps to the topic label, so type 1 shows the topic with a leading '#', or
            // nothing when the topic is empty; for example, topic "food" gives "#food". Other
            // types show their fixed map text.
            mBinding.tvTitle.setText(mapShoot.get(model.model.shootType).equals(mapShoot.get(1))
                    ? (TextUtils.isEmpty(model.model.topic)? "" : "#"+model.model.topic) : mapShoot.get(model.model.shootType));
        }

        // This replaces the title chosen above for any shoot type: label "a" and topic "b" give
        // "#a# #b#".
        if (!TextUtils.isEmpty(model.model.shootLabel) && !TextUtils.isEmpty(model.model.topic)) {
            mBinding.tvTitle.setText("#" + model.model.shootLabel + "# #" + model.model.topic + "#");
        }

        // Cleared first so a recycled row keeps no text from its previous item when no branch
        // below sets it.
        mBinding.tvText.setContent("");
        if (model.model.mediaType == 1) {
            // The subtitle area shows when either list exists, even if subEdi later picks the list
            // that is null.
            mBinding.bottomCount.setVisibility((model.model.subText != null || model.model.originalSub != null) ? View.VISIBLE : View.GONE);

            // subEdi 0 uses the original subtitles, and any other value uses subText. Each line's
            // dec is joined with a trailing space, so ["hi", "there"] gives "hi there ".
            if (model.model.subEdi == 0) {
                if (model.model.originalSub != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < model.model.originalSub.size(); i++) {
                        stringBuilder.append(model.model.originalSub.get(i).dec + " ");
                    }
                    mBinding.tvText.setContent(stringBuilder.toString());
                }
            } else {
                if (model.model.subText != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < model.model.subText.size(); i++) {
                        stringBuilder.append(model.model.subText.get(i).dec + " ");
                    }
                    mBinding.tvText.setContent(stringBuilder.toString());
                }
            }
        } else {
            // When the content is null, tvText stays empty.
            if (model.model.content != null) {
                mBinding.tvText.setContent(model.model.content);
            }
        }
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<MomentEntity>> listener) {
        super.registerClickListener(listener);
        mBinding.ivImage.setOnClickListener(v -> {
            // The position is stored before the listener runs, so it is already saved when the
            // click is handled.
            SpokenBackend.getInstance().getStore().setNumber(Store.Pref.ACCOUNT, "dynamic_position", getLayoutPosition());
            listener.onItemClick(this, itemView, getItemModel(), CLICK_MEDIA);
        });
    }

}
