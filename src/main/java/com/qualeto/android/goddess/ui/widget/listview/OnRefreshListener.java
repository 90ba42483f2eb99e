package com.qualeto.android.goddess.ui.widget.listview;

/**
 * Called when the user pulls an XListView down far enough and lets go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
