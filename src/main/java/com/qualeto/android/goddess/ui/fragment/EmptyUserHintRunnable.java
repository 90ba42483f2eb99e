/*
 * Resizes the list header based on whether the adapter holds any items. With none, it becomes a
 * centered placeholder message filling the list; otherwise it collapses to zero size. Nothing
 * happens once the fragment is detached or has no header.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.util.TypedValue;
import android.view.Gravity;

/**
 * 空提示
 */
class EmptyUserHintRunnable implements Runnable {

  final FemaleUserFragment fragment;

  EmptyUserHintRunnable(FemaleUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.getActivity() != null && fragment.headerView != null) {
      if (fragment.adapter.getCount() == 0) {
        fragment.headerView.setText("暂未发现用戶");
        fragment.headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
        fragment.headerView.setGravity(Gravity.CENTER);
        // Copies the list's current measured size, so the list must already be laid out; before
        // layout both values are 0.
        fragment.headerView.setWidth(fragment.listView.getWidth());
        fragment.headerView.setHeight(fragment.listView.getHeight());
      } else {
        fragment.headerView.setWidth(0);
        fragment.headerView.setHeight(0);
      }
    }
  }
}
