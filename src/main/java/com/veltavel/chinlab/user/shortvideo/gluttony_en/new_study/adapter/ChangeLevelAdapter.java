/*
 * Binds VideoDetailBean.ResultBean items to ItemChangeLevelBinding rows through
 * BaseBindingAdapter, whose items list receives the constructor's entries. Index 4 shows a no-data
 * overlay instead of its item.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemChangeLevelBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

public class ChangeLevelAdapter extends BaseBindingAdapter<VideoDetailBean.ResultBean, ItemChangeLevelBinding> {

    public ChangeLevelAdapter(Context context, List<VideoDetailBean.ResultBean> list) {
        super(context);
        this.context=context;
        // Copies the entries, so later adds or removals on the passed list do not reach the
        // adapter; list must be non-null.
        items.addAll(list);
    }

    @Override
    protected void onBindItem(ItemChangeLevelBinding binding, VideoDetailBean.ResultBean item, int position) {
        // The fifth row (index 4) gets no setData or tag, so it keeps whatever this binding last
        // held.
        if (position==4){
            binding.flNoData.setVisibility(View.VISIBLE);
        }else {
            binding.flNoData.setVisibility(View.GONE);
            binding.setData(item);
            binding.getRoot().setTag(position);
        }

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_change_level;
    }
}
