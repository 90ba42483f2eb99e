/*
 * A plain text view preset for list rows, with centered text, a 14 dp font size and a fixed
 * drawable background.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

class CenteredTextView extends TextView {
  public CenteredTextView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    setBackgroundResource(2130837513);
  }
}
