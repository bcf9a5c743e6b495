/*
 * Shows up to seven round thumbnails in a row from a list of image paths and hides the unused
 * slots. initView inflates layout_multi, binds the seven ImageView and FrameLayout pairs to it and
 * adds it as the only child. setData then caps the list at maxCount and makes that many frames
 * visible, starting from the first. It loads each path into the matching image with
 * GlideUtil.displayCircle, prefixed with Config.DOWNLOAD_BASE_URL and given a fixed query suffix.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

import java.util.List;

public class MultiImageView extends LinearLayout {
	/**
	 * Kept for the GlideUtil calls in setData.
	 */
	private Context context;
	/**
	 * Upper bound on how many paths setData shows; at the default of 5, the six- and seven-image
	 * branches are never reached.
	 */
	private int maxCount = 5;
	/**
	 * Each iv holds a loaded image and each fl is the frame that setData shows or hides for that
	 * slot, numbered 1 to 7 in list order.
	 */
	@BindView(R.id.iv_1)
	ImageView iv1;
	@BindView(R.id.fl_1)
	FrameLayout fl1;
	@BindView(R.id.iv_2)
	ImageView iv2;
	@BindView(R.id.fl_2)
	FrameLayout fl2;
	@BindView(R.id.iv_3)
	ImageView iv3;
	@BindView(R.id.fl_3)
	FrameLayout fl3;
	@BindView(R.id.iv_4)
	ImageView iv4;
	@BindView(R.id.fl_4)
	FrameLayout fl4;
	@BindView(R.id.iv_5)
	ImageView iv5;
	@BindView(R.id.fl_5)
	FrameLayout fl5;
	@BindView(R.id.iv_6)
	ImageView iv6;
	@BindView(R.id.fl_6)
	FrameLayout fl6;
	@BindView(R.id.iv_7)
	ImageView iv7;
	@BindView(R.id.fl_7)
	FrameLayout fl7;

	public MultiImageView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public MultiImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public int getMaxCount() {
		return maxCount;
	}

	/**
	 * Takes effect on the next setData call; images already shown are not redrawn.
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	private void initView(Context context) {
		// With a null root and an addView call without params, the inflated view gets this
		// layout's default params, not any set on its XML root. Binding happens on the inflated
		// view before it is added, so the fields are ready as soon as the constructor returns.
		View view1 = LayoutInflater.from(context).inflate(R.layout.layout_multi,null);
		ButterKnife.bind(this, view1);
		this.addView(view1);
	}

	/**
	 * Requires a non-null list. For example, eight paths with maxCount 5 give size 5, so frames 1
	 * to 5 show paths 0 to 4 and frames 6 and 7 are hidden. An empty list, or a maxCount of 0 or
	 * less with a non-empty list, matches no branch and leaves the previous images and visibility
	 * as they were.
	 */
	public void setData(List<String> list){
		int size = list.size();
		if(size>maxCount){
			size = maxCount;
		}
		if(size==1){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(GONE);
			fl3.setVisibility(GONE);
			fl4.setVisibility(GONE);
			fl5.setVisibility(GONE);
			fl6.setVisibility(GONE);
			fl7.setVisibility(GONE);
			// Slot n loads list.get(n - 1), and every branch below builds the URL the same way.
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
		}else if(size==2){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(GONE);
			fl4.setVisibility(GONE);
			fl5.setVisibility(GONE);
			fl6.setVisibility(GONE);
			fl7.setVisibility(GONE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");

		}else if(size==3){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(VISIBLE);
			fl4.setVisibility(GONE);
			fl5.setVisibility(GONE);
			fl6.setVisibility(GONE);
			fl7.setVisibility(GONE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv3, Config.DOWNLOAD_BASE_URL+list.get(2)+"?imageView2/0/h/20");
		}else if(size==4){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(VISIBLE);
			fl4.setVisibility(VISIBLE);
			fl5.setVisibility(GONE);
			fl6.setVisibility(GONE);
			fl7.setVisibility(GONE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv3, Config.DOWNLOAD_BASE_URL+list.get(2)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv4, Config.DOWNLOAD_BASE_URL+list.get(3)+"?imageView2/0/h/20");
		}else if(size==5){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(VISIBLE);
			fl4.setVisibility(VISIBLE);
			fl5.setVisibility(VISIBLE);
			fl6.setVisibility(GONE);
			fl7.setVisibility(GONE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv3, Config.DOWNLOAD_BASE_URL+list.get(2)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv4, Config.DOWNLOAD_BASE_URL+list.get(3)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv5, Config.DOWNLOAD_BASE_URL+list.get(4)+"?imageView2/0/h/20");
		}else if(size==6){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(VISIBLE);
			fl4.setVisibility(VISIBLE);
			fl5.setVisibility(VISIBLE);
			fl6.setVisibility(VISIBLE);
			fl7.setVisibility(GONE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv3, Config.DOWNLOAD_BASE_URL+list.get(2)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv4, Config.DOWNLOAD_BASE_URL+list.get(3)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv5, Config.DOWNLOAD_BASE_URL+list.get(4)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv6, Config.DOWNLOAD_BASE_URL+list.get(5)+"?imageView2/0/h/20");
		}else if(size>=7){
			fl1.setVisibility(VISIBLE);
			fl2.setVisibility(VISIBLE);
			fl3.setVisibility(VISIBLE);
			fl4.setVisibility(VISIBLE);
			fl5.setVisibility(VISIBLE);
			fl6.setVisibility(VISIBLE);
			fl7.setVisibility(VISIBLE);
			GlideUtil.displayCircle(context, iv1, Config.DOWNLOAD_BASE_URL+list.get(0)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv2, Config.DOWNLOAD_BASE_URL+list.get(1)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv3, Config.DOWNLOAD_BASE_URL+list.get(2)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv4, Config.DOWNLOAD_BASE_URL+list.get(3)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv5, Config.DOWNLOAD_BASE_URL+list.get(4)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv6, Config.DOWNLOAD_BASE_URL+list.get(5)+"?imageView2/0/h/20");
			GlideUtil.displayCircle(context, iv7, Config.DOWNLOAD_BASE_URL+list.get(6)+"?imageView2/0/h/20");
		}
	}

}
