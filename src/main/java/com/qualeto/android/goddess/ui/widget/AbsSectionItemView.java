/*
 * Base FrameLayout that caches the context's Resources and DisplayMetrics in protected fields, so
 * subclasses can read them without looking them up again.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public class AbsSectionItemView extends FrameLayout {

  protected Resources resources;
  protected DisplayMetrics displayMetrics;

  /**
   * Unlike the other two constructors, this one does not fill resources or displayMetrics, so both
   * stay null.
   */
  public AbsSectionItemView(Context context) {
    super(context);
  }

  public AbsSectionItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AbsSectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    resources = context.getResources();
    displayMetrics = context.getResources().getDisplayMetrics();
  }
}
