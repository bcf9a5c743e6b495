/*
 * Feeds a RecyclerView with three kinds of search result rows. These are a short video with its
 * caption, a word card with a read-aloud button and three selectable labels under a sliding line,
 * and an empty-result placeholder. The type stored on each SearchDataBean picks both the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. Caption text gets each character of the
 * current keyword tinted through highlightKeywords. Only the video row whose position equals
 * scrollOffset starts its player, and setScrollOffset and updateData change that state and rebind
 * every row. Clicks on avatars, the more link and the collection icon are reported to the
 * SearchActionListener passed in.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SearchDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchActionListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoCallbackWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoStateListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchDataAdapter extends RecyclerView.Adapter<SearchDataAdapter.MyViewHolder> {
    private Context context;
    private List<SearchDataBean> searchDataList;
    private SearchActionListener actionListener;
    private String keyword;
    /**
     * Selects per-position extras during bind. With 1, video row 0 shows the more link and
     * subtitle caption, video row 1 shows the collection area, and word rows may show the
     * collection icon. With 4, placeholder rows of types other than 3 use the no-word text and
     * image.
     */
    private int mode;
    private DisplayMetrics displayMetrics;
    /**
     * Index of the reading tab last clicked in any row; animateIndicator starts each slide from
     * the index kept in that row's holder instead.
     */
    private int selectedIndex; // 0, 1or 2
    /**
     * Position of the one video row allowed to start playback when bound. It is 1 until
     * setScrollOffset replaces it.
     */
    private int scrollOffset= 1;
    /**
     * Gates the word collection icon together with mode 1.
     */
    private final boolean collectionEnabled;

    public SearchDataAdapter(Context context, List<SearchDataBean> searchDataList, String keyword,
                             SearchActionListener actionListener,int mode,DisplayMetrics dm,boolean collectionEnabled) {
        this.searchDataList = searchDataList;
        this.context = context;
        this.keyword = keyword;
        this.actionListener = actionListener;
        this.mode = mode;
        this.displayMetrics = dm;
        this.collectionEnabled = collectionEnabled;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 1 uses the video layout, 2 uses the word layout, and every other type, including 3,
        // uses the placeholder layout.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_data_item, parent, false);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_data_item_1, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_data_item_2, parent, false);
        }
        return new MyViewHolder(itemView);
    }
    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the bean, so its values must stay in step with the
        // layout choice in onCreateViewHolder.
        return searchDataList.get(position).getType();
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        int itemType = searchDataList.get(position).getType();

        if (itemType == 1) {
            // Every other video row hides ll_collection here, which also undoes a visible state
            // left on a recycled holder.
            if (position==1 && mode==1){
                holder.ll_collection.setVisibility(View.VISIBLE);
            }else {
                holder.ll_collection.setVisibility(View.GONE);
            }
            GlideUtil.displayImg(context, holder.ivVideo, Config.DOWNLOAD_BASE_URL
                    + searchDataList.get(position).getResultBean().getVideo_img());
            GlideUtil.displayCircle(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL
                    + searchDataList.get(position).getResultBean().getUser_image());

            holder.tvNickName.setText(searchDataList.get(position).getResultBean().getUser_nikename());
            // setUpLazy only records the URL here; playback begins later, from startPlayLogic.
            holder.player.setUpLazy(Config.DOWNLOAD_BASE_URL + searchDataList.get(position).getResultBean().getVideo_name(),
                    true, null, null, null);
            holder.player.setPlayTag("taotie");
            holder.player.setIfCurrentIsFullscreen(false);
            holder.player.setAutoFullWithSize(true);
            holder.player.setReleaseWhenLossAudio(false);
            holder.player.setShowFullAnimation(true);
            holder.player.setIsTouchWiget(false);
            holder.player.setLooping(true);

            // An empty listener still makes view_top clickable, so taps landing on it are consumed
            // by this view.
            holder.view_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.player.setVideoAllCallBack(new VideoCallbackWrapper(new VideoStateListener() {
                @Override
                public void onPrepared(int progress) {
                    // The cover stays up for 150 ms after the player reports prepared. Then the
                    // player is shown and the cover is hidden while keeping its layout space.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            holder.player.setVisibility(View.VISIBLE);
                            holder.ivVideo.setVisibility(View.INVISIBLE);
                        }
                    },150);

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onComplete() {

                }
            }, 2));
            holder.player.onAutoCompletion();


            // Example: after setScrollOffset(5), scrollOffset is 3, so only the video at position
            // 3 plays. Rows bound at any other position show the cover, hide the player and
            // release it.
            if (scrollOffset == position){
                holder.player.startPlayLogic();
            }else {
                // 切换背景图
                holder.ivVideo.setVisibility(View.VISIBLE);
                holder.player.setVisibility(View.GONE);
                holder.player.release();
            }
            // Splitting on the empty pattern yields one entry per character, so keyword "ab"
            // becomes ["a","b"] and each letter is tinted on its own wherever it appears.
            String[] keywords = keyword.split("");
            // Getcentent text takes priority, with "&" removed. The concatenated subtitle lines
            // are used only when it is null. If both are null, tvDesc is cleared.
            if (searchDataList.get(position).getResultBean().getCentent()!=null){
                String descriptionText = searchDataList.get(position).getResultBean().getCentent().replace("&", "");
                SpannableString spannableString =
                        highlightKeywords(context.getResources().getColor(R.color.color_ffcc00), descriptionText, keywords);
                holder.tvDesc.setText(spannableString);
            }else  if (searchDataList.get(position).getResultBean().getSrt_centent()!=null){
                String str = "";
                // Subtitle lines are joined with no separator, so "Hi" and "there" give "Hithere".
                for (int i = 0; i < searchDataList.get(position).getResultBean().getSrt_centent().size(); i++) {
                    str = str + searchDataList.get(position).getResultBean().getSrt_centent().get(i).getDec();
                }
                SpannableString sp = highlightKeywords(context.getResources().getColor(R.color.color_ffcc00), str,keywords);
                holder.tvDesc.setText(sp);
            }else {
                holder.tvDesc.setText("");
            }

            // On the first row in mode 1, a non-empty subtitle list replaces the text set above,
            // even when getCentent was present. An empty or null list leaves that text as it is.
            if (mode==1 && position ==0){
                if (searchDataList.get(position).getResultBean().getSrt_centent()!=null
                        &&searchDataList.get(position).getResultBean().getSrt_centent().size()>0 ){
                    String str1 = "";
                    for (int i = 0; i < searchDataList.get(position).getResultBean().getSrt_centent().size(); i++) {
                        str1 = str1 + searchDataList.get(position).getResultBean().getSrt_centent().get(i).getDec();
                    }
                    SpannableString sp1 = highlightKeywords(context.getResources().getColor(R.color.color_ffcc00), str1,keywords);
                    holder.tvDesc.setText(sp1);
                }

            }
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean at the position captured when this row was bound.
                    actionListener.onUserClick(searchDataList.get(position).getResultBean().getUser_id(), searchDataList.get(position).getResultBean().getVideo_id());
                }
            });
            holder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The more link hands the whole keyword, not the split characters, to onWordSelected.
            if (mode==1 && position == 0) {
                holder.tv_more.setVisibility(View.VISIBLE);
                holder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onWordSelected(keyword);
                    }
                });
            } else {
                holder.tv_more.setVisibility(View.GONE);
            }
        }else if (itemType == 2) {
            final WordBean wordBean = searchDataList.get(position).getWordBean();
            // The icon reflects coll_type at bind time: 1 shows the collected image, and any other
            // value shows the uncollected one.
            if (mode==1 && collectionEnabled){
                holder.iv_collection.setVisibility(View.VISIBLE);
                if (wordBean.getColl_type()==1){
                    holder.iv_collection.setImageResource(R.mipmap.student_inquire_collect);
                }else {
                    holder.iv_collection.setImageResource(R.mipmap.student_inquire_uncollect);
                }
                holder.iv_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips between the two states. The icon changes first, then
                        // coll_type is written on the bean now stored at this position, and the
                        // new state is reported with the word, true meaning collected.
                        if (wordBean.getColl_type()==1){
                            holder.iv_collection.setImageResource(R.mipmap.student_inquire_uncollect);
                            WordBean wordBean1 = searchDataList.get(position).getWordBean();
                            wordBean1.setColl_type(0);
                            searchDataList.get(position).setWordBean(wordBean1);
                            actionListener.onCollectClick(false,wordBean1.getWord());
                        }else {
                            holder.iv_collection.setImageResource(R.mipmap.student_inquire_collect);
                            WordBean wordBean1 = searchDataList.get(position).getWordBean();
                            wordBean1.setColl_type(1);
                            searchDataList.get(position).setWordBean(wordBean1);
                            actionListener.onCollectClick(true,wordBean1.getWord());
                        }
                    }
                });
            }else
            {
                holder.iv_collection.setVisibility(View.GONE);
            }
            holder.tvWord.setText(wordBean.getWord());
            // If the comment list is empty, tvDetail is cleared.
            if (wordBean.getComment().size() > 0) {
                holder.tvDetail.setText(wordBean.getComment().get(0));
            } else {
                holder.tvDetail.setText("");
            }
            // llLine is sized to one third of the screen width so it spans one of the three read
            // labels; animateIndicator moves it by that same width.
            LinearLayout.LayoutParams liParams = (LinearLayout.LayoutParams) holder.llLine.getLayoutParams();
            liParams.width = displayMetrics.widthPixels / 3;
            holder.llLine.setLayoutParams(liParams);

            holder.tvRead1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateIndicator(0, holder);
                    // The chosen label turns white80 and the other two white40. The detail line is
                    // reset to the first comment entry when one exists.
                    holder.tvRead1.setTextColor(context.getResources().getColor(R.color.white80));
                    holder.tvRead2.setTextColor(context.getResources().getColor(R.color.white40));
                    holder.tvRead3.setTextColor(context.getResources().getColor(R.color.white40));
                    if (wordBean != null && wordBean.getComment().size() > 0) {
                        holder.tvDetail.setText(wordBean.getComment().get(0));
                    }
                    selectedIndex = 0;
                }
            });
            holder.ll_word_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SpeechSynthesizerUtils reads the word aloud and loops the voice animation until
                    // synthesis completes. Completion resets the icon whether or not there is an
                    // error.
                    SpeechSynthesizerUtils.getInstance(context).speak(holder.tvWord.getText().toString(), new SynthesizerListener() {
                        @Override
                        public void onSpeakBegin() {
                            holder.ivSpeak.setImageResource(R.drawable.voice_animator_1);
                            // The cast needs voice_animator_1 to be an animation drawable, or it
                            // throws at speech start.
                            AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivSpeak.getDrawable();
                            animationDrawable.setOneShot(false);
                            animationDrawable.start();
                        }

                        @Override
                        public void onSpeakPaused() {
                        }

                        @Override
                        public void onSpeakResumed() {
                        }

                        @Override
                        public void onBufferProgress(int i, int i1, int i2, String s) {
                        }

                        @Override
                        public void onSpeakProgress(int i, int i1, int i2) {
                        }

                        @Override
                        public void onCompleted(SpeechError speechError) {
                            holder.ivSpeak.setImageResource(R.mipmap.student_search_play_3);
                        }

                        @Override
                        public void onEvent(int i, int i1, int i2, Bundle bundle) {
                        }
                    });
                }
            });
            holder.tvRead2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateIndicator(1, holder);
                    holder.tvRead2.setTextColor(context.getResources().getColor(R.color.white80));
                    holder.tvRead1.setTextColor(context.getResources().getColor(R.color.white40));
                    holder.tvRead3.setTextColor(context.getResources().getColor(R.color.white40));
                    if (wordBean != null && wordBean.getComment().size() > 0) {
                        holder.tvDetail.setText(wordBean.getComment().get(0));
                    }
                    selectedIndex = 1;
                }
            });
            holder.tvRead3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateIndicator(2, holder);
                    holder.tvRead3.setTextColor(context.getResources().getColor(R.color.white80));
                    holder.tvRead2.setTextColor(context.getResources().getColor(R.color.white40));
                    holder.tvRead1.setTextColor(context.getResources().getColor(R.color.white40));
                    if (wordBean != null && wordBean.getComment().size() > 0) {
                        holder.tvDetail.setText(wordBean.getComment().get(0));
                    }
                    selectedIndex = 2;
                }
            });
        } else if (itemType == 3) {
            // The type 3 branch always shows the no-results text, while other unmatched types
            // depend on mode.
            holder.tvNo.setText(R.string.no_all);
            holder.ivIcon.setImageResource(R.mipmap.search_default_ic);
        } else {
            if (mode==4){
                holder.tvNo.setText(R.string.no_word);
                holder.ivIcon.setImageResource(R.mipmap.my_list_none);
            }else {
                holder.tvNo.setText(R.string.no_video);
                holder.ivIcon.setImageResource(R.mipmap.search_default_ic);
            }
        }
    }


    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    /**
     * 更新数据
     *
     * @param newList    新的数据列表
     * @param newKeyword 新的关键字，用于变色
     */
    public void updateData(List<SearchDataBean> newList, String newKeyword) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show at
        // the next bind. The new keyword takes effect in the rebind that notifyDataSetChanged
        // starts.
        this.searchDataList = newList;
        this.keyword = newKeyword;
        notifyDataSetChanged();
    }

    /**
     * 设置滚动偏移位置
     *
     * @param position 滚动偏移位置
     */
    public void setScrollOffset(int position) {
        // Two is subtracted and the result is clamped at zero, so position 5 gives 3 and positions
        // 0 to 2 give 0.
        this.scrollOffset = position-2 > 0 ? position-2 : 0; // 确保偏移位置不小于0
        notifyDataSetChanged();
    }
    /**
     * Colors every literal occurrence of each entry in strArray, adding one span per match.
     * Matches for different entries, or repeated entries, just stack spans on the same characters.
     */
    private SpannableString highlightKeywords(int color, String data, String[] strArray){
        SpannableString spannableString = new SpannableString(data);
        for (int i = 0; i < strArray.length; i++) {
            // 关键字按字面匹配，不作为正则解析
            String regex = Pattern.quote(strArray[i]);
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(spannableString);
            // Each find resumes after the previous match, so matches for one entry never overlap;
            // for example, "aa" in "aaa" matches once.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Slides llLine from the holder's current label to targetPosition over 300 ms. Example: a
     * width of 1080 gives 360 px per label, so moving from 0 to 2 translates from 0 to 720. The
     * translation is relative to the line's laid-out spot, which never moves, so the start point
     * is rebuilt from holder.selectedIndex rather than from where the last animation stopped.
     */
    private void animateIndicator(final int targetPosition, MyViewHolder holder) {
        int indicatorWidth = displayMetrics.widthPixels / 3;

        // 计算指示条的起始位置和目标位置
        float startX = holder.selectedIndex * indicatorWidth;
        float endX = targetPosition * indicatorWidth;

        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0, 0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setFillAfter(true); // 设置动画结束后保持在目标位置
        translateAnimation.setDuration(300); // 设置动画持续时间
        holder.llLine.startAnimation(translateAnimation);
        // The next call reads this value as its start point.
        holder.selectedIndex = targetPosition;
    }

    /**
     * Each field is optional because the three layouts hold different ids. Fields missing from the
     * inflated layout stay null, so bind code must touch only those that belong to the row's type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // 在这里定义你的视图成员通过 ButterKnife 注入
        @Nullable @BindView(R.id.tv_desc) TextView tvDesc;
        @Nullable @BindView(R.id.iv_avatar) ImageView ivAvatar;
        @Nullable @BindView(R.id.tv_nick_name) TextView tvNickName;
        @Nullable @BindView(R.id.tv_more) TextView tv_more;
        @Nullable @BindView(R.id.player) MyVideoPlay player;
        @Nullable @BindView(R.id.iv_video) ImageView ivVideo;
        @Nullable @BindView(R.id.iv_icon) ImageView ivIcon;
        @Nullable @BindView(R.id.tv_no) TextView tvNo;
        @Nullable @BindView(R.id.tv_word) TextView tvWord;
        @Nullable @BindView(R.id.tv_detail) TextView tvDetail;
        @Nullable @BindView(R.id.tv_read_1) TextView tvRead1;
        @Nullable @BindView(R.id.tv_read_2) TextView tvRead2;
        @Nullable @BindView(R.id.tv_read_3) TextView tvRead3;
        @Nullable @BindView(R.id.ll_line) LinearLayout llLine;
        @Nullable @BindView(R.id.iv_speak) ImageView ivSpeak;
        @Nullable @BindView(R.id.ll_word) LinearLayout ll_word;
        @Nullable @BindView(R.id.ll_word_speak) LinearLayout ll_word_speak;
        @Nullable @BindView(R.id.view_top) View view_top;
        @Nullable @BindView(R.id.iv_collection) ImageView iv_collection;
        @Nullable @BindView(R.id.ll_collection) LinearLayout ll_collection;
        /**
         * Label index, 0 to 2, where this row's line currently sits. A new holder starts at 0.
         */
        int selectedIndex;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // 使用 ButterKnife 来初始化视图成员
            ButterKnife.bind(this, itemView);
        }
    }
}
