/*
 * Orders notifications by create time, newest first, for SysNotificationCache.
 */
package com.qualeto.android.goddess.model.cache;

import com.qualeto.android.goddess.model.entity.SysNotification;

import java.util.Comparator;

public class SysNotificationComparator implements Comparator<SysNotification> {
	final SysNotificationCache owner;

	public SysNotificationComparator(SysNotificationCache cache) {
		this.owner = cache;
	}

	@Override
	public int compare(SysNotification lhs, SysNotification rhs) {
		return compareByTime(lhs, rhs);
	}

	// Newest first
	public int compareByTime(SysNotification n1, SysNotification n2) {
		long diff = n2.getCreateTime() - n1.getCreateTime();
		// Maps the long difference to -1, 0 or 1 instead of casting it to int. Example: n1 at 100
		// and n2 at 200 give diff 100, which returns 1, so n1 sorts after n2.
		return diff > 0 ? 1 : ((diff < 0) ? -1 : 0);
	}
}
