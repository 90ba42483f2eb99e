/*
 * Builds PostCallActivity's image selector once layout has happened, wiring it to the content
 * editor and the bottom panel, and registers the emoticon button with a thumbnail tile view.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.ViewTreeObserver;

import com.qualeto.android.goddess.ui.widget.ImageSelector;
import com.qualeto.android.goddess.ui.widget.ThumbnailTileView;

class PostCallLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PostCallActivity activity;

  PostCallLayoutListener(PostCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onGlobalLayout() {
    activity.imageSelector = new ImageSelector(activity, activity.inputMethodManager, activity.displayMetrics,
        activity.contentEdit, 2130837684, activity.bottomPanContainer);
    activity.imageSelector.register(activity.operationBarEmoticon,
        new ThumbnailTileView(activity, activity.bottomPanContainer));
    // The listener removes itself here, so later layout passes do not build a second selector.
    activity.contentView
        .getViewTreeObserver()
        .removeGlobalOnLayoutListener(this);
  }
}
