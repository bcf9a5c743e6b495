/*
 * Shows a fixed list of string resources, in which three rows act as grey section titles and the
 * rest are reasons the user can select. A list of flags runs in parallel with the resource ids, so
 * the flag at index i is the selection state of row i. A tap flips one flag, sends the names of
 * all selected rows to the SchoolClick callback as one ';'-joined string, and then rebinds every
 * row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of report reasons, split by section titles, that the user can toggle; each change
 * reports the selected names to the click callback.
 */
public class ReportStyleNewAdapter extends RecyclerView.Adapter<ReportStyleNewAdapter.MyViewHolder> {

    private final SchoolClick schoolClick;
    private final Context context;
    /**
     * Thirteen entries. The title resources are at indexes 0, 9 and 11, and these must stay in
     * line with the position check in onBindViewHolder.
     */
    private final int[] nameres = {R.string.style_title_1,
            R.string.style_new_1,
            R.string.style_new_2,
            R.string.style_new_3,
            R.string.style_new_4,
            R.string.style_new_5,
            R.string.style_new_6,
            R.string.style_new_7,
            R.string.style_new_8,
            R.string.style_title_2,
            R.string.style_new_9,
            R.string.style_title_3,
            R.string.style_new_10};
    /**
     * Holds one flag per entry in nameres, filled in the constructor, so get(position) is always
     * in range.
     */
    private List<Boolean> booleans = new ArrayList<>();

    public ReportStyleNewAdapter(Context context, SchoolClick schoolClick) {
        this.schoolClick = schoolClick;
        this.context = new WeakReference<>(context).get();

        // Every row starts unselected, so the first tap on any reason selects it.
        for (int i = 0; i < nameres.length; i++) {
            booleans.add(false);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //绑定数据
        holder.tvName.setText(nameres[position]);

        if (booleans.get(position)) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so row text does not shift when a row is
            // selected or cleared.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // Positions 0, 9 and 11 are section titles and cannot be selected
        if (position == 0 || position == 9 || position == 11) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_95959a));
            holder.rlBack.setBackgroundColor(context.getResources().getColor(R.color.color_f9f9fa));
            holder.viewLine.setVisibility(View.GONE);
            holder.rlBack.setOnClickListener(null);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.rlBack.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_21242b_85));
            // A title row has its listener cleared above, so a holder reused from a selectable row
            // does not keep its old listener.
            holder.rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Flips the selection of the row as it was bound. The list has a fixed length,
                    // so the position still points at the same reason.
                    if (booleans.get(position)) {
                        booleans.set(position, false);
                    } else {
                        booleans.set(position, true);
                    }

                    // The callback gets the full current selection, not just the row that changed.
                    // It runs before the rows are redrawn.
                    schoolClick.clickSchool(getStrings());
                    notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Joins the names of the selected rows in list order, with ';' between them. Selecting rows 1
     * and 3 gives the name of row 1, then ';', then the name of row 3. Title rows are never
     * selected, so they never appear. With nothing selected the result is an empty string.
     */
    private String getStrings() {
        String cl = "";
        for (int i = 0; i < booleans.size(); i++) {
            if (booleans.get(i)) {
                // An empty result so far means no name has been added yet, so the first name goes
                // in with no separator.
                if (TextUtils.isEmpty(cl)) {
                    cl = context.getResources().getString(nameres[i]);
                } else {
                    cl = cl + ";" + context.getResources().getString(nameres[i]);
                }
            }
        }
        return cl;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the resource array, not from the flag list, and the two have
        // the same length.
        return nameres.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_back)
        LinearLayout rlBack;
        @BindView(R.id.view_line)
        View viewLine;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through ReportStyleNewAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
