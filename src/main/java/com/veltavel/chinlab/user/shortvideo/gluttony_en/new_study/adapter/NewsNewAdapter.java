/*
 * Fills the rows of a news list, where each NewsAdapterBean's type decides both the layout and the
 * bind logic. Type 0 is a top row of like, comment, fans and @ counters, 4 a help-summary title, 5
 * the newest help request, 6 a push-permission prompt, and any other type a message row.
 * getItemViewType returns the bean type unchanged, so onCreateViewHolder and onBindViewHolder must
 * agree on these codes. The row list is the adapter's own copy: setData replaces it, setHelpDate
 * patches it in place, and each is followed by a full refresh. A click either opens an activity,
 * reports a code through mCallback or onClosePush, or tells the server that help messages were
 * viewed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NotificationManagerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AllHelpActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TaoTieMessageNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.WebNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnClosePush;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewsAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

public class NewsNewAdapter extends RecyclerView.Adapter<NewsNewAdapter.viewHodler> {

    /**
     * Every activity start, image load and server request made from a row uses this context, not
     * the parent view's context.
     */
    private Context context;
    /**
     * This is the adapter's own list. The constructor and setData copy entries into it, so later
     * adds or removes on a caller's list don't show here. The beans themselves are shared, and
     * setHelpDate edits them.
     */
    private List<NewsAdapterBean> dateList = new ArrayList<>();

    /**
     * This is one flag for the whole adapter, not one per row. Each type-4 bind recomputes it from
     * that row's help items, and the type-4 click clears it.
     */
    private boolean isNew = false;

    /**
     * Told when the user closes the push-permission row, after PublicResource's flag has been set.
     */
    private OnClosePush onClosePush;

    /**
     * Receives a code from the top row's clickable areas: 1 for like, 2 for comment, 3 for fans, 5
     * for the @ entry.
     */
    @NonNull
    private Callback<Integer> mCallback;

    public NewsNewAdapter(Context context, List<NewsAdapterBean> dateList, OnClosePush onClosePush, @NonNull Callback<Integer> mCallback) {
        this.context = new WeakReference<>(context).get();
        this.dateList.addAll(dateList);
        this.onClosePush = onClosePush;
        this.mCallback = mCallback;
    }

    /**
     * Picks the layout from the view type, which is the bean type. Types 1, 2, 3 and any unknown
     * code share the generic message layout. The holder class is the same in every case, and
     * fields absent from the chosen layout stay null.
     */
    @NonNull
    @Override
    public viewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (i == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_fragment_new_top, viewGroup, false);
        } else if (i == 4) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help_news_title, viewGroup, false);
        } else if (i == 5) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help_news, viewGroup, false);
        } else if (i == 6) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_push_permission, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_new_fragment, viewGroup, false);
        }
        return new viewHodler(view);
    }

    /**
     * 用于加载数据
     */
    public void setHelpDate(NewsAdapterBean bean, int size, ArrayList<MyReplyHelpBean.ResultBean> allHelpBean) {
        // A null bean means there is no help data: every type-5 row is removed, and each type-4
        // row gets a zero count and a null list. Otherwise every type-5 row takes the bean's help
        // item, and every type-4 row takes size as its count and allHelpBean as its list. Rows of
        // other types are untouched.
        if (bean == null) {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 5) {
                    // Stepping i back after a removal keeps the element that slid into slot i from
                    // being skipped. With types [0, 5, 5, 4], removing index 1 moves the second 5
                    // to index 1, and i-- makes the loop check it next.
                    dateList.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 4) {
                    // The count and the list are reset together, so the title reads 0 and the new
                    // badge is hidden on the next bind.
                    dateList.get(i).getTopBean().setGetHelp(0);
                    dateList.get(i).setAllHelpBean(null);
                }
            }
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 5) {
                    dateList.get(i).setHelpBean(bean.getHelpBean());
                }
                if (dateList.get(i).getType() == 4) {
                    // size is stored as given and not taken from allHelpBean, so the shown count
                    // can differ from the list length.
                    dateList.get(i).getTopBean().setGetHelp(size);
                    dateList.get(i).setAllHelpBean(allHelpBean);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the row's bean type, using the same codes as onCreateViewHolder, so each
     * branch touches only views its layout holds. The click listeners set here capture the
     * position i and read the list again when a click happens.
     */
    @Override
    public void onBindViewHolder(@NonNull viewHodler viewHodler, int i) {
        if (dateList.get(i).getType() == 4) {
            // For example, a getHelp value of 3 shows "查看全部3条求助".
            viewHodler.tv_help_count_tv.setText("查看全部" + dateList.get(i).getTopBean().getGetHelp() + "条求助");
            //判断是否显示新标志
            isNew = false;
            // The badge shows when at least one item in this row's help list has is_new set. A
            // null or empty list leaves it hidden.
            if (dateList.get(i).getAllHelpBean() != null && dateList.get(i).getAllHelpBean().size() > 0) {
                for (int j = 0; j < dateList.get(i).getAllHelpBean().size(); j++) {
                    if (dateList.get(i).getAllHelpBean().get(j).isIs_new()) {
                        isNew = true;
                        break;
                    }
                }
            }
            if (isNew) {
                viewHodler.tv_help_count.setVisibility(View.VISIBLE);
            } else {
                viewHodler.tv_help_count.setVisibility(View.GONE);
            }

            viewHodler.rl_help_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The whole help list goes to AllHelpActivity as a Serializable under "data",
                    // inside a bundle stored under "bundle".
                    Intent intent = new Intent(context, AllHelpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dateList.get(i).getAllHelpBean());
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);

                    //通知后台该全部求助消息已读
                    assistMsgWatchTime();

                    // All items are marked old and the list refreshed only when the badge was on,
                    // so the badge is gone when the user returns. The server report above is sent
                    // on every click either way.
                    if (isNew && dateList.get(i).getAllHelpBean() != null && dateList.get(i).getAllHelpBean().size() > 0) {
                        //查看后将该数据改为旧数据
                        for (int j = 0; j < dateList.get(i).getAllHelpBean().size(); j++) {
                            dateList.get(i).getAllHelpBean().get(j).setIs_new(false);
                        }
                        isNew = false;
                        notifyDataSetChanged();
                    }
                }
            });
        } else if (dateList.get(i).getType() == 6) {
            viewHodler.ivClosePush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The flag is set before onClosePush runs, so the listener can already read
                    // it.
                    PublicResource.getInstance().setIsNoShowNewsQuan(true);
                    onClosePush.onClose();
                }
            });

            viewHodler.ivOpenPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Hands off to NotificationManagerUtils.toSetting with the adapter's context.
                    // This click does not change the row itself.
                    NotificationManagerUtils manager = new NotificationManagerUtils(context);
                    manager.toSetting();
                }
            });
        } else if (dateList.get(i).getType() == 5) {      //设置最新一条求助消息的数据
            // Without a help bean, the views keep whatever they showed before, but the click
            // listener below is still set.
            if (dateList.get(i).getHelpBean() != null) {
                // Image paths from the bean are joined to Config.DOWNLOAD_BASE_URL by plain string
                // concatenation. default_head is the avatar placeholder.
                GlideUtil.displayImg(context, viewHodler.tv_help_user_icon, Config.DOWNLOAD_BASE_URL + dateList.get(i).getHelpBean().getUser_image(), R.drawable.default_head);
                viewHodler.tv_help_user_name.setText(dateList.get(i).getHelpBean().getUser_nikename());
                Glide.with(context).load(Config.DOWNLOAD_BASE_URL + dateList.get(i).getHelpBean().getVideo_img()).into(viewHodler.iv_help_video_icon);
                // The L suffix makes the product a long, so a value such as 1,700,000,000 scales
                // to 1,700,000,000,000 without int overflow before it reaches showTimeNew.
                viewHodler.tv_help_news_time.setText(DateUtil.showTimeNew(context, dateList.get(i).getHelpBean().getCreate_time() * 1000L));
                viewHodler.tv_help_context.setText(dateList.get(i).getHelpBean().getAssist_content());
            }

            viewHodler.ll_help_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (dateList.get(i).getHelpBean() != null) {
                        // Only the video id, the value from getVideo_name (stored as the user id)
                        // and the image are copied. The first two are what getVideo receives.
                        UserVideoMsgBean videoMsgBean = new UserVideoMsgBean();
                        videoMsgBean.setVideo_id(dateList.get(i).getHelpBean().getVideo_id());
                        videoMsgBean.setUser_id(dateList.get(i).getHelpBean().getVideo_name());
                        videoMsgBean.setVideo_img(dateList.get(i).getHelpBean().getVideo_img());
                        // assistMsgWatchTime is called after getVideo returns, not from inside
                        // this lambda.
                        SpokenBackend.getInstance().getVideo(videoMsgBean.getUser_id(), videoMsgBean.getVideo_id(), result -> {
                            // An empty result ends the click silently; otherwise only the first
                            // entity is kept.
                            if (result.data.result.size() == 0) {
                                return;
                            }
                            List<VideoEntity> entities = new ArrayList<VideoEntity>();
                            entities.add(result.data.result.get(0));
                            // The one-item list is saved under ACCOUNT and "video_list", and then
                            // SeekBarVideoActivity is started at index 0.
                            SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, "video_list", entities);
                            SeekBarVideoActivity.startSeekBarVideoActivity(context, 0);
                        });

                        //通知后台该全部求助消息已读
                        assistMsgWatchTime();
                    }
                }
            });

        } else if (dateList.get(i).getType() == 0) {
            // Each counter badge follows one rule: hidden at zero or below, otherwise shown with
            // the text DateUtil.getMessageCount makes from the count.
            if (dateList.get(i).getTopBean().getGetFans() > 0) {
                viewHodler.tvFansNewsCount.setVisibility(View.VISIBLE);
                viewHodler.tvFansNewsCount.setText(DateUtil.getMessageCount(dateList.get(i).getTopBean().getGetFans()));
            } else {
                viewHodler.tvFansNewsCount.setVisibility(View.GONE);
            }

            // The first number passed to BaseOnClickListener differs per area (120 comment, 119
            // like, 121 fans, 123 and 122 for message rows). The adapter only decides which code
            // mCallback gets.
            viewHodler.llComment.setOnClickListener(new BaseOnClickListener(120, 26, context, new BaseInterface() {
                @Override
                public void onClick(int thisPost) {
                    mCallback.callback(2);
                }
            }));

            viewHodler.llLike.setOnClickListener(new BaseOnClickListener(119, 26, context, new BaseInterface() {
                @Override
                public void onClick(int thisPost) {
                    mCallback.callback(1);
                }
            }));

            viewHodler.llFans.setOnClickListener(new BaseOnClickListener(121, 26, context, new BaseInterface() {
                @Override
                public void onClick(int thisPost) {
                    mCallback.callback(3);

                }
            }));

            // The @ area uses a plain listener with Tracker.onClick instead of
            // BaseOnClickListener, and reports code 5.
            viewHodler.ll_aite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    mCallback.callback(5);
                }
            });


            if (dateList.get(i).getTopBean().getGetComment() > 0) {
                viewHodler.tvCommentNewsCount.setVisibility(View.VISIBLE);
                viewHodler.tvCommentNewsCount.setText(DateUtil.getMessageCount(dateList.get(i).getTopBean().getGetComment()));
            } else {
                viewHodler.tvCommentNewsCount.setVisibility(View.GONE);
            }


            if (dateList.get(i).getTopBean().getGetLike() > 0) {
                viewHodler.tvLikeNewsCount.setVisibility(View.VISIBLE);
                viewHodler.tvLikeNewsCount.setText(DateUtil.getMessageCount(dateList.get(i).getTopBean().getGetLike()));
            } else {
                viewHodler.tvLikeNewsCount.setVisibility(View.GONE);
            }

            if (dateList.get(i).getTopBean().getGetAit() > 0) {
                viewHodler.tv_aite_news_count.setVisibility(View.VISIBLE);
                viewHodler.tv_aite_news_count.setText(DateUtil.getMessageCount(dateList.get(i).getTopBean().getGetAit()));
            } else {
                viewHodler.tv_aite_news_count.setVisibility(View.GONE);
            }

        } else {
            // Types 1 and 2 both open TaoTieMessageNewActivity and differ only in the "system"
            // extra (true for 1, false for 2). Type 3 opens WebNewActivity with type 4. Any other
            // type sets no icon and no listener.
            switch (dateList.get(i).getType()) {
                case 1:
                    viewHodler.other_icon.setImageResource(R.drawable.ic_launcher_round);
                    viewHodler.ll_system.setOnClickListener(new BaseOnClickListener(123, 26, context, new BaseInterface() {
                        @Override
                        public void onClick(int thisPost) {
                            context.startActivity(new Intent(context, TaoTieMessageNewActivity.class).putExtra("system", true));
                        }
                    }));
                    break;
                case 2:
                    viewHodler.other_icon.setImageResource(R.drawable.touxiang_new);
                    viewHodler.ll_system.setOnClickListener(new BaseOnClickListener(122, 26, context, new BaseInterface() {
                        @Override
                        public void onClick(int thisPost) {
                            context.startActivity(new Intent(context, TaoTieMessageNewActivity.class).putExtra("system", false));
                        }
                    }));
                    break;
                case 3:
                    viewHodler.other_icon.setImageResource(R.drawable.ic_launcher_round);
                    viewHodler.ll_system.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tracker.onClick(view);
                            context.startActivity(new Intent(context, WebNewActivity.class).putExtra("type", 4));
                        }
                    });
                    break;
            }


            // A null or empty tip or title leaves the view's current text in place instead of
            // clearing it.
            if (dateList.get(i).getTip() != null && !dateList.get(i).getTip().isEmpty()) {
                viewHodler.tv_tip.setText(dateList.get(i).getTip());
            }


            if (dateList.get(i).getTitle() != null && !dateList.get(i).getTitle().isEmpty()) {
                viewHodler.tv_title.setText(dateList.get(i).getTitle());
            }

            // Type 3 rows hide the time; every other type shows getTime as given.
            if (dateList.get(i).getType() == 3) {
                viewHodler.tv_time.setVisibility(View.GONE);
            } else {
                viewHodler.tv_time.setVisibility(View.VISIBLE);
                viewHodler.tv_time.setText(dateList.get(i).getTime());
            }

            // Unlike the top row, this count is shown as a plain number without getMessageCount
            // formatting, so 7 becomes "7".
            if (dateList.get(i).getNewCount() > 0) {
                viewHodler.tv_count.setVisibility(View.VISIBLE);
                viewHodler.tv_count.setText(String.valueOf(dateList.get(i).getNewCount()));
            } else {
                viewHodler.tv_count.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 用于查看求助消息后通知服务器该条消息已读
     */
    private void assistMsgWatchTime() {
        // Sends the current user id from PublicResource. A state of 0 only writes a log line and
        // failures are ignored, so no caller learns the outcome.
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.assistMsgWatchTime(PublicResource.getInstance().getUserId()), new HttpCallBack<List<AccountBean>>(context) {
            @Override
            protected void onSuccess(BaseResult<List<AccountBean>> result) {
                if (result.getState() == 0) {
                    Logs.e("通知后台更新查看互助消息成功");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, BaseResult<List<AccountBean>> result) {
            }
        });
    }

    /**
     * The bean type is the view type, so RecyclerView reuses holders only between rows of the same
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return dateList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }


    /**
     * Replaces every row, including any help rows that setHelpDate patched, and redraws the whole
     * list.
     */
    public void setData(List<NewsAdapterBean> list) {
        dateList.clear();
        dateList.addAll(list);
        notifyDataSetChanged();
    }


    public class viewHodler extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_other_icon)
        ImageView other_icon;

        @Nullable
        @BindView(R.id.tv_like)
        TextView tvLike;

        @Nullable
        @BindView(R.id.tv_tip)
        TextView tv_tip;

        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;

        @Nullable
        @BindView(R.id.tv_count)
        TextView tv_count;

        @Nullable
        @BindView(R.id.tv_system_news_time)
        TextView tv_time;

        @Nullable
        @BindView(R.id.ll_like)
        LinearLayout llLike;

        @Nullable
        @BindView(R.id.ll_system)
        LinearLayout ll_system;

        @Nullable
        @BindView(R.id.tv_like_news_count)
        TextView tvLikeNewsCount;

        @Nullable
        @BindView(R.id.tv_fans)
        TextView tvFans;

        @Nullable
        @BindView(R.id.ll_fans)
        LinearLayout llFans;

        @Nullable
        @BindView(R.id.tv_fans_news_count)
        TextView tvFansNewsCount;

        @Nullable
        @BindView(R.id.tv_comment)
        TextView tvComment;

        @Nullable
        @BindView(R.id.ll_comment)
        LinearLayout llComment;

        @Nullable
        @BindView(R.id.tv_comment_news_count)
        TextView tvCommentNewsCount;

        @Nullable
        @BindView(R.id.tv_help_count)
        TextView tv_help_count;

        @BindView(R.id.tv_help_user_icon)
        @Nullable
        RoundImageView tv_help_user_icon;

        @Nullable
        @BindView(R.id.tv_help_user_name)
        TextView tv_help_user_name;

        @Nullable
        @BindView(R.id.iv_help_video_icon)
        ImageView iv_help_video_icon;

        @Nullable
        @BindView(R.id.tv_help_news_time)
        TextView tv_help_news_time;

        @BindView(R.id.tv_help_context)
        @Nullable
        TextView tv_help_context;

        @Nullable
        @BindView(R.id.rl_help_title)
        RelativeLayout rl_help_title;

        @BindView(R.id.ll_aite)
        @Nullable
        LinearLayout ll_aite;

        @BindView(R.id.ll_help_title)
        @Nullable
        LinearLayout ll_help_title;

        @Nullable
        @BindView(R.id.tv_aite_news_count)
        TextView tv_aite_news_count;

        @Nullable
        @BindView(R.id.tv_help_count_tv)
        TextView tv_help_count_tv;


        @BindView(R.id.iv_open_push)
        @Nullable
        ImageView ivOpenPush;

        @BindView(R.id.iv_close_push)
        @Nullable
        ImageView ivClosePush;

        public viewHodler(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields once per inflated view, before any
            // onBindViewHolder call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
