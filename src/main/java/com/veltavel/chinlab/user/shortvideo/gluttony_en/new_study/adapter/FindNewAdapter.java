/*
 * Feeds a RecyclerView of mixed discovery rows, where each FindBean's type picks both the item
 * layout and how the row is filled. getItemViewType returns that type, onCreateViewHolder turns it
 * into one of four layouts, and onBindViewHolder branches on it again to fill tiles, a user card,
 * a playlist card or a nested horizontal list. Taps on video tiles share one pattern: post an
 * EventBus message, put the full video list into the DataHolder singleton, then start
 * UserWorksActivity with the tapped index. The adapter keeps its own copy of the rows, and setData
 * or setRefreshData replace that copy and redraw everything.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.UserWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds rows in its own list, and uses the context for image loading, activity starts and the
 * nested lists' adapters and layout managers.
 */
public class FindNewAdapter extends RecyclerView.Adapter<FindNewAdapter.MyViewHolder> {

    /**
     * Filled only through addAll, in the constructor and both set methods, so the caller's list
     * object is never kept and later changes to it are not seen here.
     */
    private List<FindBean> findBeans = new ArrayList<>();
    /**
     * Shared by every bind and every click listener. Each listener calls startActivity on it, so
     * it must be able to start activities.
     */
    private Context context;

