/*
 * Binds medal badge images for a banner. Each row is a single ImageView, sized by the type passed
 * at construction and loaded from Config.DOWNLOAD_BASE_URL plus the item's badge path. Taps go to
 * an optional BannerLayout.OnBannerItemClickListener, which gets the item's index in urlList. The
 * list is held by reference, so changes the caller makes to it appear after a notify call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MedalBanner.BannerLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalShowBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;

/**
 * 勋章轮播图展示页面
 **/

public class MedalShowAdapter extends RecyclerView.Adapter<MedalShowAdapter.MzViewHolder> {
    private Context context;
    private List<MedalShowBean.ResultBean> urlList;
    /**
     * A value of 1 selects a square image of 89 by 89 dp. Any other value selects an image 89 dp
     * wide and 98 dp tall.
     */
    private int type;

    public MedalShowAdapter(Context context, List<MedalShowBean.ResultBean> urlList, int type) {
        this.urlList = urlList;
        this.context = context;
        this.type = type;
    }

    /**
     * May stay null, in which case clicks are still tracked but are not passed on.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MzViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // Returning on an empty list also keeps the modulo below from dividing by zero, which
        // would throw ArithmeticException.
        if (urlList == null || urlList.isEmpty()) return;
        // Maps the adapter position onto the list. With five items, position 3 stays 3 and
        // position 7 would map to 2.
        final int itempos = position % urlList.size();
        String url = Config.DOWNLOAD_BASE_URL + urlList.get(itempos).getBadge_url();
        ImageView imageView = holder.imageView;
        // The cast requires the ImageView's parent in R.layout.item_image to be a LinearLayout;
        // any other parent makes it throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (type == 1) {
            linearParams.width = dip2px(context, 89);
            linearParams.height = dip2px(context, 89);
        } else {
            linearParams.width = dip2px(context, 89);
            linearParams.height = dip2px(context, 98);
        }
        imageView.setLayoutParams(linearParams);
        GlideUtil.displayImg(context, imageView, url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to Tracker before the listener check, so it is recorded
                // even when no listener is set.
                Tracker.onClick(view);
                if (onBannerItemClickListener != null)
                    onBannerItemClickListener.onItemClick(itempos);
            }
        });
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel by adding 0.5 before truncating. At
     * density 1.5, 89 dp gives 133.5 + 0.5 = 134.0, which is 134 px. At density 2 it gives 178.5,
     * which truncates to 178 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        if (urlList != null) return urlList.size();
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        MzViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

}
