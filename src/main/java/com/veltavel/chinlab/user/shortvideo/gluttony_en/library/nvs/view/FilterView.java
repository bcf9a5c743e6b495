/*
 * A vertical panel: the constructor builds the intensity row, and the filter row is added below it
 * only when initFilterRecyclerView is called. The adapter reads the filters list and selectedPos
 * each time it binds an item, so changes made with setFilterArrayList and setSelectedPos show
 * after notifyDataSetChanged. A tap on an item selects it, rebinds the row and then calls the
 * listener with the tapped position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.edit.data.FilterItem;

import java.util.ArrayList;

/**
 * The filter panel: an intensity slider above a row of filters. A tap on a filter and a move of
 * the slider go to the OnFilterListener.
 */
public class FilterView extends LinearLayout {

    public interface OnFilterListener {
        void onItmeClick(View view, int position);

        void onIntensity(int value);
    }

    private final LinearLayout intensityLayout;
    private final TextView intensityText;
    private final SeekBar intensitySeekBar;
    private RecyclerView recyclerView;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show on the next
     * rebind.
     */
    private ArrayList<FilterItem> filters = new ArrayList<>();
    /**
     * Index shown in yellow; it starts at 0, so the first filter is highlighted until told
     * otherwise.
     */
    private int selectedPos;
    private OnFilterListener listener;

    public FilterView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        intensityLayout = new LinearLayout(activity);
        intensityLayout.setGravity(Gravity.CENTER_VERTICAL);
        intensityText = new TextView(activity);
        intensityText.setText("强度");
        intensityText.setTextColor(Color.WHITE);
        intensityLayout.addView(intensityText);
        intensitySeekBar = new SeekBar(activity);
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are reported, so setIntensitySeekBarProgress does not echo back
                // to the listener.
                if (fromUser && listener != null) {
                    listener.onIntensity(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        intensityLayout.addView(intensitySeekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(intensityLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFilterArrayList(ArrayList<FilterItem> filters) {
        // Null becomes an empty list, so the row then shows no items instead of failing on
        // getItemCount.
        this.filters = filters == null ? new ArrayList<>() : filters;
    }

    /**
     * Each call creates and adds another row, so it is meant to be called once; the row lands
     * below the slider because it is added after it.
     */
    public void initFilterRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Items are plain text labels with 12 dp padding on every side.
                TextView tv = new TextView(context);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(filters.get(position).getFilterName());
                // The colour is chosen at each bind, so a new selection shows only after the items
                // are rebound.
                tv.setTextColor(position == selectedPos ? 0xFFFFD200 : Color.WHITE);
                tv.setOnClickListener(v -> {
                    // The position is read at click time because the holder may since have been
                    // rebound to another item; NO_POSITION while a layout is pending means the tap
                    // is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    setSelectedPos(pos);
                    // Rebinds every item so the old highlight clears and the new one shows.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItmeClick(v, pos);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return filters.size();
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes View visibility constants; hiding the whole row also hides the label and the slider.
     */
    public void setIntensityLayoutVisible(int visibility) {
        intensityLayout.setVisibility(visibility);
    }

    public void setIntensityTextVisible(int visibility) {
        intensityText.setVisibility(visibility);
    }

    public void setIntensitySeekBarMaxValue(int max) {
        intensitySeekBar.setMax(max);
    }

    public void setIntensitySeekBarProgress(int progress) {
        intensitySeekBar.setProgress(progress);
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void notifyDataSetChanged() {
        // Does nothing before initFilterRecyclerView has created the row.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }
}
