package com.qualeto.android.goddess.ui.widget.listview;

import android.view.View;

/**
 * A tap on the footer loads more, as scrolling to the end does.
 */
class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.loadMore();
    }
}
