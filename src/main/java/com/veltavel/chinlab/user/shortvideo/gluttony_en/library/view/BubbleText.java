/*
 * A caption bubble popup that first shows a detected phrase and can switch to the single word
 * under it. It shows the pronunciation, the definition lines, a speaker button, a search button
 * and a collect toggle. The shared type field decides which bean each listener and callback acts
 * on: combosBean while type is 2, the word bean while type is 1. The clickWord and clickPhrase
 * overrides change that field and refresh the view. Collect state is fetched on creation and on
 * each switch, through the older or newer collection API as is_new_ver picks, and is cached in
 * each bean's collected flag. A collect tap updates the icon and flag first, then sends the
 * request, whose callbacks correct them on failure and release can_click.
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble.BubbleDialog;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CizuClick;

import org.greenrobot.eventbus.EventBus;

public class BubbleText extends BubbleDialog {
    private int screenW;
    private View view;
    private Activity activity;
    private BubbleClick bubbleClick;
    private CaptionsBean.SgmtBean bean;
    private CombosBean combosBean;
    private ViewHolder vh;
    private CizuClick cizuClick;
    private String videoId;
    /**
     * can_click goes false just before a collect or cancel request is sent and back to true in
     * that request's callbacks, so taps made while a request is pending are ignored.
     */
    private boolean can_click = true;//防重复点击
    private boolean is_new_ver;
    /**
     * type is read when a tap or response arrives, not when the listener is built, except for the
     * search listener code chosen in the constructor.
     */
    private int type = 2; //1:单词 2:短语

    /**
     * combosBean and bean must be non-null, because the constructor and the click handlers call
     * their getters directly. clickTV is the view the bubble is attached to through
     * setClickedView.
     */
    public BubbleText(Context context, final Activity activity, final CaptionsBean.SgmtBean bean
    , TextView clickTV, BubbleClick bubbleClick, final String videoId, final CaptionClick captionClick,
                      CizuClick cizuClick,final CombosBean combosBean,boolean is_study,boolean is_new_ver,final int index) {
        super(context,is_study,index);

        this.cizuClick = cizuClick;
        this.is_new_ver = is_new_ver;
        this.videoId = videoId;
        setTransParentBackground();
        this.activity = activity;
        this.bean = bean;
        this.combosBean = combosBean;
        //init view
        view = LayoutInflater.from(context).inflate(R.layout.bubble_text,null);
        vh = new ViewHolder(view);
        vh.tv_title.setText(combosBean.getDisplayText());
        // Each description entry gets a trailing newline, so ["n. dog","v. follow"] becomes "n.
        // dog\nv. follow\n"; a null or empty list shows the no_word_desc string instead.
        if (combosBean.getDes()!=null && (!combosBean.getDes().isEmpty())){
            String context_str = "";
            for (int i = 0 ; i < combosBean.getDes().size(); i++){
                context_str = context_str + combosBean.getDes().get(i)+"\n";
            }
            vh.tv_context.setText(context_str);
        }else{
            vh.tv_context.setText(R.string.no_word_desc);
        }

        // ll_b is hidden in phrase mode; only clickWord makes it visible again.
        vh.ll_b.setVisibility(View.GONE);
        this.addContentView(view);
        this.setClickedView(clickTV);

        //显示词组标签
        vh.tv_from.setVisibility(View.VISIBLE);
        vh.tv_from.setText("< 词组识别存在误差，仅供参考 >");
        // 回调接口
        this.bubbleClick = bubbleClick;

        //播放 标准读音
        ImageView img_btn_laba=vh.iv_laba;
        // The speaker always uses the word bean's word, even in phrase mode, and also reports the
        // read to captionClick with the video id.
        BaseInterface laba = new BaseInterface() {
            @Override
            public void onClick(int position) {
                bubbleClick.voiceClick(bean.getWord(),vh.iv_laba);
                captionClick.read(bean.getWord(),videoId);
            }
        };
        img_btn_laba.setOnClickListener(new BaseOnClickListener(10, index, context, laba));
        //搜索
        ImageView img_btn_search = vh.iv_bu_search;
        BaseInterface search = new BaseInterface() {
            @Override
            public void onClick(int position) {
                // Because type is read at tap time, search sends the lemma in word mode and the
                // phrase display text in phrase mode.
                if(type == 1) {
                    bubbleClick.searchClick(bean.getLemma());
                }else{
                    bubbleClick.searchClick(combosBean.getDisplayText());
                }
            }
        };
        // This selector runs once, while type is still 2, so 14 is passed; later switches to word
        // mode do not change the value the listener holds.
        img_btn_search.setOnClickListener(new BaseOnClickListener((type==1)?13:14, index, context, search));
        //初始化收藏状态
        ivCollectionShow(combosBean.getDisplayText(),videoId,2);

        //收藏 取消收藏
        ImageView img_btn_choucang = vh.iv_choucang;
        BaseInterface choucang = new BaseInterface() {
            @Override
            public void onClick(int position) {
                // With no user id, the login screen opens with can_close set to true and the
                // handler returns before can_click is touched, so no request is sent.
                if(PublicResource.getInstance().getUserId().isEmpty()){
                    activity.startActivity(new Intent(activity,LoginFirstActivity.class).putExtra("can_close",true));
                    return;
                }
                if(!can_click)return;
                can_click = false;
                // && binds tighter than ||, so this reads the collected flag of the bean that
                // matches the current mode only.
                if(type == 1 && bean.getCollected() == 1 || type == 2 && combosBean.getCollected() == 1){
                    //需要取消收藏
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                    if(type == 1){
                        bean.setCollected(0);
                    }else {
                        combosBean.setCollected(0);
                    }
                    // The newer API cancels by the collection id that isConllectNew stored on the
                    // bean; the older one cancels by the title text and type.
                    if(is_new_ver) {
                        if(type == 1){
                            cancelConllectNew(bean.getCollection_id(),"1");
                        }else {
                            cancelConllectNew(combosBean.getCollection_id(),"2");
                        }

                    }else {
                        cancelConllect(vh.tv_title.getText().toString(),type);
                    }

                    // captionClick and the EventBus message (code 41, carrying the word) fire
                    // right away, without waiting for the cancel request's result.
                    captionClick.unCollection(vh.tv_title.getText().toString(),videoId);
                    EventBus.getDefault().post(new BusMessage(41,bean.getWord()));

                }else {
                    //需要收藏
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                    if(type == 1){
                        bean.setCollected(1);
                    }else {
                        combosBean.setCollected(1);
                    }
                    if(is_new_ver) {
                        if(type == 1){
                            // The lemma is preferred and lowercased, e.g. "Running" becomes
                            // "running"; a null or empty lemma falls back to getRealWord,
                            // unchanged.
                            String word = bean.getLemma();
                            if(word == null || word.isEmpty())
                            {
                                word = bean.getRealWord();
                            }else {
                                word = word.toLowerCase();
                            }
                            conllectNew(word,videoId,type);
                        }else {
                            conllectNew(combosBean.getDisplayText(),videoId,type);
                        }
                    }else {
                        conllect(vh.tv_title.getText().toString(),videoId,type);
                    }
                    // EventBus code 40 carries the displayed title, which is the phrase or the
                    // word depending on the mode.
                    EventBus.getDefault().post(new BusMessage(40,vh.tv_title.getText().toString()));
                    captionClick.collection(vh.tv_title.getText().toString(),videoId);
                }
            }
        };
        img_btn_choucang.setOnClickListener(new BaseOnClickListener(11,index, context,choucang));
    }

    /**
     * setVh only swaps the reference, and every later icon or text update writes to whatever
     * holder is set here.
     */
    public ViewHolder getVh() {
        return vh;
    }

    public void setVh(ViewHolder vh) {
        this.vh = vh;
    }

    /**
     * An empty or null text hides the icon with no request. A logged-out user sees the uncollected
     * icon with no request. Otherwise the query goes to the old or new API based on is_new_ver,
     * tagged with the queried type.
     */
    private void ivCollectionShow(String str,String vid,int type){
        if(str == null || str.isEmpty()){
            vh.iv_choucang.setVisibility(View.INVISIBLE);
        }else {
            if(!TextUtils.isEmpty(PublicResource.getInstance().getUserId())) {
                if(!is_new_ver) {
                    isConllect(str, vid, type);
                }else {
                    isConllectNew(str, vid, type);
                }
            }else {
                vh.iv_choucang.setVisibility(View.VISIBLE);
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
            }
        }
    }

    /**
     * Holds the views of the bubble_text layout; iv_choucang is bound to the view with id
     * iv_shoucang.
     */
    public static class ViewHolder {
        public TextView tv_title;
        public TextView tv_read_1;
        public TextView tv_context;
        public TextView tv_from;
        ImageView iv_choucang;
        ImageView iv_laba;
        ImageView iv_bu_search;
        LinearLayout ll_parent;
        LinearLayout ll_b;

        public ViewHolder(View itemView) {
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_read_1 = (TextView) itemView.findViewById(R.id.tv_read_1);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
            tv_from = itemView.findViewById(R.id.tv_from);
            iv_choucang = (ImageView) itemView.findViewById(R.id.iv_shoucang);
            iv_laba = (ImageView) itemView.findViewById(R.id.iv_laba);
            iv_bu_search = (ImageView) itemView.findViewById(R.id.iv_bu_search);

            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            ll_b = itemView.findViewById(R.id.ll_b);
        }
    }

    /**
     * ll_top is inherited from BubbleDialog; it is made visible, if present, before the dialog is
     * shown.
     */
    @Override
    public void show() {
        if (ll_top != null)
            ll_top.setVisibility(View.VISIBLE);
        super.show();
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.0 gives 20.5, which becomes 20.
     */
    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Changes only the icon; the beans' collected flags and can_click are left as they are.
     */
    public void setCollectStatus(boolean is){
        if(is){
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
        }else {
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
        }
    }

    //收藏一个单词
    private void conllect(String word, String videoId, final int type){
        // The older collect API is keyed by user id, word and video id; the type argument only
        // picks which bean's flag the callbacks update.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.collection(PublicResource.getInstance().
                getUserId(),word, videoId), new HttpCallBack(activity) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                // A failure resets the icon and the flag to uncollected and releases can_click.
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                can_click = true;
                if(type == 1){
                    bean.setCollected(0);
                }else {
                    combosBean.setCollected(0);
                }
            }

            @Override
            protected void onSuccess(BaseResult result) {
                can_click = true;
                // State 0 posts EventBus code 19 with the word and confirms the flag; any other
                // state resets only the icon.
                if(result.getState() ==0){
                    EventBus.getDefault().post(new BusMessage(19,word));

                    if(type == 1){
                        bean.setCollected(1);
                    }else {
                        combosBean.setCollected(1);
                    }
                }else {
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                }
            }
        });
    }
    private void conllectNew(String word, final String videoId, final int type){
        // The type goes to the server as the string "1" or "2", plus two empty trailing arguments;
        // the callbacks handle the result the same way conllect does.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.
                createUserCollection(PublicResource.getInstance().getUserId(),word,type+""
                        ,videoId,"",""), new HttpCallBack(activity) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                can_click = true;
                if(type == 1){
                    bean.setCollected(0);
                }else {
                    combosBean.setCollected(0);
                }

            }

            @Override
            protected void onSuccess(BaseResult result) {
                can_click = true;
                if(result.getState() ==0){
                    EventBus.getDefault().post(new BusMessage(19,word));

                    if(type == 1){
                        bean.setCollected(1);
                    }else {
                        combosBean.setCollected(1);
                    }
                }else {
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                }
            }
        });

    }
    //取消收藏单词
    private void cancelConllect(String word, final int type){
        // The older cancel API is keyed by user id and the word text only, without the video id.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.
                cancelCollection(PublicResource.getInstance().getUserId(), word), new HttpCallBack(activity) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                // A failed cancel restores the collected icon and the flag that the tap had
                // cleared, and releases can_click.
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                can_click = true;
                if(type == 1){
                    bean.setCollected(1);
                }else {
                    combosBean.setCollected(1);
                }
            }

            @Override
            protected void onSuccess(BaseResult result) {
                can_click = true;
                // State 0 posts EventBus code 20 with the word; any other state puts the collected
                // icon back.
                if(result.getState() ==0){
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                    EventBus.getDefault().post(new BusMessage(20,word));

                    if(type == 1){
                        bean.setCollected(0);
                    }else {
                        combosBean.setCollected(0);
                    }
                }else {
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                }
            }
        });
    }
    //查询是否收藏过此单词
    private void isConllect(String word, String videoId, final int type){
        // In this older query, a success with state 0 is treated as not collected and state 10043
        // as collected. In onFailure, 10043 is treated as collected with the icon shown, and 10044
        // as not collected with the icon hidden.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.isCollection(PublicResource
                .getInstance().getUserId(), word), new HttpCallBack(activity) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                if(result.getState() == 10043){
                    vh.iv_choucang.setVisibility(View.VISIBLE);
                    if(type == 1){
                        bean.setCollected(1);
                    }else {
                        combosBean.setCollected(1);
                    }
                    // The flag is written for the queried type, but the icon is drawn from the
                    // flag of the current mode. A response for the other mode therefore leaves the
                    // visible icon matching the bean now on screen.
                    if(BubbleText.this.type == 1) {
                        if (bean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }else {
                        if (combosBean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }
                }else if(result.getState() == 10044){
                    vh.iv_choucang.setVisibility(View.INVISIBLE);
                    if(type == 1){
                        bean.setCollected(0);
                    }else {
                        combosBean.setCollected(0);
                    }

                    if(BubbleText.this.type == 1) {
                        if (bean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }else {
                        if (combosBean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }
                }
            }

            @Override
            protected void onSuccess(BaseResult result) {
                if(result.getState() ==0){
                    vh.iv_choucang.setVisibility(View.VISIBLE);
                    if(type == 1){
                        bean.setCollected(0);
                    }else {
                        combosBean.setCollected(0);
                    }

                    if(BubbleText.this.type == 1) {
                        if (bean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }else {
                        if (combosBean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }

                }else if(result.getState() == 10043){
                    vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                    vh.iv_choucang.setVisibility(View.VISIBLE);
                    if(type == 1){
                        bean.setCollected(1);
                    }else {
                        combosBean.setCollected(1);
                    }
                    if(BubbleText.this.type == 1) {
                        if (bean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }else {
                        if (combosBean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }
                }else {
                    // For any other state, the icon is hidden only if the bubble is still in the
                    // mode that was queried.
                    if(BubbleText.this.type == type) {
                        vh.iv_choucang.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void isConllectNew(String word,  String videoId,final  int type){
        // The newer query returns a list; only its first entry is read, so a success with state 0
        // needs at least one entry.
        RetrofitClient.getInstance(activity).HttpPost(RetrofitClient.apiService.getUserIsCollection(
                PublicResource.getInstance().getUserId(),word,type+""), new HttpCallBack< CollectStateResultBean>(activity) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                vh.iv_choucang.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onSuccess(BaseResult<CollectStateResultBean> result) {
                if(result.getState() ==0){
                    CollectionStateBean bean_tem = result.getData().getResult().get(0);

                        // A collected entry also stores its collection_id on the bean;
                        // cancelConllectNew later sends that id.
                        if(bean_tem.getIs_collection() == 1){
                            if(type == 1){
                                bean.setCollected(1);
                                bean.setCollection_id(bean_tem.getCollection_id());
                            }else {
                                combosBean.setCollected(1);
                                combosBean.setCollection_id(bean_tem.getCollection_id());
                            }
                        }else {
                            if(type == 1){
                                bean.setCollected(0);
                            }else {
                                combosBean.setCollected(0);
                            }
                        }

                    // Here the icon is always made visible on state 0, then drawn from the current
                    // mode's flag, as in isConllect.
                    vh.iv_choucang.setVisibility(View.VISIBLE);
                    if(BubbleText.this.type == 1) {
                        if (bean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }else {
                        if (combosBean.getCollected() == 0) {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
                        } else {
                            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                        }
                    }

                }else {
                    if(BubbleText.this.type == type) {
                        vh.iv_choucang.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The type here is the string "1" or "2", unlike the int used elsewhere. A failed cancel
     * restores the collected icon and flag set before the request.
     */
    private void cancelConllectNew(String collectionId,String type){
        // This request uses the dialog's own context rather than the stored activity.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(
                collectionId,type
        ), new HttpCallBack(getContext()) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
                can_click = true;
                if(type.equals("1")){
                    bean.setCollected(1);
                }else {
                    combosBean.setCollected(1);
                }
            }

            @Override
            protected void onSuccess(BaseResult result) {
                can_click = true;
                if(result.getState() == 0){
                    // On success the stored collection id is cleared along with the flag; a
                    // non-zero state only releases can_click.
                    if(type.equals("1")){
                        bean.setCollection_id("");
                        bean.setCollected(0);
                    }else {
                        combosBean.setCollection_id("");
                        combosBean.setCollected(0);
                    }
                }
            }
        });
    }

    /**
     * Switches to word mode. The icon is first drawn from the cached flag, then ivCollectionShow
     * queries the server with the lemma and redraws it from the response.
     */
    @Override
    protected  void clickWord(){
        type = 1;
        vh.tv_from.setVisibility(View.GONE);
        vh.ll_b.setVisibility(View.VISIBLE);
        if(bean.getCollected() == 1){
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
        }else {
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
        }
        ivCollectionShow(bean.getLemma(),videoId, 1);

        if(cizuClick != null){
            cizuClick.clickWord();
        }
        // The title shows the word as it appears in the caption; collect and search use the lemma
        // instead.
        vh.tv_title.setText(bean.getWord());

        // The default pronunciation is wrapped in brackets, e.g. "rʌn" becomes "[ rʌn ]"; an empty
        // or null value hides tv_read_1 instead.
        if (null != bean.getPon().getDefaultX() && !TextUtils.isEmpty(bean.getPon().getDefaultX())) {
            vh.tv_read_1.setText("[ " + bean.getPon().getDefaultX() + " ]");
            vh.tv_read_1.setTextColor(activity.getResources().getColor(R.color.color_666));
        }else{
            vh.tv_read_1.setVisibility(View.GONE);
        }
        // Definitions are joined the same way as the phrase text, one line each with a trailing
        // newline.
        if(bean.getDes() != null && (bean.getDes().size()!=0)){
            String context = "";
            for (int i = 0; i < bean.getDes().size(); i++){
                context = context + bean.getDes().get(i)+"\n";
            }
            vh.tv_context.setText(context);
        }else {
            vh.tv_context.setText(R.string.no_word_desc);
        }
    }

    /**
     * Switches back to phrase mode. It hides the word-only section, restores the phrase title and
     * text, and re-queries the phrase's collect state with type 2.
     */
    @Override
    protected void clickPhrase(){
        type = 2;
        vh.tv_from.setVisibility(View.VISIBLE);
        if(cizuClick != null){
            cizuClick.clickCizu();
        }
        if(combosBean.getCollected() == 1){
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_collect);
        }else {
            vh.iv_choucang.setImageResource(R.drawable.student_inquire_uncollect);
        }
        ivCollectionShow(combosBean.getDisplayText(),videoId,2);

        vh.ll_b.setVisibility(View.GONE);
        vh.tv_title.setText(combosBean.getDisplayText());
        if (combosBean.getDes()!=null && (!combosBean.getDes().isEmpty())){
            String context_str = "";
            for (int i = 0 ; i < combosBean.getDes().size(); i++){
                context_str = context_str + combosBean.getDes().get(i)+"\n";
            }
            vh.tv_context.setText(context_str);
        }else{
            vh.tv_context.setText(R.string.no_word_desc);
        }
    }

    /**
     * bubbleClick.dissmis is called after the dialog itself has been dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        bubbleClick.dissmis();
    }
}
