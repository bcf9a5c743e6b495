/*
 * Shows a list of user videos through a data-binding adapter, sizing each thumbnail from the
 * video's width-by-height ratio, loading the author's avatar and handling like and thumbnail taps.
 * The rows come from the base class's observable items. A callback registered in the constructor
 * turns changed-range reports into notifyItemRangeChanged, while inserts, moves and removals are
 * only logged, so setMore and setRefresh notify RecyclerView themselves. A like tap changes the
 * item in place, writes it back into items to refresh the row, and reports the new state to the
 * MyVideoListClick listener.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ImitateItemBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;

import java.util.List;

public class ImitateAdapter extends BaseBindingAdapter<UserVideoMsgBean, ImitateItemBinding> {
    private MyVideoListClick myVideoListClick;

    public ImitateAdapter(Context context, List<UserVideoMsgBean> list, MyVideoListClick myVideoListClick) {
        super(context);
        // The initial items are added before the callback is registered, so adding them triggers
        // no callback.
        this.items.addAll(list);
        this.myVideoListClick = myVideoListClick;
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<UserVideoMsgBean>>() {
            @Override
            public void onChanged(ObservableList<UserVideoMsgBean> userVideoMsgBeans) {
                Logs.e("ObservableList:onChanged");
            }

            @Override
            public void onItemRangeChanged(ObservableList<UserVideoMsgBean> userVideoMsgBeans, int positionStart, int itemCount) {
                Logs.e("ObservableList:onItemRangeChanged");
                // This is the only callback that refreshes rows; items.set in the like handler and
                // in setDataChange reaches the adapter through this path.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<UserVideoMsgBean> userVideoMsgBeans, int positionStart, int itemCount) {
                Logs.e("ObservableList:onItemRangeInserted");
            }

            @Override
            public void onItemRangeMoved(ObservableList<UserVideoMsgBean> userVideoMsgBeans, int fromPosition, int toPosition, int itemCount) {
                Logs.e("ObservableList:onItemRangeMoved");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<UserVideoMsgBean> userVideoMsgBeans, int positionStart, int itemCount) {
                Logs.e("ObservableList:onItemRangeRemoved");
            }
        });
    }

    @Override
    protected void onBindItem(ImitateItemBinding binding, UserVideoMsgBean item, int position) {
        binding.setData(item);
        ViewGroup.LayoutParams params = binding.ivThumb.getLayoutParams();
        String videoRatio = item.getVideo_ratio();
        // A ratio such as "1280x720" is split on x into width and height. A missing ratio, or one
        // without an x, falls back to the 180dp height.
        if (videoRatio != null && !videoRatio.isEmpty() && videoRatio.contains("x")) {
            String[] snum = videoRatio.split("x");
            int widht = Integer.parseInt(snum[0]);
            int heigh = Integer.parseInt(snum[1]);
            // This is integer division: 1280/720 is 1, giving 114dp for landscape or square video,
            // while 720/1280 is 0, giving 180dp for portrait.
            if (widht / heigh >= 1) {
                params.height = Util.dip2px(context, 114);
            } else {
                params.height = Util.dip2px(context, 180);
            }
        } else {
            params.height = Util.dip2px(context, 180);
        }
        // A fixed query suffix is appended to the avatar URL before loading, with default_head as
        // the placeholder.
        GlideUtil.displayImg(context, binding.ivAvatar, Config.DOWNLOAD_BASE_URL + item.getUser_image() + "?imageView2/0/h/316", R.drawable.default_head);
        // The height computed above takes effect only once the params are set back on the
        // thumbnail.
        binding.ivThumb.setLayoutParams(params);
        binding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Without a signed-in user id, the tap opens LoginFirstActivity and changes
                // nothing.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    context.startActivity(new Intent(context, LoginFirstActivity.class));
                    return;
                }
                if (item.getIs_like() == 1) {
                    //已点赞
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The count never drops below 0: a like count of 0 stays 0, and 5 becomes 4.
                    int like = item.getLike() - 1 < 0 ? 0 : item.getLike() - 1;
                    item.setLike(like);
                    item.setIs_like(0);
                    // Setting the same item back at its position makes the observable list report
                    // a change, which refreshes this row through onItemRangeChanged.
                    items.set(position, item);
                    // The listener gets false after an unlike and true after a like, together with
                    // the already updated item.
                    myVideoListClick.onClickLike(false, item, position);
                } else {
                    int like = item.getLike() + 1;
                    item.setLike(like);
                    //未点赞
                    item.setIs_like(1);
                    items.set(position, item);
                    myVideoListClick.onClickLike(true, item, position);

                }
            }
        });
        binding.ivThumb.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int view_id) {
                // position is the one captured when this row was bound.
                myVideoListClick.onClickPosition(position);
            }
        }));

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.imitate_item;
    }

    public void setMore(List<UserVideoMsgBean> list) {
        int currsize = items.size();
        this.items.addAll(list);
        // The list callback only logs inserts, so the new range is announced here; for example, 10
        // rows plus 5 new ones notifies positions 10 to 14.
        notifyItemRangeInserted(currsize, list.size());
    }

    public void setRefresh(List<UserVideoMsgBean> list) {
        int currsize = items.size();
        this.items.clear();
        this.items.addAll(list);
        // The callback does not announce clear and addAll, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void setDataChange(UserVideoMsgBean data, int position) {
        // The row refreshes only through the list callback's onItemRangeChanged, and position must
        // lie within items.
        items.set(position, data);
    }
}
