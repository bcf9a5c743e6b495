/*
 * Shows the words of a caption as a list of tappable cells and highlights the checked ones. A tap
 * first notifies the optional SrtClickListener, then leaves exactly the tapped entry checked. It
 * then redraws every cell and passes the word and the stored video ID to CaptionClick. The check
 * flag is stored on the SgmtBean objects themselves, so the selection is shared with any other
 * holder of the same list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BubbleText;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//字幕
public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.ViewHodler> {

    private Context context;
    private CaptionClick captionClick;
    /**
     * Held by reference; onBindViewHolder and the tap handler index into it directly.
     */
    private List<CaptionsBean.SgmtBean> captionList;
    private SrtClickListener onSrtClick;
    private Activity activity;
    private String videoId;
    private int topPosition;
    private BubbleText bubbleText;

    public CaptionAdapter(Context context,Activity activity, List<CaptionsBean.SgmtBean> captionList, CaptionClick captionClick,String videoId,int topPosition) {
        this.context = new WeakReference<Context>(context).get();
        this.activity = activity;
        this.captionList = captionList;
        this.captionClick = captionClick;
        this.videoId = videoId;
        this.topPosition = topPosition;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption, parent, false);
        return new ViewHodler(view);
    }

    public void setCaptionList(List<CaptionsBean.SgmtBean> captionList) {
        this.captionList = new ArrayList<>();
        this.captionList = captionList;
        // The list passed in is kept by reference, and every cell is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler holder, final int position) {
        // Checked captions get the accent color and the rest a transparent background; tv_hz
        // shows the caption word.
        holder.tv_hz.setText(captionList.get(position).getWord());
        if (captionList.get(position).isCheck()) {
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.touming));
        }
        // Every tap goes through this one handler, bound to the cell's background layout.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The listener is optional and is set through setOnSrtClick; when none is set,
                // this step is skipped.
                if (onSrtClick!=null){
                    onSrtClick.onClickSrt();
                }
                // The flags must be updated before the redraw, so the tapped cell draws with the
                // accent color and the previous one reverts.
                checkUpdate(position);
                notifyDataSetChanged();
                // The tap uses the position captured at bind time, together with the video ID
                // given to the constructor.
                captionClick.captionClick(captionList.get(position).getWord(),videoId);
            }
        });
    }

    //清除所有字幕的选中状态
    private void checkAllFalse() {
        // A null list is skipped, and an empty list leaves nothing to clear.
        if (captionList != null) {
            for (int i = 0; i < captionList.size(); i++) {
                captionList.get(i).setCheck(false);
            }
        }
    }

    //只选中点击的字幕
    private void checkUpdate(int position) {
        // With three entries and position 1, entries 0 and 2 are cleared and entry 1 is set, so an
        // earlier selection is dropped in the same pass. The list must be non-null here.
        for (int i = 0; i < captionList.size(); i++) {
            if (position == i) {
                captionList.get(i).setCheck(true);
            } else {
                captionList.get(i).setCheck(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero cells.
        if (captionList != null && captionList.size() > 0) {
            return captionList.size();
        }else{
            return 0;
        }
    }

    public void setOnSrtClick(SrtClickListener onSrtClick) {
        this.onSrtClick = onSrtClick;
    }


    class ViewHodler extends RecyclerView.ViewHolder {

        // 展示文字
        TextView tv_hz;
        LinearLayout ll;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_hz = itemView.findViewById(R.id.tv_hz);
            // This layout is the whole tappable cell, and its background color carries the
            // selection.
            ll =itemView.findViewById(R.id.ll_);
        }
    }
}
