/*
 * Dialog item listener that turns the tapped row back into the option key given to ChoiceDialog.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.DialogInterface;
import android.support.v4.util.SimpleArrayMap;

class ItemClickListener implements DialogInterface.OnClickListener {
    final ChoiceDialog owner;
    final OnIndexClickListener listener;
    final SimpleArrayMap items;

    ItemClickListener(ChoiceDialog owner, OnIndexClickListener listener, SimpleArrayMap items) {
        this.owner = owner;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the row index, and rows follow map order, so keyAt(which) is that row's key.
        // For example, with keys 5 and 9, tapping row 1 passes 9.
        listener.onClick((Integer) items.keyAt(which));
    }
}
