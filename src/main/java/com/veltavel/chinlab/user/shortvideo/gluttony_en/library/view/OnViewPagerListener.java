package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

/**
 * Callbacks for a paging list: setup done, a page leaving, a page selected, and sliding in
 * progress.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放视图
     *
     * @param isNext   下滑 划过该视图
     * @param position 该视图的itemView的下标
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选择该视图
     *
     * @param position 当前选择项目的下标
     * @param isBottom 是否是最底部
     */
    void onPageSelected(int position, boolean isBottom);

    void onPageSlidding();
}
