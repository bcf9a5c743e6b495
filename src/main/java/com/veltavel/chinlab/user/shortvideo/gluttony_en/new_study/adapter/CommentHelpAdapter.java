/*
 * Shows a list of help comments in a RecyclerView: position 0 uses a top layout, and every other
 * row shows a full comment with author badges, a thanks count, nested replies and rich content
 * text. Content text is built from a JSON list of ranges that mark voice clips and user mentions.
 * Voice spans drive a shared player, and the now_position and son_click_position fields record
 * which row or nested reply is playing, so rows can be redrawn with the right icon. User actions
 * go out through CommentAdapterClick, and the host reports results back through setZan, fail,
 * deleteComment and resetPlay, while getMore fetches replies for hot comments on demand.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.ClickMore;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentAdapterClick;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommentHelpAdapter extends RecyclerView.Adapter<CommentHelpAdapter.ViewHolder> {
    /**
     * The list passed in by the caller, used as given. Several methods change its items in place,
     * and addCommentList or setData swap it for another list.
     */
    private List<CommentAllBean.ResultBean> commentLIst;
    private Activity context;
    /**
     * Reply adapter most recently built by onBindViewHolder or getMore. Each bound row with
     * replies overwrites it, so it belongs to the last such row, not necessarily to the row being
     * drawn.
     */
    private CommentHelpSonAdapter commentSonAdapter;
    private CommentAdapterClick commentAdapterClick;
    private String headerreply_id, video_user_id, port_type;
    private int page;
    /**
     * Blocks repeated thanks requests: a thanks click clears it, and setZan or fail sets it again
     * once the host has the result.
     */
    private boolean can_click = true;
    /**
     * Row whose voice clip is drawn as playing, or -1 when none. setContentText sets it when it
     * draws a row with play false, and the play callbacks reset it.
     */
    private int now_position = -1;
    /**
     * Reply index last reported through the reply adapter's clickPlay. While it is not -1,
     * onBindViewHolder does not rebuild nested lists and calls resetData on commentSonAdapter
     * instead.
     */
    private int son_click_position = -1;
    /**
     * Set when a voice span is tapped, because the same tap also reaches the tvContent click
     * listener. That listener sees the flag, clears it and does nothing else, once.
     */
    private boolean click_audio;
    /**
     * Kept from onAttachedToRecyclerView so deleteComment can find the holder on screen for a
     * position.
     */
    private RecyclerView recyclerView;

    /**
     * The page value is passed on to every BaseOnClickListener and to the reply adapters.
     */
    public CommentHelpAdapter(Activity context, List<CommentAllBean.ResultBean> commentLIst, CommentAdapterClick commentAdapterClick, String headerreply_id, String video_user_id, String port_type, int page) {
        this.context = new WeakReference<Activity>(context).get();
        this.commentLIst = commentLIst;
        this.headerreply_id = headerreply_id;
        this.video_user_id = video_user_id;
        this.port_type = port_type;
        this.page = page;
        this.commentAdapterClick = commentAdapterClick;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addCommentList(List<CommentAllBean.ResultBean> commentLIst) {
        this.commentLIst=commentLIst;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // getItemViewType returns 1 only for position 0, so only the first row gets the top
        // layout. The view type is also passed to the holder so it can tag its item view.
        if (viewType == 1){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item_top, parent, false);
        }else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item, parent, false);
        }

        return new ViewHolder(v, viewType);
    }

    // 根据首次插入的序号，来修改后面的数据的序号
    private List<InputBean> changeIndex(List<InputBean> arrayList, int startIndex) {
        // The list is changed in place and the same list is returned. A start equal to startIndex
        // stays put, and any start or end greater than it moves by one. For example, with
        // startIndex 5 the range 5..6 becomes 5..7, so it now covers the inserted space, and 6..11
        // becomes 7..12.
        for (int i = 0; i < arrayList.size(); i++) {
            int hadStartIndex = arrayList.get(i).getStart();
            InputBean inputBean = arrayList.get(i);
            if (hadStartIndex > startIndex) {
                inputBean.setStart(hadStartIndex + 1);
            }
            if (inputBean.getEnd() > startIndex) {
                inputBean.setEnd(inputBean.getEnd() + 1);
            }
            arrayList.set(i, inputBean);
        }
        return arrayList;
    }

    /**
     * Renders a comment's text with clickable spans. play true draws voice clips idle with the
     * play icon; play false draws the row as the one that is playing, with the pause icon. The
     * reply adapter is passed on so a voice tap can refresh its rows too.
     */
    private void setContentText(String finalToString, TextView tvContent, String assist_content, boolean play, int position, CommentHelpSonAdapter commentHelpSonAdapter) {
        // Drawing the playing state is what records this row as the one playing.
        if (!play) {
            now_position = position;
        }
        // assist_content is a JSON array of InputBean ranges; when it yields null or an empty
        // list, the text is shown plain.
        List<InputBean> inputBeans = new Gson().fromJson(
                assist_content,
                new TypeToken<List<InputBean>>() {
                }.getType()
        );
        if (inputBeans == null || inputBeans.size() == 0) {
            tvContent.setText(finalToString);
        } else {
            StringBuffer contentText = new StringBuffer(finalToString);
            // Only the first voice range gets a space inserted at its start, and the loop stops
            // after it. changeIndex then shifts every range so that later offsets still point at
            // the same characters. For example, in "hello world" a voice range 5..6 becomes 5..7
            // and a mention range 6..11 becomes 7..12.
            for (int k = 0; k < inputBeans.size(); k++) {
                if (inputBeans.get(k).getType() == 1) {
                    int change_index = inputBeans.get(k).getStart();
                    contentText.insert(change_index, " ");
                    inputBeans = changeIndex(inputBeans, change_index);
                    break;
                }
            }
            SpannableStringBuilder contentText_ = new SpannableStringBuilder();
            contentText_.append(contentText.toString());
            for (int k = 0; k < inputBeans.size(); k++) {
                if (inputBeans.get(k).getType() == 1) {
                    // Path of the clip, played later from Config.DOWNLOAD_BASE_URL plus this path.
                    String src = inputBeans.get(k).getAudioPath();
                    // The span image is made from the range's str text plus an icon: the play icon
                    // when idle and the pause icon when this row is the one playing.
                    BitmapDrawable drawble = Util.createDrawble(context, inputBeans.get(k).getStr(), play ? R.drawable.icon_comment_play : R.drawable.icon_comment_pause);
                    drawble.setBounds(0, 0, drawble.getIntrinsicWidth(), drawble.getIntrinsicHeight());
                    CommentHelpSonAdapter finalCommentHelpSonAdapter = commentHelpSonAdapter;
                    ClickableImageSpan span = new ClickableImageSpan(drawble) {
                        @Override
                        public void onClick(View widget) {
                            // Marks the tap so the tvContent click listener ignores it.
                            click_audio = true;
                            // An idle clip was tapped: whatever else was playing is stopped, and
                            // this clip starts.
                            if (play) {
                                // Clears the reply-level marker, then redraws the row that was
                                // playing so its icon returns to play.
                                son_click_position = -1;
                                if (now_position != -1) {
                                    notifyItemChanged(now_position);
                                }
                                if (finalCommentHelpSonAdapter != null) {
                                    finalCommentHelpSonAdapter.notifyDataSetChanged();
                                }
                                // When playback ends, now_position is cleared and this text is
                                // redrawn idle. The listener is set on the shared player, so each
                                // new play replaces it.
                                SimpleRecordUtil.getInstance(context).setPlayCompleteListener(new PlayCompleteListener() {
                                    @Override
                                    public void playComplete() {
                                        now_position = -1;
                                        setContentText(finalToString,tvContent,assist_content,true,position,finalCommentHelpSonAdapter);
                                    }
                                });
                                // Redraws this row with the pause icon, which also sets
                                // now_position to this row. Only after that is the player stopped
                                // and the new URL started.
                                setContentText(finalToString,tvContent,assist_content,false,position,finalCommentHelpSonAdapter);
                                SimpleRecordUtil.getInstance(context).stopPlayer();
                                SimpleRecordUtil.getInstance(context).playNetUri(Config.DOWNLOAD_BASE_URL+src);
                            } else {
                                // A playing clip was tapped: stop it and redraw it idle.
                                now_position = -1;
                                SimpleRecordUtil.getInstance(context).stopPlayer();
                                setContentText(finalToString,tvContent,assist_content,true,position,finalCommentHelpSonAdapter);
                            }


                        }
                    };
                    // The span covers the shifted range. A range outside the built text makes
                    // setSpan throw, and the catch in onBindViewHolder absorbs that.
                    contentText_.setSpan(span, inputBeans.get(k).getStart(), inputBeans.get(k).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (inputBeans.get(k).getType() == 2) {
                    InputBean selectInputBean = inputBeans.get(k);
                    contentText_.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", selectInputBean.getUser_id()));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.color_ffbd1f));
                            ds.setUnderlineText(false);
                        }
                    }, inputBeans.get(k).getStart(), inputBeans.get(k).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Without this movement method the spans receive no taps.
            tvContent.setMovementMethod(ClickableMovementMethod.getInstance());
            tvContent.setText(contentText_);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Logs.e("onBindViewHolder:payloads");
        if (!payloads.isEmpty()) {
            setContentText(commentLIst.get(position).getComment_content(), holder.tvContent, commentLIst.get(position).getMedia(), true,position,commentSonAdapter);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int position) {
        Logs.e("onBindViewHolder:null");
        // Any exception thrown while binding is caught and printed, so the row keeps whatever had
        // been set before the throw.
        try {
            if (getItemViewType(position) == 0) {
                // Avatar URL is the download base, then the image path, then a fixed query suffix;
                // default_head shows until it loads.
                GlideUtil.displayImg(context, vh.ivIcon, Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getUser_image() + "?imageView2/0/h/70", R.drawable.default_head);
                vh.tvAutherFather.setText(commentLIst.get(position).getUser_nikename());
                if (commentLIst.get(position).getComment().isEmpty()) {
                    vh.tvContent.setVisibility(View.GONE);
                } else {
                    vh.tvContent.setVisibility(View.VISIBLE);
                }
                // Items flagged b_message get the gray10 background, and all others are reset to
                // white because the views are recycled.
                if (commentLIst.get(position).isB_message()) {
                    vh.llBack.setBackgroundColor(context.getResources().getColor(R.color.gray10));
                } else {
                    vh.llBack.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                // Author badge when the commenter is the video's owner, and "mine" badge with the
                // reply button hidden when the commenter is the current user.
                if (commentLIst.get(position).getUser_id().equals(video_user_id)) {
                    vh.ivAutherIconFather.setVisibility(View.VISIBLE);
                    vh.ivAutherIconFather.setImageResource(R.drawable.evaluate_mylbscn);
                } else {
                    vh.ivAutherIconFather.setVisibility(View.GONE);
                }
                if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                    vh.ivBenrenIconFather.setVisibility(View.VISIBLE);
                    vh.ivBenrenIconFather.setImageResource(R.drawable.evaluate_mybrcn);
                    vh.ivReply.setVisibility(View.GONE);
                } else {
                    vh.ivBenrenIconFather.setVisibility(View.GONE);
                    vh.ivReply.setVisibility(View.VISIBLE);
                    vh.ivReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            commentAdapterClick.commentH(position, commentLIst.get(position), commentLIst.get(position).getComment_id());
                        }
                    });
                }
                // A tap on the text counts only when no text is selected, that is when both
                // selection ends are -1. A tap already used by a voice span is swallowed.
                // Otherwise the current user's own comment goes to helpDelete and anyone else's
                // goes to commentH.
                if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                    vh.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (vh.tvContent.getSelectionStart() == -1 && vh.tvContent.getSelectionEnd() == -1) {
                                if (click_audio) {
                                    click_audio = false;
                                } else {
                                    commentAdapterClick.helpDelete(commentLIst.get(position).getComment_id(), "", position, 0, commentLIst.get(position).getVideo_id());
                                }
                            }
                        }
                    });
                } else {
                    vh.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (vh.tvContent.getSelectionStart() == -1 && vh.tvContent.getSelectionEnd() == -1) {
                                if (click_audio) {
                                    click_audio = false;
                                } else {
                                    commentAdapterClick.commentH(position, commentLIst.get(position), commentLIst.get(position).getComment_id());
                                }
                            }
                        }
                    });
                }

                // The same ownership split covers the row's long press and the llContent tap. Own
                // comments go to helpDelete; for others a long press opens the options dialog and
                // a tap starts a reply. The user check inside the other branch's long-press
                // handler repeats the outer check, so it always reaches showDialog.
                if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                    vh.llBack.setLongClickListener(new MyLongClickLinearLayout.LongClickListener() {
                        @Override
                        public void OnLongClick() {
                            commentAdapterClick.helpDelete(commentLIst.get(position).getComment_id(), "", position, 0, commentLIst.get(position).getVideo_id());
                        }
                    });
                    vh.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            commentAdapterClick.helpDelete(commentLIst.get(position).getComment_id(), "", position, 0, commentLIst.get(position).getVideo_id());
                        }
                    });
                } else {
                    vh.llBack.setLongClickListener(new MyLongClickLinearLayout.LongClickListener() {
                        @Override
                        public void OnLongClick() {
                            if (commentLIst.get(position).getUser_id().equals(PublicResource.getInstance().getUserId())) {
                                commentAdapterClick.helpDelete(commentLIst.get(position).getComment_id(), "", position, 0, commentLIst.get(position).getVideo_id());
                            } else {
                                showDialog(commentLIst.get(position), position);
                            }
                        }
                    });
                    vh.llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            commentAdapterClick.commentH(position, commentLIst.get(position), commentLIst.get(position).getComment_id());
                        }
                    });
                }

                // Values longer than 10 digits are taken as milliseconds and shorter ones as
                // seconds. For example, a 13-digit value passes as is, while a 10-digit value is
                // multiplied by 1000.
                if (String.valueOf(commentLIst.get(position).getCreate_time()).length() > 10) {
                    vh.tvTimeFather.setText(DateUtil.showTimeNew(context, commentLIst.get(position).getCreate_time()));
                } else {
                    vh.tvTimeFather.setText(DateUtil.showTimeNew(context, commentLIst.get(position).getCreate_time() * 1000L));
                }
                vh.tvZanFather.setText(DateUtil.getLikeNum(commentLIst.get(position).getThx_num()));
                // Avatar and nickname taps both report clickUser first and then open MineActivity
                // for the commenter.
                vh.ivIcon.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                    @Override
                    public void onClick(int clickid) {
                        commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                        context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));
                    }
                }));
                vh.tvAutherFather.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                    @Override
                    public void onClick(int clickid) {
                        commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                        context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));

                    }
                }));
                // Reply messages hide the thanks view. Otherwise is_like 0 shows the clickable
                // thanks icon and any other value shows the thanked icon with no listener.
                if (commentLIst.get(position).isReply_message()) {
                    vh.tvZanFather.setVisibility(View.GONE);
                } else {
                    if (commentLIst.get(position).getIs_like() == 0) {
                        vh.tvZanFather.setTextColor(context.getResources().getColor(R.color.color_808388_85));
                        Drawable drawable_zan = context.getResources().getDrawable(R.drawable.icon_thanks);
                        drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
                        vh.tvZanFather.setCompoundDrawables(null, null, drawable_zan, null);
                        vh.tvZanFather.setOnClickListener(new BaseOnClickListener(30, page, context, new BaseInterface() {
                            @Override
                            public void onClick(int clickid) {
                                // Thanking one's own comment only shows a message. Otherwise
                                // can_click lets a single request through until setZan or fail
                                // re-enables it.
                                if (PublicResource.getInstance().getUserId().equals(commentLIst.get(position).getUser_id())) {
                                    SnackBarUtils.showSuccess(context, R.string.thx_me_no);
                                } else {
                                    if (can_click) {
                                        can_click = false;
                                        commentAdapterClick.thanksClick(position, commentLIst.get(position).getUser_id());
                                    }
                                }
                            }
                        }));
                    } else {
                        vh.tvZanFather.setOnClickListener(null);
                        vh.tvZanFather.setTextColor(context.getResources().getColor(R.color.e54525_85));
                        Drawable drawable_zan = context.getResources().getDrawable(R.drawable.icon_thanked);
                        drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
                        vh.tvZanFather.setCompoundDrawables(null, null, drawable_zan, null);
                    }
                }
                // The nested list's layout manager never scrolls by itself, and its items fill the
                // width and wrap their height.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Nested lists are rebuilt only when no reply clip was reported. After a reply's
                // clickPlay, rebinding just resets the last built reply adapter.
                if (son_click_position == -1) {
                    // Rows that already hold replies show them at once. Rows without replies show
                    // tvMore only for hot comments that have children.
                    if (commentLIst.get(position).getDescReply() != null && commentLIst.get(position).getDescReply().size() > 0) {
                        vh.tvMore.setVisibility(View.GONE);
                        vh.recyclerViewSon.setVisibility(View.VISIBLE);
                        vh.recyclerViewSon.setFocusable(false);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        vh.recyclerViewSon.setLayoutManager(linearLayoutManager);
                        vh.recyclerViewSon.setNestedScrollingEnabled(false);
                        // A new reply adapter is built on every full bind of a row with replies
                        // and is stored in the shared field.
                        commentSonAdapter = new CommentHelpSonAdapter(commentAdapterClick, position, commentLIst.get(position), context, commentLIst.get(position).getDescReply(), commentLIst.get(position).getChild_comment(), headerreply_id, video_user_id, port_type, page, new ClickMore() {
                            @Override
                            public void clickMoreListener(int position_) {
                                CommentAllBean.ResultBean basebean = commentLIst.get(position_);
                                basebean.setClick_more(true);
                                commentLIst.set(position_, basebean);
                            }

                            @Override
                            public void clickPlay(int position, int sonPosition) {
                                son_click_position = sonPosition;
                                if (position == -1 || now_position == -1) {
                                    now_position = -1;
                                    return;
                                }

                                if (position != now_position) {
                                    notifyItemChanged(now_position);
                                    now_position = -1;
                                } else {
                                    notifyItemChanged(now_position, 1);
                                    now_position = -1;
                                }
                            }
                        });
                        vh.recyclerViewSon.setAdapter(commentSonAdapter);
                    } else {
                        vh.recyclerViewSon.setVisibility(View.GONE);
                        if (commentLIst.get(position).getIs_hotComment() == 1 && commentLIst.get(position).getChild_comment() > 0) {
                            vh.tvMore.setVisibility(View.VISIBLE);
                            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                                // Marks the item as expanded and starts the fetch. getMore later
                                // fills in the replies for this comment id.
                                @Override
                                public void onClick(View v) {
                                    Tracker.onClick(v);
                                    CommentAllBean.ResultBean basebean = commentLIst.get(position);
                                    basebean.setClick_more(true);
                                    commentLIst.set(position, basebean);
                                    getMore(commentLIst.get(position).getComment_id(), position, vh);
                                }
                            });
                        } else {
                            vh.tvMore.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (commentSonAdapter != null) {
                        // Lets the last built reply adapter redraw its own play state; this row's
                        // nested list is not rebuilt.
                        commentSonAdapter.resetData();
                    }
                }

                // Every regular row is drawn idle here, which does not change now_position.
                setContentText(commentLIst.get(position).getComment_content(), vh.tvContent, commentLIst.get(position).getMedia(), true,position,commentSonAdapter);

            } else {
                // The top row (position 0) shows its text plain, without spans, together with the
                // avatar, the nickname and their profile links.
                vh.tvContent.setText(commentLIst.get(position).getComment_content());
                GlideUtil.displayImg(context, vh.ivIcon, Config.DOWNLOAD_BASE_URL + commentLIst.get(position).getUser_image() + "?imageView2/0/h/70", R.drawable.default_head);
                vh.tvAutherFather.setText(commentLIst.get(position).getUser_nikename());
                vh.ivIcon.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                    @Override
                    public void onClick(int clickid) {
                        commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                        context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));
                    }
                }));
                vh.tvAutherFather.setOnClickListener(new BaseOnClickListener(24, page, context, new BaseInterface() {
                    @Override
                    public void onClick(int clickid) {
                        commentAdapterClick.clickUser(commentLIst.get(position).getUser_id(), commentLIst.get(position).getComment_id());
                        context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", commentLIst.get(position).getUser_id()));
                    }
                }));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a bottom sheet of comment options for someone else's comment. The parameter named
     * commentLIst is a single item and hides the list field inside this method.
     */
    private void showDialog(CommentAllBean.ResultBean commentLIst, int position) {
//建立dialog 定义样式
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        //填充加载布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_selector, null);
        // The four entries are reply, copy text, report and cancel, and each one dismisses the
        // dialog after its action.
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                commentAdapterClick.commentH(position, commentLIst, commentLIst.getComment_id());
                bottomDialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                //        获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", commentLIst.getComment_content());
                cm.setPrimaryClip(clipData);
                SnackBarUtils.showSuccess(context, R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Opens the report screen with the commenter, video, comment id, content and type
                // "1" as extras.
                context.startActivity(new Intent(context, ReportListNewActivity.class).putExtra("impeach_id", commentLIst.getUser_id())
                        .putExtra("im_video_name", commentLIst.getVideo_name())
                        .putExtra("im_video_id", commentLIst.getVideo_id())
                        .putExtra("im_cr_id", commentLIst.getComment_id())
                        .putExtra("im_type", "1")
                        .putExtra("im_content", commentLIst.getComment_content())
                );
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
        // The dialog is 40 pixels narrower than the screen width and sits at the bottom; a tap
        // outside cancels it.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - 40;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * Loads the replies of one comment, stores them on the item with that comment id, and builds
     * the nested list on the given holder while it still shows that item; otherwise the item's
     * row is redrawn.
     */
    private void getMore(String comment_id, int position, ViewHolder vh) {
        // The request asks for the replies of comment_id for the current user. The result is only
        // used when its state is 0.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.getVideoAssistReply(PublicResource.getInstance().getUserId(), comment_id, "", "1"), new HttpCallBack<SonBeanList>(context) {
            @Override
            protected void onSuccess(BaseResult<SonBeanList> baseResult) {
                if (baseResult.getState() == 0) {
                    // The list may have changed while the request was running, so the item is
                    // found again by its id; if it is gone, the result is dropped.
                    int position = indexOfComment(comment_id);
                    if (position == -1) {
                        return;
                    }
                    CommentAllBean.ResultBean basebean = commentLIst.get(position);
                    basebean.setDescReply(baseResult.getData().getResult());
                    commentLIst.set(position, basebean);
                    // If the holder now shows another position, the item's row is redrawn instead,
                    // and that bind picks up the stored replies.
                    if (vh.getAdapterPosition() != position) {
                        notifyItemChanged(position);
                        return;
                    }
                    vh.tvMore.setVisibility(View.GONE);
                    vh.recyclerViewSon.setVisibility(View.VISIBLE);
                    vh.recyclerViewSon.setFocusable(false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    vh.recyclerViewSon.setLayoutManager(linearLayoutManager);
                    vh.recyclerViewSon.setNestedScrollingEnabled(false);
                    commentSonAdapter = new CommentHelpSonAdapter(commentAdapterClick, position, commentLIst.get(position), context, commentLIst.get(position).getDescReply(), commentLIst.get(position).getChild_comment(), headerreply_id, video_user_id, port_type, page, new ClickMore() {
                        @Override
                        public void clickPlay(int position, int sonPosition) {
                            if (position == -1) {
                                now_position = -1;
                                return;
                            }

                            if (position != now_position) {
                                notifyItemChanged(now_position);
                                now_position = -1;
                            } else {
                                notifyItemChanged(now_position, 1);
                                now_position = -1;
                            }
                        }

                        @Override
                        public void clickMoreListener(int position_) {
                            CommentAllBean.ResultBean basebean = commentLIst.get(position_);
                            basebean.setClick_more(true);
                            commentLIst.set(position_, basebean);
                        }
                    });
                    vh.recyclerViewSon.setAdapter(commentSonAdapter);
                }
            }

            // Failures are ignored: the item stays marked as expanded and tvMore stays visible.
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<SonBeanList> baseResult) {

            }
        });
    }

    /**
     * Linear search by comment id, returning the first match or -1 when none matches. comment_id
     * must not be null.
     */
    private int indexOfComment(String comment_id) {
        for (int i = 0; i < commentLIst.size(); i++) {
            if (comment_id.equals(commentLIst.get(i).getComment_id())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        if (commentLIst != null) {
            return commentLIst.size();
        }
        return 0;
    }

    /**
     * Swaps the list without any notify call, so the caller must refresh the adapter itself.
     */
    public void setData(List<CommentAllBean.ResultBean> commentLIst) {
        this.commentLIst = commentLIst;
    }

    /**
     * Removes one reply from both the model list and the reply adapter of the row at position,
     * when that row is on screen.
     */
    public void deleteComment(int position, int sonPosition) {
        // Removes the reply from the model first. The reply adapter of a row on screen is then
        // updated, and a full redraw follows in every case.
        commentLIst.get(position).getDescReply().remove(sonPosition);
        RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(position) : null;
        if (holder instanceof ViewHolder && ((ViewHolder) holder).recyclerViewSon != null
                && ((ViewHolder) holder).recyclerViewSon.getAdapter() instanceof CommentHelpSonAdapter) {
            ((CommentHelpSonAdapter) ((ViewHolder) holder).recyclerViewSon.getAdapter()).delete(sonPosition);
        }
        notifyDataSetChanged();
    }

    public void deleteComment(int position) {
        // Removes the whole comment and redraws every row, since the positions after it shift.
        commentLIst.remove(position);
        notifyDataSetChanged();
    }

    public void setZan(int position, boolean isup) {
        // Re-enables thanks clicks, then moves the count by one and sets the matching like state.
        // For example, 4 becomes 5 with is_like 1, or 3 with is_like 0.
        can_click = true;
        if (isup) {
            commentLIst.get(position).setThx_num(commentLIst.get(position).getThx_num() + 1);
            commentLIst.get(position).setIs_like(1);
        } else {
            commentLIst.get(position).setThx_num(commentLIst.get(position).getThx_num() - 1);
            commentLIst.get(position).setIs_like(0);
        }
        notifyDataSetChanged();
    }

    public void fail() {
        // Called when a thanks request fails, so the button works again.
        can_click = true;
    }

    public void resetPlay() {
        // Clears both play markers and redraws every row, so all voice spans return to the play
        // icon and nested lists are rebuilt.
        now_position = -1;
        son_click_position = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position uses the top layout, type 1; all others use type 0.
        if (position == 0) {
            return 1;
        }
        return 0;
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
        @BindView(R.id.tv_content)
        @Nullable
        TextView tvContent;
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

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The item view is tagged true for the top row and false for the others.
            if (viewType == 1) {
                itemView.setTag(true);
            } else {
                itemView.setTag(false);
            }
        }
    }
}
