/*
 * Draws a vertical column of labels, one per equal-height slot, and turns touches into slot
 * indexes. On down or move, the touch's y position picks a slot. If a listener is set, that slot's
 * label appears in a popup centred on the root view and the listener receives the index. On up or
 * cancel, a QuickSelectionDismissTask is posted 100 ms later. Until setIndexer supplies a
 * non-empty array, drawing does nothing and every touch is swallowed.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class QuickSelectionBar extends View {
    private OnIndexSelectedListener listener;
    /**
     * Slot i shows valueAt(i), so labels appear in ascending key order and the keys themselves are
     * never used.
     */
    private SparseArray<String> indexer;

    private Paint textPaint;
    private Rect textBounds = new Rect();

    /**
     * Created on the first selection and then reused, along with popupText, for every later one.
     */
    PopupWindow popupWindow;
    private TextView popupText;
    private int popupSize;

    public QuickSelectionBar(Context context) {
        this(context, null);
    }

    public QuickSelectionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSelectionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QuickSelectionBar);
        // Side of the square popup in pixels; popup_window_default_size is used when the attribute
        // is absent.
        popupSize = array.getDimensionPixelSize(R.styleable.QuickSelectionBar_popupSize, getResources().getDimensionPixelSize(R.dimen.popup_window_default_size));
        array.recycle();

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        // Paint text size is in raw pixels, so labels do not scale with screen density.
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);
    }


    public void setIndexer(SparseArray<String> indexer) {
        this.indexer = indexer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indexer == null || indexer.size() == 0) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        final int count = indexer.size();
        // With a height of 520 and 26 labels, each slot is 20 px tall.
        float itemHeight = (float) height / count;

        for (int i = 0; i < count; i++) {
            String item = indexer.valueAt(i);
            textBounds.setEmpty();
            // Only the first character is measured, and only for vertical centring, so each label
            // must be at least one character long.
            textPaint.getTextBounds(item, 0, 1, textBounds);
            float x = (width - textPaint.measureText(item)) / 2f;
            // The baseline sits at the slot middle plus half the glyph height. For slot 2 of 20 px
            // with a 14 px glyph: 40 + 10 + 7 = 57.
            float y = i * itemHeight + (itemHeight / 2f + textBounds.height() / 2f);

            canvas.drawText(item, x, y, textPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes every touch while there is nothing to
        // select.
        if (indexer == null || indexer.size() == 0) {
            return true;
        }

        final int action = event.getAction();
        // The cast truncates toward zero. For example, y 95 on a 520 px view with 26 labels gives
        // 4.75, so slot 4. A y of -10 gives -0.5, which becomes 0. A y at or past the bottom gives
        // size or more, which the range check rejects.
        int index = (int) ((event.getY() / getHeight()) * indexer.size());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < indexer.size()) {
                    select(index);
                    // A finger that has slid left of the view is consumed here and never reaches
                    // super.
                    if (event.getX() < 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The popup stays up for 100 ms after release or cancel.
                hidePopupLater();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Without a listener, not even the popup appears.
     */
    private void select(int index) {
        if (listener != null) {
            showPopup(index);
            listener.onIndexSelected(index);
        }
    }

    private void showPopup(int index) {
        if (popupWindow == null) {
            popupText = new TextView(getContext());
            popupText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            popupText.setTextColor(Color.WHITE);
            popupText.setGravity(Gravity.CENTER);
            popupText.setIncludeFontPadding(false);

            popupWindow = new PopupWindow(popupText, popupSize, popupSize);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.quick_selection_popup_bg));
        }

        popupText.setText(indexer.valueAt(index));

        // If the popup is already showing, it stays in place with the new text.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    private void hidePopupLater() {
        getHandler().postDelayed(new QuickSelectionDismissTask(this), 100);
    }

    /**
     * Setting the listener also turns on the popup, because select checks it first.
     */
    public void setOnItemSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }
}
