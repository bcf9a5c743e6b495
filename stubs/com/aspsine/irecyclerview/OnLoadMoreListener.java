// Stand-in for IRecyclerView of com.aspsine (not served): told when the list is scrolled to its end.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
