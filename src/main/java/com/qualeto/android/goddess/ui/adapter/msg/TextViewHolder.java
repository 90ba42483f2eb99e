/*
 * Caches a row's content TextView, found once by id, so rebinding a recycled row skips the lookup.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class TextViewHolder {
    protected TextView content;

    TextViewHolder(View itemView) {
        this.content = (TextView) itemView.findViewById(R.id.content);
    }
}
