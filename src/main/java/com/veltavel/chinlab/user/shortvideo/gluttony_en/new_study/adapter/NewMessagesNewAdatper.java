/*
 * Shows a RecyclerView list of messages such as likes, thanks and comments, and routes taps on
 * them. getItemViewType picks one of two row layouts from each message's action and target type,
 * and onBindViewHolder fills the row, relying on that same type to know which views it holds.
 * setContentText turns a comment's media JSON into tappable audio icons. It shares now_position
 * with the tap handlers and the recorder's completion callback to track which row's recording is
 * playing. setData replaces the list and redraws, and row taps open a video screen either
 * directly, through the backend, or through the clickItemListener.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ClickableImageSpan;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ClickableMovementMethod;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyEllipsizeTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class NewMessagesNewAdatper extends RecyclerView.Adapter<NewMessagesNewAdatper.MyViewHolder> {

    private Activity activity;
    /**
     * Server "now" time as a string of seconds; it is compared with each message's create_time
     * when formatting the time label.
     */
    private String nowtime;
    private List<LikeCommentBean> messages = new ArrayList<>();
    private clickItemListener mClickItemListener;
    /**
     * Chooses list variants: 2 lets action 5 and 6 rows show ivHuzhu, and 5 prefixes the time
     * label with an @-mention note.
     */
    private int top_message_type;
    /**
     * Row whose audio is currently marked as playing, or -1 when none is.
     */
    private int now_position = -1;


    public NewMessagesNewAdatper(Activity activity, String nowtime, int top_message_type) {
        WeakReference<Activity> mActivity = new WeakReference<>(activity);
        this.activity = mActivity.get();
        this.nowtime = nowtime;
        this.top_message_type = top_message_type;
    }

    @Override
    public int getItemViewType(int position) {
        // Action "1" with target type "1" maps to type 2, and action "1" with any other target
        // type maps to type 1. Action "7" also maps to type 1, and every other action maps to type
        // 2. For example, action "3" yields 2.
        if (messages.get(position).getAction().equals("1")) { //赞
            if (messages.get(position).getTarget_type().equals("1")) {
                return 2;
            } else {
                return 1;
            }

        } else if (messages.get(position).getAction().equals("7")) {
            //感谢
            return 1;
        } else {
            return 2;
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        View inflate = null;
        // Type 1 inflates the simpler layout that holds tvContent; any other value inflates the
        // comment layout that holds ivImage and ivHuzhu.
        inflate = viewType == 1 ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_messages_new, viewGroup, false)
                : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_comment_messages_new, viewGroup, false);

        return new MyViewHolder(inflate);

    }

    /**
     * Here play means the icons are drawn with the play image, i.e. this row is idle. A false
     * value marks this row as the one playing by storing its position.
     */
    private void setContentText(String finalToString, TextView textView, String assist_content, boolean play, int position) {
        if (play == false) {
            now_position = position;
        }
        // assist_content is a JSON array of InputBean. Entries of type 1 become clickable icons
        // covering the characters from getStart to getEnd of the text.
        List<InputBean> d1 = new Gson().fromJson(assist_content, new TypeToken<List<InputBean>>() {}.getType());
        if (d1 != null && d1.size() != 0) {
            textView.setText(finalToString);
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(finalToString);

            for (int i = 0; i < d1.size(); i++) {
                if (d1.get(i).getType() == 1) {
                    String url = d1.get(i).getAudioPath();
                    // Each icon is drawn from its entry's string plus a play or pause image chosen
                    // by the play flag, and bounded to its own intrinsic size.
                    BitmapDrawable drawable = Util.createDrawble(activity, d1.get(i).getStr(), play ? R.drawable.icon_comment_play : R.drawable.icon_comment_pause);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // If an entry's start or end falls outside the text, setSpan throws. The
                    // exception is only printed, so that icon is skipped and the rest still
                    // render.
                    try {
                    span.setSpan(new ClickableImageSpan(drawable) {
                        @Override
                        public void onClick(View widget) {
                            //判断是否在播
                            if (play) {
                                //更新之前的，不在播状态
                                if (now_position != -1) {
                                    // Redraws the row that was playing before, so its icon returns
                                    // to the play image; that rebind resets it because
                                    // onBindViewHolder always passes play=true.
                                    notifyItemChanged(now_position);
                                }
                                // The listener is replaced on every start, so only the latest row
                                // gets the completion callback. That callback clears now_position
                                // and redraws the row.
                                SimpleRecordUtil.getInstance(activity).setPlayCompleteListener(new PlayCompleteListener() {
                                    @Override
                                    public void playComplete() {
                                        now_position = -1;
                                        notifyItemChanged(position);
                                    }

                                });

                                // Redraws this row with pause icons and records it in now_position
                                // before playback starts.
                                setContentText(finalToString, textView, assist_content, false, position);
                                //更新自己
                                //播放录音
                                SimpleRecordUtil.getInstance(activity).stopPlayer();
                                // Stops any current playback before streaming the recording at the
                                // download base URL plus the entry's audio path.
                                SimpleRecordUtil.getInstance(activity).playNetUri(Config.DOWNLOAD_BASE_URL + url);
                            } else {
                                //正在播放时点击，更新状态
                                now_position = -1;
                                //停止播放
                                SimpleRecordUtil.getInstance(activity).stopPlayer();
                                // Tapping a pause icon stops playback and redraws with play icons.
                                // It leaves now_position at -1, so the completion callback has
                                // nothing stale to refresh.
                                setContentText(finalToString, textView, assist_content, true, position);

                            }

                        }
                    }, d1.get(i).getStart(), d1.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // Without this movement method, taps on the image spans would not reach their onClick
            // handlers.
            textView.setMovementMethod(ClickableMovementMethod.getInstance());
            textView.setText(span);
        } else {
            // A null or empty media array falls back to plain text with no icons.
            textView.setText(finalToString);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        LikeCommentBean likeCommentBean = messages.get(position);
        if (likeCommentBean.isIs_new()) {
            holder.viewRed.setVisibility(View.VISIBLE);
        } else {
            holder.viewRed.setVisibility(View.GONE);
        }
        // ivCon is bound as optional, so it is null-checked. When present, it shows only for
        // user_type 1.
        if (holder.ivCon != null) {
            if (likeCommentBean.getUser_type() != 1) {
                holder.ivCon.setVisibility(View.GONE);
            } else {
                holder.ivCon.setVisibility(View.VISIBLE);
            }
        }
        holder.tvNickName.setText(likeCommentBean.getSend_nikename());
        GlideUtil.displayImg(activity, holder.ivIcon, Config.DOWNLOAD_BASE_URL + likeCommentBean.getSend_image(), R.drawable.default_head);
        // The second argument is 27 for action "1" and 28 otherwise. A tap on the avatar opens
        // MineActivity for the sender's id.
        holder.ivIcon.setOnClickListener(new BaseOnClickListener(24, likeCommentBean.getAction().equals("1") ? 27 : 28, activity, new BaseInterface() {

            @Override
            public void onClick(int position) {
                activity.startActivity(new Intent(activity, MineActivity.class)
                        .putExtra("user_id", likeCommentBean.getSend_id()));
            }
        }));
        // The view type decides which views are used: type 1 rows fill tvContent, and other rows
        // use ivHuzhu, ivImage and the media-aware tvDesc.
        if (getItemViewType(position) == 1) {
            if (likeCommentBean.getAction().equals("7")) {
                holder.tvDesc.setText("感谢了你");
            } else {
                holder.tvDesc.setText(R.string.like_comment);
            }
            holder.tvContent.setText(likeCommentBean.getMessage_content());
        } else {
            if (top_message_type == 2) {
                if (likeCommentBean.getAction().equals("5") || likeCommentBean.getAction().equals("6")) {
                    holder.ivHuzhu.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHuzhu.setVisibility(View.GONE);
                }
            } else {
                holder.ivHuzhu.setVisibility(View.GONE);
            }

            if (likeCommentBean.getAction().equals("1")) {
                holder.tvDesc.setText(R.string.like_video);
            } else {

                //对文字进行操作
                if ((likeCommentBean.getMedia() != null) && !likeCommentBean.getMedia().isEmpty()) {
                    // Only non-like comment rows with media get audio icons. Passing play=true
                    // draws every icon idle, whatever now_position holds.
                    setContentText(likeCommentBean.getMessage_content(), holder.tvDesc, likeCommentBean.getMedia(), true, position);
                } else {
                    holder.tvDesc.setText(likeCommentBean.getMessage_content());
                }
            }


            if ((likeCommentBean.getMessage_image() == null) || likeCommentBean.getMessage_image().isEmpty()) {
                // The default path is written back into the bean, so the stored message keeps it
                // for later binds and for the intents that carry this bean.
                likeCommentBean.setMessage_image("avatar/audio_defult_back.png");
            }
            GlideUtil.displayImg(activity, holder.ivImage, Config.DOWNLOAD_BASE_URL + likeCommentBean.getMessage_image(), R.drawable
                    .video_default_small);
        }
        if (top_message_type == 5) {
            // Both times are strings of seconds. Appending "000" turns them into milliseconds
            // before parsing, e.g. "1000" becomes 1000000. A non-numeric value makes parseLong
            // throw.
            holder.tvTime.setText("在评论中@你  " + DateUtil.showTime(activity, Long.parseLong(likeCommentBean.getCreate_time() + "000"),
                    Long.valueOf(Long.parseLong(nowtime + "000"))));
        } else {
            holder.tvTime.setText(DateUtil.showTime(activity, Long.parseLong(likeCommentBean.getCreate_time() + "000"),
                    Long.valueOf(Long.parseLong(nowtime + "000"))));
        }


        holder.rlBack.setOnClickListener(new BaseOnClickListener(34, likeCommentBean.getAction().equals("1") ? 27 : 28, activity, new BaseInterface() {

            @Override
            public void onClick(int clickId) {
                // Clearing the new flag updates the shared list, and the full redraw hides the red
                // dot.
                if (likeCommentBean.isIs_new()) {
                    //消除小红点
                    likeCommentBean.setIs_new(false);
                    messages.set(position, likeCommentBean);
                    notifyDataSetChanged();

                }
                // Both branches first post a BusMessage with code 14, then choose a destination
                // from port_type. parseInt throws if port_type is not numeric.
                if (getItemViewType(position) == 1) {
                    EventBus.getDefault().post(new BusMessage(14, ""));
                    if (Integer.parseInt(likeCommentBean.getPort_type()) == 0) {
                    VideoDetailBean.ResultBean data = new VideoDetailBean.ResultBean();
                    data.setVideo_id(likeCommentBean.getVideo_id());
                    data.setUser_id(likeCommentBean.getVideo_user_id());
                    activity.startActivity(new Intent(activity, PlayerNewActivity.class)
                            .putExtra("likeCommentBean", likeCommentBean)
                            .putExtra("data", data)
                            .putExtra("show_comment", true));

                    } else if (Integer.parseInt(likeCommentBean.getPort_type()) == 2) {
                        UserVideoMsgBean userVideoMsgBean = new UserVideoMsgBean();
                        userVideoMsgBean.setVideo_id(likeCommentBean.getVideo_id());
                        userVideoMsgBean.setUser_id(likeCommentBean.getVideo_user_id());
                        SpokenBackend.getInstance().getVideo(userVideoMsgBean.getUser_id(),
                                userVideoMsgBean.getVideo_id(), result -> {
                                    if (result.data.result.size()== 0)
                                        return;
                                    ArrayList<VideoEntity> videoEntities = new ArrayList<>();
                                    videoEntities.add(result.data.result.get(0));
                                    SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT,
                                            "video_list", videoEntities);
                                    SeekBarVideoActivity.startSeekBarVideoActivity(BaseApplication.context,
                                            0);
                                });
                    }
                } else {

                    EventBus.getDefault().post(new BusMessage(14, ""));
                    if (Integer.parseInt(likeCommentBean.getPort_type()) == 0) {
                    VideoDetailBean.ResultBean data = new VideoDetailBean.ResultBean();
                    data.setVideo_id(likeCommentBean.getVideo_id());
                    data.setUser_id(likeCommentBean.getVideo_user_id());

                    // Same launch as type 1 rows, plus a "video_page" extra of "c".
                    activity.startActivity(new Intent(activity, PlayerNewActivity.class)
                            .putExtra("likeCommentBean", likeCommentBean)
                            .putExtra("data", data)
                            .putExtra("show_comment", true)
                            .putExtra("video_page", "c"));
                } else {

                        UserVideoMsgBean userVideoMsgBean = new UserVideoMsgBean();
                        userVideoMsgBean.setVideo_id(likeCommentBean.getVideo_id());
                        userVideoMsgBean.setUser_id(likeCommentBean.getVideo_user_id());
                        // Every port_type other than 0 on these rows is handed to the listener. It
                        // is used without a null check, so setClickItemListener must be called
                        // before such a row is tapped.
                        mClickItemListener.clickItem(userVideoMsgBean.getUser_id(),
                                userVideoMsgBean.getVideo_id());
                    }
                }


            }
        }));


    }


    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * The lint suppression covers Stream, which needs a newer Android API level than the app may
     * target.
     */
    @SuppressLint("NewApi")
    public void setData(List<LikeCommentBean> messages, String nowtime) {
        this.messages.clear();
        this.messages.addAll(messages);


        // The final list is a new distinct copy of the input, compared by LikeCommentBean equality
        // and keeping first occurrences in order. For example, [a, b, a] becomes [a, b].
        this.messages = messages.stream().distinct().collect(Collectors.toList());

        this.nowtime = nowtime;
        notifyDataSetChanged();
    }


    /**
     * Every field is nullable because the two row layouts do not share the same set of views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @Nullable
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @Nullable
        @BindView(R.id.tv_desc)
        MyEllipsizeTextView tvDesc;
        @Nullable
        @BindView(R.id.view_red)
        ImageView viewRed;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tvContent;
        @Nullable
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @Nullable
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @Nullable
        @BindView(R.id.iv_huzhu)
        ImageView ivHuzhu;
        @Nullable
        @BindView(R.id.iv_con)
        ImageView ivCon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            //ButterKnife初始化，必须要做这一步，不然空指针异常
            ButterKnife.bind(this, itemView);


        }
    }

    public void setClickItemListener(@NonNull clickItemListener mClickItemListener) {
        this.mClickItemListener = mClickItemListener;
    }

    /**
     * Receives the video owner's user id and the video id for tapped comment-layout rows whose
     * port_type is not 0.
     */
    public interface clickItemListener {
        void clickItem(String user_id, String video_id);
    }
}
