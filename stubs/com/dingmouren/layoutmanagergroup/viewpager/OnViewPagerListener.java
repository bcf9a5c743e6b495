// Stand-in for LayoutManagerGroup of com.dingmouren (not served): page events of a ViewPagerLayoutManager.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext when it was scrolled away forward. */
    void onPageRelease(boolean isNext, int position);

    /** Scrolling settled on the page at position; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
