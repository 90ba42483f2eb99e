/*
 * Callback that receives the index of a selected panel.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnIndexSelectedListener {
  void onIndexSelected(int panel_index);

}
