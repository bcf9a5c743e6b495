/*
 * Builds a word bubble dialog for a tapped caption word. It inflates the bubble layout and fills
 * it with the word, its phonetic text and its definitions from the SgmtBean, then wires buttons
 * for pronunciation, search and collecting. Collect state is held in isNoCollect, which is true
 * while the collected icon shows, and in can_click, which blocks further taps until the pending
 * request answers. The constructor first asks the server whether the word is collected, through
 * the lemma-based calls or the word-based calls as is_new_ver selects, and later taps send the
 * matching create or cancel request.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble.BubbleNormalDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectStateResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectionStateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;

import org.greenrobot.eventbus.EventBus;

public class BubbleTextNormal extends BubbleNormalDialog {

    /**
     * Gives callers the inflated views, for example to fill tv_from, which this class never sets.
     */
    public ViewHolder getVh() {
        return vh;
    }

    public void setVh(ViewHolder vh) {
        this.vh = vh;
    }

    private ViewHolder vh;
    private View view;
    private int screenW;
    private Activity activity;
    /**
     * Set optimistically on each collect tap, before the request is sent, and put back by the
     * create or cancel callbacks when the server fails or answers with a non-zero state.
     */
    private boolean isNoCollect = false;
    /**
     * Cleared on each accepted collect tap and set back to true only in the create and cancel
     * callbacks, so at most one of those requests is pending at a time.
     */
    private boolean can_click = true;
    private BubbleClick bubbleClick;
    /**
     * Also updated by the newer-API callbacks, which store or clear collection_id and collected on
     * it.
     */
    private CaptionsBean.SgmtBean bean;
    private boolean is_new_ver;//是否使用新版收藏接口

    public BubbleTextNormal(Context context, Activity activity, CaptionsBean.SgmtBean bean,
                            TextView view, BubbleClick bubbleClick, String videoId, CaptionClick captionClick,
                            boolean is_vip, boolean is_new_ver, int homeFocusPosition) {
        super(context);
        setTransParentBackground();
        this.activity = activity;
        this.bean = bean;
        this.is_new_ver = is_new_ver;
        // With a null root the inflated view is not attached here; it is added to the dialog below
        // by addContentView.
        this.view = LayoutInflater.from(context).inflate(R.layout.bubble_text, null);
        vh = new ViewHolder(this.view);
        vh.tv_title.setText(bean.getWord());

        // The phonetic line shows only when getDefaultX is non-empty, wrapped in brackets: "ab"
        // becomes "[ ab ]". Otherwise it is GONE, so it takes no space.
        if (bean.getPon() != null && bean.getPon().getDefaultX() != null && !TextUtils.isEmpty(bean.getPon().getDefaultX())) {
            vh.tv_read_1.setText("[ " + bean.getPon().getDefaultX() + " ]");
            vh.tv_read_1.setTextColor(context.getResources().getColor(R.color.color_666));
        } else {
            vh.tv_read_1.setVisibility(View.GONE);
        }

        // Definitions are joined with a newline after each one: ["n. a", "v. b"] becomes "n. a\nv.
        // b\n". A null or empty list shows the no_word_desc string instead.
        if (bean.getDes() == null || bean.getDes().size() == 0) {
            vh.tv_context.setText(R.string.no_word_desc);
        } else {
            String con = "";
            for (int i = 0; i < bean.getDes().size(); i++) {
                con += bean.getDes().get(i) + "\n";
            }
            vh.tv_context.setText(con);
        }
        // Tapping the phonetic line replaces the full text with the first definition only, or with
        // the fixed English message when there are none.
        vh.tv_read_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                vh.tv_read_1.setTextColor(context.getResources().getColor(R.color.color_666));
                // Tapping the phonetic line narrows the text to the first definition only.
                if (bean.getDes() != null && bean.getDes().size() > 0) {
                    vh.tv_context.setText(bean.getDes().get(0));
                } else {
                    vh.tv_context.setText("Currently there is no proper definition for this entry.");
                }
            }
        });

        addContentView(this.view);

        setClickedView(view);

        this.bubbleClick = bubbleClick;

        // The pronounce button plays the word through bubbleClick and also reports it to
        // captionClick together with videoId.
        vh.iv_laba.setOnClickListener(new BaseOnClickListener(10, homeFocusPosition, context, new BaseInterface() {
            @Override
            public void onClick(int view_id) {
                bubbleClick.voiceClick(bean.getWord(), vh.iv_laba);
                captionClick.read(bean.getWord(), videoId);
            }
        }));

        // Search uses the lemma rather than the word as it appears in the caption.
        vh.iv_bu_search.setOnClickListener(new BaseOnClickListener(13, homeFocusPosition, context, new BaseInterface() {
            @Override
            public void onClick(int view_id) {
                bubbleClick.searchClick(bean.getLemma());
            }
        }));

        // With no real word there is nothing to collect, so the icon is made INVISIBLE and still
        // keeps its space in the layout.
        if (bean.getRealWord() == null || bean.getRealWord().isEmpty()) {
            vh.iv_choucang.setVisibility(View.INVISIBLE);
        } else {
            // Logged-in users get the icon from a server query, so it keeps its inflated state
            // until that callback answers.
            if (!TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                if (is_new_ver) {
                    isConllectNew(bean.getLemma(), videoId);
                } else {
                    isConllect(bean.getRealWord(), videoId);
                }
            } else {
                // Logged-out users see the uncollected icon, and tapping it opens the login
                // screen.
                vh.iv_choucang.setVisibility(View.VISIBLE);
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                isNoCollect = false;
            }
        }

        vh.iv_choucang.setOnClickListener(new BaseOnClickListener(11, homeFocusPosition, context, new BaseInterface() {
            @Override
            public void onClick(int view_id) {
                // The login check comes before can_click is cleared, so a logged-out tap never
                // locks the button.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    activity.startActivity(new Intent(activity, LoginFirstActivity.class));
                    return;
                }
                if (!can_click) return;
                can_click = false;
                // isNoCollect true means the word is shown as collected, so this branch cancels
                // it. The icon flips before the request goes out.
                if (isNoCollect) {
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                    isNoCollect = false;
                    if (is_new_ver) {
                        cancelConllectNew();
                    } else {
                        cancelConllect(bean.getRealWord());
                    }
                    // captionClick and the event bus are told at once, without waiting for the
                    // server result.
                    captionClick.unCollection(bean.getWord(), videoId);
                    EventBus.getDefault().post(new BusMessage(41, bean.getWord()));
                } else {
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                    isNoCollect = true;
                    if (is_new_ver) {
                        // The lemma is lowercased and falls back to the real word when it is null
                        // or empty: lemma "Running" sends "running", and lemma "" sends
                        // getRealWord().
                        String lemma = bean.getLemma() == null ? null : bean.getLemma().toLowerCase();
                        if (lemma == null || lemma.isEmpty()) {
                            lemma = bean.getRealWord();
                        }
                        conllectNew(lemma, videoId);
                    } else {
                        conllect(bean.getRealWord(), videoId);
                    }
                    EventBus.getDefault().post(new BusMessage(40, bean.getWord()));
                    captionClick.collection(bean.getWord(), videoId);
                }
            }
        }));

    }

    /**
     * Cancels through the newer API, using the collection_id stored by isConllectNew or
     * conllectNew. State 0 clears that id and sets collected to 0. A failure restores the
     * collected icon and flag, and any other state only re-enables the button.
     */
    private void cancelConllectNew() {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(bean.getCollection_id(), "1"), new HttpCallBack(getContext()) {
            @Override
            protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                isNoCollect = true;
                can_click = true;
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                can_click = true;
                if (baseResult.getState() == 0) {
                    bean.setCollection_id("");
                    bean.setCollected(0);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Looks up each bubble view once from the inflated layout. Note that iv_choucang is bound to
     * R.id.iv_shoucang.
     */
    public static class ViewHolder {
        ImageView iv_laba;
        public TextView tv_from;
        public TextView tv_title;
        public TextView tv_read_1;
        public TextView tv_context;
        ImageView iv_choucang;
        ImageView iv_bu_search;
        LinearLayout ll_parent;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_read_1 = view.findViewById(R.id.tv_read_1);
            tv_context = view.findViewById(R.id.tv_context);
            tv_from = view.findViewById(R.id.tv_from);
            iv_choucang = view.findViewById(R.id.iv_shoucang);
            iv_laba = view.findViewById(R.id.iv_laba);
            iv_bu_search = view.findViewById(R.id.iv_bu_search);
            ll_parent = view.findViewById(R.id.ll_parent);
        }
    }

    /**
     * Changes only the icon and leaves isNoCollect as it is, so the next tap still follows the
     * flag rather than this icon.
     */
    public void setCollectStatus(boolean result) {
        if (result) {
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
        } else {
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
        }
    }

    /**
     * Collects through the word-based API with the user id, word and videoId. State 0 posts
     * BusMessage 19 with the word. Any other state, or a failure, puts the uncollected icon and
     * flag back, and every outcome re-enables the button.
     */
    private void conllect(final String word, String videoId) {
        String user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.collection(user_id, word, videoId),
                new HttpCallBack(activity) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {
                        vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        isNoCollect = false;
                        can_click = true;
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        can_click = true;
                        if (baseResult.getState() == 0) {
                            EventBus.getDefault().post(new BusMessage(19, word));
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                            isNoCollect = false;
                        }

                    }
                });
    }

    /**
     * Collects through the newer API. The collection_id is read from the response data before the
     * state is checked and kept on the bean, because cancelConllectNew needs it.
     */
    private void conllectNew(final String word, String videoId) {
        String user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.createUserCollection(user_id, word, "1", videoId, "", ""),
                new HttpCallBack<CombosBean>(activity) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {
                        vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        isNoCollect = false;
                        can_click = true;
                    }

                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        can_click = true;
                        String collection_id = baseResult.getData().getCollection_id();
                        bean.setCollection_id(collection_id);

                        if (baseResult.getState() == 0) {
                            EventBus.getDefault().post(new BusMessage(19, word));
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                            isNoCollect = false;
                        }

                    }
                });
    }

    /**
     * Cancels through the word-based API. State 0 confirms the uncollected icon and posts
     * BusMessage 20. Any other state, or a failure, restores the collected icon and flag.
     */
    private void cancelConllect(final String word) {
        String user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.cancelCollection(user_id, word),
                new HttpCallBack(activity) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {
                        vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        isNoCollect = true;
                        can_click = true;
                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        can_click = true;
                        if (baseResult.getState() == 0) {
                            isNoCollect = false;
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                            EventBus.getDefault().post(new BusMessage(20, word));
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                            isNoCollect = true;
                        }

                    }
                });
    }

    /**
     * Queries the old collect state. State 10043 shows the collected icon in both callbacks. On
     * success, state 0 shows the uncollected icon and any other state hides it. On failure, state
     * 10044 hides it and any other state leaves the icon unchanged.
     */
    private void isConllect(String word, final String videoId) {
        String user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.isCollection(user_id, word),
                new HttpCallBack(activity) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {

                        if (baseResult.getState() == 10043) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                            vh.iv_choucang.setVisibility(View.VISIBLE);
                            isNoCollect = true;
                        } else if (baseResult.getState() == 10044) {
                            vh.iv_choucang.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    protected void onSuccess(BaseResult baseResult) {

                        if (baseResult.getState() == 0) {
                            vh.iv_choucang.setVisibility(View.VISIBLE);
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                            isNoCollect = false;
                        } else if (baseResult.getState() == 10043) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                            vh.iv_choucang.setVisibility(View.VISIBLE);
                            isNoCollect = true;
                        } else {
                            vh.iv_choucang.setVisibility(View.INVISIBLE);
                        }
                    }
                });

    }

    /**
     * Queries the newer collect state and reads the first result item. When is_collection is 1 it
     * also stores the collection_id needed for a later cancel. A failure or a non-zero state hides
     * the icon.
     */
    private void isConllectNew(String lemma, final String videoId) {
        String user_id = PublicResource.getInstance().getUserId();
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.getUserIsCollection(user_id, lemma, "1"),
                new HttpCallBack<CollectStateResultBean>(activity) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWork, BaseResult baseResult) {
                        vh.iv_choucang.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onSuccess(BaseResult<CollectStateResultBean> baseResult) {
                        if (baseResult.getState() == 0) {
                            CollectionStateBean item = baseResult.getData().getResult().get(0);
                            if (item.getIs_collection() == 1) {
                                vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                                vh.iv_choucang.setVisibility(View.VISIBLE);
                                bean.setCollection_id(item.getCollection_id());
                                isNoCollect = true;
                            } else {
                                vh.iv_choucang.setVisibility(View.VISIBLE);
                                vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                                isNoCollect = false;
                            }
                        } else {
                            vh.iv_choucang.setVisibility(View.INVISIBLE);
                        }
                    }
                });

    }

    /**
     * Closes the dialog first and then tells bubbleClick that the bubble is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        bubbleClick.dissmis();
    }

}
