/*
 * Data-binding adapters for the main screen that style the bottom tabs, their indicators, the
 * bottom bar, the container margin, a search icon and a daily-count badge. They work from the
 * selected tab index, a fullscreen flag and a TodayBean. Tab 0 is handled specially throughout: it
 * gets white or translucent colours and, in fullscreen, a transparent bar and a container with no
 * bottom margin.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TodayBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class MainVMBindAdapter {

    /**
     * The first tab is highlighted when i is 0; any other index gives the normal size-15 grey
     * style.
     */
    @BindingAdapter("setText1")
    public static void setText1(TextView textView,int i) {
        if (i == 0) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
            textView.setTextSize(17);
            // setTextAppearance applies the style after the size and colour calls above, so any
            // size or colour the style defines replaces them.
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyle);
        } else {
            textView.setTextSize(15);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_808388));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
        }
    }

    @BindingAdapter("setText2")
    public static void setText2(TextView textView,int i) {
        // Highlighted when its own index 1 is selected. When tab 0 is selected the normal text
        // uses white65 instead of grey, and every other index falls to the grey branch.
        if (i == 1) {
            textView.setTextSize(17);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color._21242b));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyle);
        } else if (i == 0) {
            textView.setTextSize(15);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white65));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
        } else {
            textView.setTextSize(15);
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_808388));
        }
    }

    @BindingAdapter("setText3")
    public static void setText3(TextView textView,int i) {
        // Same three-way rule as setText2, keyed to index 2.
        if (i == 2) {
            textView.setTextSize(17);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color._21242b));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyle);
        } else if (i == 0) {
            textView.setTextSize(15);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white65));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
        } else {
            textView.setTextSize(15);
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_808388));
        }
    }

    @BindingAdapter("setText4")
    public static void setText4(TextView textView,int i) {
        // Same three-way rule as setText2, keyed to index 3.
        if (i == 3) {
            textView.setTextSize(17);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color._21242b));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyle);
        } else if (i == 0) {
            textView.setTextSize(15);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white65));
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
        } else {
            textView.setTextSize(15);
            textView.setTextAppearance(textView.getContext(), R.style.TabLayoutTextStyleNormal);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_808388));
        }
    }

    /**
     * Each setView adapter shows its indicator only for its own tab index and uses INVISIBLE so
     * the tab row keeps its spacing.
     */
    @BindingAdapter("setView1")
    public static void setView1(View view,int i) {
        if (i == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("setView2")
    public static void setView2(View view,int i) {
        if (i == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("setView3")
    public static void setView3(View view,int i) {
        if (i == 2) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("setView4")
    public static void setView4(View view,int i) {
        if (i == 3) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The annotation does not set requireAll, so by default both attributes must be bound. Tab 0
     * gives trans in fullscreen and color_161616 otherwise, and any other tab gives white.
     */
    @BindingAdapter({"setBottomColor", "fullscreen"})
    public static void setBottomColor(FrameLayout view,int tab,boolean fullscreen) {
        if (tab == 0) {
            if (fullscreen){
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.trans));
            }else {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_161616));
            }
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.white));
        }
    }

    @BindingAdapter({"setContainer", "fullscreen"})
    public static void setContainer(FrameLayout view, int i, boolean fullscreen) {
        // Only tab 0 in fullscreen gets a zero bottom margin; every other case reserves
        // Util.dip2px of 47.
        if (i == 0&&fullscreen) {
            // The cast assumes the frame sits in a ConstraintLayout; layout params of any other
            // type throw ClassCastException here.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.bottomMargin = Util.dip2px(view.getContext(),0);
            // Setting the params again makes the view request a layout, so the changed margin
            // takes effect.
            view.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.bottomMargin = Util.dip2px(view.getContext(),47);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("setImage")
    public static void setImage(ImageView view, int i){
        // Tab 0 uses the white icon and tabs 1 and 3 hide it; any other index, including 2, shows
        // the black icon.
        if (i==0){
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.icon_search_white);
        }else if (i==1||i==3){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.icon_search_black);
        }
    }

    @BindingAdapter("setTextDay")
    public static void setTextDay(TextView view, TodayBean bean){
        // Without a user id or a bean, only the grey background is set and the text stays as it
        // was.
        if (PublicResource.getInstance().getUserId().isEmpty()||bean==null){
            view.setBackgroundResource(R.drawable.btn_gray_day_back);
        }else {
            view.setText(String.format(view.getContext().getResources().getString(R.string.now_day),bean.getTotal_num()));
            // A super_num of 0 picks the orange background; any other value picks yellow.
            if (bean.getSuper_num()==0){
                view.setBackgroundResource(R.drawable.btn_orange_day_back);
            }else {
                view.setBackgroundResource(R.drawable.btn_yellow_day_back);
            }
        }
    }
}
