/*
 * Footer for a SwipeRecyclerView that shows a progress bar and a message for each load-more state
 * the list reports. It starts hidden and becomes visible while loading, on an error, at the end of
 * the data and while waiting for a tap. When more data can still load it turns INVISIBLE instead.
 * A tap on the footer goes to the listener that onWaitToLoadMore stored, so taps before that call
 * only reach the click tracker.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar mProgressBar;
    private TextView mTvMessage;

    /**
     * Assigned only in onWaitToLoadMore and never reset, so once it is set every later tap asks
     * for another load.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;

    public MyLoadMoreView(Context context) {
        this(context, null);
    }

    public MyLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // Stays hidden until the list reports its first load state.
        setVisibility(GONE);

        // 60dp代表：正常情况下的高度。
        int minHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5);
        // 60 dp converted to pixels and rounded by adding 0.5. At density 3 this is 180 px.
        setMinimumHeight(minHeight);
        // The lookups below expect this layout to contain progress_bar and tv_load_more_message.
        inflate(getContext(), R.layout.load_more_footer_view, this);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mTvMessage = (TextView) findViewById(R.id.tv_load_more_message);

        setOnClickListener(this);
    }

    /**
     * Loading data.
     */
    @Override
    public void onLoading() {
        setVisibility(VISIBLE);

        mProgressBar.setVisibility(VISIBLE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(R.string.loading);
    }

    /**
     * Load finish.
     *
     * @param dataEmpty Is the data empty.
     * @param hasMore   Can I load data again.
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // Only the no-more case shows a message. An empty data set gets its own text, separate
        // from the end-of-list text.
        if (!hasMore) {
            this.setVisibility(VISIBLE);
            if (dataEmpty) {
                mProgressBar.setVisibility(GONE);
                mTvMessage.setVisibility(VISIBLE);
                mTvMessage.setText(R.string.x_recycler_data_empty);
            } else {
                mProgressBar.setVisibility(GONE);
                mTvMessage.setVisibility(VISIBLE);
                mTvMessage.setText(R.string.x_recycler_more_not);
            }
        } else {
            // INVISIBLE rather than GONE keeps the footer's minimum height reserved while more
            // pages remain.
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * Waiting for load more.
     *
     * @param loadMoreListener LoadMoreListener.
     */
    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;

        this.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        mTvMessage.setText(R.string.x_recycler_click_load_more);
    }

    /**
     * Load error.
     *
     * @param errorCode    Error code.
     * @param errorMessage Error message.
     */
    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        this.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setVisibility(VISIBLE);
        // A null or empty message falls back to the stored load-error string.
        mTvMessage.setText(TextUtils.isEmpty(errorMessage) ? getContext().getString(R.string.x_recycler_load_error) : errorMessage);
    }

    @Override
    public void onClick(View v) {
        // The click is recorded by the tracker before any load is triggered.
        Tracker.onClick(v);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
