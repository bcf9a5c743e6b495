/*
 * Lists replies to help requests in a RecyclerView, one row per MyReplyHelpBean.ResultBean,
 * showing the replier's avatar and name, a video thumbnail, a time and the reply text. The public
 * setters can replace the backing list, clear it to null or append to it, and each one refreshes
 * the whole list with notifyDataSetChanged. getItemCount treats a null list as empty. Tapping a
 * row's title area loads that reply's video through SpokenBackend, stores it and opens
 * SeekBarVideoActivity on it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHodler> {
    private Context context;
    private ArrayList<MyReplyHelpBean.ResultBean> allHelp;

    public HelpAdapter(Context context, ArrayList<MyReplyHelpBean.ResultBean> allHelp) {
        this.context = context;
        this.allHelp = allHelp;
    }

    /**
     * Appends rather than replaces, first creating a fresh list when clearAll left the field null.
     * The passed list itself must not be null.
     */
    public void setData(ArrayList<MyReplyHelpBean.ResultBean> allHelp) {
        if (this.allHelp == null) {
            this.allHelp = new ArrayList<>();
        }
        this.allHelp.addAll(allHelp);
        notifyDataSetChanged();
    }

    /**
     * Drops the list reference instead of emptying the list, so the caller's list is untouched;
     * getItemCount then returns 0.
     */
    public void clearAll() {
        this.allHelp = null;
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's own list reference, so later changes to that list appear after the next
     * notify.
     */
    public void uploadDate(ArrayList<MyReplyHelpBean.ResultBean> allHelp) {
        this.allHelp = allHelp;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_news, parent, false);
        return new ViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler hodler, final int position) {
        // A null row is shown empty and has no click handler.
        if (allHelp.get(position) != null) {
            GlideUtil.displayImg(context, hodler.tv_help_user_icon, Config.DOWNLOAD_BASE_URL + allHelp.get(position).getUser_image(), R.drawable.default_head);
            hodler.tv_help_user_name.setText(allHelp.get(position).getUser_nikename());
            Glide.with(context).load(Config.DOWNLOAD_BASE_URL + allHelp.get(position).getVideo_img()).into(hodler.iv_help_video_icon);

            // create_time is multiplied by the long literal 1000l, so the product is a long and
            // cannot overflow int. For example, 1500 becomes 1,500,000 before DateUtil.showTimeNew
            // formats it.
            hodler.tv_help_news_time.setText(DateUtil.showTimeNew(context, allHelp.get(position).getCreate_time() * 1000l));
            hodler.tv_help_context.setText(allHelp.get(position).getAssist_content());
        } else {
            // Pending Glide requests are cleared before the reset, so an image load started for
            // the row's previous item cannot land in this recycled view.
            Glide.with(context).clear(hodler.tv_help_user_icon);
            hodler.tv_help_user_icon.setImageResource(R.drawable.default_head);
            hodler.tv_help_user_name.setText("");
            Glide.with(context).clear(hodler.iv_help_video_icon);
            hodler.tv_help_news_time.setText("");
            hodler.tv_help_context.setText("");
            // The listener is removed so a recycled row does not open the previous item's video.
            hodler.ll_help_title.setOnClickListener(null);
            return;
        }
        hodler.ll_help_title.setOnClickListener(view -> {
            UserVideoMsgBean model = new UserVideoMsgBean();
            model.setVideo_id(allHelp.get(position).getVideo_id());
            // The row's video name goes into the model's user id, which becomes the first argument
            // to getVideo below.
            model.setUser_id(allHelp.get(position).getVideo_name());
            model.setVideo_img(allHelp.get(position).getVideo_img());
            SpokenBackend.getInstance().getVideo(model.getUser_id(), model.getVideo_id(),
                    result -> {
                        // An empty result opens nothing; otherwise only the first entity is kept.
                        if (result.data.result.size() == 0) {
                            return;
                        }
                        List<VideoEntity> list = new ArrayList<>();
                        list.add(result.data.result.get(0));
                        // The one-item list is saved under ACCOUNT and video_list before
                        // SeekBarVideoActivity starts at index 0, so the list is stored before the
                        // player opens.
                        SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, "video_list", list);
                        SeekBarVideoActivity.startSeekBarVideoActivity(context, 0);
                    });

        });
    }

    @Override
    public int getItemCount() {
        // A null list, whether after clearAll or from a null constructor argument, counts as zero
        // rows.
        if (allHelp == null || allHelp.size() == 0) {
            return 0;
        }
        return allHelp.size();
    }


    public class ViewHodler extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_help_user_icon)
        RoundImageView tv_help_user_icon;
        @Nullable
        @BindView(R.id.tv_help_user_name)
        TextView tv_help_user_name;
        @Nullable
        @BindView(R.id.tv_help_news_time)
        TextView  tv_help_news_time;

        @Nullable
        @BindView(R.id.tv_help_context)
        TextView tv_help_context;
        @Nullable
        @BindView(R.id.iv_help_video_icon)
        ImageView iv_help_video_icon;

        @Nullable
        @BindView(R.id.ll_help_title)
        LinearLayout ll_help_title;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
