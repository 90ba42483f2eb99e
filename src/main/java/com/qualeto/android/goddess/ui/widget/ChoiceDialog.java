/*
 * Alert dialog builder that lists options and reports the key of the row the user taps. Options
 * come as a map from key to string resource. showOptions turns each value into text in map order,
 * so row i matches keyAt(i), and ItemClickListener relies on that match.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.util.DisplayMetrics;

import com.qualeto.android.goddess.ui.EventManager;

public class ChoiceDialog extends EventAwareAlertBuilder {
    private Context context2;

    public ChoiceDialog(Context context, DisplayMetrics displayMetrics, EventManager eventBus) {
        super(context, displayMetrics, eventBus);
        context2 = context;
    }

    public void showOptions(SimpleArrayMap<Integer, Integer> options, OnIndexClickListener listener) {
        // An empty map gives an empty item array.
        String[] items = new String[options.size()];
        int size = options.size();
        for (int i = 0; i < size; i++) {
            items[i] = context2.getString(options.valueAt(i));
        }
        super.setItems(items, new ItemClickListener(this, listener, options));
    }
}
