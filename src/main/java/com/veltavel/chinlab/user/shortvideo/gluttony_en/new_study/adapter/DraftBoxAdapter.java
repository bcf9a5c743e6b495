/*
 * Lists saved drafts in a RecyclerView and switches each row between a release mode and a
 * multi-select edit mode. The adapter keeps its own copy of the draft list, plus a parallel list
 * of selection flags. setB_edit builds those flags, and in edit mode a row click toggles one and
 * reports the whole list through DraftInterface.onChange. In release mode a row click passes that
 * draft to DraftInterface.onToRelease. Binding picks the cover image from the draft's file type
 * and its cover or video path, and builds the title from the draft type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.DraftInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱适配器
 * */

public class DraftBoxAdapter extends RecyclerView.Adapter<DraftBoxAdapter.MyViewHolder> {

    private Context context;
    /**
     * The adapter's own copy of the drafts: the constructor and setNewData add the caller's items
     * here, so later changes to the caller's list are not seen until setNewData runs.
     */
    private List<DraftBoxBean> objects = new ArrayList<>();
    private DraftInterface draftInterface;
    private boolean b_edit;
    /**
     * Selection flags indexed by adapter position. Only setB_edit fills this list, so edit mode
     * must be entered through it after the draft list is set.
     */
    private List<Boolean> bList = new ArrayList<>();

    public DraftBoxAdapter(Context context, DraftInterface draftInterface, List<DraftBoxBean> objects){
        this.context = context;
        this.draftInterface = draftInterface;
        this.objects.addAll(objects);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draft_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Edit mode shows the check icon from the row's flag. Example with three drafts after
        // setB_edit(true): the flags are [false,false,false]; tapping row 1 makes them
        // [false,true,false], onChange receives that same list, and the full redraw switches row 1
        // to the selected icon.
        if(b_edit){
            holder.ivCheck.setVisibility(View.VISIBLE);
            if(bList.get(position)){
                holder.ivCheck.setImageResource(R.drawable.icon_draft_selected);
            }else {
                holder.ivCheck.setImageResource(R.drawable.draft_cicle);

            }
            holder.llBack.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                @Override
                public void onClick(int view) {
                    Boolean b = !bList.get(position);
                    bList.set(position, b);
                    draftInterface.onChange(bList);
                    notifyDataSetChanged();
                }
            }));
        }else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.llBack.setOnClickListener(new BaseOnClickListener(101, 11, context,
                    new BaseInterface() {
                        @Override
                        public void onClick(int view) {
                            draftInterface.onToRelease(objects.get(position));
            }
            }));
        }
        // File type 3 is an audio draft, and its cover goes through the Glide transform helper
        // with the record placeholder; any other file type is handled as video.
        if(objects.get(position).getFileType() == 3){
            // 加载 音频草稿
            holder.iv_play.setImageResource(R.drawable.audio_icon);
            holder.ivImage.setScaleType(ImageView.ScaleType.MATRIX);
            GlideUtil.disPlayTansform(context, holder.ivImage, objects.get(position).getCoverImgPath(), R.drawable.record_back_iamge_small);
        }else {
            // 加载 视频草稿
            holder.iv_play.setImageResource(R.drawable.play_icon_small);
            holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 加载视频封面
            if(objects.get(position).getCoverImgPath() != null && !objects.get(position).getCoverImgPath().isEmpty()) {
                GlideUtil.displayImg(context, holder.ivImage, objects.get(position).getCoverImgPath(), R.drawable.video_default_small);
            }else {
                if(objects.get(position).getVideoPath() != null){
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    //根据文件路径获取缩略图
                    retriever.setDataSource(objects.get(position).getVideoPath());
                    //获得第一帧图片
                    Bitmap bitmap = retriever.getFrameAtTime();
                    // release() may throw; the empty catch lets the frame that was already fetched
                    // still be shown.
                    try {
                        retriever.release();
                    } catch (Exception e) {
                    }
                    holder.ivImage.setImageBitmap(bitmap);
                }
            }
        }

        // 加载草稿类型
        if(objects.get(position).getType() == 1){
            // Title by draft type: 1 uses the topic name, 2 the sentence title and 3 the video
            // author name. Types 4 to 7 get fixed labels. Type 0 uses the shoot label, or a
            // free-practice label when that is null or empty.
            holder.tvTitle.setText("参与话题#"+objects.get(position).getCn_topic_name());
        }else if(objects.get(position).getType() == 2){
            holder.tvTitle.setText("造句#"+objects.get(position).getTitle());
        }else if(objects.get(position).getType() == 3){
            holder.tvTitle.setText("评论#"+objects.get(position).getVideo_author_name());
        }else if(objects.get(position).getType() == 5){
            holder.tvTitle.setText("#复述大意");
        }else if(objects.get(position).getType() == 6){
            holder.tvTitle.setText("#配音模仿");
        }else if(objects.get(position).getType() == 7){
           holder.tvTitle.setText("#原文朗读");
        }else if(objects.get(position).getType() == 4){
            holder.tvTitle.setText("#模仿");
        }else if(objects.get(position).getType() == 0) {
            if (objects.get(position).getShoot_label() != null && !objects.get(position).getShoot_label().isEmpty()) {
                holder.tvTitle.setText("#" + objects.get(position).getShoot_label());
            } else {
                holder.tvTitle.setText("#自由练习");
            }
        }

        // getDescription() is used without a null check, so every draft needs a non-null
        // description; an empty one hides the description line.
        if(!objects.get(position).getDescription().isEmpty()){
            holder.tvDesc.setText(objects.get(position).getDescription());
            holder.tvDesc.setVisibility(View.VISIBLE);
        }else {
            holder.tvDesc.setVisibility(View.GONE);
        }

    }

    /**
     * Every call resets all flags to false and sizes the list to the current drafts, so turning
     * edit mode on or off always drops any selection.
     */
    public void setB_edit(boolean b_edit){
        this.b_edit = b_edit;
        bList.clear();
        for(int i=0; i<objects.size(); i++){
            bList.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Replaces the drafts and leaves edit mode. bList is not cleared here, but it is not read
     * again until setB_edit rebuilds it.
     */
    public void setNewData(List<DraftBoxBean> datas) {
        objects.clear();
        objects.addAll(datas);
        b_edit = false;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_middle)
        LinearLayout llMiddle;
        @BindView(R.id.ll_back)
        LinearLayout llBack;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which throws if any
            // required id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
