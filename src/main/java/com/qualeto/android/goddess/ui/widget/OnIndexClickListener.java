/*
 * Callback that receives an int; ItemClickListener passes it the chosen option key.
 */
package com.qualeto.android.goddess.ui.widget;

public interface OnIndexClickListener {
    void onClick(int index);
}
