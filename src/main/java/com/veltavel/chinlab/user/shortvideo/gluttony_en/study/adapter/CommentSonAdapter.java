/*
 * Shows the replies under one parent comment, each with a like counter, a tappable reply line, the
 * sender's name and a time, and pages in more replies on demand. Taps go to a
 * CommentActionListener together with parentPosition, the row position and ids. The replies list
 * is shared with the caller: loadMoreReplies appends to it, and removeReply and updateLikeState
 * edit it. Each of them then calls notifyDataSetChanged, so every row rebinds.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.listener.CommentActionListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.OtherAccountActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;

import java.util.List;

public class CommentSonAdapter extends RecyclerView.Adapter<CommentSonAdapter.MyViewHolder> {

    private int parentPosition;
    private CommentAllBean.ResultBean parentComment;
    private CommentActionListener commentListener;
    private Activity activity;
    /**
     * Total reply count for the parent, compared with replies.size() to decide whether the "more"
     * row shows; it is final, so neither loads nor removals change it.
     */
    private final int totalCount;
    private String label;
    /**
     * Held by reference, not copied, so changes made here are visible to whoever passed the list
     * in.
     */
    private final List<CommentSonBean> replies;

    /**
     * Page number for the next load; it is incremented before each request, so the first tap asks
     * for page 1.
     */
    private int pageIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CommentSonAdapter(CommentActionListener commentListener, int parentPosition, CommentAllBean.ResultBean parentComment, Activity activity, List<CommentSonBean> replies, int totalCount, String label) {
        this.commentListener = commentListener;
        this.parentPosition = parentPosition;
        this.parentComment = parentComment;
        this.activity = activity;
        this.replies = replies;
        this.label = label;
        this.totalCount = totalCount;
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_son,
                parent, false);
        return new MyViewHolder(itemView);
    }

    public void bindItem(@NonNull MyViewHolder holder, int position) {
        // Appending "" turns the numeric like count into text; passing the int directly to setText
        // would make it be read as a string resource id.
        holder.tvZanSon.setText(replies.get(position).getLike() + "");
        // An is_like of 1 gives white text and the clicked icon; any other value gives the _666666
        // color and the normal icon.
        if (replies.get(position).getIs_like() == 1) {
            holder.tvZanSon.setTextColor(activity.getResources().getColor(R.color.white));
            Drawable without = activity.getResources().getDrawable(R.mipmap.evaluate_zan_click);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size here; with bounds left unset the icon would not show.
            without.setBounds(0, 0, without.getMinimumWidth(), without.getMinimumHeight());
            holder.tvZanSon.setCompoundDrawables(null, without, null, null);
        } else {
            holder.tvZanSon.setTextColor(activity.getResources().getColor(R.color._666666));
            Drawable without = activity.getResources().getDrawable(R.mipmap.evaluate_zan_normal);
            without.setBounds(0, 0, without.getMinimumWidth(), without.getMinimumHeight());
            holder.tvZanSon.setCompoundDrawables(null, without, null, null);
        }

        holder.tvZanSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the requested new state: true to like when is_like is not 1,
                // false to unlike, along with the reply id and both positions.
                if (replies.get(position).getIs_like() == 1) {
                    commentListener.onLikeClick(parentPosition, position, false, replies.get(position).getId());
                } else {
                    commentListener.onLikeClick(parentPosition, position, true, replies.get(position).getId());
                }
            }
        });

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // The text is the two-character prefix, "@", the target's nickname, a colon, then the
        // body; the span offsets below rely on exactly this layout.
        String contents = "回复@" + replies.get(position).getTo_nickname() + ":" + replies.get(position).getComment();
        stringBuilder.append(contents);
        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the "@nickname" part opens OtherAccountActivity with the target's id as
                // the "user_id" extra.
                activity.startActivity(new Intent(activity, OtherAccountActivity.class).putExtra("user_id", replies.get(position).getTo_uid()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.white60));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.white));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {

            }
        };
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Replies sent by the logged-in user go to onOwnReplyClick with the parent's
                // comment id; all others go to onReplyClick with the parent comment itself.
                if (replies.get(position).getFrom_uid().equals(PublicResource.getInstance().getUserId())) {
                    commentListener.onOwnReplyClick(parentComment.getComment_id(), replies.get(position).getId(), parentPosition, position);
                } else {
                    commentListener.onReplyClick(parentPosition, position, parentComment, replies.get(position).getId());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.white));
                ds.setUnderlineText(false);
            }
        };
        PublicResource.getInstance().getSettingLanguage();

        //评论相关
        stringBuilder.setSpan(clickableSpan, 2 + replies.get(position).getTo_nickname().length() + 1, contents.length(), 33);
        // For nickname "Ann" and body "hi", contents is 9 chars long: the prefix span is [0,2),
        // the user span [2,6) covers "@Ann", and the reply span [6,9) covers ":hi". Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        stringBuilder.setSpan(clickableSpan1, 0, 2, 33);
        stringBuilder.setSpan(userClick, 2, 2 + replies.get(position).getTo_nickname().length() + 1, 33);
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, so
        // none of the three spans would respond.
        holder.tvContextSon.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvContextSon.setText(stringBuilder);
        holder.tvAutherSon.setText("@"+replies.get(position).getFrom_nickname());
        // Appending "000" multiplies create_time by 1000 (12 becomes 12000); a non-numeric value
        // makes parseLong throw NumberFormatException.
        holder.tvTimeSon.setText(DateUtil.showTime(activity, Long.parseLong(replies.get(position).getCreate_time() + "000")));
        // The "more" row appears only on the last loaded reply, and only while totalCount is
        // greater than the number loaded.
        if (totalCount > replies.size()) {//显示...
            if (position == replies.size() - 1) {
                holder.tvMore.setVisibility(View.VISIBLE);
                holder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with totalCount 5 and 3 loaded, the row shows at position 2. A
                        // tap loads the next page from the last reply's id, and once size reaches
                        // 5 the row hides.
                        pageIndex++;
                        loadMoreReplies(replies.get(position).getId());
                    }
                });
            } else {
                holder.tvMore.setVisibility(View.GONE);
            }
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }
    }

    private void loadMoreReplies(String comment_id) {
        // Requests the page for pageIndex using the current user id, the parent comment id and
        // comment_id, which bindItem passes as the last loaded reply's id.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.getVideoReply(PublicResource.getInstance().getUserId(), parentComment.getComment_id(), comment_id, pageIndex + ""), new HttpCallBack<SonBeanList>(activity) {
            @Override
            protected void onSuccess(BaseResult<SonBeanList> result) {
                // Only state 0 appends the results; any other state leaves replies unchanged.
                if (result.getState() == 0) {
                    replies.addAll(result.getData().getResult());
                    notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_auther_son)
        TextView tvAutherSon;
        @BindView(R.id.iv_auther_icon_son)
        ImageView ivAutherIconSon;
        @BindView(R.id.iv_benren_icon_son)
        ImageView ivBenrenIconSon;
        @BindView(R.id.tv_context_son)
        TextView tvContextSon;
        @BindView(R.id.tv_time_son)
        TextView tvTimeSon;
        @BindView(R.id.tv_zan_son)
        TextView tvZanSon;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removes the reply at the given index and rebinds all rows, which also refreshes the
     * positions captured by each row's click listeners.
     */
    public void removeReply(int replycount_position) {
        replies.remove(replycount_position);
        notifyDataSetChanged();
    }

    /**
     * Moves the like count by one and sets is_like to 1 or 0 to match isLike, then rebinds so the
     * counter's text, color and icon update; for example, a count of 4 with isLike true becomes 5.
     */
    public void updateLikeState(int position, boolean isLike) {
        if (isLike) {
            replies.get(position).setLike(replies.get(position).getLike() + 1);
            replies.get(position).setIs_like(1);
        } else {
            replies.get(position).setLike(replies.get(position).getLike() - 1);
            replies.get(position).setIs_like(0);
        }
        notifyDataSetChanged();
    }
}
