/*
 * Cuts long text to a short preview ending in "..." plus a show-more string, and swaps between
 * that preview and the full text ending in a show-less string when the tail is tapped. The cut
 * point comes from getLastCharIndexForLimitTextView, which lays the text out with the view's own
 * paint to find where the third line starts, then is capped by a caller-given character limit.
 * Both limitTextViewString overloads build two SpannableStrings whose clickable tails each set the
 * other as the text. The five-argument overload also reports every toggle through UserActionPost.
 * The attrs constructor applies this at inflation with a limit of 50 characters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;

/**
 * @ClassName MySpannableTextView
 * @Description 自定义多行可截断的SpannableTextView
 */


public class MySpannableTextView extends AppCompatTextView {

    /**
     * Unlike the attrs constructor, this one does not cut the text; callers must call
     * limitTextViewString themselves.
     */
    public MySpannableTextView(Context context) {
        super(context, null);
    }

    public MySpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs at inflation, before layout, so getWidth is still 0 and the cut point is measured
        // against the 1000 px fallback width.
        limitTextViewString(getText().toString(), 50, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
    }

    /**
     * 获取 展示文字的右下角的截取点的文字索引
     *
     * @param str           要判断的String
     * @param width         容器宽度
     * @param maxLinesCount 可用最多行数
     * @return 截取点索引，不需要截取时返回 -1
     */
    private int getLastCharIndexForLimitTextView(String str, int width, int maxLinesCount) {//每一行的宽度（右减去左）

        TextPaint textPaint = getPaint();//这个要用父类的,因为有很多TextView的属性  （自定义配置等）
        // Lines wrap at width pixels with the view's own paint; spacing multiplier 1 and extra 0
        // add no line spacing to the measurement.
        StaticLayout staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        int linesCount = staticLayout.getLineCount();//获得行数

        // Example: text that wraps to 4 lines with maxLinesCount 2, where line index 2 starts at
        // character 57, gives 56.
        if (linesCount > maxLinesCount) { //有要处理的内容
            int firstCharIndex = staticLayout.getLineStart(maxLinesCount);    //获得第maxLineCount行的第一个字符的索引	(可以使用topPadding languagePadding 等等拿到文字的坐标和尺寸)
            int lastCharIndex = firstCharIndex - 1;   //那么第maxLineCount行的第一个字符的索引 减去1 ，就是第 maxLineCount - 1 行的最后一个索引
            return lastCharIndex;
        } else {
            return -1;
        }
    }

