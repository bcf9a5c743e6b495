/*
 * Shows a list of user cards in a RecyclerView and lets the user follow or unfollow each one from
 * its row. onBindViewHolder fills the avatar, nickname and count line from the shared channelBeans
 * list, styles the relationship label from the user's relation code, and wires the taps: the card
 * opens MineActivity for that user, and the label calls changeRelation. changeRelation posts the
 * follow change to the server. When the server reports success, it restyles the label and writes
 * the new code back into channelBeans, so the next tap sends the opposite request.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FindAdapterTypeNew3 extends RecyclerView.Adapter<FindAdapterTypeNew3.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. changeRelation writes updated relation codes into these same
     * objects, so the caller sees the changes too.
     */
    private ArrayList<FindBean.UserInfoBean> channelBeans;

    public FindAdapterTypeNew3(Context context, ArrayList<FindBean.UserInfoBean> channelBeans) {
        this.context = context;
        this.channelBeans = channelBeans;
    }

    /**
     * Row holder whose five view fields ButterKnife fills in the constructor through the generated
     * binding class. The adapter reads the fields directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.round_image_view)
        RoundImageView roundImageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_relationship)
        TextView tvRelationship;
        @BindView(R.id.card_view)
        CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_item_con, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The avatar path is appended to Config.DOWNLOAD_BASE_URL, and default_head is the
        // placeholder image.
        GlideUtil.displayImg(context, holder.roundImageView, Config.DOWNLOAD_BASE_URL + channelBeans.get(position).getUser_image(), R.drawable.default_head);
        holder.tvName.setText(channelBeans.get(position).getUser_nikename());
        // fans_and_follow is filled with the passed video count first and the fans count second,
        // in that argument order.
        holder.tvDesc.setText(String.format(context.getResources().getString(R.string.fans_and_follow), channelBeans.get(position).getPass_video_num(), channelBeans.get(position).getUser_Fans_num()));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                context.startActivity(new Intent(context, MineActivity.class).putExtra("user_id", channelBeans.get(position).getUser_id()));
            }
        });
        // Relation codes: 0 and 2 show the "+ 关注" style, 1 shows has_attention, and 3 shows
        // attention_each.
        int user_per = channelBeans.get(position).getUser_per();
        // The user id tag lets an async follow response check that this view still shows the same
        // user before restyling it.
        holder.tvRelationship.setTag(channelBeans.get(position).getUser_id());
        if (user_per == 0 || user_per == 2) {
            holder.tvRelationship.setText("+ 关注");
            holder.tvRelationship.setBackgroundResource(R.drawable.attention_back);
            holder.tvRelationship.setTextColor(context.getResources().getColor(R.color.white));
        } else if (user_per == 1 || user_per == 3) {
            if (user_per == 3) {
                holder.tvRelationship.setText(R.string.attention_each);
            } else {
                holder.tvRelationship.setText(R.string.has_attention);
            }
            holder.tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
            holder.tvRelationship.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
        }
        holder.tvRelationship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The relation code is read from the model when the label is tapped, not when the
                // row was bound. After a successful change, the next tap therefore sends the
                // reverse request.
                changeRelation(channelBeans.get(position).getUser_id(), channelBeans.get(position).getUser_per(), holder.tvRelationship, position);
            }
        });
    }

    /**
     * 关注/取消关注
     *
     * @param user_id
     */
    private void changeRelation(String user_id, int user_per, TextView tvRelationship, int position) {
        // Codes 0 and 2 send state "1" (follow); every other code sends "2" (unfollow).
        String state;
        if (user_per == 0 || user_per == 2) {
            state = "1";
        } else {
            state = "2";
        }
        // The request carries the signed-in user's id from PublicResource, the target id and the
        // state. On failure only a log line is written, so the label and the model stay as they
        // were.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), user_id, state), new HttpCallBack(context) {
            @Override
            protected void onFailure(Throwable e, boolean flag, BaseResult result) {
                Logs.e("onFailure:comment_FollowUser");
            }

            @Override
            protected void onSuccess(BaseResult result) {
                // Only result state 0 changes anything; any other state leaves both the view and
                // the model untouched.
                if (result.getState() == 0) {
                    int user_per_new;
                    // Both sides go through String.valueOf, so a null tag becomes "null" instead
                    // of throwing. If the row was rebound to another user meanwhile, the view is
                    // left alone, but the model below is still updated.
                    boolean sameUser = tvRelationship != null && String.valueOf(user_id).equals(String.valueOf(tvRelationship.getTag()));
                    if (user_per == 0 || user_per == 2) {
                        // In the follow branch a null label ends here, before the model update.
                        // The unfollow branch has no such check and still writes the new code.
                        if (tvRelationship == null)
                            return;
                        // Follow transitions: 0 becomes 1 (has_attention) and 2 becomes 3
                        // (attention_each).
                        user_per_new = 1;
                        if (user_per == 0) {
                            if (sameUser) tvRelationship.setText(R.string.has_attention);
                        } else if (user_per == 2) {
                            if (sameUser) tvRelationship.setText(R.string.attention_each);
                            user_per_new = 3;
                        }
                        if (sameUser) {
                            tvRelationship.setBackgroundResource(R.drawable.btn_attention_circle);
                            tvRelationship.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
                        }
                    } else {
                        // Unfollow transitions: 1 becomes 0, and any other code, such as 3,
                        // becomes 2.
                        if (user_per == 1) {
                            user_per_new = 0;
                        } else {
                            user_per_new = 2;
                        }
                        if (sameUser) {
                            tvRelationship.setText("+ 关注");
                            tvRelationship.setBackgroundResource(R.drawable.attention_back);
                            tvRelationship.setTextColor(context.getResources().getColor(R.color.white));
                        }
                        // A BusMessage with code 38 and empty text goes to EventBus subscribers
                        // only on unfollow; a follow posts nothing.
                        EventBus.getDefault().post(new BusMessage(38, ""));

                        SnackBarUtils.showSuccess(context, R.string.cancel_attention_success);
                    }
                    // Writes into the item at the position captured when the row was bound.
                    channelBeans.get(position).setUser_per(user_per_new);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so channelBeans must not be null.
        return channelBeans.size();
    }
}
