/*
 * Renders a video's top-level comments as RecyclerView rows and sends user actions on them to a
 * CommentAdapterClick callback supplied by the screen. onBindViewHolder reads the shared comment
 * list by position to fill text, avatar, badges, media preview, time and like state. It also wires
 * handlers that call the callback, open other activities or show a bottom dialog. Replies under a
 * comment appear in a nested, non-scrolling list driven by CommentNewSonAdapter, filled from the
 * comment's own reply list or fetched on demand by getMore. The screen reports results back
 * through setZan, fail, failSon and deleteComment, which edit the list and redraw the rows.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.ClickMore;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentAdapterClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentNewAdapter extends RecyclerView.Adapter<CommentNewAdapter.ViewHolder> {

    /**
     * Used for image loading, colors and drawables, the bottom dialog and starting activities.
     */
    private Activity context;
    /**
     * Shared with the screen. Rows are read from it by position both at bind time and at click
     * time, and setZan, deleteComment and the more-replies handlers change its items in place.
     */
    private List<CommentAllBean.ResultBean> commentLIst;//评论列表

    private CommentAdapterClick commentAdapterClick;//回调接口

    /**
     * Not read here; it is only forwarded to each CommentNewSonAdapter.
     */
    private String headerreply_id;//头部回复的ID

    /**
     * Compared with each commenter's id to decide whether the author badge is shown.
     */
    private String video_user_id;//视频发布者的id

    /**
     * Sent as the last argument of the reply request in getMore and forwarded to the child
     * adapters.
     */
    private String port_type;//接口类型

    /**
     * Passed to every BaseOnClickListener and to the child adapters.
     */
    private int page;//页面类型

    /**
     * Set to false on a like tap and back to true only in setZan(int, boolean) or fail, so further
     * taps are ignored while a like is pending.
     */
    private boolean can_click = true;//是否可以点击
    /**
     * Holds whichever child adapter onBindViewHolder or getMore created last; deleteComment(int,
     * int) and failSon act on that instance.
     */
    private CommentNewSonAdapter commentSonAdapter;


    public CommentNewAdapter(Activity context, List<CommentAllBean.ResultBean> commentLIst, CommentAdapterClick commentAdapterClick, String headerreply_id,
                             String video_user_id, String port_type, int page) {
        // get() is called at once, so the field keeps an ordinary reference to the activity.
        this.context = new WeakReference<Activity>(context).get();
        this.commentLIst = commentLIst;
        this.headerreply_id = headerreply_id;
        this.video_user_id = video_user_id;
        this.port_type = port_type;
        this.page = page;
        this.commentAdapterClick = commentAdapterClick;
    }

    /**
     * 添加评论列表
     *
     * @param commentLIst
     */
    public void addCommentList(List<CommentAllBean.ResultBean> commentLIst) {
        // Replaces the list reference rather than appending to it, then redraws every row.
        this.commentLIst = commentLIst;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses comment_item; attachToRoot is false because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // viewType only decides the item's tag in the holder; this adapter keeps the default type
        // 0.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int position) {
        // Any exception while binding, such as a null bean field or a view absent from the layout,
        // is printed and leaves the row partly filled instead of crashing the list.
        try {
            vh.tvContent.setText(commentLIst.get(position).getComment_content());
            // The avatar path is joined to the download base URL with an image query asking for
            // height 70, and default_head is passed as the fallback resource.
            GlideUtil.displayImg(context, vh.ivIcon, Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getUser_image() + "?imageView2/0/h/70", R.drawable.default_head);
            vh.tvAutherFather.setText(commentLIst.get(position).getUser_nikename());
            //如果没有评论
            if (commentLIst.get(position).getComment().isEmpty()) {
                vh.tvContent.setVisibility(View.GONE);
            } else {
                vh.tvContent.setVisibility(View.VISIBLE);
            }
            // Both branches set a color because a recycled row would otherwise keep the previous
            // comment's background; isB_message rows are gray, all others white.
            if (commentLIst.get(position).isB_message()) {
                vh.llBack.setBackgroundColor(context.getResources().getColor(R.color.gray10));
            } else {
                vh.llBack.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            //是否作者
            if (commentLIst.get(position).getUser_id().equals(video_user_id)) {
                vh.ivAutherIconFather.setVisibility(View.VISIBLE);
                vh.ivAutherIconFather.setImageResource(R.drawable.evaluate_mylbscn);
            } else {
                vh.ivAutherIconFather.setVisibility(View.GONE);
            }
            //是否本人
            if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                vh.ivBenrenIconFather.setVisibility(View.VISIBLE);
                vh.ivBenrenIconFather.setImageResource(R.drawable.evaluate_mybrcn);
                vh.ivReply.setVisibility(View.GONE);
            } else {
                //是否回复
                vh.ivBenrenIconFather.setVisibility(View.GONE);
                vh.ivReply.setVisibility(View.VISIBLE);
                vh.ivReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // position is the bind-time index captured by the listener; the bean is
                        // looked up again in commentLIst when the click happens.
                        commentAdapterClick.commentH(position, commentLIst.get(position), commentLIst.get(position).getComment_id());
                    }
                });


            }
            //按用户类型显示标识
            if (vh.ivCon != null) {
                if (commentLIst.get(position).getUser_type() == 1) {
                    vh.ivCon.setVisibility(View.VISIBLE);
                } else {
                    vh.ivCon.setVisibility(View.GONE);
                }
            }
            //是否是自己的评论
            if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                vh.llBack.setLongClickListener(null);
                vh.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        if (commentLIst.get(position).getVideo_img() == null || commentLIst.get(position).getVideo_img().isEmpty()) {
                            //删除自己的评论
                            commentAdapterClick.commentDelete(commentLIst.get(position).getComment_id(), "",
                                    position, 0, commentLIst.get(position).getVideo_id());
                        }

                    }
                });
            } else {
                // Only non-own rows set a long-click listener (own rows clear it), so the own-user
                // branch inside it cannot run from this path.
                vh.llBack.setLongClickListener(new MyLongClickLinearLayout.LongClickListener() {
                    @Override
                    public void OnLongClick() {
                        if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                            if (commentLIst.get(position).getVideo_img() == null || commentLIst.get(position).getVideo_img().isEmpty()) {
                                //删除自己的评论
                                commentAdapterClick.commentDelete(commentLIst.get(position).getComment_id(), "",
                                        position, 0, commentLIst.get(position).getVideo_id());
                            }

                        } else {
                            // The bean and the bind-time position are handed over so the dialog's
                            // reply option can call commentH exactly as a tap does.
                            showDialog(commentLIst.get(position), position);
                        }
                    }
                });
                vh.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        commentAdapterClick.commentH(position, commentLIst.get(position), commentLIst.get(position).getComment_id());
                    }
                });

            }
            //是否有视频
            if (commentLIst.get(position).getComment_type() == 2 || commentLIst.get(position).getComment_type() == 4) {
                // Type 2 uses the play icon and a center-cropped thumbnail requested at height
                // 316, and queues a preload of the video file. Type 4 uses the audio icon with
                // MATRIX scaling through disPlayTansform.
                if (commentLIst.get(position).getComment_type() == 2) {
                    vh.iv_play.setImageResource(R.drawable.icon_play);
                    vh.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.displayImg(context, vh.ivImage, Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getVideo_img() + "?imageView2/0/h/316");
                    PreloadManager.getInstance(BaseApplication.context).addPreloadTask(Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getVideo_name(), 0);

                } else {
                    vh.iv_play.setImageResource(R.drawable.audio_icon);
                    vh.ivImage.setScaleType(ImageView.ScaleType.MATRIX);
                    GlideUtil.disPlayTansform(context, vh.ivImage, Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getVideo_img(), R.drawable.record_back_iamge);
                }
                vh.flVideo.setVisibility(View.VISIBLE);
                // shoot_type chooses the topic label. Values 1 and 2 show "#" plus the playlist
                // name, 3, 5, 6 and 7 show fixed labels, and any other value, 4 included, shows
                // the fallback label.
                if (commentLIst.get(position).getShoot_type() == 1) {
                    vh.tvTopic.setText("#" + commentLIst.get(position).getPlaylist_name());
                } else if (commentLIst.get(position).getShoot_type() == 2) {
                    vh.tvTopic.setText("#" + commentLIst.get(position).getPlaylist_name());
                } else if (commentLIst.get(position).getShoot_type() == 3) {
                    vh.tvTopic.setText("回复");
                } else if (commentLIst.get(position).getShoot_type() == 5) {
                    vh.tvTopic.setText("#复述大意");
                } else if (commentLIst.get(position).getShoot_type() == 6) {
                    vh.tvTopic.setText("#配音模仿");
                } else if (commentLIst.get(position).getShoot_type() == 7) {
                    vh.tvTopic.setText("#原文朗读");
                } else {
                    vh.tvTopic.setText("模仿");
                }
                vh.tvTopic.setVisibility(View.VISIBLE);

                // Only the owner's preview frame gets a delete handler; other rows clear it so a
                // recycled frame does not keep an earlier owner's handler.
                if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                    vh.flVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tracker.onClick(view);
                            //删除自己的评论
                            commentAdapterClick.commentDelete(commentLIst.get(position).getComment_id(), "",
                                    position, 0, commentLIst.get(position).getVideo_id());
                        }
                    });
                } else {
                    vh.flVideo.setOnClickListener(null);
                }
                // A tap on the thumbnail fetches the commented video by user id and video id, and
                // an empty result stops there. Otherwise the first entry is saved as a one-item
                // "video_list" in the ACCOUNT store and SeekBarVideoActivity is opened at index 0.
                vh.ivImage.setOnClickListener(new BaseOnClickListener(34, page, context, new BaseInterface() {
                    @Override
                    public void onClick(int i) {
                        UserVideoMsgBean userVideoMsgBean = new UserVideoMsgBean();
                        userVideoMsgBean.setVideo_id(commentLIst.get(position).getVideo_id());
                        userVideoMsgBean.setVideo_img(commentLIst.get(position).getVideo_img());
                        userVideoMsgBean.setVideo_name(commentLIst.get(position).getVideo_name());
                        userVideoMsgBean.setUser_id(commentLIst.get(position).getUser_id());
                        // Posted before the request starts, so the event fires even when the fetch
                        // returns nothing.
                        EventBus.getDefault().post(new BusMessage(14, ""));
                        SpokenBackend.getInstance().getVideo(userVideoMsgBean.getUser_id(), userVideoMsgBean.getVideo_id(), result -> {
                            if (result.data.result.size() == 0)
                                return;
                            List<VideoEntity> voideList = new ArrayList<>();
                            voideList.add(result.data.result.get(0));
                            SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, "video_list", voideList);
                            SeekBarVideoActivity.startSeekBarVideoActivity(context, 0);
                        });
                    }
                }));
            } else {
                vh.tvTopic.setVisibility(View.GONE);
                vh.flVideo.setVisibility(View.GONE);
            }

            // create_time may arrive in seconds or in milliseconds. A value with more than 10
            // digits is used as milliseconds, and a shorter one is multiplied by 1000, turning a
            // 10-digit value into a 13-digit one before formatting.
            if (String.valueOf(commentLIst.get(position).getCreate_time()).length() > 10) {
                vh.tvTimeFather.setText(DateUtil.showTimeNew(context, commentLIst.get(position).getCreate_time()));
            } else {
                vh.tvTimeFather.setText(DateUtil.showTimeNew(context, commentLIst.get(position).getCreate_time() * 1000L));
            }
            vh.tvZanFather.setText(String.valueOf(commentLIst.get(position).getLike()));

            //头像跳转
            vh.ivIcon.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                @Override
                public void onClick(int i) {
                    //进入个人主页
                    commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                    context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));
                }
            }));

            //姓名跳转
            vh.tvAutherFather.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                @Override
                public void onClick(int i) {
                    //进入个人主页
                    commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                    context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));

                }
            }));

            //如果点赞
            if (commentLIst.get(position).getIs_like() == 0) {
                vh.tvZanFather.setTextColor(context.getResources().getColor(R.color.color_808388_85));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike_comment);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置小图标
                vh.tvZanFather.setCompoundDrawables(null, null, drawable, null);//右边
            } else {
                vh.tvZanFather.setTextColor(context.getResources().getColor(R.color.e54525_85));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_lilke_comment);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置小图标
                vh.tvZanFather.setCompoundDrawables(null, null, drawable, null);//右边
            }
            // The second argument is the requested like state: both branches pass true when
            // is_like is 0 and false otherwise. The third argument tells zanClick whether this row
            // is a reply message. For example, is_like 0 with like 5 calls zanClick(pos, true,
            // ...), and a later setZan(pos, true) makes it like 6 and is_like 1 and re-enables
            // taps.
            vh.tvZanFather.setOnClickListener(new BaseOnClickListener(30, page, context, new BaseInterface() {
                @Override
                public void onClick(int i) {
                    if (can_click) {
                        can_click = false;
                        if (commentLIst.get(position).isReply_message()) {
                            commentAdapterClick.zanClick(position, commentLIst.get(position).getIs_like() == 0 ? true : false, true);
                        } else {
                            commentAdapterClick.zanClick(position, commentLIst.get(position).getIs_like() != 0 ? false : true, false);
                        }
                    }

                }
            }));


            //下面的二级评论部分
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }

                @Override
                //禁止RecycleView滑动
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // Replies already on the bean are shown directly. Otherwise the "more" link appears
            // only for a hot comment (is_hotComment 1) with child_comment above 0, and it fetches
            // the replies on tap.
            if (commentLIst.get(position).getDescReply() != null && commentLIst.get(position).getDescReply().size() > 0) {
                vh.tvMore.setVisibility(View.GONE);
                vh.recyclerViewSon.setVisibility(View.VISIBLE);
                vh.recyclerViewSon.setFocusable(false);

                //下面二级评论部分
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                vh.recyclerViewSon.setLayoutManager(linearLayoutManager);
                vh.recyclerViewSon.setNestedScrollingEnabled(false);

                //position: 头部位置  headerBean: 评论图片等数据  headerreply_id: 头部回复的ID  video_user_id: 视频发布者的id
                commentSonAdapter = new CommentNewSonAdapter(commentAdapterClick, position, commentLIst.get(position), context, commentLIst.get(position).getDescReply(),
                        commentLIst.get(position).getChild_comment(), headerreply_id, video_user_id, port_type, page, new ClickMore() {
                    @Override
                    public void clickMoreListener(int position) {
                        CommentAllBean.ResultBean resultBean = commentLIst.get(position);
                        resultBean.setClick_more(true);
                        commentLIst.set(position, resultBean);
                    }

                    @Override
                    public void clickPlay(int position, int childPositon) {

                    }
                });
                vh.recyclerViewSon.setAdapter(commentSonAdapter);
            } else {
                vh.recyclerViewSon.setVisibility(View.GONE);
                if (commentLIst.get(position).getIs_hotComment() == 1 && commentLIst.get(position).getChild_comment() > 0) {
                    vh.tvMore.setVisibility(View.VISIBLE);
                    vh.tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // click_more is set before fetching, so it stays true even if the
                            // request fails.
                            CommentAllBean.ResultBean resultBean = commentLIst.get(position);
                            resultBean.setClick_more(true);
                            commentLIst.set(position, resultBean);
                            // Passes the holder bound at this time; getMore fills that holder when
                            // the response arrives.
                            getMore(commentLIst.get(position).getComment_id(), position, vh);

                        }
                    });
                } else {
                    vh.tvMore.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长按item
     */
    private void showDialog(CommentAllBean.ResultBean resultBean, int position) {
        // Four options are offered: reply through commentH, copy the comment text to the
        // clipboard, open ReportListNewActivity with the comment's ids and text, or cancel. Each
        // option dismisses the dialog.
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        // Inflated with a null parent, so the view has no layout params until setContentView
        // attaches it below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_selector, null);
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);
        TextView tv4 = view.findViewById(R.id.tv_4);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                //回复
                commentAdapterClick.commentH(position, resultBean, resultBean.getComment_id());
                bottomDialog.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                //复制
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("Label", resultBean.getComment_content());
                //添加ClipData对象到剪切板中
                cmb.setPrimaryClip(clipData);
                SnackBarUtils.showSuccess(context, R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                //举报
                context.startActivity(new Intent(context, ReportListNewActivity.class).putExtra("impeach_id", resultBean.getUser_id()).putExtra("im_video_name", resultBean.getVideo_name())
                        .putExtra("im_video_id", resultBean.getVideo_id()).putExtra("im_cr_id", resultBean.getComment_id()).putExtra("im_type", "1")
                        .putExtra("im_content", resultBean.getComment_content()));
                bottomDialog.dismiss();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                bottomDialog.dismiss();
            }
        });


        bottomDialog.setContentView(view);
        // Read after setContentView, because before that call getLayoutParams returns null for a
        // view inflated without a parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus 40 pixels, so a 1080-pixel screen gives 1040.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - 40;
        view.setLayoutParams(layoutParams);
        // Gravity, outside-touch cancel and animation are applied to the window before show().
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    private void getMore(String comment_id, int position, ViewHolder vh) {
        // Requests the replies of comment_id with the current user id, an empty string, "1" and
        // port_type.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.newGetVideoReply(PublicResource.getInstance().getUserId(), comment_id, "",
                "1", port_type), new HttpCallBack<SonBeanList>(context) {
            @Override
            protected void onSuccess(BaseResult<SonBeanList> sonBeanList) {
                // Only state 0 counts as success. Other states, and failures, which are ignored
                // below, leave the "more" link visible so it can be tapped again.
                if (sonBeanList.getState() == 0) {
                    CommentAllBean.ResultBean resultBean = commentLIst.get(position);
                    // Stored on the bean so a later rebind of this row takes the direct reply-list
                    // branch instead of fetching again.
                    resultBean.setDescReply(sonBeanList.getData().getResult());
                    commentLIst.set(position, resultBean);
                    vh.tvMore.setVisibility(View.GONE);
                    vh.recyclerViewSon.setVisibility(View.VISIBLE);
                    vh.recyclerViewSon.setFocusable(false);
                    // Same non-scrolling setup as in onBindViewHolder, applied to the holder that
                    // was passed in.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }

                        @Override
                        //禁止RecycleView滑动
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    vh.recyclerViewSon.setLayoutManager(linearLayoutManager);
                    vh.recyclerViewSon.setNestedScrollingEnabled(false);
                    //position: 头部位置  headerBean: 评论图片等数据  headerreply_id: 头部回复的ID  video_user_id: 视频发布者的id
                    commentSonAdapter = new CommentNewSonAdapter(commentAdapterClick, position, commentLIst.get(position), context, commentLIst.get(position).getDescReply(),
                            commentLIst.get(position).getChild_comment(), headerreply_id, video_user_id, port_type, page, new ClickMore() {
                        @Override
                        public void clickMoreListener(int position) {
                            CommentAllBean.ResultBean resultBean = commentLIst.get(position);
                            resultBean.setClick_more(true);
                            commentLIst.set(position, resultBean);
                        }

                        @Override
                        public void clickPlay(int position, int childPositon) {

                        }
                    });

                    vh.recyclerViewSon.setAdapter(commentSonAdapter);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult<SonBeanList> sonBeanListResponse) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (commentLIst != null) {
            return commentLIst.size();
        } else {
            return 0;
        }
    }

    /**
     * Unlike addCommentList, this swaps the list without notifying, so the caller must refresh the
     * adapter.
     */
    public void setData(List<CommentAllBean.ResultBean> commentLIst) {
        this.commentLIst = commentLIst;
    }

    /**
     * 删除二级评论
     *
     * @param i
     * @param childPosition
     */
    public void deleteComment(int i, int childPosition) {
        // Removes the reply from the bean's list and from the latest child adapter, then redraws
        // all rows. i and childPosition must be valid in both, or an exception is thrown.
        commentLIst.get(i).getDescReply().remove(childPosition);
        commentSonAdapter.delete(childPosition);
        notifyDataSetChanged();
    }

    /**
     * 删除一级评论
     *
     * @param i
     */
    public void deleteComment(int i) {
        // Removes by index; notifyDataSetChanged rebinds every row, so the listeners capture the
        // shifted positions.
        commentLIst.remove(i);
        notifyDataSetChanged();
    }

    /**
     * 点赞
     */
    public void setZan(int position, boolean isLike) {
        // Re-enables like taps, then moves the count by one and sets is_like. For example, like 5
        // with isLike true becomes like 6 and is_like 1.
        can_click = true;
        if (isLike) {
            commentLIst.get(position).setLike(commentLIst.get(position).getLike() + 1);
            commentLIst.get(position).setIs_like(1);
        } else {
            commentLIst.get(position).setLike(commentLIst.get(position).getLike() - 1);
            commentLIst.get(position).setIs_like(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 二级点赞
     */
    public void setZan(int position, int childPositon, boolean isLike) {
        // The reply bean is changed in place, and set() writes back the same object. can_click is
        // left untouched here.
        if (isLike) {
            commentLIst.get(position).getDescReply().get(childPositon).setIs_like(1);
            CommentSonBean commentSonBean = commentLIst.get(position).getDescReply().get(childPositon);
            commentSonBean.setLike(commentSonBean.getLike() + 1);
            commentLIst.get(position).getDescReply().set(childPositon, commentSonBean);
        } else {
            commentLIst.get(position).getDescReply().get(childPositon).setIs_like(0);
            CommentSonBean commentSonBean = commentLIst.get(position).getDescReply().get(childPositon);
            commentSonBean.setLike(commentSonBean.getLike() - 1);
            commentLIst.get(position).getDescReply().set(childPositon, commentSonBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 操作失败
     */
    public void fail() {
        // Only re-enables like taps; the list is left as it was.
        can_click = true;
    }

    /**
     * 二级操作失败
     */
    public void failSon() {
        // Delegates to commentSonAdapter, which stays null until some row with replies has been
        // bound or fetched.
        commentSonAdapter.fail();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment_title)
        @Nullable
        TextView tvCommentTitle;
        @BindView(R.id.tv_comment_count)
        @Nullable
        TextView tvCommentCount;
        @BindView(R.id.rl_1)
        @Nullable
        RelativeLayout rl1;
        @BindView(R.id.iv_icon)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.tv_auther_father)
        @Nullable
        TextView tvAutherFather;
        @BindView(R.id.iv_auther_icon_father)
        @Nullable
        ImageView ivAutherIconFather;
        @BindView(R.id.iv_benren_icon_father)
        @Nullable
        ImageView ivBenrenIconFather;
        @BindView(R.id.tv_time_father)
        @Nullable
        TextView tvTimeFather;
        @BindView(R.id.iv_reply)
        @Nullable
        ImageView ivReply;
        @BindView(R.id.tv_zan_father)
        @Nullable
        TextView tvZanFather;
        @BindView(R.id.tv_topic)
        @Nullable
        TextView tvTopic;
        @BindView(R.id.tv_content)
        @Nullable
        TextView tvContent;
        @BindView(R.id.iv_image)
        @Nullable
        ImageView ivImage;
        @BindView(R.id.rl_video)
        @Nullable
        CardView rlVideo;
        @BindView(R.id.tv_more)
        @Nullable
        TextView tvMore;
        @BindView(R.id.recycler_view_son)
        @Nullable
        RecyclerView recyclerViewSon;
        @BindView(R.id.ll_son)
        @Nullable
        LinearLayout llSon;
        @BindView(R.id.ll_back)
        @Nullable
        MyLongClickLinearLayout llBack;
        @BindView(R.id.ll_content)
        @Nullable
        LinearLayout llContent;

        @BindView(R.id.iv_play)
        @Nullable
        ImageView iv_play;
        @BindView(R.id.iv_con)
        @Nullable
        ImageView ivCon;
        @BindView(R.id.fl_video)
        @Nullable
        FrameLayout flVideo;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Runs once per holder, so the view lookups are not repeated on each bind.
            ButterKnife.bind(this, itemView);
            // viewType 1 tags the item view with true and any other value with false;
            // getItemViewType is not overridden here, so rows get false.
            if (viewType == 1) {
                itemView.setTag(true);
            } else {
                itemView.setTag(false);
            }
        }
    }
}
