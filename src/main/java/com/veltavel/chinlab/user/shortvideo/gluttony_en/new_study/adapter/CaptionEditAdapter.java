/*
 * Shows one list of TextEditBean items as font, color or size chips for caption styling. The
 * constructor's type is returned as the view type for every position, so all rows share one holder
 * kind: 1 or 3 give the font layout, 2 the color layout, and any other value the size layout.
 * Binding reads each item's key as a String label, an int color or an int text size, and
 * highlights items whose status is true. Row clicks report the type and the bound position to the
 * CaptionTextEditInterfaces callback.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TextEditBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionTextEditInterfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaptionEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows to display, held by reference; null is allowed and yields zero rows.
     */
    private List<TextEditBean> List;
    private CaptionTextEditInterfaces captionTextEditInterfaces;
    private int type;
    public CaptionEditAdapter(int type, Context context, List<TextEditBean> list, CaptionTextEditInterfaces captionTextEditInterfaces) {
        this.type = type;
        this.context = context;
        this.List = list;
        this.captionTextEditInterfaces=captionTextEditInterfaces;
    }
 
    @Override
    public int getItemViewType(int position) {
        // Every position returns the constructor's type, so one adapter never mixes layouts.
        return type;
    }
 
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==1||viewType==3){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_edit_font,parent,false);
            return new FontViewHodler(view);
        }else if (viewType==2){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_edit_color,parent,false);
            return new ColorViewHodler(view);
        }else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_edit_size,parent,false);
            return new SizeViewHodler(view);
        }
   
    }


    /**
     * Keeps the caller's list itself, so later changes to it appear after the next notify;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<TextEditBean> list) {
        this.List = new ArrayList<>();
        List = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on each bind, replacing the one from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                captionTextEditInterfaces.onItemClick(type,position);
            }
        });
        if (holder instanceof FontViewHodler){
            FontViewHodler hodler= (FontViewHodler) holder;
            // Font items must hold a String key; any other key type fails this cast with
            // ClassCastException.
            String str= (String) List.get(position).getKey();
            hodler.tvEditFont.setText(str);
            // Both branches set background and text color, so a recycled view never keeps the
            // previous item's highlight.
            if (List.get(position).isStatus()){
                hodler.tvEditFont.setBackground(context.getResources().getDrawable(R.drawable.ffbd1f_btn_shape));
                hodler.tvEditFont.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                hodler.tvEditFont.setBackground(context.getResources().getDrawable(R.drawable._979797_btn_shape));
                hodler.tvEditFont.setTextColor(context.getResources().getColor(R.color._979797));
            }
        }
        if (holder instanceof ColorViewHodler){
            ColorViewHodler hodler= (ColorViewHodler) holder;
            // Color items hold an Integer key used directly as the swatch color.
            int color= (int) List.get(position).getKey();
            hodler.tvEditColor.setBackgroundColor(color);
            // The extra view is shown only when colorStr is exactly "#ffffffff"; the match is
            // case-sensitive, so "#FFFFFFFF" hides it.
            if (List.get(position).getColorStr().equals("#ffffffff")){
                hodler.tv_color_bg_while.setVisibility(View.VISIBLE);
            }else {
                hodler.tv_color_bg_while.setVisibility(View.GONE);
            }

            // The line view marks the selected swatch.
            if (List.get(position).isStatus()){
                hodler.tvColorBgLine.setVisibility(View.VISIBLE);
            }else {
                hodler.tvColorBgLine.setVisibility(View.GONE);
            }
        }
   
        if (holder instanceof SizeViewHodler){
            SizeViewHodler hodler= (SizeViewHodler) holder;
            int size= (int) List.get(position).getKey();
            // The int key becomes the text size in scaled pixels, the default unit of setTextSize.
            hodler.tvEditSize.setTextSize(size);
            if (List.get(position).isStatus()){
                hodler.tvEditSize.setBackground(context.getResources().getDrawable(R.drawable.ffbd1f_btn_shape));
                hodler.tvEditSize.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                hodler.tvEditSize.setBackground(context.getResources().getDrawable(R.drawable._979797_btn_shape));
                hodler.tvEditSize.setTextColor(context.getResources().getColor(R.color._979797));
            }
        }
    }
 
    /**
     * Walks the entries and returns the first non-null key found; an empty map, or one whose only
     * key is null, gives null. Order follows HashMap iteration, not insertion order.
     */
    private static Object getKeyOrNull(HashMap<Object, Boolean> map) {
        Object key=null;
        Set<Map.Entry<Object, Boolean>> set = map.entrySet();
        Iterator<Map.Entry<Object, Boolean>> it = set.iterator();
        while(it.hasNext()){
            Map.Entry<Object, Boolean> entry = it.next();
            key=entry.getKey();
            if (key!=null){
                break;
            }
        }
        return key;
    }
 
 
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so no bind is attempted.
        if (List != null && List.size() > 0) {
            return List.size();
        } else {
            return 0;
        }
    }
 

    class FontViewHodler extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_edti_font)
        TextView tvEditFont;
        public FontViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
 
    class ColorViewHodler extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_edit_color)
        TextView tvEditColor;
        @BindView(R.id.tv_color_bg_line)
        TextView tvColorBgLine;
        @BindView(R.id.tv_color_bg_while)
        TextView tv_color_bg_while;
        public ColorViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
 
    class SizeViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_edit_size)
        TextView tvEditSize;   
        public SizeViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
