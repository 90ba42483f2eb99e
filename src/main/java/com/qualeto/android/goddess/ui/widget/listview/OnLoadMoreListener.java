package com.qualeto.android.goddess.ui.widget.listview;

/**
 * Called when an XListView with load-more enabled is scrolled to its end or its footer is tapped.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
