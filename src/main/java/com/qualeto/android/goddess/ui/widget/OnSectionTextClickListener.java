/*
 * Told by SectionTextClickListener which text item view was clicked.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnSectionTextClickListener {
  public void onTextItemClick(SectionTextItemView item);
}
