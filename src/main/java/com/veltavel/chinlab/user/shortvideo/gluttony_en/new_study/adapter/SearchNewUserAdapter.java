/*
 * Shows user search results in a RecyclerView. Each row has an avatar, a nickname with every
 * case-insensitive match of the search key coloured, and a follow button whose look comes from the
 * user's is_follow code. Rows whose view_type is 2 show an empty-result layout instead. Tapping
 * follow sends a follow or unfollow request through RetrofitClient when a user id is stored, and
 * opens the login screen otherwise; a reply with state 0 posts EventBus messages carrying the new
 * relation. Tapping the row opens the user's page in MineActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchNewUserAdapter extends RecyclerView.Adapter<SearchNewUserAdapter.ViewHodler> {
    /**
     * The adapter's own copy of the results. The constructor and setResultBean copy into it, so
     * later changes to the caller's list are not seen.
     */
    private List<NewSearchUserBean.ResultBean> resultBean = new ArrayList<>();
    private Context context;
    /**
     * The search text coloured in nicknames. setResultBean replaces it together with the rows.
     */
    private String key;
    /**
     * Holds the follow action, "1" to follow or "2" to unfollow, shared across attention calls; each
     * callback reads its own copy taken when its request is sent.
     */
    private String s = "";

    public SearchNewUserAdapter(Context context, String k, List<NewSearchUserBean.ResultBean> lis) {
        this.context = context;
        this.key = k;
        resultBean.addAll(lis);
    }

    /**
     * Replaces the key, then clears and refills the owned list before one full redraw, so key and
     * rows always change together.
     */
    public void setResultBean(List<NewSearchUserBean.ResultBean> resultBean, String k) {
        this.key = k;
        this.resultBean.clear();
        this.resultBean.addAll(resultBean);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        setHasStableIds(true);
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_user_new, viewGroup, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler viewHodler, final int i) {
        //区分空布局
        if (resultBean.get(i).getView_type() == 2) {
            // view_type 2 marks an empty-result row. Only the null-user layout shows, and nothing
            // else is bound, so listeners set by an earlier binding of this holder stay attached.
            viewHodler.rl_user.setVisibility(View.GONE);
            viewHodler.rl_null_user.setVisibility(View.VISIBLE);
        } else {
            viewHodler.rl_user.setVisibility(View.VISIBLE);
            viewHodler.rl_null_user.setVisibility(View.GONE);
            // ivCon is null when the layout has no iv_con view. Only user_type 1 makes the icon
            // visible.
            if (viewHodler.ivCon != null) {
                if (resultBean.get(i).getUser_type() != 1) {
                    viewHodler.ivCon.setVisibility(View.GONE);
                } else {
                    viewHodler.ivCon.setVisibility(View.VISIBLE);
                }
            }

            GlideUtil.displayImg(context, viewHodler.icon,
                    Config.DOWNLOAD_BASE_URL + resultBean.get(i).getUser_image() + "?imageView2/0/h/90",
                    R.drawable.default_head);

            // Hides the follow button on the signed-in user's own row by comparing the stored user
            // id with the row's id. getUserId must not return null here, since equals is called on
            // it.
            if (PublicResource.getInstance().getUserId().equals(resultBean.get(i).getUser_id())) {
                viewHodler.guanxi.setVisibility(View.GONE);
            } else {
                viewHodler.guanxi.setVisibility(View.VISIBLE);
                // is_follow values: 0, 2 and 4 show the follow button, 1 shows followed, and 3 first
                // sets mutual follow and is then overwritten to look the same as 1. Other values
                // keep whatever the recycled view last showed.
                switch (resultBean.get(i).getIs_follow() + "") {
                    case "0":      //未关注
                    case "2":
                    case "4":
                        viewHodler.guanxi.setText("+ " +"关注");
                        viewHodler.guanxi.setTextColor(context.getResources().getColor(R.color.color_fb4919));
                        viewHodler.guanxi.setBackgroundResource(R.drawable.btn_attention_user);
                        break;
                    case "1":    //已关注
                        viewHodler.guanxi.setText(R.string.has_attention);
                        viewHodler.guanxi.setBackgroundResource(R.drawable.btn_attention_circle);
                        viewHodler.guanxi.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
                        break;
                    case "3":	//互相关注
                        viewHodler.guanxi.setText(R.string.attention_each);
                        viewHodler.guanxi.setBackgroundResource(R.drawable.btn_attention_circle);
                        viewHodler.guanxi.setTextColor(context.getResources().getColor(R.color.color_61656d_45));

                        viewHodler.guanxi.setText(R.string.has_attention);
                        viewHodler.guanxi.setBackgroundResource(R.drawable.btn_attention_circle);
                        viewHodler.guanxi.setTextColor(context.getResources().getColor(R.color.color_61656d_45));
                        break;
                }
            }

            if (resultBean.get(i).getUser_nikename() != null) {
                // This local s shadows the follow-action field of the same name; inside this block
                // it is the nickname with an "@ " prefix.
                String s = "@ " + resultBean.get(i).getUser_nikename();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                int index = -1;
                // Colours each case-insensitive match of the key, searching again from one past
                // the previous match until the last match is passed. For nickname "Anna" and key
                // "a", s is "@ Anna" and the last match is at 5. The first search from -1 finds 2
                // and colours 2..3, the next search from 3 finds 5 and colours 5..6, and index 6
                // ends the loop. With no match, lastIndexOf gives -1 and the loop never runs.
                while (index < s.toLowerCase().lastIndexOf(key.toLowerCase())) {
                    index = s.toLowerCase().indexOf(key.toLowerCase(), index);
                    if (index == -1)
                        return;
                    spannableStringBuilder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffbd1f)),
                            index,
                            index + key.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index++;
                }

                viewHodler.name.setText(spannableStringBuilder);
            } else {
                // Clears the name so a recycled row does not keep the previous user's nickname.
                viewHodler.name.setText("");
            }

            // 关注
            viewHodler.guanxi.setOnClickListener(new BaseOnClickListener(25, 38, context, new BaseInterface() {

                @Override
                public void onClick(int position) {
                    // An empty stored user id means no one is signed in, so the tap opens the
                    // login screen instead of sending a request.
                    if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                        context.startActivity(new Intent(context, LoginFirstActivity.class));
                    } else {
                        // Passes the bind-time index i; attention reads that row's is_follow again
                        // to pick the action.
                        attention(resultBean.get(i).getUser_id(), i);
                    }
                }
            }));

            //进入主页
            viewHodler.rl_back.setOnClickListener(new BaseOnClickListener(24, 38, context, new BaseInterface() {

                @Override
                public void onClick(int position) {
                    // Any exception from starting MineActivity is printed and swallowed, so the
                    // tap then does nothing visible.
                    try {
                        context.startActivity(new Intent(
                                context,
                                MineActivity.class
                        ).putExtra("user_id", resultBean.get(i).getUser_id()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * Chooses follow ("1") when is_follow is 0, 2 or 4, and unfollow ("2") otherwise, then asks the
     * server.
     */
    private void attention(String userId, int i) {
        if (resultBean.get(i).getIs_follow() == 0 || resultBean.get(i).getIs_follow() == 2
                || resultBean.get(i).getIs_follow() == 4) {
            s = "1";
        } else {
            s = "2";
        }
        final String action = s;
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), userId, s), new HttpCallBack<VideoListBean>(context) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> t) {
                // Only state 0 counts as success; any other state is ignored without a message.
                // The adapter's own row is not changed here. The new relation leaves only through
                // the bus messages.
                if (t.getState() == 0) {
                    if (action.equals("1")) {
                        // Maps the old is_follow to the new value after a follow: 0 or 4 becomes
                        // 1, and 2 becomes 3. For example, a row at 2 posts RelationBean(3, its
                        // id); any other old value posts 0.
                        NewSearchUserBean.ResultBean resultBean1 = SearchNewUserAdapter.this.resultBean.get(i);
                        int guanzhu = 0;

                        if (resultBean1.getIs_follow() == 0) {
                            guanzhu = 1;
                        }
                        if (resultBean1.getIs_follow() == 4) {
                            guanzhu = 1;
                        }
                        if (resultBean1.getIs_follow() == 2) {
                            guanzhu = 3;
                        }
                        SnackBarUtils.showSuccess(context, R.string.add_attention_success);
                        EventBus.getDefault().post(new BusMessage(37, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(guanzhu, resultBean1.getUser_id())));
                    } else {
                        NewSearchUserBean.ResultBean resultBean1 = SearchNewUserAdapter.this.resultBean.get(i);
                        int guanzhu = 0;

                        // After an unfollow, 3 becomes 2 and every other old value posts 0. For
                        // example, a row at 1 posts RelationBean(0, its id).
                        if (resultBean1.getIs_follow() == 3) {
                            guanzhu = 2;
                        }
                        SnackBarUtils.showSuccess(context, R.string.cancel_attention_success);
                        EventBus.getDefault().post(new BusMessage(38, ""));
                        EventBus.getDefault().post(new BusMessage(39, new RelationBean(guanzhu, resultBean1.getUser_id())));
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, BaseResult t) {

            }
        });
    }

    @Override
    public int getItemCount() {
        if (resultBean == null)
            return 0;
        else
            return resultBean.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        RoundImageView icon;
        TextView name;
        TextView guanxi;
        RelativeLayout rl_back;
        RelativeLayout rl_user;
        RelativeLayout rl_null_user;
        ImageView ivCon;

        /**
         * Each view is looked up once per holder. An id missing from item_search_user_new leaves
         * its field null, and onBindViewHolder guards against that only for ivCon.
         */
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_user_icon);
            name = itemView.findViewById(R.id.tv_user_name);
            guanxi = itemView.findViewById(R.id.tv_guanxi);
            rl_back = itemView.findViewById(R.id.rl_back);
            rl_user = itemView.findViewById(R.id.rl_user);
            rl_null_user = itemView.findViewById(R.id.rl_null_user);
            ivCon = itemView.findViewById(R.id.iv_con);
        }
    }
}