    /**
     * show xxx . Hides xxxxxxxxxxxxxxxxx [收起]
     *
     * @param originText 原始String
     *                   所谓收起，其实是盖了一个StringSpan,使得显示的时候只有  Hides XXXX[收起 和后面点击要出现的StringSpan]    中间的被蒙版遮住
     */
    public void limitTextViewString(String originText, int limitCharLength, View.OnClickListener listener) {

        //此函数从onCreat onResume 中调用时会出现baseTextView宽度 == 0的异常，此处做临时处理
        long start_time = System.currentTimeMillis();
        int stringShowWidth = getWidth() == 0 ? 1000 : getWidth();
        int index = getLastCharIndexForLimitTextView(originText, stringShowWidth, 2); //maxLinesCount 设置2 代表 show... 中的show 只占一行

        //如果index < 0 的话  走到此方法的条件就是 截取还是获取到了自动换行的index （说明需要截取，截取点的索引） ， 所以唯一一种不需要自己截取的情况 就是 index < 0 并且限制长度超过了传递进来的限制长度
        if (index < 0 && originText.length() <= limitCharLength) { //保持原样显示
            this.setText(originText);
            return;
        } else {
            // LinkMovementMethod routes taps to the ClickableSpans set below; without it the
            // show-more tail would not respond.
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Example with limit 50: index 80 becomes 50, index 30 stays 30, and -1 (fits in two lines
        // but is too long) becomes 50.
        index = index <= limitCharLength && index >= 0 ? index : limitCharLength;//如果是'\n'结尾则直接在此截断
        String startSpannableString = null, endSpannableString = null;
        // A newline at the cut point ends the preview there; otherwise 12 characters are dropped
        // before it to leave room on the last line for the ellipsis and show-more text. Example: a
        // cut at 50 that is not a newline keeps characters 0 to 37.
        if (originText.charAt(index) == '\n') {
            startSpannableString = originText.substring(0, index);
        } else if (index > 12) {
            startSpannableString = originText.substring(0, index - 12);
        } else {
            startSpannableString = originText.substring(0, index);
        }
        // If the cut char is not a newline and index is 12 or less, the text is cut at index
        // itself.
        int startIndex = startSpannableString.length();
        final String showAllStr = startSpannableString + "..." + getResources().getString(R.string.show_more);
        SpannableString mSpan = new SpannableString(showAllStr);

        // The full text is always followed by the ellipsis and the show-less string, and the span
        // starting at originText.length() covers exactly that suffix.
        endSpannableString = originText + "..." + getResources().getString(R.string.show_less);
        SpannableString mSpanALL = new SpannableString(endSpannableString);

        // Tapping the show-less tail collapses back to the preview. mSpan and mSpanALL each refer
        // to the other, so one pair of spans serves any number of toggles.
        mSpanALL.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow40));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) { //如果显示了【更多】， 需要重置TexView 文本
                MySpannableTextView.this.setText(mSpan);
                // The view's click listener is cleared during the toggle and reinstated 20 ms
                // later only when listener is non-null; with a null listener the view is left with
                // none, and a listener set by others in between is replaced.
                MySpannableTextView.this.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            MySpannableTextView.this.setOnClickListener(listener);
                    }
                }, 20);

            }
        }, originText.length(), endSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow40));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) { //如果显示了【更多】， 需要重置TexView 文本
                MySpannableTextView.this.setText(mSpanALL);
                MySpannableTextView.this.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            MySpannableTextView.this.setOnClickListener(listener);
                    }
                }, 20);
            }
        }, startIndex, showAllStr.length(), 33);//33 即 SPAN_EXCLUSIVE_EXCLUSIVE
        setText(mSpan);
        // Logs the time spent measuring the text and building both spans.
        Log.i("info", "字符串处理耗时" + (System.currentTimeMillis() - start_time) + " ms");
    }

    /**
     * show xxx . Hides xxxxxxxxxxxxxxxxx [收起]
     *
     * @param originText 原始String
     *                   所谓收起，其实是盖了一个StringSpan,使得显示的时候只有  Hides XXXX[收起 和后面点击要出现的StringSpan]    中间的被蒙版遮住
     */
    public void limitTextViewString(String originText, int limitCharLength, View.OnClickListener listener, Context context, final int from_page) {

        //此函数从onCreat onResume 中调用时会出现baseTextView宽度 == 0的异常，此处做临时处理
        long start_time = System.currentTimeMillis();
        // Same cutting and toggling as the three-argument overload; in addition, each toggle sends
        // event 124 with from_page through UserActionPost.
        int stringShowWidth = getWidth() == 0 ? 1000 : getWidth();
        int index = getLastCharIndexForLimitTextView(originText, stringShowWidth, 2); //maxLinesCount 设置2 代表 show... 中的show 只占一行

        //如果index < 0 的话  走到此方法的条件就是 截取还是获取到了自动换行的index （说明需要截取，截取点的索引） ， 所以唯一一种不需要自己截取的情况 就是 index < 0 并且限制长度超过了传递进来的限制长度
        if (index < 0 && originText.length() <= limitCharLength) { //保持原样显示
            this.setText(originText);
            return;
        } else {
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
        index = index <= limitCharLength && index >= 0 ? index : limitCharLength;//如果是'\n'结尾则直接在此截断
        String startSpannableString = null, endSpannableString = null;
        if (originText.charAt(index) == '\n') {
            startSpannableString = originText.substring(0, index);
        } else if (index > 12) {
            startSpannableString = originText.substring(0, index - 12);
        } else {
            startSpannableString = originText.substring(0, index);
        }
        int startIndex = startSpannableString.length();
        final String showAllStr = startSpannableString + "..." + getResources().getString(R.string.show_more);
        SpannableString mSpan = new SpannableString(showAllStr);

        endSpannableString = originText + "..." + getResources().getString(R.string.show_less);
        SpannableString mSpanALL = new SpannableString(endSpannableString);


        mSpanALL.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow40));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) { //如果显示了【更多】， 需要重置TexView 文本
                // A reporting failure is printed and swallowed, so the text still toggles.
                try {
                    UserActionPost.getInstance(context).sendPost(124, from_page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MySpannableTextView.this.setText(mSpan);
                MySpannableTextView.this.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            MySpannableTextView.this.setOnClickListener(listener);
                    }
                }, 20);

            }
        }, originText.length(), endSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow40));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) { //如果显示了【更多】， 需要重置TexView 文本
                MySpannableTextView.this.setText(mSpanALL);
                try {
                    UserActionPost.getInstance(context).sendPost(124, from_page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MySpannableTextView.this.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            MySpannableTextView.this.setOnClickListener(listener);
                    }
                }, 20);
            }
        }, startIndex, showAllStr.length(), 33);//33 即 SPAN_EXCLUSIVE_EXCLUSIVE
        setText(mSpan);
        Log.i("info", "字符串处理耗时" + (System.currentTimeMillis() - start_time + " ms"));
    }
}
