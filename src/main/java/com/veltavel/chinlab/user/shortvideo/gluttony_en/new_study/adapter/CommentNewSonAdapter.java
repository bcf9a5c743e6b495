/*
 * Shows the replies under one parent comment as RecyclerView rows, each with avatar, nickname,
 * like count, a tappable reply line and badges for the video author and the current user. The
 * constructor copies the given replies into descShow, and for a hot comment not yet expanded it
 * shows new replies plus one other, parking the rest in descTamp. Row taps go to the
 * CommentAdapterClick callback with the parent index and row index. The more link first adds the
 * parked replies, then pages further replies from the server. Either path rewrites the parent
 * bean's reply list to match descShow.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.ClickMore;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentAdapterClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentNewSonAdapter extends RecyclerView.Adapter<CommentNewSonAdapter.MyViewHolder> {


    /**
     * Used for resources, image loading, starting activities, the bottom dialog and the network
     * client.
     */
    private Activity context;
    //子适配器要显示的数据集（s）
    private List<CommentSonBean> descShow = new ArrayList<>();
    //存放next点击时的数据
    private List<CommentSonBean> descTamp = new ArrayList<>();
    //列表点击事件接口
    private CommentAdapterClick commentAdapterClick;
    //当前page
    private int page = 0;
    /**
     * Total reply count of the parent, never negative after the constructor; while it exceeds the
     * number of shown rows, the last row offers the more link.
     */
    private int child_comment;

    /**
     * Index of the parent comment in its own list, passed back with the callbacks so the receiver
     * knows which parent a row belongs to.
     */
    private int position;
    //父列表item实体类
    private CommentAllBean.ResultBean resultBean;

    /**
     * Blocks repeated like taps: a tap sets it false, and within this class only fail() sets it
     * true again.
     */
    private boolean can_click = true;

    private String headerreply_id;
    /**
     * Uid of the video's uploader; a reply whose from_uid equals it shows the author badge.
     */
    private String video_user_id;
    /**
     * Sent unchanged as the last argument of the reply-paging request.
     */
    private String port_type;
    /**
     * Source page code passed to the user action log and to BaseOnClickListener.
     */
    private int from_page;

    //构造函数
    public CommentNewSonAdapter(CommentAdapterClick commentAdapterClick, int position, CommentAllBean.ResultBean resultBean, Activity activity, List<CommentSonBean> descShow, int child_comment, String headerreply_id, String video_user_id, String port_type, int from_page, ClickMore clickMore) {
        this.commentAdapterClick = commentAdapterClick;
        this.position = position;
        this.resultBean = resultBean;
        this.context = new WeakReference<>(activity).get();
        this.headerreply_id = headerreply_id;

        this.video_user_id = video_user_id;
        this.port_type = port_type;
        this.from_page = from_page;
        // A negative count is treated as 0, so the more link is then never shown.
        this.child_comment = child_comment < 0 ? 0 : child_comment;
        this.clickMore = clickMore;

        // Only a hot comment that has not been expanded is reordered; once the more link sets
        // click_more, a rebuilt adapter shows the replies in their given order.
        if (resultBean.getIs_hotComment() == 1&&!resultBean.isClick_more()) {
            // For example [A new, B, C, D new] gives descShow [A, D, B] and descTamp [C]: new
            // replies keep their order, then the first other reply follows.
            if (descShow.size() > 1) {
                //先复制一份descShow，用于剔除已放入显示集合的item
                List<CommentSonBean> _descShow = new ArrayList<>();
                _descShow.addAll(descShow);
                //遍历descShow，把新评论放到显示集合前面
                for (int i = 0; i < descShow.size(); i++) {
                    if (descShow.get(i).isIs_new()) {
                        this.descShow.add(descShow.get(i));
                        // indexOf matches by equals, so among equal beans the first equal entry is
                        // the one taken out of the copy.
                        _descShow.remove(_descShow.indexOf(descShow.get(i)));
                    }
                }
                //将descShow剩下的数据放到临时集合中
                this.descTamp.addAll(_descShow);
                // Guard for the case where every reply is new and nothing is left over.
                if (!this.descTamp.isEmpty()) {
                    //把临时集合中的数据第一个放到指定集合中
                    this.descShow.add(this.descTamp.get(0));
                    //删除第一个已经被放到指定集合中的数据
                    this.descTamp.remove(0);
                }
            } else {
                // With zero or one reply there is nothing to park, so all are shown.
                this.descShow.addAll(descShow);
            }
        } else {
            this.descShow.addAll(descShow);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout's params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_son_new, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        // Every listener below reads descShow.get(i) when it fires, so it acts on whatever sits at
        // index i at that moment, not the bean seen at bind time.
        myViewHolder.tvZanSon.setText(String.valueOf(descShow.get(i).getLike()));
        // The avatar URL is the download base, the reply's from_image and a fixed query suffix,
        // with the default_head drawable passed along to GlideUtil.
        GlideUtil.displayImg(context, myViewHolder.ivAvatar, Config.DOWNLOAD_BASE_URL + descShow.get(i).getFrom_image() + "?imageView2/0/h/70", R.drawable.default_head);
        // Any is_like value other than 1 counts as not liked and gets the grey count and the
        // unlike icon.
        if (descShow.get(i).getIs_like() != 1) {
            myViewHolder.tvZanSon.setTextColor(context.getResources().getColor(R.color.color_808388_85));
            Drawable icon =context.getResources().getDrawable(R.drawable.icon_unlike_comment);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without this the icon would not appear.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            myViewHolder.tvZanSon.setCompoundDrawables(null, null, icon, null);
        } else {
            myViewHolder.tvZanSon.setTextColor(context.getResources().getColor(R.color.e54525_85));
            Drawable icon = context.getResources().getDrawable(R.drawable.icon_lilke_comment);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            myViewHolder.tvZanSon.setCompoundDrawables(null, null, icon, null);
        }
        if (myViewHolder.ivCon != null) {
            // user_type 1 shows ivCon; any other value hides it.
            if (descShow.get(i).getUser_type() != 1) {
                myViewHolder.ivCon.setVisibility(View.GONE);
            } else {
                myViewHolder.ivCon.setVisibility(View.VISIBLE);
            }
        }


        myViewHolder.tvZanSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Only the first tap is forwarded until fail() re-enables clicks.
                if (can_click) {
                    can_click = false;
                    // The flag passed is the state wanted after the tap: false when already liked
                    // (is_like 1), true otherwise.
                    if (descShow.get(i).getIs_like() == 1) {
                        commentAdapterClick.zanHClick(position, i, false, descShow.get(i).getId());
                    } else {
                        commentAdapterClick.zanHClick(position, i, true, descShow.get(i).getId());
                    }
                }
            }
        });

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();


        //评论时间
        String date = DateUtil.showTime(context, Long.parseLong(descShow.get(i).getCreate_time() + "000")) + "    ";
        // The line is the two-character prefix, the target nickname, a colon, the reply, four
        // spaces and the time with its own four trailing spaces. The time comes from create_time
        // with three zeros appended, which multiplies it by 1000 before it is parsed, e.g. 12
        // becomes 12000.
        String content = "回复" + descShow.get(i).getTo_nickname() + ":" + descShow.get(i).getComment() + "    " + date;
        stringBuilder.append(content);
        //回复用户的正常点击跳转
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reports the target uid and the reply's comment_id to the callback, logs action
                // 24, then opens that user's MineActivity.
                commentAdapterClick.clickUser(descShow.get(i).getTo_uid(), descShow.get(i).getComment_id());
                // A failure while logging is printed and ignored so the profile still opens.
                try {
                    UserActionPost.getInstance(context).sendPost(24, from_page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", descShow.get(i).getTo_uid()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.ffbd1f));
                ds.setUnderlineText(false);
            }
        };
        //主体点击：自己的评论删除，否则回复
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // The owner test compares from_uid with the logged-in user id; the delete call
                // carries the parent's comment_id, this reply's id and both indexes.
                if (descShow.get(i).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    commentAdapterClick.commentDelete(resultBean.getComment_id(), descShow.get(i).getId(), position, i, "");
                } else {
                    commentAdapterClick.commentHS(position, i, resultBean, descShow.get(i).getId());
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_2c2f38));
                ds.setUnderlineText(false);
            }
        };

        //"回复"二字，无响应
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_2c2f38));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        //时间部分，灰色小字，无响应
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_808388_45));
                // Text size is 13 dp converted to pixels for the current screen.
                ds.setTextSize(Util.dip2px(context, 13));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // For nickname Amy, reply hi and time text 5m (6 chars with its spaces), content is 18
        // chars: prefix [0,2), nickname [2,5), colon plus reply and spaces [5,12), time [12,18).
        // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at an edge is not
        // taken into a span.
        stringBuilder.setSpan(clickableSpan2, descShow.get(i).getTo_nickname().length() + 2, content.length() - date.length(), 33);
        stringBuilder.setSpan(clickableSpan3, 0, 2, 33);
        stringBuilder.setSpan(clickableSpan, 2, descShow.get(i).getTo_nickname().length() + 2, 33);
        stringBuilder.setSpan(clickableSpan4, content.length() - date.length(), content.length(), 33);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        myViewHolder.tvContextSon.setMovementMethod(LinkMovementMethod.getInstance());
        myViewHolder.tvContextSon.setText(stringBuilder);
        // A long press deletes one's own reply through the callback and opens the reply, copy,
        // report and cancel dialog for anyone else's.
        myViewHolder.ll_parent.setLongClickListener(new MyLongClickLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (descShow.get(i).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    commentAdapterClick.commentDelete(resultBean.getComment_id(), descShow.get(i).getId(), position, i, "");
                } else {
                    showDialog(descShow.get(i), position, i);
                }
            }
        });

        // Tapping the reply area does the same as tapping the reply text: delete for one's own
        // reply, reply for others.
        myViewHolder.rlReply.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (descShow.get(i).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    commentAdapterClick.commentDelete(resultBean.getComment_id(), descShow.get(i).getId(), position, i, "");
                } else {
                    commentAdapterClick.commentHS(position, i, resultBean, descShow.get(i).getId());
                }
            }
        }));
        myViewHolder.tvAutherSon.setText(descShow.get(i).getFrom_nickname());

        // Author badge when the reply's sender uploaded the video; the badge below marks the
        // current user's own replies, and both can show at once.
        if (descShow.get(i).getFrom_uid().equals(video_user_id)) {
            myViewHolder.ivAutherIconSon.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ivAutherIconSon.setVisibility(View.GONE);

        }
        if (descShow.get(i).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
            myViewHolder.iv_benren_icon_son.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iv_benren_icon_son.setVisibility(View.GONE);

        }
        // Receives action code 24 and from_page, the same values the nickname span sends to
        // UserActionPost; the tap opens the sender's MineActivity.
        myViewHolder.tvAutherSon.setOnClickListener(new BaseOnClickListener(24, from_page, context, new BaseInterface() {
            @Override
            public void onClick(int type) {
                commentAdapterClick.clickUser(descShow.get(i).getFrom_uid(), descShow.get(i).getComment_id());
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", descShow.get(i).getFrom_uid()));
            }
        }));
        //加在查看更多
        if (child_comment > descShow.size() && i == descShow.size() - 1) {
            // Only the last row shows the more link, and only while the parent's reply count
            // exceeds the rows shown; e.g. 5 replies with 2 shown puts it on row 1.
            myViewHolder.tvMore.setVisibility(View.VISIBLE);
            myViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    //先把暂存集合中的数据补进来，没有暂存数据再从接口拿
                    if (descTamp.size() > 0) {
                        // Parked replies are used up before any request, so the first tap on a
                        // collapsed hot comment makes no network call.
                        descShow.addAll(descTamp);
                        //同步父item的子评论数据
                        List<CommentSonBean> test_son = resultBean.getDescReply();
                        // The parent bean's own list is cleared and refilled, so it ends up
                        // holding the same replies in the same order as descShow.
                        test_son.clear();
                        test_son.addAll(descShow);
                        resultBean.setDescReply(test_son);
                        descTamp.clear();
                        notifyDataSetChanged();
                    } else {
                        // page starts at 0, so the first request asks for page 1; it is raised
                        // before the call and stays raised whatever the response.
                        page++;
                        // The id of the last shown reply, at index i, is sent as the reply id of
                        // the request.
                        getMore(descShow.get(i).getId());
                    }
                    // Marks the parent as expanded so a later constructor for it skips the
                    // hot-comment reordering; the callback then receives the parent index.
                    resultBean.setClick_more(true);
                    clickMore.clickMoreListener(position);
                }
            });
        } else {
            myViewHolder.tvMore.setVisibility(View.GONE);
        }
    }

    private ClickMore clickMore;


    /**
     * Bottom dialog for someone else's reply, with reply, copy, report and cancel options. Report
     * sends this reply's user, text and comment_id, with the parent comment's video.
     */
    private void showDialog(CommentSonBean commentSonBean, int position, int position2) {

        // Uses the BottomDialog style, sits at the bottom edge, closes on an outside touch, and
        // each option dismisses it after acting.
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_selector, null);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                commentAdapterClick.commentHS(position, position2, resultBean, commentSonBean.getId());
                bottomDialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Copies the reply text as plain text and shows the copy_suceess message.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", commentSonBean.getComment()));

                SnackBarUtils.showSuccess(context, R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // im_type is the fixed string 2; the reported user is the reply's sender, while
                // the video name and id come from the parent comment.
                context.startActivity(new Intent(context, ReportListNewActivity.class)
                        .putExtra("impeach_id", commentSonBean.getFrom_uid())
                        .putExtra("im_video_name", resultBean.getVideo_name())
                        .putExtra("im_video_id", resultBean.getVideo_id())
                        .putExtra("im_cr_id", commentSonBean.getComment_id())
                        .putExtra("im_type", "2")
                        .putExtra("im_content", commentSonBean.getComment()));

                bottomDialog.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width less 40 pixels, not dp.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - 40;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    //从接口获取更多子评论
    private void getMore(String replyId) {
        // Arguments: current user id, parent comment_id, last shown reply id, page as a string,
        // and port_type.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.newGetVideoReply(PublicResource.getInstance().getUserId(), resultBean.getComment_id(), replyId, page + "", port_type), new HttpCallBack<SonBeanList>(context) {
            @Override
            protected void onSuccess(BaseResult<SonBeanList> t) {
                // Only state 0 appends; any other state, and onFailure, leave descShow, the parent
                // list and the shown rows as they were.
                if (t.getState() == 0) {
                    descShow.addAll(t.getData().getResult());
                    //同步父item的子评论数据
                    List<CommentSonBean> test_son = resultBean.getDescReply();
                    test_son.clear();
                    test_son.addAll(descShow);
                    resultBean.setDescReply(test_son);
                    notifyDataSetChanged();

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult t) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return descShow.size();
    }

    public void delete(int position) {
        // A position at or past the end is ignored; a valid one removes the row and redraws the
        // whole list rather than one item.
        if (position < descShow.size()) {
            descShow.remove(position);
            notifyDataSetChanged();
        }
    }

    public void fail() {
        // Re-enables like taps blocked since the last tap.
        can_click = true;
    }

    /**
     * Holds the row's views; the fields stay package-private so the generated binding class can
     * assign and clear them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_auther_son)
        TextView tvAutherSon;
        @BindView(R.id.iv_auther_icon_son)
        ImageView ivAutherIconSon;
        @BindView(R.id.iv_benren_icon_son)
        ImageView iv_benren_icon_son;
        @BindView(R.id.tv_zan_son)
        TextView tvZanSon;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_context_son)
        TextView tvContextSon;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.iv_con)
        ImageView ivCon;
        @BindView(R.id.ll_parent)
        com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout ll_parent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields from itemView through the generated binding; a missing or mistyped
            // view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
