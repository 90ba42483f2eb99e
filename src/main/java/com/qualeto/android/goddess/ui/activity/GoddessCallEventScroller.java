/*
 * Scroller whose scrolls all use a duration held in the instance, 500 ms by default; setDuration
 * changes it for scrolls started afterwards.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

// Scroller that always uses its own duration.
public class GoddessCallEventScroller extends Scroller {
	final GoddessCallEventActivity activity;
	
	public GoddessCallEventScroller(GoddessCallEventActivity activity, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.activity = activity;
	}

	private int duration = 500;

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Both overloads discard any duration the caller passes, so callers cannot shorten or
		// lengthen a scroll.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
