/*
 * Shows a fixed list of twelve style names as rows that can be ticked, and reports the current
 * selection as one string. A parallel list of booleans holds which rows are ticked; it has one
 * entry per name, and all start false. Binding shows the tick image for true entries. Tapping a
 * row flips its flag, builds the semicolon-joined names of all ticked rows in list order, passes
 * that string to the SchoolClick callback, and then redraws every row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReportStyleAdapter extends RecyclerView.Adapter<ReportStyleAdapter.MyViewHolder>{
    /**
     * String resource ids in display order. Its length sets the item count and the size of
     * booleans, so an index into one matches the other.
     */
    private final int[] nameres;
    private final SchoolClick schoolClick;
    private List<Boolean> booleans=new ArrayList<>();
    private final Context context;
    public ReportStyleAdapter(Context context, SchoolClick schoolClick){
        this.schoolClick=schoolClick;
        nameres= new int[]{R.string.style_1, R.string.style_2, R.string.style_3,
                R.string.style_4, R.string.style_5,
                R.string.style_6,R.string.style_7,R.string.style_8,R.string.style_9,R.string.style_10,R.string.style_11,
                R.string.style_12};
        WeakReference<Context> contextWeakReference=new WeakReference<>(context);
        // The context is kept so that getStrings can resolve the resource ids into text.
        this.context=contextWeakReference.get();
        for (int i=0;i<nameres.length;i++){
            booleans.add(false);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(nameres[position]);
        if (booleans.get(position)){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift
            // when it is toggled.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (booleans.get(position)){
                    booleans.set(position,false);
                }else {
                    booleans.set(position,true);
                }
                // The callback gets the whole selection, not only the tapped row. When the last
                // ticked row is unticked, it gets an empty string.
                schoolClick.clickSchool(getStrings());
                // Redraws all rows so the tick images match the updated flags.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the texts of ticked rows with ";" and no leading or trailing separator. A non-empty s
     * marks that a name was already added, so the separator only goes between names. Example: if
     * only the first and third flags are true, the result is the style_1 text, then ";", then the
     * style_3 text. With nothing ticked, the result is empty.
     */
    private String getStrings() {
        String s="";
        for (int i=0;i<booleans.size();i++){
            if (booleans.get(i)) {
                if (TextUtils.isEmpty(s)){
                    s=context.getResources().getString(nameres[i]);
                }else {
                    s = s + ";" + context.getResources().getString(nameres[i]);
                }
            }
        }
        return s;
    }

    @Override
    public int getItemCount() {
        return nameres.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
