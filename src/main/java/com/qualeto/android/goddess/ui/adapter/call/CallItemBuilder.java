/*
 * Turns one GoddessCall into a list row, given a view to reuse, the parent and two display flags.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public interface CallItemBuilder {
	public View buildView(GoddessCall call, View view, ViewGroup parent,
			boolean showDateIndicator, boolean hiddenStatus);
}
