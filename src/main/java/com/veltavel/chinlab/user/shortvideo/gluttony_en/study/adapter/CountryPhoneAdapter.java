/*
 * Lists countries with their calling numbers from two parallel string lists, and reports the
 * tapped row's number to CountryPhoneInter. Rows are inflated with an inflater built once from the
 * constructor's context.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CountryPhoneInter;

import java.lang.ref.WeakReference;
import java.util.List;

public class CountryPhoneAdapter extends RecyclerView.Adapter<CountryPhoneAdapter.MyViewHolder> {

    private CountryPhoneInter countryInter;
    /**
     * Names and nums are parallel lists: index i of each belongs to the same country.
     */
    private List<String> names;
    /**
     * The count comes from names alone, so nums must be at least as long, or binding the last rows
     * fails.
     */
    private List<String> nums;
    private final LayoutInflater inflater;
    private Context context;

    public CountryPhoneAdapter(Context context, CountryPhoneInter countryInter, List<String> names, List<String> nums) {
        this.context = new WeakReference<Context>(context).get();
        this.countryInter = countryInter;
        this.names = names;
        this.nums = nums;
        // Built once here, so rows are inflated with the constructor's context, not the parent
        // view's.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country_phone, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvCountry.setText(names.get(position));
        holder.tvNum.setText(nums.get(position));
        holder.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Only the number is reported, read at the position captured when the row was
                // bound.
                countryInter.onSelected(nums.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from names only, and names must be non-null.
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_back)
        LinearLayout llBack;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvCountry, tvNum and llBack through
            // CountryPhoneAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
