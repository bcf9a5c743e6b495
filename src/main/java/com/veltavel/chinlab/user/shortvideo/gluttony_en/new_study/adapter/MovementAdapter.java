/*
 * Feeds a RecyclerView with one row per UserVideoMsgBean, and each row combines an optional
 * achievement header with an optional video or audio card. The adapter keeps its own copy of the
 * list, which setData replaces. The reference time passed to the constructor decides whether a
 * header's date shows as today or as day and month. onCreateViewHolder inflates movement_item into
 * a MyViewHolder whose views ButterKnife fills, and onBindViewHolder passes the holder to
 * bindData. bindData sets each visibility on both paths because holders are reused, and tapping a
 * card image posts a bus message and opens OnePlayerActivity with that row's bean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.OnePlayerActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.AchivmentView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * must cast it to MyViewHolder.
 */
public class MovementAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Private copy of the rows, never the list passed in, so later changes to the caller's list
     * are not seen until setData is called.
     */
    private List<UserVideoMsgBean> items;
    /**
     * Reference time in seconds, the same unit as the achievement date_time; bindData multiplies
     * both by 1000 before comparing days.
     */
    private Long time;
    /**
     * Passed unchanged to each BaseOnClickListener that bindData creates.
     */
    private int clickType;

    public MovementAdapter(Context context, List<UserVideoMsgBean> list, Long time,int clickType) {
        // Copies list into a new ArrayList; list must not be null, because addAll throws on null.
        this.items = new ArrayList<>();
        this.context = context;
        this.items.addAll(list);
        this.time = time;
        this.clickType = clickType;
    }

    @NonNull
    public MyViewHolder createMyViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout's root layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movement_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Entry point that RecyclerView calls; all of the work happens in bindData.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        final MovementAdapter.MyViewHolder vh = (MovementAdapter.MyViewHolder) holder;
        bindData(vh, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder class.
        return createMyViewHolder(parent, viewType);
    }

    /**
     * Fills one row in three parts: the date header from getAchievementBean, the new badge strip
     * built from fresh views together with the grid of twelve fixed badge slots, and then the
     * media card from the video fields. Each part sets visibility on both of its paths, because a
     * recycled holder still shows whatever the previous row left in it.
     */
    public void bindData(@NonNull MovementAdapter.MyViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, so this get stays inside the
        // private copy.
        UserVideoMsgBean bean = items.get(position);
        if (bean.getAchievementBean() != null) {
            // A row without achievement data hides the whole header in the else branch at the end.
            holder.llTop.setVisibility(View.VISIBLE);
            // date_time is in seconds; multiplying by 1000L uses long arithmetic, so the
            // millisecond value cannot overflow an int before it reaches Date and isSameDay.
            long mTimeStamp = bean.getAchievementBean().getDate_time()*1000L;
            // The same-day test uses the device's default time zone, the same zone the Calendar
            // below uses, so today follows the local clock rather than UTC.
            if (!(DateUtil.isSameDay(mTimeStamp, time*1000, TimeZone.getDefault()))) {
                Calendar mCal = Calendar.getInstance();
                mCal.setTime(new Date(mTimeStamp));
                int year = mCal.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so adding 1 gives the calendar month: index 0
                // becomes 1 and index 11 becomes 12.
                int month = mCal.get(Calendar.MONTH) + 1;
                int day = mCal.get(Calendar.DAY_OF_MONTH);
                // Pads to two digits: day 5 becomes "05" and day 12 stays "12"; the month below is
                // padded the same way before its suffix is added.
                if (day < 10) {
                    holder.tvDay.setText("0" + day);
                } else {
                    holder.tvDay.setText(String.valueOf(day));
                }
                // Shows the month label again, since the today branch hides it and this holder may
                // have shown a today row before.
                holder.tvMouth.setVisibility(View.VISIBLE);
                if (month < 10) {
                    holder.tvMouth.setText("0" + month + "月");
                } else {
                    holder.tvMouth.setText(month + "月");
                }
                // The score is turned into a String by concatenation before String.format fills
                // the resource's placeholder.
                holder.tvTop.setText(String.format(context.getResources().getString(R.string.not_today_get), bean.getAchievementBean().getInput_score() + ""));
            } else {
                // Today rows replace the day number with a fixed label. The month uses INVISIBLE
                // rather than GONE so its space in the layout is kept.
                holder.tvDay.setText("今天");
                holder.tvMouth.setVisibility(View.INVISIBLE);
                holder.tvTop.setText(String.format(context.getResources().getString(R.string.today_get), bean.getAchievementBean().getInput_score() + ""));
            }
            // The check-in view shows only when super_num is above zero; zero or a negative value
            // hides it.
            if (bean.getAchievementBean().getSuper_num() > 0) {
                holder.llCheckIn.setVisibility(View.VISIBLE);
            } else {
                holder.llCheckIn.setVisibility(View.GONE);
            }
            // A null list and an empty list both go to the else branch and hide the strip.
            if (bean.getAchievementBean().getCreditNewInfo() != null && bean.getAchievementBean().getCreditNewInfo().size() != 0) {
                // Clearing first stops the views added for a previous row from piling up when this
                // holder is reused; the else branch also clears, so a row with no entries shows
                // none.
                holder.ll_new_achievement.removeAllViews();
                for (int i = 0; i < bean.getAchievementBean().getCreditNewInfo().size(); i++) {
                    AchivmentView achivmentView= new AchivmentView(context);
                    // One new view per entry; the name and badge URL are passed as they are,
                    // without the download base prefix that the grid below adds.
                    achivmentView.setData(bean.getAchievementBean().getCreditNewInfo().get(i).getBadge_name(),bean.getAchievementBean().getCreditNewInfo().get(i).getBadge_url());
                    holder.ll_new_achievement.addView(achivmentView);
                }
                holder.ll_new_achievement.setVisibility(View.VISIBLE);
            } else {
                holder.ll_new_achievement.removeAllViews();
                holder.ll_new_achievement.setVisibility(View.GONE);
            }
            // Fixed grid: up to six badges use only the first row llGet1, and more than six also
            // show llGet2. Only the first twelve entries are drawn and any beyond that are
            // ignored.
            if (bean.getAchievementBean().getCreditInfo() == null || bean.getAchievementBean().getCreditInfo().size() == 0) {
                holder.llAchievementBottom.setVisibility(View.GONE);
            } else {
                holder.llAchievementBottom.setVisibility(View.VISIBLE);
                // Example: nine badges take the size == 9 branch, which loads entries 0 to 8 into
                // ivGet1 to ivGet9 and hides ivGet10 to ivGet12.
                if (bean.getAchievementBean().getCreditInfo().size() > 6) {
                    holder.llGet1.setVisibility(View.VISIBLE);
                    holder.llGet2.setVisibility(View.VISIBLE);
                    if (bean.getAchievementBean().getCreditInfo().size() == 7) {
                        // Each URL is the download base plus the entry's badge_url; entry i is
                        // loaded into slot i + 1.
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        // Slots up to the badge count are shown and every slot after it is set
                        // GONE, so a holder that showed more badges for an earlier row drops the
                        // extras.
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.GONE);
                        holder.ivGet9.setVisibility(View.GONE);
                        holder.ivGet10.setVisibility(View.GONE);
                        holder.ivGet11.setVisibility(View.GONE);
                        holder.ivGet12.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 8) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet8, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(7).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.VISIBLE);
                        holder.ivGet9.setVisibility(View.GONE);
                        holder.ivGet10.setVisibility(View.GONE);
                        holder.ivGet11.setVisibility(View.GONE);
                        holder.ivGet12.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 9) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet8, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(7).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet9, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(8).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.VISIBLE);
                        holder.ivGet9.setVisibility(View.VISIBLE);
                        holder.ivGet10.setVisibility(View.GONE);
                        holder.ivGet11.setVisibility(View.GONE);
                        holder.ivGet12.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 10) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet8, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(7).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet9, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(8).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet10, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(9).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.VISIBLE);
                        holder.ivGet9.setVisibility(View.VISIBLE);
                        holder.ivGet10.setVisibility(View.VISIBLE);
                        holder.ivGet11.setVisibility(View.GONE);
                        holder.ivGet12.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 11) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet8, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(7).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet9, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(8).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet10, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(9).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet11, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(10).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.VISIBLE);
                        holder.ivGet9.setVisibility(View.VISIBLE);
                        holder.ivGet10.setVisibility(View.VISIBLE);
                        holder.ivGet11.setVisibility(View.VISIBLE);
                        holder.ivGet12.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() >= 12) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet7, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(6).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet8, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(7).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet9, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(8).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet10, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(9).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet11, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(10).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet12, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(11).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        holder.ivGet7.setVisibility(View.VISIBLE);
                        holder.ivGet8.setVisibility(View.VISIBLE);
                        holder.ivGet9.setVisibility(View.VISIBLE);
                        holder.ivGet10.setVisibility(View.VISIBLE);
                        holder.ivGet11.setVisibility(View.VISIBLE);
                        holder.ivGet12.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With six or fewer badges the second row is hidden as a whole, and ivGet7 to
                    // ivGet12 are not touched in these branches.
                    holder.llGet1.setVisibility(View.VISIBLE);
                    holder.llGet2.setVisibility(View.GONE);
                    // Sizes 1 to 6 each load that many slots and hide the rest of ivGet1 to
                    // ivGet6; the outer check has already ruled out size 0.
                    if (bean.getAchievementBean().getCreditInfo().size() == 1) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.GONE);
                        holder.ivGet3.setVisibility(View.GONE);
                        holder.ivGet4.setVisibility(View.GONE);
                        holder.ivGet5.setVisibility(View.GONE);
                        holder.ivGet6.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 2) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.GONE);
                        holder.ivGet4.setVisibility(View.GONE);
                        holder.ivGet5.setVisibility(View.GONE);
                        holder.ivGet6.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 3) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.GONE);
                        holder.ivGet5.setVisibility(View.GONE);
                        holder.ivGet6.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 4) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.GONE);
                        holder.ivGet6.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 5) {
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.GONE);
                    } else if (bean.getAchievementBean().getCreditInfo().size() == 6) {
                        // Visibility is set before loading here, unlike the other branches; with
                        // all six slots shown, the order makes no difference.
                        holder.ivGet1.setVisibility(View.VISIBLE);
                        holder.ivGet2.setVisibility(View.VISIBLE);
                        holder.ivGet3.setVisibility(View.VISIBLE);
                        holder.ivGet4.setVisibility(View.VISIBLE);
                        holder.ivGet5.setVisibility(View.VISIBLE);
                        holder.ivGet6.setVisibility(View.VISIBLE);
                        GlideUtil.displayImg(context, holder.ivGet1, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(0).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet2, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(1).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet3, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(2).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet4, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(3).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet5, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(4).getBadge_url());
                        GlideUtil.displayImg(context, holder.ivGet6, Config.DOWNLOAD_BASE_URL + bean.getAchievementBean().getCreditInfo().get(5).getBadge_url());
                    }
                }
            }
        } else {
            // Hides only the header; the media card below is decided on its own, so a row may show
            // either part or both.
            holder.llTop.setVisibility(View.GONE);
        }
        // Only a null video_img hides the card. An empty string still shows it, and in the audio
        // case it falls back to a bundled picture.
        if (bean.getVideo_img() != null) {
            // The card and its left line are shown again because a previous row may have hidden
            // them in the else branch at the end.
            holder.llMiddle.setVisibility(View.VISIBLE);
            holder.viewLineLeft.setVisibility(View.VISIBLE);
            // A new listener is built on every bind and replaces the one from this view's previous
            // row. The anonymous class captures this row's bean, so a tap opens the right item
            // even after recycling.
            holder.ivImage.setOnClickListener(new BaseOnClickListener(34, clickType, context, new BaseInterface() {
                @Override
                public void onClick(int position) {
                    // The BusMessage with code 14 is posted before the player starts, so
                    // subscribers see it before the new activity takes over.
                    EventBus.getDefault().post(new BusMessage(14, ""));
                    // putExtra stores the whole bean under "data", so UserVideoMsgBean must stay a
                    // type that putExtra accepts.
                    context.startActivity(new Intent(context, OnePlayerActivity.class)
                            .putExtra("data", bean));
                }
            }));
            // media_type 2 marks audio rows, which get the audio icon and a taller image request;
            // any other value is treated as video.
            if (bean.getMedia_type() == 2) {
                holder.iv_play.setImageResource(R.mipmap.audio_icon);
                if (bean.getVideo_img() != null && !bean.getVideo_img().isEmpty()) {
                    // The query suffix asks the image server for a copy resized to height 790 and
                    // converted to JPEG; the last argument is the placeholder image.
                    GlideUtil.displayImg(context, holder.ivImage, Config.DOWNLOAD_BASE_URL + bean.getVideo_img() + "?x-oss-process=image/resize,h_790/format,jpg", R.mipmap.record_back_iamge_small);
                } else {
                    // An empty path would give a URL of only the base, so a bundled background is
                    // used instead.
                    holder.ivImage.setImageResource(R.mipmap.record_back_iamge);
                }
            } else {
                // Video rows set the play icon and always request the image resized to height 316,
                // with no empty-string check.
                holder.iv_play.setImageResource(R.mipmap.play_icon_small);
                GlideUtil.displayImg(context, holder.ivImage, Config.DOWNLOAD_BASE_URL + bean.getVideo_img() + "?x-oss-process=image/resize,h_316/format,jpg", R.mipmap.video_default_small);
            }
            // Made visible first because shoot_type 0 hides the title and this holder may have
            // shown such a row.
            holder.tvTitle.setVisibility(View.VISIBLE);
            // Title by shoot_type: 1 shows the topic name and 2 the playlist name, each with a #
            // prefix; 3 and any value outside 0 to 3 get fixed labels; 0 sets a label and then
            // hides the title.
            if (bean.getShoot_type() == 1) {
                holder.tvTitle.setText("#" + bean.getCn_topic_name());
            } else if (bean.getShoot_type() == 2) {
                holder.tvTitle.setText("#" + bean.getPlaylist_name());
            } else if (bean.getShoot_type() == 3) {
                holder.tvTitle.setText("回复");
            } else if (bean.getShoot_type() == 0) {
                holder.tvTitle.setText("自由拍摄");
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setText("模仿");
            }
            // The description is set on every bind, so no text from a previous row remains.
            holder.tvDesc.setText(bean.getUser_desc());
            // secret 1 hides both the lock icon and the bottom label; secret 2 shows both, with a
            // fixed label.
            if (bean.getSecret() == 1) {
                holder.ivPrivate.setVisibility(View.GONE);
                holder.tvBottom.setVisibility(View.GONE);
            } else if (bean.getSecret() == 2) {
                holder.ivPrivate.setVisibility(View.VISIBLE);
                holder.tvBottom.setVisibility(View.VISIBLE);
                holder.tvBottom.setText("仅自己可见");
            }
            // Checked after secret so it takes priority: with secret 2 and is_work 1, the lock
            // icon ends up hidden and the bottom label shows the works text.
            if (bean.getIs_work() == 1){
                holder.ivPrivate.setVisibility(View.GONE);
                holder.tvBottom.setVisibility(View.VISIBLE);
                holder.tvBottom.setText("作品");
            }
        } else {
            // With no image, both the card and the left line are hidden, which leaves only the
            // header if there is one.
            holder.viewLineLeft.setVisibility(View.GONE);
            holder.llMiddle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the private copy, so the count changes only through setData.
        return items.size();
    }

    public void setData(List<UserVideoMsgBean> data) {
        // Replaces the rows in place and keeps the same list object. data must not be null, and
        // notifyDataSetChanged then rebinds every visible row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder also keeps a reference to the adapter. The fields are
     * package-private because MovementAdapter$MyViewHolder_ViewBinding, in this package, writes
     * them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_mouth)
        TextView tvMouth;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.ll_check_in)
        LinearLayout llCheckIn;
        /**
         * ivGet1 to ivGet12 are the twelve badge slots that bindData fills by index, with entry 0
         * in ivGet1.
         */
        @BindView(R.id.iv_get_1)
        ImageView ivGet1;
        @BindView(R.id.iv_get_2)
        ImageView ivGet2;
        @BindView(R.id.iv_get_3)
        ImageView ivGet3;
        @BindView(R.id.iv_get_4)
        ImageView ivGet4;
        @BindView(R.id.iv_get_5)
        ImageView ivGet5;
        @BindView(R.id.iv_get_6)
        ImageView ivGet6;
        @BindView(R.id.ll_get_1)
        LinearLayout llGet1;
        @BindView(R.id.iv_get_7)
        ImageView ivGet7;
        @BindView(R.id.iv_get_8)
        ImageView ivGet8;
        @BindView(R.id.iv_get_9)
        ImageView ivGet9;
        @BindView(R.id.iv_get_10)
        ImageView ivGet10;
        @BindView(R.id.iv_get_11)
        ImageView ivGet11;
        @BindView(R.id.iv_get_12)
        ImageView ivGet12;
        @BindView(R.id.ll_get_2)
        LinearLayout llGet2;
        @BindView(R.id.ll_achievement_bottom)
        LinearLayout llAchievementBottom;
        @BindView(R.id.ll_achievement)
        LinearLayout llAchievement;
        /**
         * Also the tap target that opens the player; bindData sets its listener only when the row
         * has a video image.
         */
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_private)
        ImageView ivPrivate;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.ll_middle)
        LinearLayout llMiddle;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        /**
         * Declared as a plain View because only its visibility is changed.
         */
        @BindView(R.id.view_line_left)
        View viewLineLeft;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        /**
         * Container that bindData clears and refills with one AchivmentView per new badge.
         */
        @BindView(R.id.ll_new_achievement)
        LinearLayout ll_new_achievement;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field before the constructor returns, so all views are set
            // before onBindViewHolder can run.
            ButterKnife.bind(this, itemView);
        }
    }
}
