/*
 * Renders the date header for a moment entry: a today label, or the day and month, followed by the
 * score earned. onBind parses the entry's dateTime string and compares it with the current Unix
 * time through TimeUtil.Tests. It then writes every label in both branches.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderMomentDateBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentDateEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

/**
 * 描述：动态日期
 */
public class MomentDateHolder extends BindingFeedItemViewHolder<HolderMomentDateBinding, MomentDateEntity> {
    public static final String CLICK_FOLLOW = "follow_click";
    public static final String CLICK_FOLLOWED = "followed_click";
    public static final String CLICK_ICON = "icon_click";
    public static final CollectionItemViewHolder.Creator<MomentDateHolder> CREATOR =
            ((inflater, parent) ->
                    new MomentDateHolder(HolderMomentDateBinding.inflate(inflater, parent, false), 0, 0));

    @NonNull
    HolderMomentDateBinding mBinding;

    public MomentDateHolder(HolderMomentDateBinding binding, int id, int type) {
        super(binding, id, type);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<MomentDateEntity> model, boolean update) {
        super.onBind(model, update);
        mBinding.setData(model.model);
        // dateTime must be a decimal string, because Long.parseLong throws NumberFormatException
        // on null or non-numeric text.
        long dateTime = Long.parseLong(model.model.dateTime);
        // The today branch is taken when TimeUtil.Tests returns equal values for the entry time
        // and for the current Unix time, which comes as an int and is widened to long.
        if (TimeUtil.Tests(dateTime).equals(TimeUtil.Tests((long) DateUtil.getCurUnixTimeStampInt()))) {
            mBinding.tvDay.setText("今天");
            mBinding.getView.setText("目前获得");
            mBinding.spokenView.setText("口语经验值");
            // The month label is hidden for today but still takes up space, so the layout does not
            // shift.
            mBinding.tvMouth.setVisibility(View.INVISIBLE);
            // The score gets a leading plus sign, so an inputScore of 12 is shown as "+12".
            mBinding.tvTop.setText("+" + model.model.inputScore);
        } else {
            // Visibility is set back explicitly because a recycled holder may still have the month
            // hidden from an earlier today row.
            mBinding.tvMouth.setVisibility(View.VISIBLE);
            mBinding.tvDay.setText(DateUtil.toDD(dateTime));
            mBinding.tvMouth.setText(DateUtil.toMonth(dateTime) + "月");
            mBinding.getView.setText("获得");
            mBinding.spokenView.setText("口语经验值");
            mBinding.tvTop.setText("+" + model.model.inputScore);
        }
    }
}
