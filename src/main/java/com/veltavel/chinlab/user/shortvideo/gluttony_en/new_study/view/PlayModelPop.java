/*
 * Popup that lets the user pick one of four playback modes, shown beneath a TextView anchor. It
 * reads the current mode from the PublicResource singleton. Rows and icons map to mode numbers
 * with the middle two swapped: row 1 is mode 1, row 2 is mode 3, row 3 is mode 2 and row 4 is mode
 * 4. Picking a different mode marks its icon, stores it in PublicResource, posts it to the server,
 * relabels the anchor, calls the ChangePlaybackModeInter and dismisses. Picking the current mode
 * only dismisses. The anchor is relabelled only when the popup was opened through show(TextView),
 * since that call stores the anchor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ChangePlaybackModeInter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class PlayModelPop extends PopupWindow {


    /**
     * Filled by ButterKnife.bind in initView. The binding's unbind sets these fields back to null.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;


    private Activity context;
    private View view;
    private ChangePlaybackModeInter changePlaybackModeInter;

    public PlayModelPop(Activity context, ChangePlaybackModeInter changePlaybackModeInter) {
        this.context = context;
        this.changePlaybackModeInter = changePlaybackModeInter;
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    /**
     * Order matters: views must be bound before the mode lookup marks an icon and before the row
     * listeners are attached.
     */
    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.layout_play_model_pop, null);
        ButterKnife.bind(this, view);
        // measure(0, 0) is an UNSPECIFIED measure, so the content gets its natural size before it
        // becomes the content view.
        view.measure(0, 0);
        setContentView(view);

        // With focus and outside touches enabled, a tap outside the popup closes it.
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Mode 2 marks iv3 and mode 3 marks iv2, matching the row listeners below. Any value other
        // than 1, 2 or 3 marks iv4.
        int userPlaybackMode = PublicResource.getInstance().getUserPlaybackMode();
        if (userPlaybackMode == 1) {
            iv1.setSelected(true);
        } else if (userPlaybackMode == 2) {
            iv3.setSelected(true);
        } else if (userPlaybackMode == 3) {
            iv2.setSelected(true);
        } else {
            iv4.setSelected(true);
        }

        // Each row wraps its handler in a BaseOnClickListener with its own first argument, 16 to
        // 19. Picking the mode already active closes the popup without storing anything or sending
        // a request.
        ll1.setOnClickListener(new BaseOnClickListener(16, 1, context, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserPlaybackMode() == 1) {
                    dismiss();
                    return;
                }
                setViewState(1);
            }
        }));

        // The second row sets mode 3, and the third row sets mode 2.
        ll2.setOnClickListener(new BaseOnClickListener(17, 1, context, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserPlaybackMode() == 3) {
                    dismiss();
                    return;
                }
                setViewState(3);
            }
        }));

        ll3.setOnClickListener(new BaseOnClickListener(18, 1, context, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserPlaybackMode() == 2) {
                    dismiss();
                    return;
                }
                setViewState(2);
            }
        }));

        ll4.setOnClickListener(new BaseOnClickListener(19, 1, context, new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserPlaybackMode() == 4) {
                    dismiss();
                    return;
                }
                setViewState(4);
            }
        }));

    }

    /**
     * setNewMode stores the mode before the label is chosen, so the label reads the new value. For
     * example, type 3 marks iv2 and labels the anchor model_2.
     */
    private void setViewState(int type) {
        // A type outside 1 to 4 matches no case, so the icons and stored mode stay unchanged, but
        // the label refresh, the callback and the dismiss still run.
        switch (type) {
            case 1:
                iv1.setSelected(true);
                iv2.setSelected(false);
                iv3.setSelected(false);
                iv4.setSelected(false);
                setNewMode(1);
                break;
            case 2:
                iv1.setSelected(false);
                iv2.setSelected(false);
                iv3.setSelected(true);
                iv4.setSelected(false);
                setNewMode(2);
                break;

            case 3:
                iv1.setSelected(false);
                iv2.setSelected(true);
                iv3.setSelected(false);
                iv4.setSelected(false);
                setNewMode(3);
                break;
            case 4:
                iv1.setSelected(false);
                iv2.setSelected(false);
                iv3.setSelected(false);
                iv4.setSelected(true);
                setNewMode(4);
                break;


        }
        // Label ids use the same swapped numbering: mode 2 shows model_3 and mode 3 shows model_2.
        if (anchor != null) {
            if (PublicResource.getInstance().getUserPlaybackMode() == 1) {
                anchor.setText(R.string.model_1);
            } else if (PublicResource.getInstance().getUserPlaybackMode() == 2) {
                anchor.setText(R.string.model_3);
            } else if (PublicResource.getInstance().getUserPlaybackMode() == 3) {
                anchor.setText(R.string.model_2);
            } else {
                anchor.setText(R.string.model_4);
            }
        }

        // The callback runs after PublicResource already holds the new mode.
        if (changePlaybackModeInter != null) {
            changePlaybackModeInter.changePlaybackMode();
        }
        dismiss();
    }

    /**
     * Stores the mode locally before the request, so later readers in this popup already see it.
     * The request sends the user id and the mode as a string, for example "3".
     */
    private void setNewMode(int type) {
        PublicResource.getInstance().setUserPlaybackMode(type);
        HttpCallBack<BaseResult> httpCallBack = new HttpCallBack<BaseResult>(context) {

            @Override
            protected void onSuccess(BaseResult result) {
                result.getState();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult baseListResult) {

            }
        };
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.updatePlaybackMode(PublicResource.getInstance().getUserId(), String.valueOf(type)), httpCallBack);
    }


    /**
     * Set by show and read by setViewState. It stays null if the popup is opened another way, and
     * then no label is updated.
     */
    private TextView anchor;

    public void show(TextView anchor) {
        this.anchor = anchor;
        // An unconstrained measure gives the anchor's natural size even before it has been laid
        // out.
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 通知控件重新测量尺寸
        int height = anchor.getMeasuredHeight();
        int width = anchor.getMeasuredWidth();
        int width2 = ScreenUtils.getScreenWidth(anchor.getContext());

        Logs.e("showAsDropDown:" + width);
        Logs.e("showAsDropDown:" + width2);
        Logs.e("showAsDropDown:" + (-(width2 - width + Util.dip2px(context,12))/2));
        // Shifts the popup left by half of (screen width - anchor width + 6 dp) and places it 15
        // px below the anchor. A 1080 px screen, a 200 px anchor and 6 dp = 18 px give -(898)/2 =
        // -449.
        showAsDropDown(anchor, -(width2 - width + Util.dip2px(context, 6)) / 2, 15);

    }

    /**
     * Puts a popup below the anchor, or above it when the space below is shorter than the popup. x
     * is always the screen width minus the popup width. Example: screen 2000 high, anchor at y
     * 1800 and 100 high, popup 300 high; 100 < 300, so y = 1500.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View popupView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // 计算contentView的高宽
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = popupView.getMeasuredHeight();
        final int windowWidth = popupView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;

        }
        return windowPos;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void setBackgroundAlpha(Activity context,float bgAlpha) {
        // The new alpha only takes effect when setAttributes writes the parameters back at the
        // end.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact 1 clears FLAG_DIM_BEHIND; any other value, 0.999f included, adds it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
