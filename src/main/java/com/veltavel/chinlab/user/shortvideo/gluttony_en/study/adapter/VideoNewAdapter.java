/*
 * Binds a list of short videos to RecyclerView items. Each item gets a lazily set-up looping
 * player, a thumbnail sized from the video ratio, author, counts, tags, a task link and action
 * buttons, and clicks are handed to a VideoActionCallback. Player callbacks drive adapter-wide
 * state: isPrepared gates the like and follow buttons and play/pause taps. playCount, replayArmed
 * and currentPosition count loop replays of whichever item last reported progress and switch
 * subtitles from that count. For signed-in users a findRelation request refreshes counts, follow
 * and like state after each bind. Partial binds with a payload update only the like icon or the
 * comment count.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayStateListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoActionCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoCallbackWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoPlayListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoShareCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoStateListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.TaskDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TagBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One videoList is shared by binding, every click handler and the relation reply, and all of them
 * index it by the position captured when the item was bound.
 */
public class  VideoNewAdapter extends RecyclerView.Adapter<VideoNewAdapter.ViewHodler>  {
  /**
   * Written into the params of each user action logged here, as video_page.
   */
  private final String videoPage;
  private boolean showAttention;
  /**
   * When true, bind hides the right-hand column, rl_1, ll_right_bottom and the task label.
   */
  private boolean hideActions = false;
  private Context context;
  private Activity activity;
  private List<VideoDetailBean.ResultBean> videoList;
  private PlaybackCallback itemListener;
  private VideoPlayListener videoActionListener;
  private VideoActionCallback holderCallback;
  /**
   * Debounce clock shared by taps on rl_over_player (200 ms window) and tv_last (500 ms window),
   * so an accepted tap on one also delays the other.
   */
  private long lastClickTime =  System.currentTimeMillis();
  private VideoShareCallback shareCallback;
  /**
   * Counts loop restarts of the item at currentPosition. It is reset to 0 when progress arrives
   * from a different position.
   */
  private int playCount;//播放次数
  /**
   * Set by onPrepared and cleared by onStartLoading. It is one flag for the whole adapter, not one
   * per item.
   */
  boolean isPrepared;
  /**
   * Set once progress reaches 90 and consumed at the next progress of 10 or less. One wrap from
   * the end back to the start therefore counts as exactly one replay.
   */
  private boolean replayArmed;
  /**
   * Position of the item that last reported progress.
   */
  private int currentPosition;
  private TranslateAnimation slideInFromTop;
  private TranslateAnimation slideOutToTop;
  private TranslateAnimation slideInFromTopAlt;
  private TranslateAnimation slideOutToTopAlt;
  public void setHideActions(boolean hideActions) {
    this.hideActions = hideActions;
  }


