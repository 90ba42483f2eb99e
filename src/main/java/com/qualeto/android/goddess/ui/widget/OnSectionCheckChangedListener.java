/*
 * Told by SectionCheckBoxClickListener which item was clicked and its checkbox's current state.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnSectionCheckChangedListener {
  public void onCheckChanged(SectionCheckBoxItemView item, boolean check);
}
