/*
 * Stacks a spinner row and an end text in one FrameLayout. setStatus is the one place their
 * visibility changes, so the shown view always matches status. The constructor ends with
 * setStatus(GONE), so both start hidden.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer under an IRecyclerView list: a spinner while the next page loads, an end text when
 * there is nothing more, nothing otherwise.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private final LinearLayout loadingView;
    private final TextView theEndView;
    /**
     * Kept only so getStatus can report the last value set.
     */
    private Status status = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        loadingView = new LinearLayout(context);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setPadding(0, pad, 0, pad);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loadingView.addView(bar);
        theEndView = new TextView(context);
        theEndView.setGravity(Gravity.CENTER);
        theEndView.setPadding(0, pad, 0, pad);
        // The default end text, which setLoadMoreEndText can replace.
        theEndView.setText("~ 没有更多了 ~");
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(theEndView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // LOADING shows only the spinner, THE_END only the text, and GONE neither.
        loadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        theEndView.setVisibility(status == Status.THE_END ? View.VISIBLE : View.GONE);
    }

    public void setLoadMoreEndText(String text) {
        // Changes the text only; whether it is visible still depends on the status.
        theEndView.setText(text);
    }
}
