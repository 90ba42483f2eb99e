/*
 * Runnable that shows or hides a GoddessFragment's empty-list hint header by reading the
 * fragment's adapter, list and header views directly.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.util.TypedValue;
import android.view.Gravity;

class EmptyHintUpdater implements Runnable {
    final GoddessFragment fragment;

    EmptyHintUpdater(GoddessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The runnable runs some time after it is posted, so the fragment may already be detached
        // or its hint view not yet created; in either case it does nothing.
        if (fragment.getActivity() == null || fragment.emptyTextView == null) {
            return;
        }
        if (fragment.adapter.getCount() == 0) {
            fragment.emptyTextView.setText("暂未发现女神");
            fragment.emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            fragment.emptyTextView.setGravity(Gravity.CENTER);
            fragment.emptyTextView.setWidth(fragment.listView.getWidth());
            // The hint fills the list area below the nearby header; for example, an 800px list
            // with a 120px header gives a 680px hint.
            fragment.emptyTextView.setHeight(fragment.listView.getHeight() - (fragment.nearbyHeader == null ? 0 : fragment.nearbyHeader.getHeight()));
        } else {
            fragment.emptyTextView.setWidth(0);
            fragment.emptyTextView.setHeight(0);
        }
    }
}
