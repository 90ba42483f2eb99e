package com.qualeto.android.goddess.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qualeto.android.goddess.app.MainApplication;

/**
 * Facts about the installed app and the activities the device offers.
 */
public class AppInfo {

	public static String getPackageName() {
		return MainApplication.getInstance().getPackageName();
	}

	/**
	 * True when some activity can be started with the intent.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}
}
