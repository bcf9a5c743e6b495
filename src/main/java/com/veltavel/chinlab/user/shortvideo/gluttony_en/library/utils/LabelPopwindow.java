/*
 * Shows a popup with a three-column grid of labels and forwards the user's actions to the
 * LabelDismissInterfaces given to the constructor: the create icon calls labelCreate, a grid tap
 * calls dismissClick with the position and that label's name, and every dismissal calls
 * popDississ. The adapter reports taps back through this class as its VideoSelectClick. The
 * constructor inflates the layout before initView and initPopWindow, since both use view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ItemLabelAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LabelShortBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.LabelDismissInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoSelectClick;

import java.util.List;

//标签选择悬浮框
public class LabelPopwindow extends PopupWindow implements VideoSelectClick {
    private View view;
    private Activity context;
    private ItemLabelAdapter adapter;

    private List<LabelShortBean> entity;
    private int nowPosition;

    private LabelDismissInterfaces labelDismissInterfaces;

    public LabelPopwindow(Activity context, List<LabelShortBean> entity, LabelDismissInterfaces labelDismissInterfaces) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.label_popupwindow, null);

        this.context = context;
        this.entity = entity;
        this.labelDismissInterfaces = labelDismissInterfaces;
        initView();
        initPopWindow();
    }

    private void initView() {
        ImageView iv_lable_create = view.findViewById(R.id.iv_lable_create);
        iv_lable_create.setOnClickListener(v->{
            labelDismissInterfaces.labelCreate();
        });

        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recycler_view.setLayoutManager(gridLayoutManager);
        adapter = new ItemLabelAdapter(context,entity,this);
        recycler_view.setAdapter(adapter);
    }

    //更新数据
    public void setData(List<LabelShortBean> models) {
        // Only the adapter gets the new list; entity keeps the list from the constructor, and
        // videoClick reads label names from entity.
        adapter.setData(models);
    }


    @Override
    public void videoClick(int pos) {
        nowPosition = pos;
        labelDismissInterfaces.dismissClick(nowPosition,entity.get(nowPosition).getLabel_name());
    }


    @Override
    public void dismiss() {
        // Runs for every dismissal, including a touch outside the popup or the back key, so
        // popDississ fires for each of them.
        super.dismiss();
        labelDismissInterfaces.popDississ();
    }


    private void initPopWindow() {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, so with setOutsideTouchable(true) a touch outside the
        // popup dismisses it; 0x80000000 is black at half alpha.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        context.getWindow().getAttributes().alpha = 1;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
