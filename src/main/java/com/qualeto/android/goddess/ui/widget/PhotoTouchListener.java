/*
 * Touch listener for PhotoGridView. It returns true only for move events, so the touched view's
 * own touch handling never receives them.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {
    final PhotoGridView gridView;

    PhotoTouchListener(PhotoGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consume move events; all other events pass through.
        return (motionEvent.getAction() == MotionEvent.ACTION_MOVE);
    }
}
