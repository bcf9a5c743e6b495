/*
 * Shows a popup for starting a recording, whose texts, icons and three click targets (rlTop, rl_1,
 * rl_right) are chosen by type and active, each target reporting a choice through
 * CameraPopInterface and then dismissing. The constructor stores every argument before building
 * the content, because initView reads them all. show places the panel relative to an anchor and
 * dims the host Activity, and the dismiss listener undoes the dimming. setData later refreshes the
 * participant count and images from the shared CameraNeedData singleton.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CameraPopInterface;

import java.util.List;

public class CameraPop extends PopupWindow {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_bottom_2)
    ImageView ivBottom2;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.multi_view)
    MultiImageView multiView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;


    /**
     * The host Activity; its window is also the one dimmed and restored by setBackgroundAlpha.
     */
    private Activity context;
    private int popupWidth;
    private int popupHeight;
    private View view;
    /**
     * Receives the outcome of every button: ClickTopic, ClickWord, ClickComment, ClickImitate,
     * close and finishThis are the calls made from here.
     */
    private CameraPopInterface cameraPopInterface;
    private int type;// 1 话题 2 造句 3 看回复参与这一条 4 模仿话题
    private int join_num;//话题才红人数、或者造句提交人数
    private int active;//1参与这一条评论；2 评论视频
    /**
     * Null and empty lists are treated alike: the image strip is hidden.
     */
    private List<String> imgs;//多图
    /**
     * Filled into the description for types 2 and 4, and for type 3 with active 1 when the stored
     * user name is empty.
     */
    private String top_str;
    /**
     * Must be non-null whenever CameraNeedData's join count is above zero, since isEmpty is then
     * called on it.
     */
    private String playlist_id;

    public CameraPop(Activity context, int type, List<String> imgs, int join_num, int active, String top_str, CameraPopInterface cameraPopInterface, String playlist_id) {
        this.context = context;
        this.type = type;
        this.imgs = imgs;
        this.join_num = join_num;
        this.top_str = top_str;
        this.playlist_id = playlist_id;
        this.active = active;
        this.cameraPopInterface = cameraPopInterface;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable lets a tap outside or the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_camera_pop, null);
        ButterKnife.bind(this, view);
        // Zero specs are UNSPECIFIED, so the layout reports its natural size before it is attached
        // anywhere.
        view.measure(0, 0);
        popupWidth = view.getMeasuredWidth();
        popupHeight = view.getMeasuredHeight();
        if (imgs == null || imgs.size() == 0) {
            multiView.setVisibility(View.GONE);
        } else {
            multiView.setData(imgs);
        }
        // This test reads the singleton's join count, not the join_num argument; with a count of 0
        // or an empty id the panel area ll gets no listener.
        if (CameraNeedData.getInstance().getJoin_num() > 0 && !playlist_id.isEmpty()) {
            ll.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                @Override
                public void onClick(int id) {
                    // Opens the playlist, then asks the host to finish; the popup itself is not
                    // dismissed here.
                    context.startActivity(new Intent(context, PlaylistDetailActivity.class).putExtra("playlist_id", playlist_id));
                    cameraPopInterface.finishThis();
                }
            }));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The host is notified before dismissing, and dismissing then runs the listener
                // that restores full window alpha.
                cameraPopInterface.close();
                dismiss();
            }
        });
        // A type outside 1 to 4 leaves texts, icons and the three targets as the layout defines
        // them. Every target listener is wrapped in BaseOnClickListener with the same fixed id
        // argument.
        switch (type) {
            // The description uses the topic name from CameraNeedData; the top row goes to
            // ClickTopic, rl_1 comments and rl_right imitates.
            case 1:
                tvDesc.setText(String.format(context.getResources().getString(R.string.topic_join), CameraNeedData.getInstance().getCn_topic_name()));
                // A count of zero shows a fixed literal text; any other count fills the
                // people_join format, as in every branch except type 3 with active 1.
                if (join_num == 0) {
                    tvNum.setText("快来抢沙发");
                } else {
                    tvNum.setText(String.format(context.getResources().getString(R.string.people_join), join_num));
                }
                rlTop.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickTopic();
                        dismiss();
                    }
                }));
                rl_1.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickComment();
                        dismiss();
                    }
                }));
                rl_right.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickImitate();
                        dismiss();
                    }
                }));
                break;
            // The top row goes to ClickWord, and the description carries top_str; the other two
            // targets behave as in case 1.
            case 2:
                ivIcon.setImageResource(R.drawable.make_sentence_icon);
                if (join_num == 0) {
                    tvNum.setText("快来抢沙发");
                } else {
                    tvNum.setText(String.format(context.getResources().getString(R.string.people_join), join_num));
                }
                tvDesc.setText(String.format(context.getResources().getString(R.string.sentence_join), top_str));
                rlTop.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickWord();
                        dismiss();
                    }
                }));
                rl_1.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickComment();
                        dismiss();
                    }
                }));
                rl_right.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickImitate();
                        dismiss();
                    }
                }));
                break;

            // rl_1 is hidden, leaving two targets, and their roles are swapped compared with cases
            // 1 and 2: the top row imitates and rl_right comments.
            case 4:
                rl_1.setVisibility(View.GONE);
                tvDesc.setText(String.format(context.getResources().getString(R.string.imitate_join), top_str));
                if (join_num == 0) {
                    tvNum.setText("快来抢沙发");
                } else {
                    tvNum.setText(String.format(context.getResources().getString(R.string.people_join), join_num));
                }
                rlTop.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickImitate();
                        dismiss();
                    }
                }));
                rl_right.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                    @Override
                    public void onClick(int id) {
                        cameraPopInterface.ClickComment();
                        dismiss();
                    }
                }));
                break;
            // In both branches rl_right is hidden and the bottom row is relabelled; the top row
            // always comments and rl_1 always imitates, so active only selects the icon and
            // description.
            case 3:
                ivBottom.setImageResource(R.drawable.copy_video_icon);
                tvBottom.setText("模仿该视频");
                if (active == 1) {
                    rl_right.setVisibility(View.GONE);
                    ivIcon.setImageResource(R.drawable.camaro_comment_icon);
                    ivBottom.setImageResource(R.drawable.copy_video_icon);
                    // Prefers the stored user name and falls back to top_str only when that name
                    // is empty; a null name would throw.
                    tvDesc.setText(String.format(context.getResources().getString(R.string.reply_join), CameraNeedData.getInstance().getUser_name().isEmpty() ? top_str : CameraNeedData.getInstance().getUser_name()));
                    if (join_num == 0) {
                        tvNum.setText("快来抢沙发");
                    } else {
                        // The count is joined to fixed text here rather than formatted through
                        // people_join.
                        tvNum.setText(join_num + "人参加");
                    }
                    rlTop.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                        @Override
                        public void onClick(int id) {
                            cameraPopInterface.ClickComment();
                            dismiss();
                        }
                    }));
                    rl_1.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                        @Override
                        public void onClick(int id) {
                            cameraPopInterface.ClickImitate();
                            dismiss();
                        }
                    }));
                } else {
                    rl_right.setVisibility(View.GONE);
                    ivIcon.setImageResource(R.drawable.make_comment_icon);
                    ivBottom.setImageResource(R.drawable.copy_video_icon);
                    tvDesc.setText(R.string.make_comment_join);
                    if (join_num == 0) {
                        tvNum.setText("快来抢沙发");
                    } else {
                        tvNum.setText(String.format(context.getResources().getString(R.string.people_join), join_num));
                    }

                    rlTop.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                        @Override
                        public void onClick(int id) {
                            cameraPopInterface.ClickComment();
                            dismiss();
                        }
                    }));
                    rl_1.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
                        @Override
                        public void onClick(int id) {
                            cameraPopInterface.ClickImitate();
                            dismiss();
                        }
                    }));
                }
                break;
        }

        // The content is set only after every view is configured; the dismiss listener restores
        // full alpha however the popup closes.
        setContentView(view);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 1f);
            }
        });

    }

    /**
     * Only the vertical result is used, raised by 40 pixels, with a horizontal offset of 0;
     * dimming is applied after the popup is shown.
     */
    public void show(View anchor) {
        int[] location = calculatePopWindowPos(anchor, view);
        this.showAtLocation(anchor, Gravity.TOP, 0, location[1] - 40);
        setBackgroundAlpha(context, 0.4f);
    }

    /**
     * Returns screen coordinates for the popup's top-left corner: below the anchor when there is
     * room, otherwise above it, right-aligned to the screen edge in both cases.
     */
    private static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int windowPos[] = new int[2];
        int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // Example: screen height 2000, anchor top 1800, anchor height 100 leaves 100 pixels below;
        // a popup 300 tall does not fit, so y is 1800 - 300 = 1500. With the anchor top at 1000,
        // 900 pixels remain and y is 1100.
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * Changes the whole Activity window's alpha; exactly 1 clears the dim flag and any other value
     * adds it, and nothing takes effect until the attributes are written back.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Refreshes the popup from the singleton after construction, overwriting join_num and imgs,
     * and makes the image strip visible again if initView hid it. Unlike initView, the count
     * always goes through people_join, even for type 3 with active 1; the listeners and texts
     * chosen by type are left unchanged.
     */
    public void setData(){
        join_num = CameraNeedData.getInstance().getJoin_num();
        imgs = CameraNeedData.getInstance().getImgs();
        if(tvNum!=null){
            if (join_num == 0) {
                tvNum.setText("快来抢沙发");
            } else {
                tvNum.setText(String.format(context.getResources().getString(R.string.people_join), join_num));
            }
        }
        if (imgs == null || imgs.size() == 0) {
            multiView.setVisibility(View.GONE);
        } else {
            multiView.setVisibility(View.VISIBLE);
            multiView.setData(imgs);
        }
    }
}
