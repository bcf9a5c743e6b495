/*
 * Shows search results in a RecyclerView, choosing each row's layout and bind branch from the
 * item's item_type. Type 1 rows show a video with thumbnail, avatar, nickname and a description in
 * which whole-word matches of the search keyword are coloured. Type 2 rows show a word with
 * phonetic, comments, text-to-speech, a collect toggle and an expand/collapse control; types 3 to
 * 6 are empty-state rows that differ only in message and icon. Only the video row whose position
 * equals offset starts playback; setItems and setOffset both force a full rebind. Clicks are
 * forwarded to the SearchActionListener, and two position-keyed maps hold per-row expand and
 * ellipsis flags shared between binding and click or layout callbacks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchActionListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoCallbackWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.VideoStateListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewSearchWordAdapter extends RecyclerView.Adapter<NewSearchWordAdapter.MyViewHolder> {

    private Context context;
    private List<VideoDetailBean.ResultBean> items;
    private SearchActionListener listener;
    private String searchKeyword;
    /**
     * Adapter position of the one video row allowed to start playback; it starts at 1 and
     * setOffset changes it.
     */
    private int offset = 1;
    private DisplayMetrics screenMetrics;
    /**
     * Tab index that startLineAnimation slides the underline from.
     */
    private int lineOffset;
    /**
     * When equal to 1, this turns on the collection header at position 1, the "more" link at
     * position 0 and, together with collectable, the collect button on word rows.
     */
    private int entryType;
    private final boolean collectable;

    /**
     * The list is kept by reference, so collect clicks write their changes straight into the
     * caller's list.
     */
    public NewSearchWordAdapter(Context context, String searchKeyword, SearchActionListener listener, int entryType, DisplayMetrics displayMetrics,
                                boolean collectable,List<VideoDetailBean.ResultBean> items) {
        this.context = context;
        this.searchKeyword = searchKeyword;
        this.listener = listener;
        this.entryType = entryType;
        this.screenMetrics = displayMetrics;
        this.collectable = collectable;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView;
        // viewType comes from getItemViewType: 1 selects the video layout and 2 the word layout.
        // Any other value, including the empty-state types 3 to 6, gets the third layout.
        if (viewType == 1) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_data_item, viewGroup, false);
        } else if(viewType == 2){
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_data_item_1, viewGroup, false);
        }else{
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_data_item_2, viewGroup, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The same item_type value also picks the branch in onBindViewHolder, so a layout and its
        // bind code always match.
        return items.get(position).getItem_type();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        int itemType = items.get(position).getItem_type();
        if (itemType == 1) {
            // The collection header is visible only on the second row, and only when entryType is
            // 1; every other video row hides it, because a recycled holder may still show it.
            if (position == 1 && entryType == 1) {
                holder.ll_collection.setVisibility(View.VISIBLE);
            } else {
                holder.ll_collection.setVisibility(View.GONE);
            }
            // 加载视频缩略图
            GlideUtil.displayImg(context, holder.ivVideo, Config.DOWNLOAD_BASE_URL + items.get(position).getVideo_img()
                    +"?x-oss-process=image/resize,h_790/format,jpg");
            // 加载用户头像
            GlideUtil.displayCircle(context, holder.ivAvatar, Config.DOWNLOAD_BASE_URL + items.get(position).getUser_image()
                    +"?x-oss-process=image/resize,h_90/format,jpg");
            // 加载用户昵称
            holder.tvNickName.setText(items.get(position).getUser_nikename());

            // The stream URL is the download base URL followed by the item's video name, as with
            // the image URLs above.
            holder.player.setUpLazy(Config.DOWNLOAD_BASE_URL + items.get(position).getVideo_name(), true, null, null, null);
            holder.player.setPlayTag("taotie");
            holder.player.setIfCurrentIsFullscreen(false);

            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
            holder.player.setAutoFullWithSize(true);
            //音频焦点冲突时是否释放
            holder.player.setReleaseWhenLossAudio(false);
            //全屏动画
            holder.player.setShowFullAnimation(true);
            //小窗口显示竖屏的时候，不响应触摸，由普通rv完成
            holder.player.setIsTouchWiget(false);
            //循环播放
            holder.player.setLooping(true);

            // The top overlay forwards the same video click as the thumbnail below, so taps land
            // the same way whichever view gets them.
            holder.view_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVideoClick(items.get(position),
                            searchKeyword, holder.ivVideo);
                }
            });

            //设置播放过程中的回调
            holder.player.setVideoAllCallBack(new VideoCallbackWrapper(new VideoStateListener() {
                @Override
                public void onPrepared(int state) {
                    // Waits 150 ms after the player reports it is prepared before showing the
                    // player and hiding the thumbnail, so the thumbnail stays on screen until
                    // then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.player.setVisibility(View.VISIBLE);
                            holder.ivVideo.setVisibility(View.INVISIBLE);
                        }
                    }, 150);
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

            // Playback state is reset first. Then only the row at offset plays; every other row
            // shows its thumbnail and hides and releases its player, so a recycled holder does not
            // keep playing old content.
            holder.player.onAutoCompletion();
            if (offset == position) {
                holder.player.startPlayLogic();
            } else {
                holder.ivVideo.setVisibility(View.VISIBLE);
                holder.player.setVisibility(View.GONE);
                holder.player.release();
            }

            // The description is set from split when it is non-null and cleared otherwise.
            if (items.get(position).getSplit() != null) {
                //高亮用户搜索的内容
                String split = items.get(position).getSplit();
                SpannableStringBuilder builder = new SpannableStringBuilder(split);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                int start = -1;
                // Walks the occurrences of the keyword without regard to case, while the search
                // index is below the last occurrence. Example: split "Cat, cats" with keyword
                // "cat" gives a last index of 5. i=-1 finds start 0, which is followed by ',' and
                // so is highlighted over 0..3. i=1 finds start 5, which is followed by 's' and so
                // is skipped. i=6 ends the loop. A keyword that does not occur gives a last index
                // of -1, so the loop never runs.
                for (int i = start; i < split.toLowerCase().lastIndexOf(searchKeyword.toLowerCase()); ) {
                    // A negative fromIndex is treated as 0 by String.indexOf, so the first pass
                    // searches from the start.
                    start = split.toLowerCase().indexOf(searchKeyword.toLowerCase(), i);
                    if (start == -1) {
                        return;
                    } else {
                        String nextReg = "[a-zA-Z]+";
                        Pattern pattern1 = Pattern.compile(nextReg);
                        boolean tag1 = true;
                        // Checks the character before the match only when start > 0; a match at
                        // index 0 has no preceding letter.
                        if ((start - 1) != -1) {
                            String substring = split.substring(start - 1, start);
                            Matcher matcher1 = pattern1.matcher(substring);
                            boolean b = matcher1.matches();
                            if (b) {
                                tag1 = false;
                            }
                        }
                        boolean tag2 = true;
                        // Checks the character after the match only when one exists; a match
                        // ending at the string's end passes.
                        if ((searchKeyword.length() + start) < split.length()) {
                            String substring1 = split.substring(searchKeyword.length() + start, searchKeyword.length() + start + 1);
                            Matcher matcher2 = pattern1.matcher(substring1);
                            boolean b1 = matcher2.matches();
                            if (b1) {
                                tag2 = false;
                            }
                        }
                        //只有单词的前后都不是英文字符才能高亮
                        if (tag1 && tag2) {
                            ForegroundColorSpan span =
                                    new ForegroundColorSpan(context.getResources().getColor(R.color.color_ffcc00));
                            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                            // either edge of the span is not coloured.
                            builder.setSpan(span, start, start + searchKeyword.length(), 33);
                        }
                    }
                    // Resumes one character past the match start, so overlapping occurrences are
                    // also examined.
                    i = start + 1;
                }

                holder.tvDesc.setText(builder);
            } else {
                holder.tvDesc.setText("");
            }
            // Passes both the author's user id and this video's id to the listener.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUserClick(items.get(position).getUser_id(), items.get(position).getVideo_id());
                }
            });
            holder.ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVideoClick(items.get(position),
                            searchKeyword, holder.ivVideo);
                }
            });
            // Only the first row shows the "more" link, and only when entryType is 1; it reports
            // the current search keyword.
            if (entryType == 1 && position == 0) {
                holder.tv_more.setVisibility(View.VISIBLE);
                holder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onWordSelected(searchKeyword);
                    }
                });
            } else {
                holder.tv_more.setVisibility(View.GONE);
            }
            // Video rows mark their description as not ellipsized.
            ellipsisStates.put(position, false);

        } else if (itemType == 2) {
            // This bean instance is captured by the collect click listener below and read there
            // for its current state.
            WordBean wordBean = items.get(position).getWordBean();
            if (entryType == 1 && collectable) {
                holder.iv_collection.setVisibility(View.VISIBLE);
                if (wordBean.getColl_type() == 1) {
                    holder.iv_collection.setImageResource(R.mipmap.student_inquire_collect);
                } else {
                    holder.iv_collection.setImageResource(R.mipmap.student_inquire_uncollect);
                }
                holder.iv_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the collected state: the icon changes at once, coll_type is
                        // written back into the item so the next bind shows the new state, and the
                        // listener gets the new state (true means now collected) with the word.
                        if (wordBean.getColl_type() == 1) {
                            holder.iv_collection.setImageResource(R.mipmap.student_inquire_uncollect);
                            WordBean wordBean1 = items.get(position).getWordBean();
                            wordBean1.setColl_type(0);
                            items.get(position).setWordBean(wordBean1);
                            listener.onCollectClick(false, wordBean1.getWord());
                        } else {
                            holder.iv_collection.setImageResource(R.mipmap.student_inquire_collect);
                            WordBean wordBean1 = items.get(position).getWordBean();
                            wordBean1.setColl_type(1);
                            items.get(position).setWordBean(wordBean1);
                            listener.onCollectClick(true, wordBean1.getWord());
                        }
                    }
                });
            } else {
                holder.iv_collection.setVisibility(View.GONE);
            }
            holder.tvWord.setText(wordBean.getWord()); //单词
            // 默认音标识
            if (wordBean.getPhonetic().getDefaultX() != null
                    && !wordBean.getPhonetic().getDefaultX().isEmpty()) {
                holder.tvRead1.setText("[" +
                        wordBean.getPhonetic().getDefaultX() + "]");
                holder.tvRead1.setVisibility(View.VISIBLE);
            } else {
                holder.tvRead1.setVisibility(View.GONE);
            }

            // These two phonetic views are always hidden on word rows, so only the default
            // phonetic is shown.
            holder.tvRead2.setVisibility(View.GONE);
            holder.tvRead3.setVisibility(View.GONE);

            // Each comment's literal backslash-n sequences become paragraph breaks, and comments
            // are joined with a blank line. For example, ["a\\nb", "c"] becomes "a\n\nb\n\nc". An
            // empty list clears the text.
            if (wordBean.getComment().size() > 0) {
                String s = "";
                for (int i = 0; i < wordBean.getComment().size(); i++) {
                    s = s + wordBean.getComment().get(i).replace("\\n", "\n\n");
                    if ((i + 1) < wordBean.getComment().size()) {
                        s = s + "\n\n";
                    }
                }
                holder.tvDetail.setText(s);
            } else {
                holder.tvDetail.setText("");
            }

            // The tab underline that startLineAnimation moves is always hidden on word rows.
            holder.llLine.setVisibility(View.GONE);

            // 点击朗读单词
            holder.ivSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Speaks the word text currently shown. On start the icon becomes an animation
                    // that loops until completion, and onCompleted, which also receives any
                    // SpeechError, puts the static play icon back.
                    SpeechSynthesizerUtils.getInstance(context).speak(
                            holder.tvWord.getText().toString(), new SynthesizerListener() {
                                @Override
                                public void onSpeakBegin() {
                                    holder.ivSpeak.setImageResource(R.drawable.voice_animator_1);
                                    // The cast requires voice_animator_1 to be an
                                    // AnimationDrawable resource.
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
            // Every bind resets the row to collapsed, including maxLines and the toggle label.
            expandedStates.put(position, false); //初始状态为不展开
            // The collapsed state allows three lines.
            holder.tvDetail.setMaxLines(3);
            holder.tvZhanKai.setText(context.getResources().getString(R.string.zhankai));

            // After the first layout, an ellipsis on the last visible line shows that the comment
            // text is cut off, so the toggle is shown only then. The listener removes itself, so
            // this runs once per bind.
            holder.tvDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int lineCount = holder.tvDetail.getLayout().getLineCount();
                    int i = holder.tvDetail.getLayout().getEllipsisCount(lineCount - 1);
                    if (i > 0) {
                        // 文字已省略
                        holder.tvZhanKai.setVisibility(View.VISIBLE);
                        ellipsisStates.put(position, true);
                    } else {
                        // 文字未省略
                        holder.tvZhanKai.setVisibility(View.GONE);
                        ellipsisStates.put(position, false);
                    }
                    holder.tvDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // Bounds must be set by hand because setCompoundDrawables uses each drawable's own
            // bounds; without them the arrow would not appear.
            final Drawable drawable_top = context.getResources().getDrawable(R.mipmap.to_top);
            drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(), drawable_top.getMinimumHeight());
            final Drawable drawable_bottom = context.getResources().getDrawable(R.mipmap.to_down_icon);
            drawable_bottom.setBounds(0, 0, drawable_bottom.getMinimumWidth(), drawable_bottom.getMinimumHeight());
            holder.tvZhanKai.setCompoundDrawables(null, null, drawable_bottom, null);
            holder.tvZhanKai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value cannot be null here, because this bind put false for this position
                    // before the listener was set.
                    if (expandedStates.get(position)) {
                        expandedStates.put(position, false);
                        holder.tvZhanKai.setText(context.getResources().getString(R.string.zhankai));
                        holder.tvDetail.setMaxLines(3);
                        holder.tvZhanKai.setCompoundDrawables(null, null, drawable_bottom, null);
                    } else {
                        expandedStates.put(position, true);
                        holder.tvZhanKai.setText(context.getResources().getString(R.string.shouqi));
                        // Integer.MAX_VALUE lines lifts the limit, so the whole comment text is
                        // shown.
                        holder.tvDetail.setMaxLines(Integer.MAX_VALUE);
                        holder.tvZhanKai.setCompoundDrawables(null, null, drawable_top, null);
                    }
                }
            });

        } else if (itemType == 3) {
            // Empty-state rows set only the message and icon; the same rules apply to types 4 to
            // 6, where only the string and image differ.
            holder.tvNo.setText(R.string.no_word);
            holder.ivIcon.setImageResource(R.mipmap.no_word_icon);
        } else if (itemType == 4) {
            holder.tvNo.setText(R.string.no_all);
            holder.ivIcon.setImageResource(R.mipmap.search_default_ic);
        } else if (itemType == 5) {
            holder.tvNo.setText(R.string.no_video);
            holder.ivIcon.setImageResource(R.mipmap.search_default_ic);
        } else if (itemType == 6) {
            holder.tvNo.setText(R.string.serach_have_zh);
            holder.ivIcon.setImageResource(R.mipmap.search_default_ic);
        }
    }

    private void startLineAnimation(int pos, MyViewHolder holder) {
        // Each tab is one third of the screen width; for example, a 1080 px screen gives 360 px.
        // Moving from lineOffset 0 to pos 2 then translates from 0 to 720 px.
        int tab_width = (screenMetrics.widthPixels / 3);
        float fromX = lineOffset * tab_width;
        float toX = pos * tab_width;
        Animation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the underline at its end position once the 300 ms animation finishes,
        // instead of snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        holder.llLine.startAnimation(translateAnimation);
    }

    /**
     * Each keyword is compiled as a regular expression, and every match gets its own colour span,
     * so regex characters in a keyword act as patterns rather than literal text. Spans from
     * different keywords may overlap.
     */
    private SpannableString highlightKeyword(int color, String targetString, String[] keywords) {
        SpannableString spStr = new SpannableString(targetString);
        for (int i = 0; i < keywords.length; i++) {
            Pattern p = Pattern.compile(keywords[i]);
            Matcher m = p.matcher(spStr);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spStr.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spStr;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list and the highlight keyword together and rebinds every row, since both
     * affect every video description.
     */
    public void setItems(List<VideoDetailBean.ResultBean> items, String searchKeyword) {
        this.items = items;
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    public void setOffset(int bannerSize) {
        // Plays the row two before bannerSize, clamped at 0: 5 gives 3, while 2 or 1 give 0.
        offset = bannerSize - 2 <= 0 ? 0 : bannerSize - 2;
        notifyDataSetChanged();
    }

    /**
     * Per-position expanded flag: bind resets it to false, and the toggle click flips it. Keys are
     * adapter positions, so they follow position rather than item.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();

    /**
     * Per-position flag for whether the description is ellipsized. Bind sets it to false for video
     * rows, and the layout listener sets it on word rows.
     */
    private Map<Integer, Boolean> ellipsisStates = new HashMap<>();

    /**
     * Every field is nullable because each row layout contains only some of these views; a field
     * that is absent from the inflated layout stays null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @Nullable
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @Nullable
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @Nullable
        @BindView(R.id.tv_more)
        TextView tv_more;
        @Nullable
        @BindView(R.id.ll_word)
        LinearLayout ll_word;
        @Nullable
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @Nullable
        @BindView(R.id.ll_collection)
        LinearLayout ll_collection;
        @Nullable
        @BindView(R.id.player)
        MyVideoPlay player;

        @Nullable
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @Nullable
        @BindView(R.id.tv_word)
        TextView tvWord;
        @Nullable
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @Nullable
        @BindView(R.id.tv_read_1)
        TextView tvRead1;
        @Nullable
        @BindView(R.id.tv_read_2)
        TextView tvRead2;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tvNo;
        @Nullable
        @BindView(R.id.tv_read_3)
        TextView tvRead3;
        @Nullable
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @Nullable
        @BindView(R.id.iv_speak)
        ImageView ivSpeak;
        @Nullable
        @BindView(R.id.ll_word_speak)
        LinearLayout ll_word_speak;
        @Nullable
        @BindView(R.id.iv_collection)
        ImageView iv_collection;
        @Nullable
        @BindView(R.id.tv_zhankai)
        TextView tvZhanKai;

        @Nullable
        @BindView(R.id.view_top)
        View view_top;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }


    }


}
