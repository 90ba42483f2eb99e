/*
 * Keeps one lazily created, shared list of activity names with the newest at the front, which
 * DebugMemoryActivity reads to build its list of activity rows.
 */
package com.qualeto.android.goddess.debug;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {

	private static ActivityTracker instance;

	public static ActivityTracker getInstance() {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	private ActivityTracker() {
		activityNames = new ArrayList<String>();
	}

	private static List<String> activityNames;

	public List<String> getActivityNames() {
		return activityNames;
	}

	public void addActivityName(String activityName) {
		activityNames.add(0, activityName);
	}

	public void removeActivityName(String activityName) {
		// Removes only the first name that contains the given text, so removing "Main" drops
		// "MainActivity"; the break ends the loop right after the list changes.
		for (String name : activityNames) {
			if (org.apache.commons.lang.StringUtils.contains(name, activityName)) {
				activityNames.remove(name);
				break;
			}
		}
	}
}
