/*
 * Shows a badge award popup built from a CreditPushBean. init inflates the layout, binds the views
 * with ButterKnife, loads the badge image with Glide from Config.DOWNLOAD_BASE_URL plus the bean's
 * badge path, and fills in the title, description and quote. show then makes the window background
 * transparent and fixes its width at 335dp. The close icon only dismisses. The share icon opens
 * ShareMedalActivity with the badge fields as extras and then dismisses.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShareMedalActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CreditPushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class CreditNewDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quotes)
    TextView tvQuotes;
    Context context;
    private CreditPushBean creditPushBean;

    /**
     * The bean must not be null, because init dereferences it at once, before the dialog can be
     * shown.
     */
    public CreditNewDialog(Context context, CreditPushBean creditPushBean) {
        super(context);
        this.context = context;
        this.creditPushBean = creditPushBean;
        this.init();
    }

    private void init() {
        // requestWindowFeature has to run before setContentView, which the platform requires, so
        // this call must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.credit_layout_new, null);
        setContentView(rootView);
        // Binding happens after setContentView and against rootView, so every annotated field is
        // set before the listeners below use them.
        ButterKnife.bind(this, rootView);
        ivClose.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        Glide.with(context).load(Config.DOWNLOAD_BASE_URL + creditPushBean.getBadge_url()).into(ivImage);
        tvTitle.setText(creditPushBean.getBadge_name());
        tvDetail.setText(creditPushBean.getBadge_desc());
            // create_time is scaled by 1000. A create_time of 1 (giving 1000) switches to getMrt,
            // and a result of 0 from either source switches to the current clock.
            long puhsTime = creditPushBean.getCreate_time() * 1000L;
            if (puhsTime == 1000) {
                puhsTime = creditPushBean.getMrt();
            }
            if (puhsTime == 0) {
                puhsTime = System.currentTimeMillis();
            }
        if (creditPushBean.getBadge_saying() != null && !creditPushBean.getBadge_saying().isEmpty()) {
            // The saying is split on '#'. "A#B" puts "A" in the quote and "——B" in the name line,
            // and any pieces after the second are ignored. With no '#' only the quote is set.
            String[] split = creditPushBean.getBadge_saying().split("#");
            if (split.length > 0) {
                tvQuotes.setText(split[0]);
            }if (split.length > 1) {
                tvName.setText("——" + split[1]);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty space in the layout.
            tvQuotes.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.INVISIBLE);
        }
        // A touch outside no longer closes the dialog. Cancelable is left at its default, so the
        // back key still can.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // 设置窗口背景为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The layout is applied after super.show(): width is 335dp converted to pixels through
        // Util.dip2px, and height wraps the content.
        dialogWindow.setLayout(Util.dip2px(context, 335), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to the tracker before its id is checked.
        Tracker.onClick(view);
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.iv_share) {
            if (creditPushBean != null) {
                // The badge path is passed without the base URL, and the saying is passed unsplit,
                // with any '#' still inside.
                context.startActivity(
                        new Intent(context, ShareMedalActivity.class)
                                .putExtra("image_name", creditPushBean.getBadge_url())
                                .putExtra("title", creditPushBean.getBadge_name())
                                .putExtra("title_desc", creditPushBean.getBadge_desc())
                                .putExtra("quotes", creditPushBean.getBadge_saying())
                );
            }
            // Dismiss runs even when the bean is null and nothing was started.
            dismiss();
        }
    }
}