  @NonNull
  @Override
  public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false gives the item its layout params and leaves attaching
    // it to RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_fragment, parent, false);
    return new ViewHodler(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHodler holder, int position, @NonNull List<Object> payloads) {
    // Only the first payload is read. A String "1" selects the drawable used for is_like 1, and
    // any other String selects the other one. A Boolean of either value re-reads the comment count
    // from the list.
    if (payloads.isEmpty()) {
      // 如果没有部分更新，调用主绑定方法
      onBindViewHolder(holder, position);
    } else {
      Object payload = payloads.get(0);
      if (payload instanceof String) {
        if(((String) payload).equals("1")){
          Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_click);
          // setCompoundDrawables uses the drawable's bounds as they are, so they must be set first
          // or the icon has no size.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        }else {
          Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_unclick);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        }
      } else if (payload instanceof Boolean) {
        holder.tv_comment.setText(DateUtil.getLikeNum1(videoList.get(position).getComment()));
      }
    }
  }

  public VideoNewAdapter(Context context , Activity activity, List<VideoDetailBean.ResultBean> videoList, VideoPlayListener videoActionListener, VideoActionCallback holderCallback, boolean showAttentio, String videoPage, VideoShareCallback shareCallback ) {
    this.context =  new WeakReference<>(context).get();
    this.activity = activity;
    this.videoList = videoList;
    this.videoActionListener = videoActionListener;
    this.holderCallback = holderCallback;
    this.showAttention = showAttentio;
    this.videoPage = videoPage;
    this.shareCallback = shareCallback;

    // 初始化 TranslateAnimation
    slideInFromTop = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
    slideInFromTop.setDuration(600); // 600ms
    // Offsets are fractions of the view's own size. The in animations move Y from -1.0 to 0,
    // starting one full height above, and the out animations move Y from 0 to -1.0.
    slideOutToTop = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f);
    slideOutToTop.setDuration(600); // 600ms
    slideInFromTopAlt = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
    slideInFromTopAlt.setDuration(600); // 600ms

    slideOutToTopAlt = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f);
    slideOutToTopAlt.setDuration(600); // 600ms
  }

  /**
   * Adds to the same list object the adapter holds, so the caller's list grows as well, then
   * rebinds every item.
   */
  public void appendData(List<VideoDetailBean.ResultBean> appendList, boolean isDialogShowing) {
    videoList.addAll(appendList);

    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHodler holder, int position) {

    // Recorded so loadRelation can tell whether this holder still shows this position when its
    // reply arrives.
    holder.setItemPosition(position);


    // Both branches set all three views because a reused holder may still carry the other
    // visibility.
    if (hideActions) {
      holder.ll_right.setVisibility(View.GONE);
      holder.rl_1.setVisibility(View.GONE);
      holder.ll_right_bottom.setVisibility(View.GONE);
    } else {
      holder.ll_right.setVisibility(View.VISIBLE);
      holder.rl_1.setVisibility(View.VISIBLE);
      holder.ll_right_bottom.setVisibility(View.VISIBLE);
    }

    String ratio = videoList.get(position).getVideo_ratio();
    // The ratio is "widthxheight". Integer division fits the thumbnail to the centre only when
    // width is at least height: 1920x1080 gives 1, a wrap-content height and FIT_CENTER, while
    // 1080x1920 gives 0, full size and CENTER_CROP.
    if (ratio != null && !ratio.isEmpty() && ratio.contains("x")) {
      String[] split = ratio.split("x");
      int width = Integer.parseInt(split[0]);
      int height = Integer.parseInt(split[1]);
      if (width / height >= 1) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.thumb.setLayoutParams(params);
        holder.thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
      } else {
        // The GSYVideoType show type is a global static for every player, so it is not set here
        // for the item bound; the feed screen sets it for the video on screen.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.thumb.setLayoutParams(params);
        holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      }
    } else {
      // Without a usable ratio the thumbnail falls back to the full-size, center-cropped layout.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumb.getLayoutParams();
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      holder.thumb.setLayoutParams(params);
      holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


      // Both the thumbnail and the video file are resolved against Config.DOWNLOAD_BASE_URL.
      GlideUtil.displayImg(context, holder.thumb, Config.DOWNLOAD_BASE_URL+videoList.get(position).getVideo_img(), R.mipmap.my_video_stance);

    holder.player.setUpLazy(Config.DOWNLOAD_BASE_URL+videoList.get(position).getVideo_name(), true, null, null, null);
    holder.player.setPlayTag("taotie");
    holder.player.setIfCurrentIsFullscreen(false);
    holder.player.setReleaseWhenLossAudio(false);
    holder.player.setShowFullAnimation(true);
    holder.player.setIsTouchWiget(false);
    //设置循环播放
    holder.player.setLooping(true);

    //播放进度监听
    holder.player.setGSYVideoProgressListener(new GSYVideoProgressListener() {
      @Override
      public void onProgress(int progress, int secProgress, int currentPosition1, int duration) {
        // position is the bind-time value captured by this listener. When progress comes from a
        // different item than the last one, the replay count is reset and subtitles are turned off
        // before counting starts for it.
        if(VideoNewAdapter.this.currentPosition != position){
          playCount = 0;
          Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_nofp);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          holder.iv_sub.setCompoundDrawables(null, drawable, null, null);
          holderCallback.setSubtitleOn(false);
        }
        VideoNewAdapter.this.currentPosition = position;
        // With looping on, progress climbs to 90 or more, which arms replayArmed, then drops to 10
        // or less on restart, which adds one to playCount. SubModel 0 turns subtitles on at the
        // first replay only. SubModel 2 shows them on odd counts, so counts 1, 2 and 3 give on,
        // off, on.
        if(progress <=10){
          if(replayArmed){
            replayArmed = false;
            playCount++;
            if(playCount == 0){
              Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_nofp);
              drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
              holder.iv_sub.setCompoundDrawables(null, drawable, null, null);
              holderCallback.setSubtitleOn(false);
            }else{
              if(PublicResource.getInstance().getSubModel()==0){
                if(playCount==1){
                  holderCallback.setSubtitleOn(true);
                  Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_fp);
                  drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                  holder.iv_sub.setCompoundDrawables(null, drawable, null, null);
                }
              } else if (PublicResource.getInstance().getSubModel()==2) {
                if(playCount%2 != 0){
                  holderCallback.setSubtitleOn(true);
                  Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_fp);
                  drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                  holder.iv_sub.setCompoundDrawables(null, drawable, null, null);
                }else{
                  holderCallback.setSubtitleOn(false);
                  Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_nofp);
                  drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                  holder.iv_sub.setCompoundDrawables(null, drawable, null, null);
                }
              }
            }
          }
        }
        if(progress>=90){
          replayArmed = true;
        }
        // Called on every progress tick with whole seconds played (12500 ms gives 12) and the
        // subtitle button.
        holderCallback.onSubtitleProgress(playCount, currentPosition1/1000, holder.iv_sub);
        //当前播放进度
      }
    });
    holder.player.setPlayStateListener(new PlayStateListener() {
      // Holds the latest state. The delayed runnables read it again, so a spinner appears only if
      // the state has not moved on within 300 ms.
      int state;

      @Override
      public void onStateChanged(int newState) {
        this.state = newState;
        //监听视频播放状态的回调
        if (state == 3) {
          // In state 3 the rotating progress_bar is shown only if the state is still 3 after 300
          // ms.
          holder.progress_bar.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (state == 3) {
                holder.progress_bar.setVisibility(View.VISIBLE);
                // One full turn about the centre per second, repeated until state 2 clears it.
                RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                rotate.setDuration(1000);//设置动画持续周期
                rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
                rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                holder.progress_bar.startAnimation(rotate);
              }
            }
          }, 300);
        } else if (state == 1) {
          // In state 1 the spinner is shown after 300 ms unless the adapter-wide isPrepared flag
          // has been set in the meantime.
          holder.progress_bar.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (!isPrepared) {
                holder.progress_bar.setVisibility(View.VISIBLE);
                RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                rotate.setDuration(1000);//设置动画持续周期
                rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
                rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                holder.progress_bar.startAnimation(rotate);
              }
            }
          }, 300);
        } else if (state == 2) {
          // State 2 stops and hides the spinner.
          holder.progress_bar.clearAnimation();
          holder.progress_bar.setVisibility(View.GONE);
        }
      }
    });
    holder.player.setVideoAllCallBack(new VideoCallbackWrapper(new VideoStateListener() {
      @Override
      public void onPrepared(int state) {
        isPrepared = true;
        //准备完成后再响应点赞和关注点击
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Runs 150 ms after prepare. onPageFocus receives this item's bind-time position, and
            // the handlers installed below replace the no-op ones set by onStartLoading.
            videoActionListener.onPageFocus(position);
            holder.ll_like.setOnClickListener(new View.OnClickListener() {
              @SuppressLint("SetTextI18n")
              @Override
              public void onClick(View v) {
                // With no user ID, the tap opens login. Otherwise is_like 0 posts bus message 31
                // and a like request, and any other value posts 32 and an unlike request. The list
                // item itself is not changed here.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                  holderCallback.openLogin();
                } else if (!PublicResource.getInstance().getUserId().isEmpty() && videoList.get(position).getIs_like() == 0) {
                  EventBus.getDefault().post(new BusMessage(31, videoList.get(position).getVideo_id()));
                  holderCallback.onLikeClick(videoList.get(position).getVideo_id(), true);
                } else {
                  EventBus.getDefault().post(new BusMessage(32, videoList.get(position).getVideo_id()));
                  holderCallback.onLikeClick(videoList.get(position).getVideo_id(), false);
                }
              }
            });
            holder.attention.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Follow taps act only for user_per 0 or 2, the same values for which loadRelation
                // shows the follow icon.
                if (videoList.get(position).getUser_per() == 0 || videoList.get(position).getUser_per() == 2) {
                  holderCallback.onFollowClick(videoList.get(position).getUser_id(), videoList.get(position).getUser_per());
                }
              }
            });
          }
        }, 150);
      }

      @Override
      public void onPause() {//播放视频时点了暂停
        holder.stop.setVisibility(View.VISIBLE);
      }

      @Override
      public void onResume() {//播放视频时点了播放
        holder.stop.setVisibility(View.GONE);
      }

      @Override//开始加载视频
      public void onStartLoading() {
        // Reset on every load, so taps are ignored until prepare and an armed flag left from the
        // previous video cannot count a replay for this one.
        isPrepared = false;
        replayArmed = false;
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
        holder.attention.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
      }

      @Override
      public void onComplete() {
     }
    },2));
    holder.player.onAutoCompletion();
    holder.stop.setVisibility(View.GONE);
    // The query string asks the image server for a JPEG of the avatar 120 pixels high.
    GlideUtil.displayCircle(context, holder.user_icon, Config.DOWNLOAD_BASE_URL + videoList.get(position).getUser_image() + "?x-oss-process=image/resize,h_120/format,jpg");
    // Signed-out users see the list's counts, the icon for not liked and the follow icon. The
    // item's user_per is set to 0 and its like flag to false in the list.
    if (PublicResource.getInstance().getUserId().isEmpty()) {
      holder.tv_comment.setText(DateUtil.getLikeNum1(videoList.get(position).getComment()));
      holder.tv_like.setText(DateUtil.getLikeNum1(videoList.get(position).getLike()));
      holder.attention.setVisibility(View.VISIBLE);
      Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_unclick);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      holder.tv_like.setCompoundDrawables(drawable, null, null, null);
      videoList.get(position).setUser_per(0);
      videoList.get(position).setIslike(false);
    } else {
      holder.tv_comment.setText(DateUtil.getLikeNum1(videoList.get(position).getComment()));
      holder.tv_like.setText(DateUtil.getLikeNum1(videoList.get(position).getLike()));
     // Signed-in users first see the list's is_like. loadRelation may overwrite the counts and
     // icons when its reply arrives.
     if (videoList.get(position).getIs_like() == 1) {
        Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_click);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        if(videoList.size()>0){
          videoList.get(position).setIslike(true);
        }
      } else {
        Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_unclick);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tv_like.setCompoundDrawables(drawable, null, null, null);
        if(videoList.size()>0)
        videoList.get(position).setIslike(false);
      }
      // An exception while starting the request is printed and the bind continues.
      try {
        if (videoList.size() > 0) {
          loadRelation(PublicResource.getInstance().getUserId(), videoList.get(position).getUser_id(), videoList.get(position).getVideo_id(), holder, position);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    holder.user_icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holderCallback.openUserProfile(videoList.get(position).getUser_id());
      }
    });
    holder.ll_comment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holderCallback.onCommentClick(position);
      }
    });
    // SubModel 2 always shows the subtitle dialog. Other modes show it before the first replay
    // (playCount 0) and toggle subtitles after that.
    holder.iv_sub.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(PublicResource.getInstance().getSubModel() ==2){
          showSubDialog(holder);
        }else{
          if(playCount==0){
            showSubDialog(holder);
          }else{
            holderCallback.toggleSubtitle();
          }
        }
      }
    });
    holder.tv_nick_name.setText("@" + videoList.get(position).getUser_nikename());
    holder.tv_nick_name.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holderCallback.openUserProfile(videoList.get(position).getUser_id());
      }
    });
    if (videoList.get(position).getVideo_title() != null && !videoList.get(position).getVideo_title().isEmpty()) {
      holder.tv_task_desc.setText(videoList.get(position).getVideo_title());
      holder.tv_task_desc.setVisibility(View.VISIBLE);
    } else {
      holder.tv_task_desc.setVisibility(View.GONE);
    }

    // Joined as "location city": location "A" with city "B" gives "A B", and a city alone gives
    // "B".
    String location = "";
    if (videoList.get(position).getVideo_location() != null && !videoList.get(position).getVideo_location().isEmpty()) {
      location += videoList.get(position).getVideo_location() + " ";
    }
    if (videoList.get(position).getVideo_city() != null && !videoList.get(position).getVideo_city().isEmpty()) {
      location += videoList.get(position).getVideo_city();
    }
    if (location.isEmpty()) {
      holder.tv_location.setVisibility(View.GONE);
    } else {
      holder.tv_location.setText(location);
      holder.tv_location.setVisibility(View.VISIBLE);
    }

    // Only the first two topic tags are shown, each as "#name" followed by two spaces, and other
    // tag types are skipped. Tags topic X, other Y, topic Z and topic W give "#X  #Z  ".
    String tag_ = "";
    List<TagBean> list = videoList.get(position).getTag();
    if (list != null) {
      int count = 0;
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getTag_type().equals("topic") && count < 2) {
          tag_ += "#" + list.get(i).getTag_name() + "  ";
          count++;
        }
      }
    }
    if (!tag_.isEmpty()) {
      holder.tv_task_tag.setVisibility(View.VISIBLE);
      holder.tv_task_tag.setText(tag_);
    } else {
      holder.tv_task_tag.setVisibility(View.GONE);
    }

        // A task_form below 50 other than 0 hides the task label, and so do negative values.
        // Otherwise the label also needs a non-empty task_id and hideActions off. For example,
        // form 0 or 60 with a task_id shows it, and form 30 never does.
        if(videoList.get(position).getTask_form()!=0 && videoList.get(position).getTask_form()<50){
          holder.tv_task.setVisibility(View.GONE);
        }else if (videoList.get(position).getTask_id() != null && !TextUtils.isEmpty(videoList.get(position).getTask_id()) && hideActions==false) {
          if(videoList.get(position).getTask_form()!=0 && videoList.get(position).getTask_form()<50){
            holder.tv_task.setVisibility(View.GONE);
          }else{
            holder.tv_task.setVisibility(View.VISIBLE);
            // Prefers task_name_zh and falls back to task_name, wrapped as #name#.
            if (videoList.get(position).getTask_name_zh() != null && !videoList.get(position).getTask_name_zh().isEmpty()) {
              holder.tv_task.setText("#" + videoList.get(position).getTask_name_zh() + "#");
            } else {
              holder.tv_task.setText("#" + videoList.get(position).getTask_name() + "#");
            }
            holder.tv_task.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // A signed-in tap records action "7" with the video, task and page before opening
                // the task detail. A signed-out tap only opens it.
                if (!PublicResource.getInstance().getUserId().isEmpty()) {
                  UserActionBean userActionBean = new UserActionBean();
                  ActionParamsBean actionParamsBean = new ActionParamsBean();
                  actionParamsBean.setVideo_id(videoList.get(position).getVideo_id());
                  actionParamsBean.setTask_id(videoList.get(position).getTask_id());
                  actionParamsBean.setVideo_page(videoPage);
                  userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                  userActionBean.setAction_id("7");
                  UserActionUtils.getInstance(context).insertAction(userActionBean);
                }
                context.startActivity(new Intent(context, TaskDetailActivity.class).putExtra("task_id", videoList.get(position).getTask_id()));
              }
            });
          }
        } else {
          holder.tv_task.setVisibility(View.GONE);
        }



      holder.rl_over_player.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          long currentTime = System.currentTimeMillis();
          // Taps within 200 ms of the last accepted tap here or on tv_last are dropped. Before
          // prepare, a tap only logs action "1". After prepare it either pauses, after
          // markPlayerReady, and shows the stop icon, or hands the player to onVideoStart.
          if(currentTime -lastClickTime > 200){
               if (isPrepared) {
                if (holder.player.isPlaying()) {
                  holderCallback.markPlayerReady();
                  holder.player.onVideoPause();
                  holder.player.setPlay(false);
                  holder.stop.setVisibility(View.VISIBLE);
                } else {
                  holderCallback.onVideoStart(holder.player, holder.stop);
                  holder.player.setPlay(true);
                }
              }
            if(!TextUtils.isEmpty(PublicResource.getInstance().getUserId())){
              UserActionBean userActionBean = new UserActionBean();
              ActionParamsBean actionParamsBean = new ActionParamsBean();
              actionParamsBean.setVideo_page(videoPage);
              actionParamsBean.setVideo_id(videoList.get(position).getVideo_id());
              userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
              userActionBean.setAction_id("1");
              UserActionUtils.getInstance(context).insertAction(userActionBean);
            }
            lastClickTime = currentTime;
          }
        }
      });

    holder.iv_share.setText(DateUtil.getLikeNum1(videoList.get(position).getShare_num()));
    holder.ll_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
          holderCallback.openLogin();
        } else {
          // Pauses the video and shows the stop icon before handing the item to showShare.
          holder.player.onVideoPause();
          holder.stop.setVisibility(View.VISIBLE);
          holderCallback.showShare(videoList.get(position));
        }
      }
    });

    holder.tv_last.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Uses the shared lastClickTime with a 500 ms window and updates it before seeking. A
        // visible stop icon is hidden, and the seek itself is done by the callback with the
        // player.
        if(currentTime -lastClickTime > 500){
          lastClickTime = currentTime;
          if (holder.stop.getVisibility() == View.VISIBLE) {
            holder.stop.setVisibility(View.GONE);
          }
          holderCallback.seekToPreviousSubtitle(videoList.get(position), holder.player);
        }
      }
    });
  }

  private void showSubDialog(ViewHodler holder) {
    // Shows a one-button notice and pauses the player behind it. The empty button handler still
    // closes the dialog, because AlertDialog buttons dismiss by default, and the dismiss listener
    // then resumes the player and hides the stop icon. Taps outside the dialog do not dismiss it.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.subtext_dialog);
    builder.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {

      }
    });
    AlertDialog dialog = builder.create();
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        holder.player.onVideoResume(false);
        holder.stop.setVisibility(View.GONE);
      }
    });
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    holder.player.onVideoPause();
    holder.stop.setVisibility(View.VISIBLE);
  }

  /**
   * The response updates the holder it was started for. If that holder has been recycled to
   * another position before the reply arrives, the reply is not applied. Results are applied only
   * when state is 0, and failures are ignored.
   */
  private void loadRelation(String userId, String user_id, String video_id, ViewHodler holder, int position) {
    RetrofitClient.getInstance(context).HttpPost( RetrofitClient.apiService.findRelation(userId, user_id, video_id), new HttpCallBack<VideoRelationBean>(activity) {
      @Override
      protected void onSuccess(BaseResult<VideoRelationBean> infoBean) {
        // Both checks must hold: a non-zero state, or a holder now bound to another position,
        // drops the reply. Counts are shown on the holder and written back to videoList, so later
        // binds start from them.
        if (infoBean.getState() == 0 && holder.getItemPosition() == position) {
          holder.tv_like.setText(DateUtil.getLikeNum1(infoBean.getData().getLike()));
          holder.tv_comment.setText(DateUtil.getLikeNum1(infoBean.getData().getComment()));
          holder.iv_share.setText(DateUtil.getLikeNum1(infoBean.getData().getShare_num()));
          if(videoList.size()>0){
            videoList.get(position).setLike(infoBean.getData().getLike());
          }
          if(videoList.size()>0){
            videoList.get(position).setComment(infoBean.getData().getComment());
          }
          if(videoList.size()>0){
            videoList.get(position).setShare_num(infoBean.getData().getShare_num());
          }
          // The follow icon is visible only for user_per 0 or 2 and only when the author is not
          // the signed-in user. Other cases make it INVISIBLE, so it keeps its space in the
          // layout.
          if (infoBean.getData().getUser_per() == 0 || infoBean.getData().getUser_per() == 2) {
            if(userId.equals(user_id)){
              holder.attention.setVisibility(View.INVISIBLE);
            }else{
              holder.attention.setVisibility(View.VISIBLE);
            }
          } else {
            holder.attention.setVisibility(View.INVISIBLE);
          }
          if(videoList.size()>0)
          videoList.get(position).setUser_per(infoBean.getData().getUser_per());
          // is_like 1 selects the liked drawable and sets the item's like flag. Any other value
          // selects the other drawable and clears the flag.
          if (infoBean.getData().getIs_like() == 1) {
            Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_click);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
            if(videoList.size()>0){
              videoList.get(position).setIslike(true);
            }
          } else {
            Drawable drawable =  context.getResources().getDrawable(R.mipmap.student_kit_unclick);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_like.setCompoundDrawables(drawable, null, null, null);
            if(videoList.size()>0){
              videoList.get(position).setIslike(false);
            }
          }
        }
      }

      @Override
      protected void onFailure(Throwable throwable, boolean isNetWorkError, BaseResult baseResult) {
      }
    });
  }

  @Override
  public int getItemCount() {
    // Reads videoList directly, so its size should change only together with a notify call.
    return videoList.size();
  }


  public void setItemListener(PlaybackCallback itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * Swaps the list reference without notifying. The next notify or bind reads the new list.
   */
  public void setData(List<VideoDetailBean.ResultBean> videoList) {
    this.videoList = videoList;
  }

  @Override
  public void onViewAttachedToWindow(@NonNull ViewHodler holder) {
    super.onViewAttachedToWindow(holder);
    WeakReference<ViewHodler> viewHodlerWeakReference = new WeakReference<>(holder);
    // Passes each holder to shareCallback as it is attached to the window.
    // onViewDetachedFromWindow does the same when it leaves.
    shareCallback.onHolderAttached(viewHodlerWeakReference.get());
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull ViewHodler holder) {
    super.onViewDetachedFromWindow(holder);
    WeakReference<ViewHodler> viewHodlerWeakReference = new WeakReference<>(holder);
    shareCallback.onHolderDetached(viewHodlerWeakReference.get());
  }
  public void onItemSelected(int position) {
  }

  /**
   * The field names here must match the ButterKnife binding class, which fills them in the
   * constructor and nulls them on unbind.
   */
  public static class ViewHodler extends RecyclerView.ViewHolder {

    @BindView(R.id.player)
    public MyVideoPlay player;
    @BindView(R.id.iv_thumb)
    public ImageView thumb;

    @BindView(R.id.iv_stop)
    public ImageView stop;
    @BindView(R.id.iv_user_icon)
    public ImageView user_icon;
    @BindView(R.id.iv_atten)
    public ImageView attention;
    @BindView(R.id.tv_last)
    public TextView tv_last;

    @BindView(R.id.iv_sub)
    public TextView iv_sub;
    @BindView(R.id.tv_like)
    public TextView tv_like;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_task)
    public TextView tv_task;
    @BindView(R.id.iv_share)
    public TextView iv_share;
    @BindView(R.id.ll_right)
    public LinearLayout ll_right;
    @BindView(R.id.rl_over_player)
    public RelativeLayout rl_over_player;
    @BindView(R.id.fb_user_caption)
    public FrameLayout fb_user_caption;
    @BindView(R.id.progress_bar)
    public ImageView progress_bar;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.ll_like_comment)
    public LinearLayout ll_like_comment;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;

    @BindView(R.id.ll_right_bottom)
    public LinearLayout ll_right_bottom;
    @BindView(R.id.view_sub_sim)
    public View view_sub_sim;


    @BindView(R.id.rl_1)
    public LinearLayout rl_1;
    @BindView(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @BindView(R.id.tv_task_tag)
    public TextView tv_task_tag;
    @BindView(R.id.tv_task_desc)
    public TextView tv_task_desc;
    @BindView(R.id.tv_location)
    public TextView tv_location;

    /**
     * The adapter position last bound into this holder, kept apart from RecyclerView's own
     * position. onBindViewHolder sets it and loadRelation reads it.
     */
    private int position;

    public int getItemPosition() {
      return position;
    }

    public void setItemPosition(int position) {
      this.position = position;
    }

    public ViewHodler(@NonNull View itemView) {
      super(itemView);
      // Fills every @BindView field straight away, and throws here if an ID is missing from
      // item_video_fragment.
      ButterKnife.bind(this, itemView);

    }
  }


}
