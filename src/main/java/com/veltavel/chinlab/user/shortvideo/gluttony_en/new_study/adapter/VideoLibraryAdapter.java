/*
 * Shows a timeline of collected videos in a RecyclerView. Each row is one group of CollectDataBean
 * items, and the group's size picks its layout: one tile, two tiles, or a three-column nested grid
 * filled by VideoLibraryItemAdapter. getItemViewType and onCreateViewHolder map sizes to layouts,
 * and onBindViewHolder builds the date header from the first item's create_time, checking the
 * previous row's first item to decide whether a year label is needed. Tapping a tile in the one-
 * and two-tile layouts opens PlayerNewActivity with a VideoDetailBean.ResultBean built from that
 * item. The grouping itself comes from the caller, through the constructor or setData.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class VideoLibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for image loading and for starting PlayerNewActivity; starting an activity from a
     * non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    private Context context;
    /**
     * The adapter's own outer list. The inner group lists are the caller's objects, so edits
     * inside a group appear only when that row is rebound, while adding or removing groups goes
     * through setData.
     */
    private List<List<CollectDataBean>> listList = new ArrayList<>();

    /**
     * Copies the groups into listList, so later changes to the caller's outer list are not seen.
     */
    public VideoLibraryAdapter(Context context, List<List<CollectDataBean>> list) {
        this.context = context;
        listList.addAll(list);
    }

    /**
     * Size 1 gives type 1 and size 2 gives type 2; every other size falls through to 3, so a group
     * of 5 uses the grid layout. onBindViewHolder casts the holder using the same size tests, so
     * the two must stay in step.
     */
    @Override
    public int getItemViewType(int position) {


        if (listList.get(position).size() == 1) {
            return 1;
        }

        if (listList.get(position).size() == 2) {
            return 2;
        }

        return 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own row layout, and its holder binds that layout's ids.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_library_1, parent, false);
            return new OneImgViewHolder(view);
        }

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_library_2, parent, false);
            return new TwoViewHolder(view);
        }

        // The fallback for type 3 and any other value.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_library_3, parent, false);
        return new ThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<CollectDataBean> collectDataBeanList = listList.get(position);

        // create_time holds seconds, hence the multiplication by 1000 into the milliseconds Date
        // expects. year, month and day are read here, before calendar is reused for the previous
        // row, so that reuse does not change them.
        Long create_time = collectDataBeanList.get(0).getCreate_time();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(create_time * 1000));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Same size test as getItemViewType, which makes the cast below match the holder that
        // onCreateViewHolder built.
        if (listList.get(position).size() == 1) {

            OneImgViewHolder oneImgViewHolder = (OneImgViewHolder) holder;

            // Reset on every bind, because a recycled holder may still have day and month hidden
            // from an earlier row that showed today.
            oneImgViewHolder.tvDay.setVisibility(View.VISIBLE);
            oneImgViewHolder.tvMonth.setVisibility(View.VISIBLE);

            // The first row always shows a year label. If its time falls on the current day in the
            // device's time zone, the label shows the today text instead and day and month are
            // hidden.
            if (position == 0) {
                oneImgViewHolder.tvYear.setVisibility(View.VISIBLE);
                if (DateUtil.isSameDay(System.currentTimeMillis(), create_time * 1000, TimeZone.getDefault())) {
                    oneImgViewHolder.tvYear.setText("今天");
                    oneImgViewHolder.tvDay.setVisibility(View.GONE);
                    oneImgViewHolder.tvMonth.setVisibility(View.GONE);
                } else {
                    oneImgViewHolder.tvYear.setText(String.valueOf(year));
                }
            } else {
                // For later rows, the year appears only where it differs from the year of the row
                // above, taken from that row's first item, so it marks each row where the year
                // changes.
                long old_create_time = listList.get(position - 1).get(0).getCreate_time();
                calendar.setTime(new Date(old_create_time * 1000));
                if (calendar.get(Calendar.YEAR) != year) {
                    oneImgViewHolder.tvYear.setVisibility(View.VISIBLE);
                    oneImgViewHolder.tvYear.setText(String.valueOf(year));
                } else {
                    oneImgViewHolder.tvYear.setVisibility(View.GONE);
                }
            }

            // Pads to two digits: month 3 shows "03" and 11 shows "11"; the day below is handled
            // the same way.
            if (month < 10) {
                oneImgViewHolder.tvMonth.setText("0" + month);
            } else {
                oneImgViewHolder.tvMonth.setText(String.valueOf(month));
            }

            if (day < 10) {
                oneImgViewHolder.tvDay.setText("0" + day);
            } else {
                oneImgViewHolder.tvDay.setText(String.valueOf(day));
            }

            // The raw like count is formatted by DateUtil.getLikeNum before display.
            oneImgViewHolder.tv_like_count.setText(DateUtil.getLikeNum(collectDataBeanList.get(0).getLike()));


            // The stored video_img path is appended to Config.DOWNLOAD_BASE_URL to form the image
            // address.
            GlideUtil.displayRoundImg(context, oneImgViewHolder.ivVideoIcon1_1, Config.DOWNLOAD_BASE_URL + collectDataBeanList.get(0).getVideo_img(), R.drawable.video_default_small, 5);

            // A new listener replaces the old one on every bind, and it reads the captured
            // collectDataBeanList, so a recycled holder always opens the group it currently shows.
            // Passing the ResultBean as an extra requires it to be Serializable or Parcelable.
            oneImgViewHolder.ivVideoIcon1_1.setOnClickListener(new BaseOnClickListener(
                    34,33, context, new BaseInterface() {
                @Override
                public void onClick(int position) {
                    VideoDetailBean.ResultBean resultsDTO = new VideoDetailBean.ResultBean();

                    resultsDTO.setUser_id(collectDataBeanList.get(0).getUser_id());
                    resultsDTO.setVideo_id(collectDataBeanList.get(0).getVideo_id());
                    resultsDTO.setVideo_img(collectDataBeanList.get(0).getVideo_img());
                    resultsDTO.setVideo_name(collectDataBeanList.get(0).getVideo_name());
                    resultsDTO.setVideo_ratio(collectDataBeanList.get(0).getVideo_ratio());
                    context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultsDTO));
                }
            }));



        } else if (listList.get(position).size() == 2) {
            // Same header and padding rules as the one-tile row; this row shows element 0 in the
            // views ending in 1 and element 1 in those ending in 2.
            TwoViewHolder twoViewHolder = (TwoViewHolder) holder;

            twoViewHolder.tvDay.setVisibility(View.VISIBLE);
            twoViewHolder.tvMonth.setVisibility(View.VISIBLE);

            if (position == 0) {
                twoViewHolder.tvYear.setVisibility(View.VISIBLE);
                if (DateUtil.isSameDay(System.currentTimeMillis(), create_time * 1000, TimeZone.getDefault())) {
                    twoViewHolder.tvYear.setText("今天");
                    twoViewHolder.tvDay.setVisibility(View.GONE);
                    twoViewHolder.tvMonth.setVisibility(View.GONE);
                } else {
                    twoViewHolder.tvYear.setText(String.valueOf(year));
                }

            } else {
                // The year is shown only when it differs from the first item of the row above.
                long create_time_old = listList.get(position - 1).get(0).getCreate_time();
                calendar.setTime(new Date(create_time_old * 1000));
                if (calendar.get(Calendar.YEAR) != year) {
                    twoViewHolder.tvYear.setVisibility(View.VISIBLE);
                    twoViewHolder.tvYear.setText(String.valueOf(year));
                } else {
                    twoViewHolder.tvYear.setVisibility(View.GONE);
                }
            }

            if (month < 10) {
                twoViewHolder.tvMonth.setText("0" + month);
            } else {
                twoViewHolder.tvMonth.setText(String.valueOf(month));
            }

            if (day < 10) {
                twoViewHolder.tvDay.setText("0" + day);
            } else {
                twoViewHolder.tvDay.setText(String.valueOf(day));
            }

            // Both like counts are formatted separately for their own tiles.
            twoViewHolder.tv_like_count_1.setText(DateUtil.getLikeNum(collectDataBeanList.get(0).getLike()));
            twoViewHolder.tv_like_count_2.setText(DateUtil.getLikeNum(collectDataBeanList.get(1).getLike()));

            GlideUtil.displayRoundImg(context, twoViewHolder.ivVideoIcon1, Config.DOWNLOAD_BASE_URL + collectDataBeanList.get(0).getVideo_img(), R.drawable.video_default_small, 5);
            GlideUtil.displayRoundImg(context, twoViewHolder.ivVideoIcon2, Config.DOWNLOAD_BASE_URL + collectDataBeanList.get(1).getVideo_img(), R.drawable.video_default_small, 5);

            twoViewHolder.ivVideoIcon1.setOnClickListener(new BaseOnClickListener(
                    34,33, context, new BaseInterface() {
                @Override
                public void onClick(int position) {
                    VideoDetailBean.ResultBean resultsDTO = new VideoDetailBean.ResultBean();

                    resultsDTO.setUser_id(collectDataBeanList.get(0).getUser_id());
                    resultsDTO.setVideo_id(collectDataBeanList.get(0).getVideo_id());
                    resultsDTO.setVideo_img(collectDataBeanList.get(0).getVideo_img());
                    resultsDTO.setVideo_name(collectDataBeanList.get(0).getVideo_name());
                    resultsDTO.setVideo_ratio(collectDataBeanList.get(0).getVideo_ratio());
                    context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultsDTO));
                }
            }));

            // This listener reads element 1, so the second tile opens the second video of the
            // group.
            twoViewHolder.ivVideoIcon2.setOnClickListener(new BaseOnClickListener(
                    34,33, context, new BaseInterface() {
                @Override
                public void onClick(int position) {
                    VideoDetailBean.ResultBean resultsDTO = new VideoDetailBean.ResultBean();

                    resultsDTO.setUser_id(collectDataBeanList.get(1).getUser_id());
                    resultsDTO.setVideo_id(collectDataBeanList.get(1).getVideo_id());
                    resultsDTO.setVideo_img(collectDataBeanList.get(1).getVideo_img());
                    resultsDTO.setVideo_name(collectDataBeanList.get(1).getVideo_name());
                    resultsDTO.setVideo_ratio(collectDataBeanList.get(1).getVideo_ratio());
                    context.startActivity(new Intent(context, PlayerNewActivity.class).putExtra("data", resultsDTO));
                }
            }));
        } else {

            // Reached for every size other than 1 or 2, which matches view type 3.
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;

            threeViewHolder.tvDay.setVisibility(View.VISIBLE);
            threeViewHolder.tvMonth.setVisibility(View.VISIBLE);
            if (position == 0) {
                threeViewHolder.tvYear.setVisibility(View.VISIBLE);
                if (DateUtil.isSameDay(System.currentTimeMillis(), create_time * 1000, TimeZone.getDefault())) {
                    threeViewHolder.tvYear.setText("今天");
                    threeViewHolder.tvDay.setVisibility(View.GONE);
                    threeViewHolder.tvMonth.setVisibility(View.GONE);
                } else {
                    threeViewHolder.tvYear.setText(String.valueOf(year));
                }
            } else {
                long create_time_old = listList.get(position - 1).get(0).getCreate_time();
                calendar.setTime(new Date(create_time_old * 1000));
                if (calendar.get(Calendar.YEAR) != year) {
                    threeViewHolder.tvYear.setVisibility(View.VISIBLE);
                    threeViewHolder.tvYear.setText(String.valueOf(year));
                } else {
                    threeViewHolder.tvYear.setVisibility(View.GONE);
                }
            }

            if (month < 10) {
                threeViewHolder.tvMonth.setText("0" + month);
            } else {
                threeViewHolder.tvMonth.setText(String.valueOf(month));
            }

            if (day < 10) {
                threeViewHolder.tvDay.setText("0" + day);
            } else {
                threeViewHolder.tvDay.setText(String.valueOf(day));
            }


            // A fresh VideoLibraryItemAdapter is created on every bind, so the nested grid always
            // shows the current group; the layout manager was already set once in
            // ThreeViewHolder's constructor.
            VideoLibraryItemAdapter itemAdapter = new VideoLibraryItemAdapter(context, collectDataBeanList);
            threeViewHolder.recycler_view.setAdapter(itemAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // One row per group, not per video.
        return listList.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter; its fields are
     * filled by ButterKnife.bind through TwoViewHolder_ViewBinding.
     */
    public class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_time_line)
        TextView tvTimeLine;
        @BindView(R.id.tv_like_count_1)
        TextView tv_like_count_1;
        @BindView(R.id.tv_like_count_2)
        TextView tv_like_count_2;
        @BindView(R.id.iv_video_icon_1)
        ImageView ivVideoIcon1;
        @BindView(R.id.iv_video_icon_2)
        ImageView ivVideoIcon2;

        @BindView(R.id.fl_img_1)
        FrameLayout fl_img_1;
        @BindView(R.id.fl_img_2)
        FrameLayout fl_img_2;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any field is used, because the fields are null until the binding
            // sets them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the date header and a nested list for groups that do not fit the one- or two-tile
     * layouts.
     */
    public class ThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;

        public ThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes first because the lines below use recycler_view.
            ButterKnife.bind(this, itemView);

            // Three columns, set once per holder, so each rebind only swaps the adapter.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
            manager.setAutoMeasureEnabled(true);
            recycler_view.setLayoutManager(manager);

        }
    }

    /**
     * Replaces all groups and redraws every row. A full refresh keeps the year labels right, since
     * each row's label depends on the row above it.
     */
    public void setData(List<List<CollectDataBean>> list) {
        listList.clear();
        listList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holder for a single-video row: the date header, one image tile and its like count.
     */
    public class OneImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_time_line)
        TextView tvTimeLine;
        @BindView(R.id.iv_video_icon_1_1)
        ImageView ivVideoIcon1_1;
        @BindView(R.id.fl_img)
        FrameLayout fl_img;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;

        public OneImgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
