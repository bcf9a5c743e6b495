/*
 * Shows a message list in a RecyclerView in which each bean's type selects both the layout and how
 * it is filled. Type 0 is a header with badges for new comments, likes and fans, each opening
 * NewMessagesActivity. Other types are rows with an icon, tip, title, time and unread count, whose
 * click target depends on the type. getItemViewType returns the bean's type, so the layout chosen
 * in onCreateViewHolder and the branch taken in fillViewHolder always agree. A single holder class
 * with optional bindings covers both layouts.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.NewMessagesActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.TaoTieMessageActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.WebActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewsAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Used only to start activities from the click listeners.
     */
    private Context context;

    /**
     * The empty list is replaced by the constructor's argument, so in practice the caller's list
     * is what gets displayed.
     */
    private List<NewsAdapterBean> newsList = new ArrayList<>();
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateViewHolder, which only builds
        // viewHodler.
        fillViewHolder((viewHodler) holder,position);

    }

    public NewsAdapter(Context context, List<NewsAdapterBean> newsList) {
        this.context = context;
        // The list reference is kept as is, not copied, so later changes by the caller show up
        // once the adapter is notified.
        this.newsList = newsList;
    }

    // View type 0 is the top header with the comment/like/fans entries
    @NonNull
    public viewHodler inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any nonzero viewType gets the row layout, including types outside 1 to 3.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_fragment_top, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_fragment, parent, false);
        }
        return new viewHodler(view);
    }

    public void fillViewHolder(@NonNull viewHodler hodler, int position) {

        // Type 0 touches only header fields; row fields stay null in the header layout.
        if (newsList.get(position).getType() == 0) {
            // The badge is shown only for a positive count, e.g. 5 shows "5". Zero or less hides
            // it, which also resets a recycled holder that was showing a badge.
            if (newsList.get(position).getTopBean().getGetFans() > 0) {
                hodler.tvFansNewsCount.setVisibility(View.VISIBLE);
                hodler.tvFansNewsCount.setText(newsList.get(position).getTopBean().getGetFans() + "");
            } else {
                hodler.tvFansNewsCount.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind. top_message_type is 2 for comments, 1 for
            // likes and 3 for fans.
            hodler.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewMessagesActivity.class).putExtra("top_message_type", 2));
                }
            });
            hodler.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewMessagesActivity.class).putExtra("top_message_type", 1));
                }
            });
            hodler.llFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewMessagesActivity.class).putExtra("top_message_type", 3));
                }
            });
            if (newsList.get(position).getTopBean().getGetComment() > 0) {
                hodler.tvCommentNewsCount.setVisibility(View.VISIBLE);
                hodler.tvCommentNewsCount.setText(newsList.get(position).getTopBean().getGetComment() + "");
            } else {
                hodler.tvCommentNewsCount.setVisibility(View.GONE);
            }
            if (newsList.get(position).getTopBean().getGetLike() > 0) {
                hodler.tvLikeNewsCount.setVisibility(View.VISIBLE);
                hodler.tvLikeNewsCount.setText(newsList.get(position).getTopBean().getGetLike() + "");
            } else {
                hodler.tvLikeNewsCount.setVisibility(View.GONE);
            }
        } else {
            // Types other than 1 to 3 set no icon and no click listener here, so a recycled row
            // keeps whatever it had before.
            switch (newsList.get(position).getType()){
                case 1:
                    hodler.other_icon.setImageResource(R.mipmap.office_icon);
                    hodler. ll_system.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The "system" extra is true for type 1 and false for type 2, which
                            // otherwise open the same activity.
                            context.startActivity(new Intent(context, TaoTieMessageActivity.class).putExtra("system",true));

                        }
                    });
                    break;
                case 2:
                    hodler.other_icon.setImageResource(R.mipmap.touxiang);
                    hodler. ll_system.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, TaoTieMessageActivity.class).putExtra("system",false));
                        }
                    });
                    break;
                case 3:
                    hodler.other_icon.setImageResource(R.mipmap.public_icon);
                    hodler.  ll_system.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 3 opens WebActivity instead, with extra "type" set to 4.
                            context.startActivity(new Intent(context, WebActivity.class).putExtra("type",4));
                        }
                    });
                    break;
            }
            hodler. tv_tip.setText(newsList.get(position).getTip());
            hodler. tv_title.setText(newsList.get(position).getTitle());

            // Type 3 rows hide the time. Every other row shows it again, undoing a hide left over
            // from recycling.
            if(newsList.get(position).getType()==3){
                hodler. tv_time.setVisibility(View.GONE);
            }else{
                hodler. tv_time.setVisibility(View.VISIBLE);
                hodler. tv_time.setText(newsList.get(position). getTime());
            }

            // Unread badge: a count of 3 shows "3", while 0 or less hides it.
            if(  newsList.get(position).getNewCount()>0){

                hodler.   tv_count.setVisibility(View.VISIBLE);
                hodler.   tv_count.setText(String.valueOf(newsList.get(position).getNewCount()));
            }else{
                hodler.   tv_count.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is the view type, so a bean with type 0 gets the header layout.
        return newsList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public class viewHodler extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @Nullable
        @BindView(R.id.tv_comment)
       TextView tvComment;
        @Nullable
        @BindView(R.id.tv_like)
        TextView tvLike;
        @Nullable
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @Nullable
        @BindView(R.id.tv_count)
        TextView tv_count;
        @Nullable
        @BindView(R.id.ll_like)
       LinearLayout llLike;
        @Nullable
        @BindView(R.id.ll_fans)
        LinearLayout llFans;
        @Nullable
        @BindView(R.id.ll_comment)
       LinearLayout llComment;
        @Nullable
        @BindView(R.id.ll_system)
        LinearLayout ll_system;
        @Nullable
        @BindView(R.id.tv_like_news_count)
        TextView tvLikeNewsCount;
        @Nullable
        @BindView(R.id.tv_fans_news_count)
        TextView tvFansNewsCount;
        @Nullable
        @BindView(R.id.tv_comment_news_count)
        TextView tvCommentNewsCount;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_system_news_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.iv_other_icon)
       ImageView other_icon;

        public viewHodler(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which does optional
            // lookups by id.
            ButterKnife.bind(this, itemView);

        }
    }
}
