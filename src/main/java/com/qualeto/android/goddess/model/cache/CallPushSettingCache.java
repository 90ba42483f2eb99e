/*
 * Exposes the user's push-notification settings as single getters and setters over one UserSetting
 * object. The object is loaded lazily from the service DAO and kept in memory. Each setter changes
 * one field on that same instance and then writes the whole object back through setSetting, so
 * memory and the DAO hold the same value.
 */
package com.qualeto.android.goddess.model.cache;

import com.qualeto.android.goddess.model.entity.UserSetting;

public class CallPushSettingCache extends BaseCache {

	private UserSetting userSetting;

	/**
	 * Loads only once; later calls return the held instance, which setSetting may replace.
	 */
	private UserSetting getSetting() {
		if (userSetting == null) {
			userSetting = appModel.getServiceDao().getPushSetting();
		}
		return userSetting;
	}

	public void setSetting(UserSetting setting) {
		userSetting = setting;
		appModel.getServiceDao().setPushSetting(setting);
	}

	public boolean isNewGoddessCallNotificationEnabled() {
		return getSetting().isCallPushEnabled();
	}

	public void setNewGoddessCallNotificationEnabled(boolean enabled) {
		UserSetting setting = getSetting();
		setting.setCallPushEnabled(enabled);
		setSetting(setting);
	}

	public String getNewGoddessCallNotificationFrom() {
		return getSetting().getCallPushEnabledStart();
	}

	/**
	 * Start and end times are stored exactly as the strings given; nothing here parses or checks
	 * them.
	 */
	public void setStartTime(String enabledStart) {
		UserSetting setting = getSetting();
		setting.setCallPushEnabledStart(enabledStart);
		setSetting(setting);
	}

	public String getNewGoddessCallNotificationTo() {
		return getSetting().getCallPushEnabledEnd();
	}

	public void setEndTime(String enabledEnd) {
		UserSetting setting = getSetting();
		setting.setCallPushEnabledEnd(enabledEnd);
		setSetting(setting);
	}

	public boolean isNearbyGoddessRegisteredNotificationEnabled() {
		return getSetting().isNearbyGoddessPushEnabled();
	}

	public void setNearbyGoddessRegisteredNotificationEnabled(boolean enabled) {
		UserSetting setting = getSetting();
		setting.setNearbyGoddessPushEnabled(enabled);
		setSetting(setting);
	}

	public boolean isMaleLikeNotificationEnabled() {
		return getSetting().isLikedPushEnabled();
	}

	public void setMaleLikeNotificationEnabled(boolean enabled) {
		UserSetting setting = getSetting();
		setting.setLikedPushEnabled(enabled);
		setSetting(setting);
	}
}