    public FindNewAdapter(Context context, List<FindBean> findBeans) {
        // get() is called right after the reference is made, while the caller still holds context,
        // so the field receives the passed context.
        WeakReference<Context> weakReference = new WeakReference<>(context);
        this.context = weakReference.get();
        // Copies the rows; a null list throws here, and an empty one gives an adapter with no
        // items.
        this.findBeans.addAll(findBeans);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = null;

        if(i == 1 || i == 2) {

            // Inflated with the parent but not attached (false), which RecyclerView requires
            // because it attaches item views itself.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_layout_new_2, viewGroup, false);

        } else {

            // Rows of type 5 and 6 get the layout that holds the nested horizontal list.
            if (i == 5 || i ==6 ) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_layout_type_new_3, viewGroup, false);
            } else {
                if (i == 3) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_layout_type_new_4, viewGroup, false);
                } else {
                    // The catch-all branch: every type not matched above ends here.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_layout_type_new_5, viewGroup, false);
                }
            }
        }
        // One holder class serves all four layouts; its optional bindings leave null any field
        // whose view the chosen layout lacks.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        // Throws IndexOutOfBoundsException if i is not below the current row count.
        final FindBean findBean = findBeans.get(i);

        int type = findBean.getType();

        // Types 1 and 2 show up to five tiles. The branch picked by list size sets which tiles are
        // visible and hides the rest. An empty list hides all five tiles.
        if (type == 1 || type == 2) {
            myViewHolder.tvTitle.setText(findBean.getName());
            // Captured by every tile listener below; it is read with size() directly, so these
            // types need a non-null video list.
            final List<VideoDetailBean.ResultBean> videoData = findBean.getVideoData();
            // With exactly one video, only tile 1 gets an image, like count and listener; the
            // other four tiles are hidden further down.
            if (videoData.size() == 1) {
                // The thumbnail address is the fixed download base prefix followed by the video's
                // image path, with video_default_small as the placeholder.
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb1, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 4);
                // DateUtil.getLikeNum formats the like count for display.
                myViewHolder.tvGoodNum1.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
                // A tap runs four steps in order: log the click, post BusMessage code 14 with
                // empty text, put the whole list into DataHolder, then start UserWorksActivity.
                myViewHolder.flGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        // The cast needs the bean's list to really be an ArrayList, or the tap
                        // throws ClassCastException. The full list is stored, not only the tapped
                        // video, and it is stored before startActivity is called.
                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        // nowVideoIndex is the tile's position in videoData, here 0. Tile k always
                        // passes k minus 1.
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                // All five tiles are set on every bind, so a holder that earlier showed a longer
                // list does not keep stale tiles visible.
                myViewHolder.flGood1.setVisibility(View.VISIBLE);
                myViewHolder.flGood2.setVisibility(View.GONE);
                myViewHolder.flGood3.setVisibility(View.GONE);
                myViewHolder.flGood4.setVisibility(View.GONE);
                myViewHolder.flGood5.setVisibility(View.GONE);

            } else if (videoData.size() == 2) {
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb1, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum1.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb2, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum2.setText(DateUtil.getLikeNum(videoData.get(1).getLike()));

                myViewHolder.flGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                // Same listener as tile 1 except that nowVideoIndex is 1, so the started activity
                // opens at the second video of the same list.
                myViewHolder.flGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 1);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood1.setVisibility(View.VISIBLE);
                myViewHolder.flGood2.setVisibility(View.VISIBLE);
                myViewHolder.flGood3.setVisibility(View.GONE);
                myViewHolder.flGood4.setVisibility(View.GONE);
                myViewHolder.flGood5.setVisibility(View.GONE);

            } else if (videoData.size() == 3) {
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb1, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum1.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb2, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum2.setText(DateUtil.getLikeNum(videoData.get(1).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb3, Config.DOWNLOAD_BASE_URL + videoData.get(2).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum3.setText(DateUtil.getLikeNum(videoData.get(2).getLike()));

                myViewHolder.flGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 1);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 2);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood1.setVisibility(View.VISIBLE);
                myViewHolder.flGood2.setVisibility(View.VISIBLE);
                myViewHolder.flGood3.setVisibility(View.VISIBLE);
                myViewHolder.flGood4.setVisibility(View.GONE);
                myViewHolder.flGood5.setVisibility(View.GONE);

            } else if (videoData.size() == 4) {
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb1, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum1.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb2, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum2.setText(DateUtil.getLikeNum(videoData.get(1).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb3, Config.DOWNLOAD_BASE_URL + videoData.get(2).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum3.setText(DateUtil.getLikeNum(videoData.get(2).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb4, Config.DOWNLOAD_BASE_URL + videoData.get(3).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum4.setText(DateUtil.getLikeNum(videoData.get(3).getLike()));

                myViewHolder.flGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 1);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 2);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 3);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood1.setVisibility(View.VISIBLE);
                myViewHolder.flGood2.setVisibility(View.VISIBLE);
                myViewHolder.flGood3.setVisibility(View.VISIBLE);
                myViewHolder.flGood4.setVisibility(View.VISIBLE);
                myViewHolder.flGood5.setVisibility(View.GONE);

            } else if (videoData.size() >= 5) {
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb1, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum1.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb2, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum2.setText(DateUtil.getLikeNum(videoData.get(1).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb3, Config.DOWNLOAD_BASE_URL + videoData.get(2).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum3.setText(DateUtil.getLikeNum(videoData.get(2).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb4, Config.DOWNLOAD_BASE_URL + videoData.get(3).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum4.setText(DateUtil.getLikeNum(videoData.get(3).getLike()));
                GlideUtil.displayRoundImg(context, myViewHolder.ivGoodThumb5, Config.DOWNLOAD_BASE_URL + videoData.get(4).getVideo_img(), R.drawable.video_default_small, 4);
                myViewHolder.tvGoodNum5.setText(DateUtil.getLikeNum(videoData.get(4).getLike()));

                myViewHolder.flGood1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 1);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 2);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 3);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                // The last tile passes nowVideoIndex 4, the highest index this row can send.
                myViewHolder.flGood5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 4);
                        bundle.putInt("type", 6);
                        intent.putExtras(bundle);

                        context.startActivity(intent);

                    }
                });

                myViewHolder.flGood1.setVisibility(View.VISIBLE);
                myViewHolder.flGood2.setVisibility(View.VISIBLE);
                myViewHolder.flGood3.setVisibility(View.VISIBLE);
                myViewHolder.flGood4.setVisibility(View.VISIBLE);
                myViewHolder.flGood5.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.flGood1.setVisibility(View.GONE);
                myViewHolder.flGood2.setVisibility(View.GONE);
                myViewHolder.flGood3.setVisibility(View.GONE);
                myViewHolder.flGood4.setVisibility(View.GONE);
                myViewHolder.flGood5.setVisibility(View.GONE);
            }
        } else if (type == 5 || type ==6) {
            myViewHolder.tvTitle.setText(findBean.getName());

            // Type 6 lists videos; the remaining case, type 5, lists user profiles.
            if(findBean.getType()==6){
                // Copying into a new ArrayList makes the cast on the next line succeed whatever
                // List class the bean returns. A null getVideoData() would throw in addAll.
                List<VideoDetailBean.ResultBean> dataList = new ArrayList<>();
                dataList.addAll(findBean.getVideoData());
                FindAdapterTypeNew2 adapter = new FindAdapterTypeNew2(context, (ArrayList<VideoDetailBean.ResultBean>) dataList);
                // A new adapter is built on every bind and replaces whatever adapter a previous
                // row left on this recycled view.
                myViewHolder.recycler_view_new_video.setAdapter(adapter);
            }else {
                List<FindBean.UserInfoBean> dataList = new ArrayList<>();
                // Same copy-then-cast step for the user list; getUserInfoObject() must not return
                // null.
                dataList.addAll(findBean.getUserInfoObject());
                FindAdapterTypeNew3 adapter = new FindAdapterTypeNew3(context, (ArrayList<FindBean.UserInfoBean>) dataList);
                myViewHolder.recycler_view_new_video.setAdapter(adapter);
            }


        } else if (type == 3) {
            myViewHolder.tvTitle.setText(findBean.getName());
                // The user card needs a non-null userInfo, because its getters are called right
                // away.
                FindBean.UserInfoBean userInfo = findBean.getUserInfo();
                // The avatar uses displayImg with default_head as the placeholder, unlike the
                // thumbnails, which use displayRoundImg.
                GlideUtil.displayImg(context, myViewHolder.ivAvatar, Config.DOWNLOAD_BASE_URL + userInfo.getUser_image(), R.drawable.default_head);
                myViewHolder.tvNickName.setText(userInfo.getUser_nikename());
                // This card formats its counts with getLikeNewNum, while the type 1, 2 and 4 rows
                // use getLikeNum.
                myViewHolder.tvVideoNum.setText(DateUtil.getLikeNewNum(userInfo.getPass_video_num()));
                myViewHolder.tvFansNum.setText(DateUtil.getLikeNewNum(userInfo.getUser_Fans_num()));
                myViewHolder.tvLikeNum.setText(DateUtil.getLikeNewNum(userInfo.getTo_pick_num()));
                // A null or empty signature is replaced by the fixed text below, so tvSign never
                // stays blank or shows a previous row's text.
                if (userInfo.getUser_autograph() != null && !userInfo.getUser_autograph().isEmpty()) {
                    myViewHolder.tvSign.setText(userInfo.getUser_autograph());
                } else {
                    myViewHolder.tvSign.setText("听说有签名的人都很有个性");
                }
                List<VideoDetailBean.ResultBean> videoData = findBean.getVideoData();
                // Tile k is shown when the list has more than k minus 1 videos. With two videos,
                // tiles 1 and 2 are shown and tiles 3 and 4 are hidden. A null list hides all
                // four.
                if (videoData != null && videoData.size() > 0) {
                    myViewHolder.fl1Type4.setVisibility(View.VISIBLE);
                    myViewHolder.tv1NumType4.setText(DateUtil.getLikeNewNum(videoData.get(0).getLike()));
                    GlideUtil.displayRoundImg(context, myViewHolder.iv1ThumbType4, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 5);
                } else {
                    // INVISIBLE rather than GONE keeps the empty tile's space, so the tiles before
                    // it keep their width and position.
                    myViewHolder.fl1Type4.setVisibility(View.INVISIBLE);
                }
                if (videoData != null && videoData.size() > 1) {
                    myViewHolder.fl2Type4.setVisibility(View.VISIBLE);
                    myViewHolder.tv2NumType4.setText(DateUtil.getLikeNewNum(videoData.get(1).getLike()));
                    GlideUtil.displayRoundImg(context, myViewHolder.iv2ThumbType4, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 5);
                } else {
                    myViewHolder.fl2Type4.setVisibility(View.INVISIBLE);
                }
                if (videoData != null && videoData.size() > 2) {
                    myViewHolder.tv3NumType4.setText(DateUtil.getLikeNewNum(videoData.get(2).getLike()));
                    myViewHolder.fl3Type4.setVisibility(View.VISIBLE);
                    GlideUtil.displayRoundImg(context, myViewHolder.iv3ThumbType4, Config.DOWNLOAD_BASE_URL + videoData.get(2).getVideo_img(), R.drawable.video_default_small, 5);
                } else {
                    myViewHolder.fl3Type4.setVisibility(View.INVISIBLE);
                }
                if (videoData != null && videoData.size() > 3) {
                    myViewHolder.tv4NumType4.setText(DateUtil.getLikeNewNum(videoData.get(3).getLike()));
                    myViewHolder.fl4Type4.setVisibility(View.VISIBLE);
                    GlideUtil.displayRoundImg(context, myViewHolder.iv4ThumbType4, Config.DOWNLOAD_BASE_URL + videoData.get(3).getVideo_img(), R.drawable.video_default_small, 5);
                } else {
                    myViewHolder.fl4Type4.setVisibility(View.INVISIBLE);
                }
                // The whole card, rlType4, is the only tap target this branch sets; the four
                // thumbnails get no listener of their own here.
                myViewHolder.rlType4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Opens MineActivity for the shown user, passing the user id under the key
                        // user_id.
                        Intent intent = new Intent(context, MineActivity.class).putExtra("user_id", userInfo.getUser_id());
                        context.startActivity(intent);
                    }
                });
        } else if (type == 4) {
            myViewHolder.tvTitle.setText(findBean.getName());
            final List<VideoDetailBean.ResultBean> videoData = findBean.getVideoData();
            // The more button does nothing unless the bean carries playlist info, in which case
            // PlaylistDetailActivity opens with that playlist's id.
            myViewHolder.rlGetmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (findBean.getPlaylistInfo() != null) {
                        context.startActivity(new Intent(context, PlaylistDetailActivity.class)
                                .putExtra("playlist_id", findBean.getPlaylistInfo().getPlaylist_id()));
                    }
                }
            });
            // Up to three thumbnails follow the same rule as the user card: tile k is shown when
            // the list has more than k minus 1 videos, and missing tiles stay INVISIBLE.
            if (videoData != null && videoData.size() > 0) {
                myViewHolder.fl1Type5.setVisibility(View.VISIBLE);
                GlideUtil.displayRoundImg(context, myViewHolder.iv1ThumbType5, Config.DOWNLOAD_BASE_URL + videoData.get(0).getVideo_img(), R.drawable.video_default_small, 5);
                // Here the listener sits on the thumbnail ImageView, not on its FrameLayout as in
                // the type 1 and 2 rows.
                myViewHolder.iv1ThumbType5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        // Besides the index, this row passes videoListPageCount 1, type 4 and
                        // no_more true, unlike the type 1 and 2 tiles, which pass only the index
                        // and type 6.
                        bundle.putInt("nowVideoIndex", 0);
                        bundle.putInt("videoListPageCount", 1);
                        bundle.putInt("type", 4);
                        bundle.putBoolean("no_more", true);
                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    }
                });
                // The count text is set after the listener. It still runs only when item 0 exists,
                // because it sits inside the same size check.
                myViewHolder.tv1NumType5.setText(DateUtil.getLikeNum(videoData.get(0).getLike()));
            } else {
                // When the list is empty or null, tile 1 is hidden but keeps its space.
                myViewHolder.fl1Type5.setVisibility(View.INVISIBLE);
            }
            if (videoData != null && videoData.size() > 1) {
                myViewHolder.fl2Type5.setVisibility(View.VISIBLE);
                GlideUtil.displayRoundImg(context, myViewHolder.iv2ThumbType5, Config.DOWNLOAD_BASE_URL + videoData.get(1).getVideo_img(), R.drawable.video_default_small, 5);
                myViewHolder.iv2ThumbType5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 1);
                        bundle.putInt("videoListPageCount", 1);
                        bundle.putInt("type", 4);
                        bundle.putBoolean("no_more", true);
                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    }
                });
                myViewHolder.tv2NumType5.setText(DateUtil.getLikeNum(videoData.get(1).getLike()));
            } else {
                myViewHolder.fl2Type5.setVisibility(View.INVISIBLE);
            }
            if (videoData != null && videoData.size() > 2) {
                myViewHolder.fl3Type5.setVisibility(View.VISIBLE);
                GlideUtil.displayRoundImg(context, myViewHolder.iv3ThumbType5, Config.DOWNLOAD_BASE_URL + videoData.get(2).getVideo_img(), R.drawable.video_default_small, 5);
                myViewHolder.iv3ThumbType5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        EventBus.getDefault().post(new BusMessage(14, ""));

                        DataHolder.getInstance().setData((ArrayList<?>) videoData);

                        Intent intent = new Intent(context, UserWorksActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putInt("nowVideoIndex", 2);
                        bundle.putInt("videoListPageCount", 1);
                        bundle.putInt("type", 4);
                        bundle.putBoolean("no_more", true);
                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    }
                });
                myViewHolder.tv3NumType5.setText(DateUtil.getLikeNum(videoData.get(2).getLike()));
            } else {
                myViewHolder.fl3Type5.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's raw type, which onCreateViewHolder maps to a layout and
        // onBindViewHolder branches on. Both must handle the same set of values.
        return findBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Row count comes only from the adapter's own copy, so it changes only through the set
        // methods.
        return findBeans.size();
    }

    /**
     * The whole list is replaced and RecyclerView is told that the data set changed, so any new
     * size, larger or smaller, is handled.
     */
    public void setData(List<FindBean> findBeans) {
        int start = this.findBeans.size();
        this.findBeans.clear();
        this.findBeans.addAll(findBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the adapter's copy, then redraws every row. An empty list leaves the
     * adapter with zero rows; a null list throws in addAll after the old rows are already cleared.
     */
    public void setRefreshData(List<FindBean> findBeans) {
        this.findBeans.clear();
        this.findBeans.addAll(findBeans);
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the constructor can use the adapter's context for the nested layout
     * manager; a holder can therefore only be created through an adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Every bound field is Nullable because the lookups are optional. A layout that lacks an
         * id leaves that field null, and only the bind branch matching the layout touches it.
         */
        @BindView(R.id.iv_avatar)
        @Nullable
        RoundImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        @Nullable
        TextView tvNickName;
        @BindView(R.id.tv_attention)
        @Nullable
        TextView tvAttention;
        @BindView(R.id.tv_sign)
        @Nullable
        TextView tvSign;
        @BindView(R.id.tv_video_num)
        @Nullable
        TextView tvVideoNum;
        @BindView(R.id.tv_fans_num)
        @Nullable
        TextView tvFansNum;
        @BindView(R.id.tv_like_num)
        @Nullable
        TextView tvLikeNum;
        @BindView(R.id.rl_info)
        @Nullable
        RelativeLayout rlInfo;
        /**
         * The fields from here to rlType4 are the user card's thumbnail tiles and card container,
         * filled only for type 3 rows.
         */
        @BindView(R.id.iv1_thumb_type_4)
        @Nullable
        ImageView iv1ThumbType4;
        @BindView(R.id.tv1_num_type_4)
        @Nullable
        TextView tv1NumType4;
        @BindView(R.id.fl1_type_4)
        @Nullable
        FrameLayout fl1Type4;
        @BindView(R.id.iv2_thumb_type_4)
        @Nullable
        ImageView iv2ThumbType4;
        @BindView(R.id.tv2_num_type_4)
        @Nullable
        TextView tv2NumType4;
        @BindView(R.id.fl2_type_4)
        @Nullable
        FrameLayout fl2Type4;
        @BindView(R.id.iv3_thumb_type_4)
        @Nullable
        ImageView iv3ThumbType4;
        @BindView(R.id.tv3_num_type_4)
        @Nullable
        TextView tv3NumType4;
        @BindView(R.id.fl3_type_4)
        @Nullable
        FrameLayout fl3Type4;
        @BindView(R.id.iv4_thumb_type_4)
        @Nullable
        ImageView iv4ThumbType4;
        @BindView(R.id.tv4_num_type_4)
        @Nullable
        TextView tv4NumType4;
        @BindView(R.id.fl4_type_4)
        @Nullable
        FrameLayout fl4Type4;
        @BindView(R.id.rl_type4)
        @Nullable
        LinearLayout rlType4;

        /**
         * Three thumbnail tiles read only by the type 4 branch.
         */
        @BindView(R.id.iv1_thumb_type_5)
        @Nullable
        ImageView iv1ThumbType5;
        @BindView(R.id.tv1_num_type_5)
        @Nullable
        TextView tv1NumType5;
        @BindView(R.id.fl1_type_5)
        @Nullable
        FrameLayout fl1Type5;
        @BindView(R.id.iv2_thumb_type_5)
        @Nullable
        ImageView iv2ThumbType5;
        @BindView(R.id.tv2_num_type_5)
        @Nullable
        TextView tv2NumType5;
        @BindView(R.id.fl2_type_5)
        @Nullable
        FrameLayout fl2Type5;
        @BindView(R.id.iv3_thumb_type_5)
        @Nullable
        ImageView iv3ThumbType5;
        @BindView(R.id.tv3_num_type_5)
        @Nullable
        TextView tv3NumType5;
        @BindView(R.id.fl3_type_5)
        @Nullable
        FrameLayout fl3Type5;

        /**
         * tvTitle is set in every bind branch, while rlGetmore is read only by the type 4 branch.
         */
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.iv_more)
        @Nullable
        ImageView ivMore;
        @BindView(R.id.rl_getmore)
        @Nullable
        RelativeLayout rlGetmore;
        /**
         * The five tiles for type 1 and 2 rows. Each tile is an image, a count text and the frame
         * that takes taps and is shown or hidden.
         */
        @BindView(R.id.iv_good_thumb_1)
        @Nullable
        ImageView ivGoodThumb1;
        @BindView(R.id.tv_good_num_1)
        @Nullable
        TextView tvGoodNum1;
        @BindView(R.id.fl_good_1)
        @Nullable
        FrameLayout flGood1;
        @BindView(R.id.iv_good_thumb_2)
        @Nullable
        ImageView ivGoodThumb2;
        @BindView(R.id.tv_good_num_2)
        @Nullable
        TextView tvGoodNum2;
        @BindView(R.id.fl_good_2)
        @Nullable
        FrameLayout flGood2;
        @BindView(R.id.iv_good_thumb_3)
        @Nullable
        ImageView ivGoodThumb3;
        @BindView(R.id.tv_good_num_3)
        @Nullable
        TextView tvGoodNum3;
        @BindView(R.id.fl_good_3)
        @Nullable
        FrameLayout flGood3;
        @BindView(R.id.iv_good_thumb_4)
        @Nullable
        ImageView ivGoodThumb4;
        @BindView(R.id.tv_good_num_4)
        @Nullable
        TextView tvGoodNum4;
        @BindView(R.id.fl_good_4)
        @Nullable
        FrameLayout flGood4;
        @BindView(R.id.iv_good_thumb_5)
        @Nullable
        ImageView ivGoodThumb5;
        @BindView(R.id.tv_good_num_5)
        @Nullable
        TextView tvGoodNum5;
        @BindView(R.id.fl_good_5)
        @Nullable
        FrameLayout flGood5;

        /**
         * Present only in a layout that has the nested list; the constructor checks it for null
         * before setting it up.
         */
        @BindView(R.id.recycler_view_new_video)
        @Nullable
        RecyclerView recycler_view_new_video;
        /**
         * Runs once per inflated view, so the setup below is done once per holder, while the
         * adapters and data change on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first: it is what sets recycler_view_new_video, which the next
            // line tests.
            ButterKnife.bind(this, itemView);
            if(recycler_view_new_video!=null){
                // The anonymous layout manager reports that it cannot scroll vertically, so the
                // nested list moves only sideways.
                LinearLayoutManager manager=new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // The orientation is set after construction; this gives a single horizontal row of
                // items.
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                manager.setSmoothScrollbarEnabled(false);
                // Attached once here. The bind step only swaps adapters on this view and never
                // replaces this manager.
                recycler_view_new_video.setLayoutManager(manager);
            }

        }
    }
}
