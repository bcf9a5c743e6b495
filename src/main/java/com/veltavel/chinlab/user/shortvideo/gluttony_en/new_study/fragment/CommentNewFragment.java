/*
 * Shows the comments on one video in a bottom-sheet dialog. When port_type is "2" it also shows a
 * second "help" list whose posts can carry voice clips. onCreate reads the arguments and starts a
 * zipped fetch of hot and latest comments, and onViewCreated wires both IRecyclerView lists, the
 * tab switch, the input bar and the first help-page fetch. The input sheets call back through
 * CommentInterface; the fragment then posts to the server and updates commentLIst or helpLIst, the
 * counters, the adapters and EventBus. Draft text goes back to the caller through CommentDismiss
 * when the dialog closes. Camera and audio actions pass through the generated
 * CommentNewFragmentPermissionsDispatcher.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomHelpSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ClickableImageSpan;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.sticky.StickyItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CommentHelpAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CommentNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CommentDoListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnClickRecordAudio;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentNewBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentAdapterClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentCountsCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommentNewFragment extends BottomSheetDialogFragment implements CommentAdapterClick, CommentInterface, OnLoadMoreListener {

    private IRecyclerView recyclerView;
    private IRecyclerView recyclerview_help;
    private CommentNewAdapter adapter;
    private CommentHelpAdapter helpAdapter;
    /**
     * Backing list shared with CommentNewAdapter. It is rebuilt as hot comments first, then an
     * optional injected message item, then the latest comments. New top-level comments are
     * inserted at index 0.
     */
    private List<CommentAllBean.ResultBean> commentLIst = new ArrayList<>();
    /**
     * Backing list shared with CommentHelpAdapter. Index 0 always holds the header item built in
     * onViewCreated from assist_content, so injected and newly posted help comments are inserted
     * at index 1, below it.
     */
    private List<CommentAllBean.ResultBean> helpLIst = new ArrayList<>();
    /**
     * The unsuffixed manager and footer belong to the comment list; the ones ending in "1" belong
     * to the help list.
     */
    private LinearLayoutManager linearLayoutManager, linearLayoutManager1;
    private LoadMoreFooterView loadMoreFooterView, loadMoreFooterView1;
    private String video_page;
    private TextView textView;
    private FrameLayout flComment;
    /**
     * Page number passed in by the caller (default 1). It is forwarded to the adapters, the input
     * sheets and the action bean; it is not the paging cursor, which is comment_page or page_help.
     */
    private int page = 1;
    private int page_help = 1;
    /**
     * Paging cursor for the latest comments. getHotAndComment always asks for page "1", so the
     * first load-more increments this to 2.
     */
    private int comment_page = 1;
    /**
     * Totals come from the server on the first page and are then adjusted locally by +1 on a post
     * and -1 on a delete, without refetching.
     */
    private int commentTotal = 0;
    private int helpTotal = 0;
    /**
     * Load-more gates. They are set true only when the last page returned at least 10 items, and
     * they are checked in the two onLoadMore handlers.
     */
    private boolean canLoadMore;
    private boolean canLoadMore1;
    private VideoDetailBean.ResultBean resultBean;
    private String videoId;
    private String videoAuthorId;
    private CommentDoListener commentDoListener;
    /**
     * Unsent draft of the plain comment box. It is shown in textView and handed back through
     * CommentDismiss on dismiss.
     */
    private String old_text;
    /**
     * Unsent help draft. inputBeans marks the voice segments inside it by start and end offsets.
     */
    private String old_help_text;
    private CommentDismiss commentDismiss;
    /**
     * Caller-supplied type, forwarded as the payload of several EventBus messages.
     */
    private int type;
    private String video_user_image;
    private String video_user_nikename;
    private CaptionAndProbeInterface captionAndProbeInterface;
    private String port_type;
    private String video_user_id;
    private LikeCommentBean likeCommentBean;
    private boolean add_comment;
    /**
     * Row, and sub-reply row, of the item being replied to. It is set by commentH and commentHS
     * and read when the reply request succeeds, so a reply is attached to whichever row was tapped
     * last.
     */
    private int click_position, click_son_position;
    private CommentCountsCallback countsCallback;
    private TextView tv_comment_count;
    private TextView tv_help_count;
    private TextView tv_help_title;
    private TextView tv_comment_title;
    /**
     * Passed to PermissionDialog when audio permission is permanently denied. It is set to 5 just
     * before each audio permission check.
     */
    private int nowType;
    private String cn_topic_name;
    /**
     * Time of the last sent comment request. comment and commentHelp share it, so a post of either
     * kind within 1500 ms of the previous one is dropped.
     */
    private long lastClick;
    /**
     * Active tab. It routes the input bar and the reply callbacks to the comment sheet or the help
     * sheet.
     */
    private int comment_type = COMMENT;
    private static final int COMMENT = 0;
    private static final int HELP = 1;
    private ImageView iv_camera;
    private BottomHelpSheetBar bottomHelpSheetBar;
    private String assist_content;
    private String action;
    private ArrayList<InputBean> inputBeans = new ArrayList<>();
    /**
     * 0 injects nothing, 1 injects the message item into the comment list, 2 injects it into the
     * help list and opens on the help tab.
     */
    private int show_comment_type = 0;

    public void setResultBean(VideoDetailBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Hands both drafts back before the view goes away: the plain draft through one callback
     * overload, and the help text with its voice segments through the other. It also stops any
     * clip the help list was playing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (commentDismiss != null) {
            commentDismiss.onDismiss(old_text);
        }
        if (commentDismiss != null) {
            commentDismiss.onDismiss(old_help_text, inputBeans);
        }
        SimpleRecordUtil.getInstance(getContext()).stopPlayer();
        if (adapter != null) {
            adapter = null;
        }
    }

    public void setCaptionAndProbeInterface(CaptionAndProbeInterface captionAndProbeInterface) {
        this.captionAndProbeInterface = captionAndProbeInterface;
    }

    /**
     * Builds the fragment with its state in the arguments Bundle, which onCreate unpacks. The
     * dismiss callback is held in a field, not in the Bundle. Help draft, voice segments,
     * assist_content and action are absent here, so onCreate falls back to empty values and
     * show_comment_type stays 0.
     */
    public static CommentNewFragment newInstance(int type, String user_image, String user_nikename,
                                                 LikeCommentBean likeCommentBean, boolean add_comment, String video_page, String old_text, CommentDismiss commentDismiss
            , String video_user_id, String port_type, String cn_topic_name, int page) {
        CommentNewFragment commentNewFragment = new CommentNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_image", user_image);
        bundle.putString("user_nikename", user_nikename);
        bundle.putString("video_page", video_page);
        bundle.putString("old_text", old_text);
        bundle.putString("video_user_id", video_user_id);
        bundle.putString("port_type", port_type);
        bundle.putParcelable("likeCommentBean", likeCommentBean);
        bundle.putBoolean("add_comment", add_comment);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putInt("page", page);
        commentNewFragment.setArguments(bundle);
        commentNewFragment.setDismiss(commentDismiss);
        return commentNewFragment;
    }

    /**
     * Same as the shorter overload, plus the help draft, its voice segments and the header text
     * for the help list. action is still absent, so nothing is injected into either list.
     */
    public static CommentNewFragment newInstance(int type, String user_image, String user_nikename,
                                                 LikeCommentBean likeCommentBean, boolean add_comment,
                                                 String video_page, String old_text,
                                                 CommentDismiss commentDismiss, String video_user_id,
                                                 String port_type, String cn_topic_name, int page,
                                                 String old_help_text, ArrayList<InputBean> inputBeans, String assist_content) {
        CommentNewFragment commentNewFragment = new CommentNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_image", user_image);
        bundle.putString("user_nikename", user_nikename);
        bundle.putString("video_page", video_page);
        bundle.putString("old_text", old_text);
        bundle.putString("video_user_id", video_user_id);
        bundle.putString("port_type", port_type);
        bundle.putParcelable("likeCommentBean", likeCommentBean);
        bundle.putBoolean("add_comment", add_comment);
        bundle.putString("old_help_text", old_help_text);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putString("assist_content", assist_content);
        bundle.putSerializable("inputBeans", inputBeans);
        bundle.putInt("page", page);
        commentNewFragment.setArguments(bundle);
        commentNewFragment.setDismiss(commentDismiss);
        return commentNewFragment;
    }

    /**
     * Full overload. action additionally decides, in onCreate, whether the message carried by
     * likeCommentBean is injected into the comment list or the help list.
     */
    public static CommentNewFragment newInstance(int type, String user_image, String user_nikename,
                                                 LikeCommentBean likeCommentBean, boolean add_comment,
                                                 String video_page, String old_text,
                                                 CommentDismiss commentDismiss, String video_user_id,
                                                 String port_type, String cn_topic_name, int page,
                                                 String old_help_text, ArrayList<InputBean> inputBeans, String assist_content, String action) {
        CommentNewFragment commentNewFragment = new CommentNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_image", user_image);
        bundle.putString("user_nikename", user_nikename);
        bundle.putString("video_page", video_page);
        bundle.putString("old_text", old_text);
        bundle.putString("video_user_id", video_user_id);
        bundle.putString("port_type", port_type);
        bundle.putParcelable("likeCommentBean", likeCommentBean);
        bundle.putBoolean("add_comment", add_comment);
        bundle.putString("old_help_text", old_help_text);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putString("assist_content", assist_content);
        bundle.putString("action", action);
        bundle.putSerializable("inputBeans", inputBeans);
        bundle.putInt("page", page);
        commentNewFragment.setArguments(bundle);
        commentNewFragment.setDismiss(commentDismiss);
        return commentNewFragment;
    }

    private void setDismiss(CommentDismiss commentDismiss) {
        this.commentDismiss = commentDismiss;
    }

    public void setCommentCallBack(CommentCountsCallback commentCallBack) {
        this.countsCallback = commentCallBack;
    }

    /**
     * Runs before onCreate, so the videoId taken here from PublicResource is replaced in onCreate
     * when a likeCommentBean argument is present.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        videoId = PublicResource.getInstance().getNowCommentByVideo();
        videoAuthorId = PublicResource.getInstance().getNowVideoByAuthor();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_new, container, false);
        // The sheet height is three quarters of the screen minus 200 px, using integer division
        // first. For example, 1920 / 4 = 480, × 3 = 1440, − 200 = 1240 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenHeight(getActivity()) / 4 * 3 - 200));
        // The guard stops a second registration if the view is recreated. The matching unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, and onCreateDialog runs after
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        type = getArguments().getInt("type");
        video_user_image = getArguments().getString("user_image");
        video_user_nikename = getArguments().getString("user_nikename");
        video_page = getArguments().getString("video_page");
        old_text = getArguments().getString("old_text");
        video_user_id = getArguments().getString("video_user_id");
        port_type = getArguments().getString("port_type");
        likeCommentBean = getArguments().getParcelable("likeCommentBean");
        add_comment = getArguments().getBoolean("add_comment");
        cn_topic_name = getArguments().getString("cn_topic_name");
        page = getArguments().getInt("page", 1);
        old_help_text = getArguments().getString("old_help_text");
        assist_content = getArguments().getString("assist_content");
        action = getArguments().getString("action");
        //根据消息类型决定插入到评论列表(1)还是求助列表(2)
        if (action != null) {
            // Actions "1", "2" and "3" map to the comment list and "5", "6" and "7" map to the
            // help list. Any other value, or a null action, leaves 0, so no item is injected.
            if (action.equals("2") || action.equals("3") || action.equals("1")) {
                show_comment_type = 1;
            } else if (action.equals("5") || action.equals("6") || action.equals("7")) {
                show_comment_type = 2;
            }
        }
        // These null fields fall back to empty strings because later code calls methods on them,
        // such as assist_content.equals in onViewCreated.
        if (assist_content == null) {
            assist_content = "";
        }
        if (old_help_text == null) {
            old_help_text = "";
        }
        inputBeans = (ArrayList<InputBean>) getArguments().getSerializable("inputBeans");
        if (inputBeans == null) {
            inputBeans = new ArrayList<>();
        }
        if (video_user_image == null) {
            video_user_image = "";
        }
        if (video_user_nikename == null) {
            video_user_nikename = "";
        }
        // A message-driven open names its own video, which overrides the id read in onAttach.
        if (null != likeCommentBean) {
            videoId = likeCommentBean.getVideo_id();
        }
        // The request starts before any view exists. Its result is delivered on the main thread
        // after onCreate returns and then writes into the view fields assigned in onViewCreated.
        getHotAndComment();
    }

    private void getHelpData() {
        // Fetches page page_help of the help list. The first page sets helpTotal and may inject
        // the message item. Later pages only append.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getVideoAssistComment(PublicResource.getInstance().getUserId(), videoId, page_help + ""), new HttpCallBack<CommentAllBean>(getContext()) {
            @Override
            protected void onFailure(Throwable e, boolean isException, BaseResult<CommentAllBean> result) {
                Logs.e("onFailure");
                // On failure the help list stops paging and shows its end footer.
                if (loadMoreFooterView1 != null) {
                    loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.THE_END);
                    recyclerview_help.setLoadMoreEnabled(false);
                    canLoadMore1 = false;
                }
            }

            @Override
            protected void onSuccess(BaseResult<CommentAllBean> result) {
                try {
                    if (result.getState() == 0) {
                        if (page_help == 1) {
                            helpTotal = result.getData().getCommentTotal();
                            tv_help_count.setText(helpTotal + "");
                        }
                        // The message item goes in only on the first page and only when
                        // show_comment_type is 2. Index 1 keeps it directly below the header at
                        // index 0.
                        if (page_help == 1 && likeCommentBean != null && add_comment && show_comment_type == 2) {
                            CommentAllBean.ResultBean myComment = new CommentAllBean.ResultBean();
                            myComment.setComment_object_id(likeCommentBean.getVideo_id());
                            // Actions "1" and "7" show the current user as author; otherwise the
                            // sender recorded in likeCommentBean is shown.
                            if (likeCommentBean.getAction().equals("1") || likeCommentBean.getAction().equals("7")) {
                                myComment.setUser_image(PublicResource.getInstance().getUserImage());
                                myComment.setUser_nikename(PublicResource.getInstance().getUserNickName());
                                myComment.setUser_id(PublicResource.getInstance().getUserId());
                            } else {
                                myComment.setUser_image(likeCommentBean.getSend_image());
                                myComment.setUser_nikename(likeCommentBean.getSend_nikename());
                                myComment.setUser_id(likeCommentBean.getSend_id());
                            }
                            myComment.setView_type(0);
                            // A create_time that isn't numeric throws NumberFormatException here.
                            // The catch below then ends paging for the help list.
                            myComment.setCreate_time(Long.parseLong(likeCommentBean.getCreate_time()));
                            myComment.setLike(likeCommentBean.getLike());
                            myComment.setComment_content(likeCommentBean.getMessage_content());
                            myComment.setMedia(likeCommentBean.getMedia());
                            myComment.setB_message(true);
                            // When target_type is "3" or action is "6", the item is flagged as a
                            // reply and also carries its own id besides comment_id.
                            if (likeCommentBean.getTarget_type().equals("3") || likeCommentBean.getAction().equals("6")) {
                                myComment.setReply_message(true);
                                myComment.setComment_id(likeCommentBean.getComment_id());
                                myComment.setId(likeCommentBean.getId());
                            } else {
                                myComment.setComment_id(likeCommentBean.getComment_id());
                            }
                            helpLIst.add(1, myComment);
                        }
                        if (result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                            Logs.e("该视频后台获取的评论有" + helpLIst.size() + "条");
                        }
                        //设置是否开启加载更多
                        if (result.getData().getResult() != null) {
                            helpLIst.addAll(result.getData().getResult());
                            //创建并设置Adapter
                            if (helpAdapter == null) {
                                helpAdapter = new CommentHelpAdapter(getActivity(), helpLIst, CommentNewFragment.this, likeCommentBean != null ? likeCommentBean.getTarget_id() : "", video_user_id, "port_type", page);
                                recyclerview_help.setIAdapter(helpAdapter);
                                recyclerview_help.scrollToPosition(0);
                            } else {
                                helpAdapter.setData(helpLIst);
                                helpAdapter.notifyDataSetChanged();
                            }
                            // A full page of 10 or more items implies more may follow. For
                            // example, 10 items enable load-more, while 7 items show the end
                            // footer and disable it.
                            if (result.getData().getResult().size() >= 10) {
                                canLoadMore1 = true;
                                recyclerview_help.setLoadMoreEnabled(true);
                                loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.GONE);
                            } else {
                                loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.THE_END);
                                recyclerview_help.setLoadMoreEnabled(false);
                                canLoadMore1 = false;
                            }
                        } else {
                            loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerview_help.setLoadMoreEnabled(false);
                            canLoadMore1 = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.THE_END);
                    recyclerview_help.setLoadMoreEnabled(false);
                    canLoadMore1 = false;
                }
            }
        });
    }

    private void getHotAndComment() {
        // getInstance is called here for its side effect of setting up apiService, which both
        // request builders below read.
        if (RetrofitClient.apiService == null) {
            RetrofitClient.getInstance(getActivity());
        }
        //获取热门评论
        Observable<BaseResult<CommentAllBean>> obHot = RetrofitClient.apiService.getVideoHotNewComment(PublicResource.getInstance().getUserId(), videoId);
        //获取最新评论
        Observable<BaseResult<CommentAllBean>> obComment = RetrofitClient.apiService.newGetVideoComment(PublicResource.getInstance().getUserId(), videoId, "1", port_type);
        // zip emits only after both requests succeed. If either fails, onError is called and
        // shows the end state on the comment list.
        Observable.zip(obHot, obComment, (baseResult, baseResult2) -> {
            // A null result or null data leaves that half of CommentNewBean unset, and onNext
            // checks for this before using each half.
            CommentNewBean commentNewBean = new CommentNewBean();
            if (baseResult != null) {
                if (baseResult.getData() != null) {
                    commentNewBean.setVideoHotComment(baseResult.getData());
                }
            }
            if (baseResult2 != null) {
                if (baseResult2.getData() != null) {
                    commentNewBean.setVideoComment(baseResult2.getData());
                }
            }
            return commentNewBean;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentNewBean commentNewBean) {
                        try {
                            // Clearing first makes a repeat fetch replace the list instead of
                            // doubling it.
                            commentLIst.clear();
                            // The total is shown only once the input view exists. The same total
                            // and videoId are reported to countsCallback.
                            if (textView != null && commentLIst != null && commentNewBean.getVideoComment() != null) {
                                commentTotal = commentNewBean.getVideoComment().getCommentTotal();
                                tv_comment_count.setText(commentTotal + "");
                                if (countsCallback != null) {
                                    countsCallback.onCallback(commentTotal, videoId);
                                }
                            }

                            //获取最热评论
                            CommentAllBean hot = commentNewBean.getVideoHotComment();
                            // Hot comments are added before the latest ones, so they sit at the
                            // top of the list.
                            if (hot != null) {
                                commentLIst.addAll(commentNewBean.getVideoHotComment().getResult());
                            }
                            //获取最新评论
                            CommentAllBean commentAllBean = commentNewBean.getVideoComment();

                            if (null != commentAllBean) {
                                // The message item is added only when show_comment_type is 1. It
                                // lands after the hot comments and before the first page of latest
                                // comments.
                                if (likeCommentBean != null && add_comment && show_comment_type == 1) {
                                    CommentAllBean.ResultBean myComment = new CommentAllBean.ResultBean();
                                    myComment.setComment_object_id(likeCommentBean.getVideo_id());
                                    if (likeCommentBean.getLearn_video_img() != null) {
                                        myComment.setVideo_img(likeCommentBean.getLearn_video_img());
                                    }
                                    myComment.setShoot_type(likeCommentBean.getShoot_type());
                                    // Only action "1" shows the current user as author here; the
                                    // help-list variant also accepts "7".
                                    if (likeCommentBean.getAction().equals("1")) {
                                        myComment.setUser_image(PublicResource.getInstance().getUserImage());
                                        myComment.setUser_nikename(PublicResource.getInstance().getUserNickName());
                                        myComment.setUser_id(PublicResource.getInstance().getUserId());
                                    } else {
                                        myComment.setUser_image(likeCommentBean.getSend_image());
                                        myComment.setUser_nikename(likeCommentBean.getSend_nikename());
                                        myComment.setUser_id(likeCommentBean.getSend_id());
                                    }
                                    myComment.setView_type(0);
                                    myComment.setCreate_time(Long.parseLong(likeCommentBean.getCreate_time()));
                                    myComment.setLike(likeCommentBean.getLike());
                                    myComment.setComment_content(likeCommentBean.getMessage_content());
                                    myComment.setB_message(true);
                                    // A target_type of "3" or an action of "3" marks the item as a
                                    // reply and copies its id.
                                    if (likeCommentBean.getTarget_type().equals("3") || likeCommentBean.getAction().equals("3")) {
                                        myComment.setReply_message(true);
                                        myComment.setComment_id(likeCommentBean.getComment_id());
                                        myComment.setId(likeCommentBean.getId());
                                    } else {
                                        myComment.setComment_id(likeCommentBean.getComment_id());
                                    }
                                    commentLIst.add(myComment);
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                commentLIst.addAll(commentAllBean.getResult());

                                // Same paging rule as the help list: 10 or more results on the
                                // first page keep load-more on.
                                if (commentAllBean.getResult().size() >= 10) {
                                    canLoadMore = true;
                                    recyclerView.setLoadMoreEnabled(true);
                                } else {
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                    recyclerView.setLoadMoreEnabled(false);
                                    canLoadMore = false;
                                }
                            }
                            //创建并设置Adapter
                            if (adapter == null) {
                                adapter = new CommentNewAdapter(getActivity(), commentLIst, CommentNewFragment.this, likeCommentBean != null ? likeCommentBean.getTarget_id() : "", video_user_id, port_type, page);
                                recyclerView.setIAdapter(adapter);
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.setData(commentLIst);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // With no result, no adapter is built, and the list just shows its end
                        // state.
                        if (loadMoreFooterView != null) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            canLoadMore = false;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window is fetched before super so it can be resized once the dialog has its content.
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int contextRect = getContextRect(getActivity());
        // The dialog takes the activity's visible height; a reported height of 0 falls back to
        // MATCH_PARENT.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextRect == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);
        // 背景不变暗
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim of 0 keeps the video behind the sheet at full brightness.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    //获取窗口可见区域的高度
    private int getContextRect(Activity context) {
        Rect outContent = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(outContent);
        return outContent.height();
    }

    //对dialog生成的一些常规控制，都可以在这里设置，如点击外部是否可以取消等。
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog gets its content view, which the
        // fragment library sets once the view is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the sheet cancels it, which still triggers onDismiss and hands the drafts
        // back.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Features can only be requested before the dialog gets its content view.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);   //软键盘弹出时不调整窗口
        return dialog;
    }

    /**
     * Uses the deprecated Display.getHeight on the default display. onCreateView derives the sheet
     * height from it.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerview_help = view.findViewById(R.id.recyclerview_help);
        tv_comment_count = view.findViewById(R.id.tv_comment_count);
        tv_help_count = view.findViewById(R.id.tv_help_count);
        tv_help_title = view.findViewById(R.id.tv_help_title);
        tv_comment_title = view.findViewById(R.id.tv_comment_title);
        iv_camera = view.findViewById(R.id.iv_camera);
        FrameLayout fl_comment_top = view.findViewById(R.id.fl_comment_top);
        FrameLayout fl_comment_help = view.findViewById(R.id.fl_comment_help);
        View view_help = view.findViewById(R.id.view_help);
        View view_comment = view.findViewById(R.id.view_comment);
        // Only port_type "2" gets the help tab, and it hides the camera button. The opening tab
        // follows show_comment_type.
        if (port_type.equals("2")) {
            iv_camera.setVisibility(View.GONE);
            fl_comment_help.setVisibility(View.VISIBLE);
            if (show_comment_type == 2) {
                comment_type = HELP;
                tv_comment_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                tv_comment_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                tv_help_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tv_help_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                view_help.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerview_help.setVisibility(View.VISIBLE);
            } else {
                comment_type = COMMENT;
                tv_help_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                tv_help_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                tv_comment_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tv_comment_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                view_comment.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerview_help.setVisibility(View.GONE);
            }
            // Switching to comments restores the plain draft into the input line and stops any
            // help clip that is playing.
            fl_comment_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    comment_type = COMMENT;
                    view_help.setVisibility(View.GONE);
                    tv_help_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                    tv_help_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                    tv_comment_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                    tv_comment_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                    textView.setText(old_text);
                    view_comment.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerview_help.setVisibility(View.GONE);
                    SimpleRecordUtil.getInstance(getContext()).stopPlayer();
                }
            });
            // Switching to help re-renders the help draft with its voice icons through
            // setHelpText.
            fl_comment_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    comment_type = HELP;
                    tv_comment_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                    tv_comment_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
                    tv_help_count.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                    tv_help_title.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                    setHelpText();
                    view_help.setVisibility(View.VISIBLE);
                    view_comment.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerview_help.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // On the plain layout the camera button asks for camera, audio and storage permission
            // before showCamera runs.
            iv_camera.setOnClickListener(v -> CommentNewFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this));
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager1 = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerview_help.setLayoutManager(linearLayoutManager1);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooterView1 = (LoadMoreFooterView) recyclerview_help.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);
        // The help list pages on page_help, separately from comment_page. It only loads when the
        // previous page was full and the list isn't empty.
        recyclerview_help.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (canLoadMore1 && helpAdapter.getItemCount() > 0) {
                    loadMoreFooterView1.setStatus(LoadMoreFooterView.Status.LOADING);
                    page_help++;
                    getHelpData();
                }
            }
        });
        // The sticky decoration is added only to the comment list.
        recyclerView.addItemDecoration(new StickyItemDecoration());
        textView = view.findViewById(R.id.tv_comment);
        flComment = view.findViewById(R.id.fl_comment);
        if (null != old_text && !old_text.isEmpty()) {
            textView.setText(old_text);
        }
        // The input bar opens the plain sheet or the help sheet depending on the active tab. In
        // both, the sheet receives this fragment as its callback and the current draft to
        // continue.
        flComment.setOnClickListener(new BaseOnClickListener(32, page, getContext(), new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (comment_type == COMMENT) {
                    BottomSheetBar.delegation(getActivity(), videoId, "", "", "", "", "", videoAuthorId, "1", CommentNewFragment.this, old_text, page).show(textView.getHint().toString());
                } else {
                    // Playback is stopped and the adapter's play state is reset so a clip doesn't
                    // keep playing while recording.
                    SimpleRecordUtil.getInstance(getContext()).stopPlayer();
                    if (helpAdapter != null) {
                        helpAdapter.resetPlay();
                    }
                    // The sheet is kept in a field because callAudio, onPause and the EventBus
                    // handler all act on the sheet that is currently open.
                    bottomHelpSheetBar = BottomHelpSheetBar.delegation(getActivity(), videoId, "", "", "", "", "", videoAuthorId, "1", CommentNewFragment.this, old_help_text, page, inputBeans);
                    bottomHelpSheetBar.setOnClickRecordAudio(new OnClickRecordAudio() {
                        @Override
                        public void clickAudio() {
                            // Recording needs audio and storage permission, so the sheet's record
                            // button goes through the dispatcher. callAudio then starts the
                            // recording on that sheet.
                            nowType = 5;
                            CommentNewFragmentPermissionsDispatcher.callAudioWithPermissionCheck(CommentNewFragment.this);
                        }
                    });
                    bottomHelpSheetBar.show(textView.getHint().toString());
                }
            }
        }));

        // The help list always starts with a header item showing the video author and
        // assist_content. It is built and attached before getHelpData runs, which is why fetched
        // items are inserted at index 1.
        if (port_type.equals("2")) {
            CommentAllBean.ResultBean myComment = new CommentAllBean.ResultBean();
            if (assist_content.equals("")) {
                assist_content = "听听我说得怎么样，给点建议吧~";
            }
            myComment.setComment_content(assist_content);
            myComment.setUser_image(video_user_image);
            myComment.setUser_nikename(video_user_nikename);
            myComment.setUser_id(video_user_id);
            helpLIst.clear();
            helpLIst.add(myComment);
            helpAdapter = new CommentHelpAdapter(getActivity(), helpLIst, CommentNewFragment.this, null != likeCommentBean ? likeCommentBean.getTarget_id() : "", video_user_id, "port_type", page);
            recyclerview_help.setIAdapter(helpAdapter);
            getHelpData();
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        // The storage path is created first, even when the method returns early below for lack of
        // a resultBean set through setResultBean.
        FileUtil.CreatePath(getActivity().getApplicationContext());

        if(resultBean == null) return;

        String allCation = "";
        // Caption texts are joined with no separator. For example, "Hi" and "there" become
        // "Hithere".
        if (this.resultBean.getSrt_results() != null){
            List<CaptionsBean> captionsBeanList = resultBean.getSrt_results().getCaptions();
            for(int i = 0; i < captionsBeanList.size(); i++){
                String caption = captionsBeanList.get(i).getTx();
                allCation = allCation + caption;
            }
            CameraNeedData.getInstance().setCaptionsBeanList(this.resultBean.getSrt_results().getCaptions());
        }

        // Fills the shared CameraNeedData singleton for the recording screen. The user level is
        // divided by 10, so 35 becomes "3.5". A playlist type of 0 becomes "". An empty topic name
        // falls back to the playlist name.
        CameraNeedData.getInstance().setData(null, 3, this.resultBean.getUser_nikename(),
                0, this.resultBean.getVideo_id(), this.resultBean.getVideo_name(), this.resultBean.getVideo_img(),
                allCation, true, this.resultBean.getPlaylist_type() != 0 ? String.valueOf(this.resultBean.getPlaylist_type()) : "",
                String.valueOf(PublicResource.getInstance().getUserLevel()/10f), this.resultBean.getPlaylist_id(), "",
                this.resultBean.getUser_id(),1, this.resultBean.getUser_nikename(),
                this.resultBean.getCn_topic_name() != null && !this.resultBean.getCn_topic_name().isEmpty() ? this.resultBean.getCn_topic_name() : this.resultBean.getPlaylist_name(), this.resultBean.getAudio_duration(), this.resultBean.getPlaylist_name());

        CameraNeedData.getInstance().setVideo_ratio(this.resultBean.getVideo_ratio());
        CameraNeedData.getInstance().setContributor_video_id(this.resultBean.getVideo_id());
        // The sheet is dismissed after launching the recording screen, which also passes the
        // drafts back through onDismiss.
        startActivity(new Intent(getActivity(), ShortHomeActivity.class));
        dismiss();
    }


    /**
     * When the permissions are permanently denied, the dialog offers to open this app's settings
     * page. FLAG_ACTIVITY_NEW_TASK is added to that intent.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent mIntent = new Intent();
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                mIntent.setData(uri);
                startActivity(mIntent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @Override
    public void sendComment(Map<String, String> map) {
        // Called by the plain sheet. A request for a different video than the one shown is
        // ignored. The map keys must match the sheet's spelling exactly.
        if (map.get("commend_obiect_id").equals(videoId)) {
            Logs.e("收到评论消息");
            comment(map.get("commend_obiect_id"),
                    map.get("comment"),
                    map.get("comment_id"),
                    map.get("reply_id"),
                    map.get("reply_type"),
                    map.get("to_uid"),
                    map.get("to_image"),
                    map.get("to_nickname"),
                    map.get("type"));
        }
    }

    @Override
    public void sendHelpComment(Map<String, String> map, int type) {
        // Called by the help sheet. The input line is cleared and a user-action event with id 405
        // and the voice flag is posted before the comment itself.
        if (map.get("commend_obiect_id").equals(videoId)) {
            Logs.e("收到评论消息");
            textView.setText("");
            UserNewActionBean userNewActionBean = new UserNewActionBean();
            userNewActionBean.setPage_num(page);
            userNewActionBean.setAction_id(405);

            userNewActionBean.setVideo_id(videoId);
            userNewActionBean.setVoice(type);
            sendPost(GsonUtils.getInstance().toJson(userNewActionBean));
            commentHelp(map.get("commend_obiect_id"),
                    map.get("comment"),
                    map.get("comment_id"),
                    map.get("reply_id"),
                    map.get("reply_type"),
                    map.get("to_uid"),
                    map.get("to_image"),
                    map.get("to_nickname"),
                    map.get("type"),
                    map.get("media"));
        }
    }

    /**
     * Fire-and-forget reporting: failures are ignored and only a successful send is logged.
     */
    private void sendPost(String action) {
        try {
            RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userAction(action), new HttpCallBack(getContext()) {
                @Override
                protected void onFailure(Throwable e, boolean isException, BaseResult result) {

                }

                @Override
                protected void onSuccess(BaseResult result) {
                    Logs.e("新埋点:" + action);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEdittextStr(String old_text) {
        // A null draft keeps the previous one, while an empty string clears it.
        if (old_text != null) {
            this.old_text = old_text;
            textView.setText(this.old_text);
        }
    }

    @Override
    public void getEdittextStr(String old_help_text, List<InputBean> inputBeans) {
        // An empty help draft also drops all voice segments, so no stale spans outlive their text.
        // A non-empty draft is redrawn with its icons.
        if ((old_help_text != null && !old_help_text.isEmpty())) {
            this.old_help_text = old_help_text;
            this.inputBeans = (ArrayList<InputBean>) inputBeans;
            setHelpText();
        } else {
            this.inputBeans.clear();
            this.old_help_text = "";
            textView.setText("");
        }
    }

    /**
     * Rebuilds the input line from old_help_text. Each segment of type 1 is drawn as a play icon
     * over its start..end range, and other types stay plain text. The offsets must lie within
     * old_help_text, or setSpan throws. For example, start 4 and end 9 replace 5 characters with
     * one icon.
     */
    private void setHelpText() {
        String str = old_help_text;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(str);
        //语音片段替换成播放图标
        for (int i = 0; i < inputBeans.size(); i++) {
            if (inputBeans.get(i).getType() == 1) {
                BitmapDrawable drawable = Util.createDrawble(getContext(), inputBeans.get(i).getStr(), R.drawable.icon_comment_play);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小。
                // The click handler is empty, so tapping an icon in the input line does nothing.
                ClickableImageSpan span = new ClickableImageSpan(drawable) {
                    @Override
                    public void onClick(View widget) {
                    }
                };
                stringBuilder.setSpan(span, inputBeans.get(i).getStart(), inputBeans.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(stringBuilder);
    }

    /**
     * Replies to a top-level item, passing its comment_id as both comment and reply id and the
     * video author as the target. Unlike commentH, it doesn't record click_position.
     */
    @Override
    public void commentP(int position, CommentAllBean.ResultBean resultBean) {
        if (comment_type == COMMENT) {
            BottomSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), resultBean.getComment_id(), "1", video_user_image, video_user_nikename, videoAuthorId, "2", CommentNewFragment.this, old_text, page).show(textView.getHint().toString());
        } else {
            SimpleRecordUtil.getInstance(getContext()).stopPlayer();
            if (helpAdapter != null) {
                helpAdapter.resetPlay();
            }
            bottomHelpSheetBar = BottomHelpSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), resultBean.getComment_id(), "1", video_user_image, video_user_nikename, videoAuthorId, "2", CommentNewFragment.this, old_help_text, page, inputBeans);
            bottomHelpSheetBar.setOnClickRecordAudio(new OnClickRecordAudio() {
                @Override
                public void clickAudio() {
                    nowType = 5;
                    CommentNewFragmentPermissionsDispatcher.callAudioWithPermissionCheck(CommentNewFragment.this);
                }
            });
            bottomHelpSheetBar.show(textView.getHint().toString());
        }
    }

    /**
     * Reached only after the permissions are granted. It forwards to the help sheet that is open,
     * if any.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void callAudio() {
        FileUtil.CreatePath(getActivity().getApplicationContext());
        if (bottomHelpSheetBar != null) {
            bottomHelpSheetBar.clickAudio();
        }
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForAudio() {
        new PermissionDialog(getActivity(), nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent mIntent = new Intent();
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                mIntent.setData(uri);
                startActivity(mIntent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommentNewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Records the tapped row so a successful reply can be appended to that item's reply list. The
     * target user is the item's author.
     */
    @Override
    public void commentH(int position, CommentAllBean.ResultBean resultBean, String reply_id) {
        click_position = position;
        if (comment_type == COMMENT) {
            BottomSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), reply_id, "2", resultBean.getUser_image(), resultBean.getUser_nikename(), resultBean.getUser_id(), "2", CommentNewFragment.this, old_text, page).show(textView.getHint().toString());
        } else {
            SimpleRecordUtil.getInstance(getContext()).stopPlayer();
            if (helpAdapter != null) {
                helpAdapter.resetPlay();
            }
            bottomHelpSheetBar = BottomHelpSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), reply_id, "2", resultBean.getUser_image(), resultBean.getUser_nikename(), resultBean.getUser_id(), "2", CommentNewFragment.this, old_help_text, page, inputBeans);
            bottomHelpSheetBar.setOnClickRecordAudio(new OnClickRecordAudio() {
                @Override
                public void clickAudio() {
                    nowType = 5;
                    CommentNewFragmentPermissionsDispatcher.callAudioWithPermissionCheck(CommentNewFragment.this);
                }
            });
            bottomHelpSheetBar.show(textView.getHint().toString());
        }
    }

    /**
     * The target user is the author of the sub-reply at son_position, read from the item's reply
     * list.
     */
    @Override
    public void commentHS(int position, int son_position, CommentAllBean.ResultBean resultBean, String reply_id) {
        click_position = position;
        click_son_position = son_position;
        if (comment_type == COMMENT) {
            BottomSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), reply_id, "2", resultBean.getDescReply().get(son_position).getFrom_image(), resultBean.getDescReply().get(son_position).getFrom_nickname(), resultBean.getDescReply().get(son_position).getFrom_uid(), "2", CommentNewFragment.this, old_text, page).show(textView.getHint().toString());
        } else {
            SimpleRecordUtil.getInstance(getContext()).stopPlayer();
            if (helpAdapter != null) {
                helpAdapter.resetPlay();
            }
            bottomHelpSheetBar = BottomHelpSheetBar.delegation(getActivity(), videoId, resultBean.getComment_id(), reply_id, "2", resultBean.getDescReply().get(son_position).getFrom_image(), resultBean.getDescReply().get(son_position).getFrom_nickname(), resultBean.getDescReply().get(son_position).getFrom_uid(), "2", CommentNewFragment.this, old_help_text, page, inputBeans);
            bottomHelpSheetBar.setOnClickRecordAudio(new OnClickRecordAudio() {
                @Override
                public void clickAudio() {
                    nowType = 5;
                    CommentNewFragmentPermissionsDispatcher.callAudioWithPermissionCheck(CommentNewFragment.this);
                }
            });
            bottomHelpSheetBar.show(textView.getHint().toString());
        }
    }

    /**
     * Shows a bottom confirmation dialog: tv_1 deletes and tv_2 only closes.
     */
    @Override
    public void commentDelete(String my_discuss_id, String son_my_discuss_id, int position, int son_position, String user_id) {
        try {
            final Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
            TextView tv_1 = contentView.findViewById(R.id.tv_1);
            TextView tv_2 = contentView.findViewById(R.id.tv_2);
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    bottomDialog.dismiss();
                    deleteComment(my_discuss_id, son_my_discuss_id, position, son_position, user_id);
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    bottomDialog.dismiss();
                }
            });
            bottomDialog.setContentView(contentView);
            // Layout params exist only after setContentView attaches the view, because inflating
            // with a null root leaves them unset. That is why the width is set here, afterwards.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
            bottomDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same confirmation as commentDelete, but the confirm button deletes from the help list.
     */
    @Override
    public void helpDelete(String my_discuss_id, String son_my_discuss_id, int position, int son_position, String user_id) {
        try {
            final Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
            TextView tv_1 = contentView.findViewById(R.id.tv_1);
            TextView tv_2 = contentView.findViewById(R.id.tv_2);
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    bottomDialog.dismiss();
                    deleteHelpComment(my_discuss_id, son_my_discuss_id, position, son_position, user_id);
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    bottomDialog.dismiss();
                }
            });
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
            bottomDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a local user action with id "13". The parameters are serialized to JSON and include
     * the clicked user, the video, the page and the comment.
     */
    @Override
    public void clickUser(String obiect_id, String comment_id) {
        UserActionBean userActionBean = new UserActionBean();
        ActionParamsBean actionParamsBean = new ActionParamsBean();
        actionParamsBean.setUser_id(obiect_id);
        actionParamsBean.setVideo_id(videoId);
        actionParamsBean.setVideo_page(video_page);
        actionParamsBean.setComment_id(comment_id);
        userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
        userActionBean.setAction_id("13");
        UserActionUtils.getInstance(getActivity().getApplicationContext()).insertAction(userActionBean);
    }

    private void deleteComment(String my_discuss_id, String son_my_discuss_id, int position, int son_position, String user_id) {
        String tem_user_id;
        // A null user id is sent as an empty string.
        if (user_id == null) {
            tem_user_id = "";
        } else {
            tem_user_id = user_id;
        }
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.newDelUserCommentReply(my_discuss_id, son_my_discuss_id, videoId, tem_user_id, port_type), new HttpCallBack(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isException, BaseResult result) {
            }

            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 updates anything, and a failed request leaves both the list and the
                // total unchanged.
                if (result.getState() == 0) {
                    commentTotal--;
                    tv_comment_count.setText(commentTotal + "");
                    if (commentDoListener != null) {
                        commentDoListener.onDeleteComment(son_my_discuss_id);
                    }
                    EventBus.getDefault().post(new BusMessage(28, type));
                    // An empty sub id removes the whole top-level item; otherwise only that
                    // sub-reply is removed.
                    if (TextUtils.isEmpty(son_my_discuss_id)) {
                        adapter.deleteComment(position);
                    } else {
                        adapter.deleteComment(position, son_position);
                    }
                }
            }
        });
    }

    private void deleteHelpComment(String my_discuss_id, String son_my_discuss_id, int position, int son_position, String user_id) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.deleteAssistCommentReply(PublicResource.getInstance().getUserId(), my_discuss_id, son_my_discuss_id, videoId), new HttpCallBack(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isException, BaseResult result) {
            }

            @Override
            protected void onSuccess(BaseResult result) {
                // Same flow as deleteComment, but for the help list, helpTotal and EventBus id 86.
                if (result.getState() == 0) {
                    helpTotal--;
                    tv_help_count.setText(helpTotal + "");
                    if (commentDoListener != null) {
                        commentDoListener.onDeleteComment(son_my_discuss_id);
                    }
                    EventBus.getDefault().post(new BusMessage(86, type));
                    if (TextUtils.isEmpty(son_my_discuss_id)) {
                        helpAdapter.deleteComment(position);
                    } else {
                        helpAdapter.deleteComment(position, son_position);
                    }
                }
            }
        });
    }

    private void comment(String comment_object_id, String comment, String comment_id, String reply_id, String reply_type, String to_uid,
                         String to_image, String to_nickname, String type) {
        // The 1500 ms throttle drops a repeat send. For example, a second send 1200 ms after the
        // first is ignored, while one at 1600 ms goes through. lastClick is updated only when a
        // request is actually sent.
        if (System.currentTimeMillis() - lastClick <= 1500) {
            Logs.e("重复请求了");
            return;
        }
        lastClick = System.currentTimeMillis();
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userCommentReply(comment_object_id, comment, comment_id, PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserImage(), PublicResource.getInstance().getUserNickName(), reply_id, reply_type, to_uid, to_image, to_nickname, type, port_type), new HttpCallBack<CommentAllBean.ResultBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isException, BaseResult<CommentAllBean.ResultBean> result) {
                Logs.e("进入onFailure");
            }

            @Override
            protected void onSuccess(BaseResult<CommentAllBean.ResultBean> result) {
                try {
                    if (result.getState() == 0) {
                        if (captionAndProbeInterface != null) {
                            captionAndProbeInterface.probeClickComment(type, comment);
                        }

                        if (commentDoListener != null) {
                            commentDoListener.onComment(comment_object_id);
                        }

                        // For type "1" the server's new item goes to the top. Any other type
                        // builds a local sub-reply and appends it to the row recorded in
                        // click_position, stamped with the server's nowtime.
                        if (type.equals("1")) {
                            CommentAllBean.ResultBean commentNewBean = result.getData();
                            commentNewBean.setUser_type(6);
                            if (commentLIst == null) {
                                commentLIst = new ArrayList<>();
                            }
                            commentLIst.add(0, commentNewBean);
                        } else {
                            CommentSonBean commentNewSonBean = new CommentSonBean();
                            commentNewSonBean.setComment(comment);
                            commentNewSonBean.setId(result.getData().getId());
                            commentNewSonBean.setFrom_uid(PublicResource.getInstance().getUserId());
                            commentNewSonBean.setFrom_image(PublicResource.getInstance().getUserImage());
                            commentNewSonBean.setFrom_nickname(PublicResource.getInstance().getUserNickName());
                            commentNewSonBean.setCreate_time(result.getNowtime());
                            commentNewSonBean.setTo_image(to_image);
                            commentNewSonBean.setTo_nickname(to_nickname);
                            commentNewSonBean.setTo_uid(to_uid);
                            commentNewSonBean.setIs_new(true);
                            List<CommentSonBean> descReplyBeanList = commentLIst.get(click_position).getDescReply();
                            if (descReplyBeanList == null) {
                                descReplyBeanList = new ArrayList<>();
                            }
                            descReplyBeanList.add(commentNewSonBean);
                            CommentAllBean.ResultBean resultBean = commentLIst.get(click_position);
                            resultBean.setDescReply(descReplyBeanList);
                            commentLIst.set(click_position, resultBean);
                        }
                        //刷新评论列表
                        adapter.addCommentList(commentLIst);
                        commentTotal = commentTotal + 1;
                        tv_comment_count.setText(commentTotal + "");
                        // The parameter named type shadows the field, so the fragment's own type
                        // is reached through CommentNewFragment.this.
                        EventBus.getDefault().post(new BusMessage(11, CommentNewFragment.this.type));
                        //评论加1
                        EventBus.getDefault().post(new BusMessage(
                                106,
                                new ColllectBusBean(5, videoId, 1, "")
                        ));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors comment for the help list. The extra media value is stored on the new item or
     * sub-reply, and the lastClick throttle is shared with comment.
     */
    private void commentHelp(String comment_object_id, String comment, String comment_id, String reply_id, String reply_type, String to_uid,
                             String to_image, String to_nickname, String type, String media) {
        if (System.currentTimeMillis() - lastClick <= 1500) {
            Logs.e("重复请求了");
            return;
        }
        lastClick = System.currentTimeMillis();
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userAssistCommentReply(comment_object_id,
                comment, comment_id, PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserImage(), PublicResource.getInstance().getUserNickName(), reply_id, reply_type, to_uid, to_image, to_nickname, type, media),
                new HttpCallBack<CommentAllBean.ResultBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isException, BaseResult<CommentAllBean.ResultBean> result) {
                        Logs.e("进入onFailure");
                    }

                    @Override
                    protected void onSuccess(BaseResult<CommentAllBean.ResultBean> result) {
                        try {
                            if (result.getState() == 0) {
                                if (commentDoListener != null) {
                                    commentDoListener.onComment(comment_object_id);
                                }

                                if (type.equals("1")) {
                                    // With action "7", a top-level help reply also posts EventBus
                                    // id 73 with the video id.
                                    if (action != null && action.equals("7")) {
                                        EventBus.getDefault().post(new BusMessage(73, videoId));
                                    }
                                    CommentAllBean.ResultBean commentNewBean = result.getData();
                                    commentNewBean.setMedia(media);
                                    commentNewBean.setUser_type(6);
                                    if (helpLIst == null) {
                                        helpLIst = new ArrayList<>();
                                    }
                                    // New help items go to index 1 so the header stays at index 0.
                                    helpLIst.add(1, commentNewBean);
                                } else {
                                    CommentSonBean commentNewSonBean = new CommentSonBean();
                                    commentNewSonBean.setComment(comment);
                                    commentNewSonBean.setMedia(media);
                                    commentNewSonBean.setId(result.getData().getId());
                                    commentNewSonBean.setFrom_uid(PublicResource.getInstance().getUserId());
                                    commentNewSonBean.setFrom_image(PublicResource.getInstance().getUserImage());
                                    commentNewSonBean.setFrom_nickname(PublicResource.getInstance().getUserNickName());
                                    commentNewSonBean.setCreate_time(result.getNowtime());
                                    commentNewSonBean.setTo_image(to_image);
                                    commentNewSonBean.setTo_nickname(to_nickname);
                                    commentNewSonBean.setTo_uid(to_uid);
                                    commentNewSonBean.setIs_new(true);
                                    List<CommentSonBean> descReplyBeanList = helpLIst.get(click_position).getDescReply();
                                    if (descReplyBeanList == null) {
                                        descReplyBeanList = new ArrayList<>();
                                    }
                                    descReplyBeanList.add(commentNewSonBean);
                                    CommentAllBean.ResultBean resultBean = helpLIst.get(click_position);
                                    resultBean.setDescReply(descReplyBeanList);
                                    helpLIst.set(click_position, resultBean);
                                }
                                //刷新求助列表
                                helpAdapter.addCommentList(helpLIst);
                                helpTotal = helpTotal + 1;
                                tv_help_count.setText(helpTotal + "");
                                // Unlike comment, this posts the string parameter type as the
                                // payload, not the fragment's type field.
                                EventBus.getDefault().post(new BusMessage(85, type));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void zanClick(int position, boolean isZan, boolean hasDescReply) {
        // With hasDescReply set, the item is liked by its own id as a reply id; otherwise it is
        // liked by comment_id. isZan sends "1", and false sends "3".
        if (hasDescReply) {
            commentLike(position, "", isZan ? "1" : "3", commentLIst.get(position).getId(), 0, false);
        } else {
            commentLike(position, commentLIst.get(position).getComment_id(), isZan ? "1" : "3", "", 0, false);
        }
    }

    /**
     * Thanks go to the help item at position, crediting the helper id. Exceptions such as an
     * out-of-range position are only printed.
     */
    @Override
    public void thanksClick(int position, String id) {
        try {
            commentThanks(position, helpLIst.get(position).getComment_id(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void zanHClick(int position, int son_position, boolean isZan, String id) {
        // Likes a sub-reply by its id. isSon routes the result to the adapter's sub-reply methods.
        commentLike(position, "", isZan ? "1" : "3", id, son_position, true);
    }

    private void commentLike(int position, String comment_id, String type, String desc_reply_id, int son_position, boolean isSon) {
        // The video metadata is read from commentLIst at position, so position must index the
        // comment list even for sub-reply likes.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userCommentLike(PublicResource.getInstance().getUserId(),
                type,
                comment_id,
                desc_reply_id,
                videoId,
                port_type,
                commentLIst.get(position).getVideo_id(),
                commentLIst.get(position).getVideo_name(),
                commentLIst.get(position).getVideo_img(),
                commentLIst.get(position).getPlaylist_id(),
                commentLIst.get(position).getPlaylist_name(),
                commentLIst.get(position).getShoot_type() + "",
                cn_topic_name), new HttpCallBack<VideoBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isException, BaseResult result) {
                if (!isSon) {
                    adapter.fail();
                } else {
                    adapter.failSon();
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoBean> result) {
                if (type.equals("1")) {
                    if (!isSon) {
                        adapter.setZan(position, true);
                    } else {
                        adapter.setZan(position, son_position, true);
                    }
                } else {
                    if (!isSon) {
                        adapter.setZan(position, false);
                    } else {
                        adapter.setZan(position, son_position, false);
                    }
                }
            }
        });
    }

    private void commentThanks(int position, String comment_id, String helper) {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userAssistCommentLike(comment_id,
                helper,
                PublicResource.getInstance().getUserId(), videoId),
                new HttpCallBack<VideoBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable e, boolean isException, BaseResult result) {
                        helpAdapter.fail();
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoBean> result) {
                        // Unlike commentLike, the thanks state is set only when the server returns
                        // state 0.
                        if (result.getState() == 0) {
                            helpAdapter.setZan(position, true);
                        } else {
                            helpAdapter.fail();
                        }
                    }
                });
    }

    private void getAllCommentByVideoId(String videoId) {
        // Fetches page comment_page of the latest comments and appends it to the current list.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.newGetVideoComment(PublicResource.getInstance().getUserId(), videoId, comment_page + "", port_type),
                new HttpCallBack<CommentAllBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<CommentAllBean> result) {
                        try {
                            if (result.getState() == 0) {
                                if (result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                                    // The logged size is taken before the new page is appended.
                                    Logs.e("该视频后台获取的评论有" + commentLIst.size() + "条");
                                }
                                commentLIst.addAll(result.getData().getResult());
                                if (adapter == null) {
                                    adapter = new CommentNewAdapter(getActivity(), commentLIst,
                                            CommentNewFragment.this, likeCommentBean != null ?
                                            likeCommentBean.getTarget_id() : "", video_user_id, "port_type", CommentNewFragment.this.page);
                                    recyclerView.setIAdapter(adapter);
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    adapter.setData(commentLIst);
                                    adapter.notifyDataSetChanged();
                                }
                                // Same rule as the first page: fewer than 10 results ends paging.
                                if (result.getData().getResult().size() >= 10) {
                                    canLoadMore = true;
                                    recyclerView.setLoadMoreEnabled(true);
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                                } else {
                                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                                    recyclerView.setLoadMoreEnabled(false);
                                    canLoadMore = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isException, BaseResult result) {
                        // Rolling the cursor back makes the next load-more request the same page
                        // again. For example, a failed page 2 resets the cursor to 1, and the next
                        // scroll asks for 2. canLoadMore is left as it was, so a retry stays
                        // possible.
                        comment_page--;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // A load is ignored while paging is closed or the list is empty. The cursor advances
        // before the request.
        if (canLoadMore && adapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            comment_page++;
            getAllCommentByVideoId(videoId);
        }
    }

    public void setCommentListener(CommentDoListener commentDoListener) {
        this.commentDoListener = commentDoListener;
    }

    /**
     * Scales by the font scaling density. For example, 14 sp at 3.0 gives 42 px.
     */
    private float sp2px(float spVal) {
        return spVal * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends any recording in the open help sheet and any playback, then redraws the
        // help rows.
        if (bottomHelpSheetBar != null) {
            bottomHelpSheetBar.stopRecord();
        }
        SimpleRecordUtil.getInstance(getContext()).stopPlayer();
        if (helpAdapter != null) {
            helpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        switch (event.getId()) {
            case 69:
                NewSearchUserBean.ResultBean resultBean = (NewSearchUserBean.ResultBean) event.getMsg();
                if (bottomHelpSheetBar != null) {
                    bottomHelpSheetBar.setSelectMindData(resultBean);
                }
                break;
        }
    }
}
