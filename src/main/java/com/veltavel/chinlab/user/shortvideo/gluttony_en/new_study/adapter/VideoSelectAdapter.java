/*
 * Lists local video files as a grid of square thumbnails, each showing its duration as minutes and
 * seconds. Glide loads each thumbnail from the stored file path, and the holder sizes it to a
 * third of the screen width when it is created. A tap passes the position to the VideoSelectClick
 * callback unless that item is flagged as uploaded. setData swaps in a new list and redraws all
 * rows.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoLocationInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoSelectClick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class VideoSelectAdapter extends RecyclerView.Adapter<VideoSelectAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, so passing null makes
     * getItemCount throw.
     */
    private List<VideoLocationInfo> videoList = new ArrayList<>();
    private Context context;
    private VideoSelectClick videoSelectClick;

    public VideoSelectAdapter(List<VideoLocationInfo> videoList, Context context, VideoSelectClick videoSelectClick) {
        this.videoList = videoList;
        this.context = context;
        this.videoSelectClick = videoSelectClick;
    }

    @NonNull
    @Override
    public VideoSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_select, parent, false);
        return new VideoSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSelectAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                // The image is loaded from a file Uri built from the stored path, so only files on
                // the device are shown.
                Glide.with(context).load(Uri.fromFile(new File(videoList.get(position).getFilePath())))
                .into(holder.iv_slt);
        holder.tv_time.setVisibility(View.VISIBLE);
        // The duration is treated as milliseconds, since SimpleDateFormat.format takes a
        // millisecond time value.
        holder.tv_time.setText(timeManager(videoList.get(position).getVideo_time()));
        holder.iv_slt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    // Items already uploaded ignore taps. If the list has shrunk since this row
                    // was bound, the IndexOutOfBoundsException is caught and the tap does nothing.
                    if (!videoList.get(position).isUpload()){
                        videoSelectClick.videoClick(position);
                    }
                }catch (IndexOutOfBoundsException e){

                }
            }
        });
    }

    /**
     * Formats a duration given in milliseconds: 125000 gives "02:05". mm is the minute within the
     * hour, so hours are dropped: 3725000 (1:02:05) also shows "02:05".
     */
    private String timeManager(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss"); //初始化Formatter的转换格式。
        // Without this, the device zone would shift the minutes: in GMT+05:30, 125000 would show
        // "32:05".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));       //按 GMT 格式化，避免时区偏移影响时长显示
        return simpleDateFormat.format(time);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_slt;
        TextView tv_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_slt = itemView.findViewById(R.id.iv_slt);
            // The width comes from the default display and is measured in pixels.
            WindowManager manager = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = manager.getDefaultDisplay().getWidth();
            // The cast needs iv_slt's parent in item_video_select to be a FrameLayout; any other
            // parent throws ClassCastException here.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) iv_slt.getLayoutParams(); //取控件当前的布局参数
            // Example: a 1080 px wide screen gives 360 x 360 thumbnails; integer division drops
            // the remainder, so 1081 px also gives 360.
            linearParams.width = width/3;// 宽高都设为屏幕宽度的三分之一
            linearParams.height = width/3;
            iv_slt.setLayoutParams(linearParams); //应用设置好的布局参数
            tv_time = itemView.findViewById(R.id.video_time);
        }
    }

    /**
     * Keeps the given list by reference, not as a copy; notifyDataSetChanged rebinds every visible
     * row.
     */
    public void setData(List<VideoLocationInfo> videoLocationInfos) {
        this.videoList = videoLocationInfos;
        notifyDataSetChanged();
    }
}
