/*
 * Shows the replies under one parent comment as a nested list; each row holds the replier's
 * avatar, name, badges and a "回复nickname:text    time" line built from spans. The constructor
 * splits the incoming replies into a shown list and a held-back list. The "more" link on the last
 * row first reveals the held-back replies, then pages in further ones from the server, and each
 * time copies the shown list back into the parent comment bean. Reply text with media entries gets
 * clickable mentions and an audio image span, whose play/pause state is kept in now_position and
 * click_audio and reported through ClickMore. Taps, long presses and the bottom dialog send reply,
 * delete, copy and report actions to CommentAdapterClick, passing both the parent row and the
 * reply row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ClickableImageSpan;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ClickableMovementMethod;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.ClickMore;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentAdapterClick;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommentHelpSonAdapter extends RecyclerView.Adapter<CommentHelpSonAdapter.MyViewHolder> {
    /**
     * Row of the parent comment in the outer list. onBindViewHolder has a parameter with the same
     * name that hides it, so that code reaches this field through
     * CommentHelpSonAdapter.this.position.
     */
    private int position;  //列表位置
    private int from_page;
    private String headerreply_id, video_user_id, port_type;
    private List<CommentSonBean> descShow = new ArrayList<>();  //展示在上面的子评论
    /**
     * Held-back replies only move into descShow when the more link is tapped. getItemCount and
     * every bind read descShow alone.
     */
    private List<CommentSonBean> descTamp = new ArrayList<>();  //暂存在下面的子评论
    /**
     * Raised before each server fetch, so the first request sends "1".
     */
    private int page = 0;   //加载更多的页码
    private ClickMore clickMore;
    /**
     * Compared with descShow.size() to decide whether the last row shows the more link.
     */
    private int child_comment;  //子评论总数
    private CommentAllBean.ResultBean resultBean;
    private CommentAdapterClick commentAdapterClick;
    private Activity context;
    /**
     * Index of the reply row currently drawn with the pause icon, or -1 when no row is playing.
     */
    private int now_position = -1;
    private boolean can_click = true;
    /**
     * Set when the audio span is tapped, so that the TextView click arriving from the same touch
     * is ignored once.
     */
    private boolean click_audio;

    public CommentHelpSonAdapter(CommentAdapterClick commentAdapterClick, int position, CommentAllBean.ResultBean resultBean, Activity context, List<CommentSonBean> descReply, int child_comment, String headerreply_id, String extra, String port_type, int from_page, ClickMore clickMore) {
        this.commentAdapterClick = commentAdapterClick;
        this.position = position;
        this.resultBean = resultBean;
        this.context = new WeakReference<>(context).get();
        this.headerreply_id = headerreply_id;
        this.video_user_id = extra;
        this.port_type = port_type;
        this.from_page = from_page;
        // A negative count is clamped to 0, so the more link can only appear when the count is
        // larger than the number shown.
        this.child_comment = child_comment <0 ? 0 : child_comment;
        this.clickMore = clickMore;
        // Only a hot comment that has not been expanded is split. Every other comment shows all
        // given replies at once.
        if (resultBean.getIs_hotComment()==1 && !resultBean.isClick_more()) { //是热评的展示
            if (descReply.size() > 1) {
                List<CommentSonBean> descTemp = new ArrayList<>();
                // Works on a copy so that removing entries leaves the caller's descReply list
                // untouched.
                descTemp.addAll(descReply);
                for (int i = 0; i < descReply.size(); i++) {
                    if (descReply.get(i).isIs_new()) {
                        descShow.add(descReply.get(i));
                        // indexOf matches by equals, which removes the first equal entry from the
                        // copy.
                        descTemp.remove(descTemp.indexOf(descReply.get(i)));    //最新的评论不会被暂存
                    }
                }
                descTamp.addAll(descTemp);
                // Example: replies A(new), B, C give descShow [A, B] and descTamp [C]. With no new
                // replies, only the first reply is shown.
                if (!descTamp.isEmpty()) {
                    descShow.add(descTamp.get(0));  //第一条暂存的子评论放出
                    descTamp.remove(0);
                }
            } else {
                descShow.addAll(descReply);
            }
        } else {
            descShow.addAll(descReply);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_son, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Moves start and end of every entry whose start is at or after the given start by length,
     * changing the beans in place; it returns the same list. Example: start 0, length 6 turns an
     * entry 3..5 into 9..11.
     */
    private List<InputBean> changeIndex(List<InputBean> list, int start, int length) {
        for (int i = 0; i < list.size(); i++) {
            int start_real = list.get(i).getStart();
            InputBean bean = list.get(i);
            if (start_real >= start) {
                bean.setStart(start_real + length);
                bean.setEnd(bean.getEnd() + length);
            }
            list.set(i, bean);
        }
        return list;
    }

    private void setContentText(CommentSonBean bean, TextView ccc, boolean b, int i) {
        // Appending "000" turns the seconds value into milliseconds, e.g. 1234 becomes 1234000.
        // text_son ends with this time string, which is how the time span is later found from the
        // end.
        String time = DateUtil.showTime(context, Long.parseLong(bean.getCreate_time() + "000")) + "    ";
        // Only the length of this prefix is used, as the offset of the comment body inside
        // text_son.
        String start = "回复" + bean.getTo_nickname() + ":";
        String text_son = "回复" + bean.getTo_nickname() + ":" + bean.getComment() + "    " + time;
        String media = bean.getMedia();
        List<InputBean> list = new Gson().fromJson(media, new TypeToken<List<InputBean>>() {
        }.getType());
        // When the media JSON parses to a null or empty list, the plain two-span view is used.
        if (list != null && list.size() != 0) {
            // b true draws the play icon and b false the pause icon. Drawing with false marks row
            // i as the one playing.
            if (!b) {
                now_position = i;
            }
            // Media offsets count from the comment body, so they are shifted past the prefix.
            // Example: to_nickname "Ann" gives "回复Ann:" of length 6.
            list = changeIndex(list, 0, start.length());
            setClickSpanAudioView(bean, ccc, b, i, time, text_son, list);
        } else {
            setClickSpanView(bean, ccc, i, time, text_son);
        }
    }

    private void setClickSpanAudioView(CommentSonBean bean, TextView ccc, boolean b, int i, String time, String text_son, List<InputBean> list) {
        // Only the first type-1 entry gets a space inserted at its start. changeIndex then shifts
        // that entry and all later ones by one, so the audio icon sits just after the space.
        // Example: start 9 puts the space at 9 and moves the entry to 10.
        StringBuffer stringBuffer = new StringBuffer(text_son);
        int start = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getType() == 1) {
                start = list.get(j).getStart();
                stringBuffer.insert(start, " ");
                list = changeIndex(list, start, 1);
                break;
            }
        }
        //实现给部分字体设置颜色点击事件
        SpannableStringBuilder clickBuilder = new SpannableStringBuilder();
        clickBuilder.append(stringBuffer.toString());
        //创建点击事件对象
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {//执行点击事件
                // The parent is notified first, then the action is logged (a failure there is only
                // printed), then the profile of the replied-to user opens.
                commentAdapterClick.clickUser(bean.getTo_uid(), bean.getComment_id());
                try {
                    UserActionPost.getInstance(context).sendPost(24, from_page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", bean.getTo_uid()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文本颜色
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.ffbd1f));
                ds.setUnderlineText(false);//去掉下划线
            }
        };

        // Styles the trailing time text smaller and grey. Its empty onClick makes taps on the time
        // do nothing.
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文本颜色
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_808388_45));
                ds.setTextSize(Util.dip2px(context, 13));
                ds.setUnderlineText(false);//去掉下划线
            }
        };

        //通过builder对象设置textview部分点击
        clickBuilder.setSpan(span1, 2, bean.getTo_nickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The nickname span starts at 2, just after the two-character "回复" prefix. The time span
        // is measured back from the end of text_son by the length of time.
        clickBuilder.setSpan(span2, text_son.length() - time.length(), text_son.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getType() == 1) {
                String uri = list.get(j).getAudioPath();
                // The icon image is drawn with the entry's text and the play or pause resource
                // chosen by b.
                BitmapDrawable drawable = Util.createDrawble(context, list.get(j).getStr(), b ? R.drawable.icon_comment_play : R.drawable.icon_comment_pause);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ClickableImageSpan span3 = new ClickableImageSpan(drawable) {
                    @Override
                    public void onClick(View widget) {
                        // Flagged first, so the TextView click handler that fires for the same tap
                        // skips its reply/delete action.
                        click_audio = true;
                        if (b) {
                            // Redraws the row that was playing before, since a rebind always draws
                            // the play icon.
                            if (now_position != -1)
                                notifyItemChanged(now_position);
                            clickMore.clickPlay(position, i);
                            // The completion listener is registered before playback starts. When
                            // playback ends it clears the playing state and redraws this row with
                            // the play icon.
                            SimpleRecordUtil.getInstance(context).setPlayCompleteListener(new PlayCompleteListener() {
                                @Override
                                public void playComplete() {
                                    clickMore.clickPlay(-1, -1);
                                    now_position = -1;
                                    setContentText(bean, ccc, true, i);
                                }
                            });
                            // Redrawing with false sets now_position to i before the player
                            // starts.
                            setContentText(bean, ccc, false, i);
                            // Any current playback is stopped before the new network URI is
                            // played.
                            SimpleRecordUtil.getInstance(context).stopPlayer();
                            SimpleRecordUtil.getInstance(context).playNetUri(Config.DOWNLOAD_BASE_URL + uri);
                        } else {
                            // A tap on the pause icon stops playback, clears the playing row and
                            // redraws this one idle.
                            if (now_position != -1)
                                notifyItemChanged(now_position);
                            now_position = -1;
                            clickMore.clickPlay(-1, -1);
                            SimpleRecordUtil.getInstance(context).stopPlayer();
                            setContentText(bean, ccc, true, i);
                        }
                    }
                };
                // Covers the shifted audio range, so the image span stands in for that stretch of
                // text.
                clickBuilder.setSpan(span3, list.get(j).getStart(), list.get(j).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (list.get(j).getType() == 2) {
                // A type-2 entry is a mention that opens the profile of its user_id.
                InputBean inputBean = list.get(j);
                ClickableSpan span3 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {//执行点击事件
                        context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", inputBean.getUser_id()));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //设置文本颜色
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.color_ffbd1f));
                        ds.setUnderlineText(false);//去掉下划线
                    }
                };
                clickBuilder.setSpan(span3, list.get(j).getStart(), list.get(j).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        //最后 textview设置点击
        ccc.setMovementMethod(ClickableMovementMethod.getInstance());
        ccc.setText(clickBuilder);
    }

    /**
     * Builds the same name and time spans as the audio variant but without media, so no offsets
     * are shifted.
     */
    private void setClickSpanView(CommentSonBean bean, TextView ccc, int i, String time, String text_son) {
        //实现给部分字体设置颜色点击事件
        SpannableStringBuilder clickBuilder = new SpannableStringBuilder();
        clickBuilder.append(text_son);
        //创建点击事件对象
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {//执行点击事件
                commentAdapterClick.clickUser(bean.getTo_uid(), bean.getComment_id());
                try {
                    UserActionPost.getInstance(context).sendPost(24, from_page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", bean.getTo_uid()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文本颜色
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.ffbd1f));
                ds.setUnderlineText(false);//去掉下划线
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文本颜色
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_808388_45));
                ds.setTextSize(Util.dip2px(context, 13));
                ds.setUnderlineText(false);//去掉下划线
            }
        };

        //通过builder对象设置textview部分点击
        clickBuilder.setSpan(span1, 2, bean.getTo_nickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickBuilder.setSpan(span2, text_son.length() - time.length(), text_son.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //最后 textview设置点击
        ccc.setMovementMethod(LinkMovementMethod.getInstance());
        ccc.setText(clickBuilder);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GlideUtil.displayImg(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + descShow.get(position).getFrom_image() + "?imageView2/0/h/70", R.drawable.default_head);
        // Binding always passes true, so a rebound row shows the play icon. notifyItemChanged on
        // the old playing row relies on this to reset it.
        setContentText(descShow.get(position), holder.tvContextSon, true, position);
        // The listeners capture the bind-time position. Deletes and expansions call
        // notifyDataSetChanged so rows are rebound with current indexes.
        holder.rlReply.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (descShow.get(position).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    // The user's own reply opens the delete flow; any other reply starts a reply
                    // to it.
                    commentAdapterClick.helpDelete(resultBean.getComment_id(), descShow.get(position).getId(), CommentHelpSonAdapter.this.position, position, "");
                } else {
                    commentAdapterClick.commentHS(CommentHelpSonAdapter.this.position, position, resultBean, descShow.get(position).getId());
                }
            }
        }));

        holder.tvContextSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Acts only when the TextView has no text selection.
                if (holder.tvContextSon.getSelectionStart() == -1 && holder.tvContextSon.getSelectionEnd() == -1) {
                    // This tap came from the audio span; the flag is cleared and the tap is
                    // consumed.
                    if (click_audio) {
                        click_audio = false;
                        return;
                    }
                    if (descShow.get(position).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                        commentAdapterClick.helpDelete(resultBean.getComment_id(), descShow.get(position).getId(), CommentHelpSonAdapter.this.position, position, "");
                    } else {
                        commentAdapterClick.commentHS(CommentHelpSonAdapter.this.position, position, resultBean, descShow.get(position).getId());
                    }
                }
            }
        });

        holder.tvAutherSon.setText(descShow.get(position).getFrom_nickname());
        // The author badge shows when the replier's uid equals video_user_id, which the
        // constructor took from extra.
        if (descShow.get(position).getFrom_uid().equals(video_user_id)) {
            holder.ivAutherIconSon.setVisibility(View.VISIBLE);
        } else {
            holder.ivAutherIconSon.setVisibility(View.GONE);
        }
        holder.tvAutherSon.setOnClickListener(new BaseOnClickListener(24, from_page, context, new BaseInterface() {
            @Override
            public void onClick(int type) {
                commentAdapterClick.clickUser(descShow.get(position).getFrom_uid(), descShow.get(position).getComment_id());
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", descShow.get(position).getFrom_uid()));
            }
        }));

        // A long press on the user's own reply goes to delete; on anyone else's reply it opens the
        // action dialog.
        holder.ll_parent.setLongClickListener(new MyLongClickLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (descShow.get(position).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    commentAdapterClick.helpDelete(resultBean.getComment_id(), descShow.get(position).getId(), CommentHelpSonAdapter.this.position, position, "");
                } else {
                    showDialog(descShow.get(position), CommentHelpSonAdapter.this.position, position);
                }
            }
        });

        // Shows "more" only on the last visible row, and only while the total child count exceeds
        // what is shown. Example: child_comment 5 with 3 shown gives 5 > 3, so it is shown.
        if ((child_comment > descShow.size()) && (position == (descShow.size() - 1))) {
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    //这里要判断一下下面是否还有
                    if (descTamp.size() > 0) {
                        descShow.addAll(descTamp);
                        List<CommentSonBean> descTemp = resultBean.getDescReply();
                        // Clears and refills the bean's own list object, so anything holding that
                        // list sees the shown replies.
                        descTemp.clear();
                        descTemp.addAll(descShow);
                        resultBean.setDescReply(descTemp);
                        descTamp.clear();
                        notifyDataSetChanged();
                    } else {
                        // Here position is the last shown index, so the id of the last shown reply
                        // is sent together with the new page number.
                        page++;
                        getMore(descShow.get(position).getId());
                    }
                    // Because of this flag, a new adapter built for the same bean skips the
                    // hot-comment split and shows every reply.
                    resultBean.setClick_more(true);  //点击展示更多后将点击的信号值给帖子数据
                    CommentHelpSonAdapter.this.clickMore.clickMoreListener(CommentHelpSonAdapter.this.position);
                }
            });
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }

        // Marks replies written by the current user.
        if (descShow.get(position).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
            holder.iv_benren_icon_son.setVisibility(View.VISIBLE);
        } else {
            holder.iv_benren_icon_son.setVisibility(View.GONE);
        }
    }

    /**
     * position is the parent comment row and i is the reply row. Both are passed to commentHS for
     * a reply.
     */
    private void showDialog(CommentSonBean commentSonBean, int position, int i) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_selector, null);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                commentAdapterClick.commentHS(position, i, resultBean, commentSonBean.getId());
                bottomDialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);// 将文本内容放到系统剪贴板里。
                // Copies only the comment body, without the reply prefix or the time.
                cm.setPrimaryClip(ClipData.newPlainText("Label", commentSonBean.getComment()));
                SnackBarUtils.showSuccess(context, R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Opens the report screen with the replier's uid and the parent bean's video name
                // and id.
                context.startActivity(new Intent(context, ReportListNewActivity.class).putExtra("impeach_id", commentSonBean.getFrom_uid()).putExtra("im_video_name", resultBean.getVideo_name()).putExtra("im_video_id", resultBean.getVideo_id()));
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
        // The layout params are read after setContentView, which attaches the view to the dialog.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog is 40 pixels narrower than the screen and slides in at the bottom.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - 40;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    public int getItemCount() {
        return descShow.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class, which assigns them
     * directly by name.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_auther_son)
        TextView tvAutherSon;
        @BindView(R.id.iv_auther_icon_son)
        ImageView ivAutherIconSon;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_context_son)
        TextView tvContextSon;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.iv_benren_icon_son)
        ImageView iv_benren_icon_son;

        @BindView(R.id.ll_parent)
        MyLongClickLinearLayout ll_parent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void delete(int position) {
        // An index at or beyond the size is ignored. A full refresh rebinds every row so the
        // captured positions stay current.
        if (position < descShow.size()) {
            descShow.remove(position);
            notifyDataSetChanged();
        }
    }

    public void fail() {
        // Only sets can_click back to true.
        can_click = true;
    }

    public void resetData() {
        // Forgets the playing row without redrawing it.
        now_position = -1;
    }

    private void getMore(String comment_id) {
        // Sends the user id, the parent comment id, the id of the last shown reply and the page
        // number as a string.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.getVideoAssistReply(PublicResource.getInstance().getUserId(), resultBean.getComment_id(), comment_id, page + ""), new HttpCallBack<SonBeanList>(context) {
            @Override
            protected void onSuccess(BaseResult<SonBeanList> result) {
                // Only state 0 appends the results. The new replies are then synced into the
                // parent bean's list and the rows refreshed.
                if (result.getState() == 0){
                    descShow.addAll(result.getData().getResult());
                    List<CommentSonBean> descTemp = resultBean.getDescReply();
                    descTemp.clear();
                    descTemp.addAll(descShow);
                    resultBean.setDescReply(descTemp);
                    notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }
}
