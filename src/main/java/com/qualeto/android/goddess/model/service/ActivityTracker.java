/*
 * Keeps references to Activity instances grouped by their runtime class, so callers can register
 * and unregister them, ask whether exactly one is tracked across all classes, and finish every
 * tracked one at once. The map is a plain HashMap with no locking.
 */
package com.qualeto.android.goddess.model.service;

import android.app.Activity;

import com.qualeto.android.goddess.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityTracker {

	private Map<Class<? extends Activity>, List<Activity>> activitiesByClass = new HashMap<Class<? extends Activity>, List<Activity>>();

	public void add(Activity activity) {
		List<Activity> activities = activitiesByClass.get(activity.getClass());
		if (activities == null) {
			activities = new ArrayList<Activity>();
			activitiesByClass.put(activity.getClass(), activities);
		}

		activities.add(activity);
	}

	public boolean hasSingleActivity() {
		int totalCount = 0;
		for(List<Activity> activities : activitiesByClass.values()) {
			totalCount += activities.size();
		}
		
		// The count runs across all classes, so one activity of one class plus an empty list for
		// another still gives true.
		return totalCount == 1;
	}

	public boolean remove(Activity activity) {
		List<Activity> activities = activitiesByClass.get(activity.getClass());
		if (CommonUtils.isNullOrEmpty(activities))
			return false;

		return activities.remove(activity);
	}

	public void reset() {
		for (Map.Entry<Class<? extends Activity>, List<Activity>> entry : activitiesByClass.entrySet()) {
			for (Activity activity : entry.getValue()) {
				activity.finish();
			}
		}
	}

}
