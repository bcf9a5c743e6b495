package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview;

/**
 * Called when the list has scrolled to its end and may load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
