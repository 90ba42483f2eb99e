/*
 * Callback that receives a selected string value.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnStringSelectedListener {
    void onSelected(String content);
}
