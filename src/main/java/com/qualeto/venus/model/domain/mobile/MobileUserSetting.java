/*
 * Carries a user's push-notification settings: liked and nearby-goddess flags and a daily
 * call-push window stored as "HH:mm" strings. Each constructor fills only part of the fields, and
 * the rest stay null or false; setters change any field afterwards.
 */
package com.qualeto.venus.model.domain.mobile;

import java.sql.Time;
import java.util.Date;

public class MobileUserSetting {

	/**
	 * Boxed, so it stays null when the three-argument constructor is used, which sets only the
	 * other group.
	 */
	private Boolean likedPushEnabled;
	
	private Boolean nearbyGoddessPushEnabled;

	private String callPushEnabledStart;

	private String callPushEnabledEnd;

	private boolean callPushEnabled;


	MobileUserSetting() {
	}

	/**
	 * Leaves likedPushEnabled null. The call window is on only when both ends are given; for
	 * example, start 22:30 with a null end gives start "22:30", end null and callPushEnabled
	 * false.
	 */
	public MobileUserSetting(boolean nearbyGoddessEnabled, Date callPushStart,
							 Date callPushEnd) {
		this.nearbyGoddessPushEnabled = nearbyGoddessEnabled;
		this.callPushEnabledStart = callPushStart == null ? null : timeFormat(callPushStart);
		this.callPushEnabledEnd = callPushEnd == null ? null : timeFormat(callPushEnd);
		this.callPushEnabled = callPushStart == null || callPushEnd == null ? false : true;

	}

	/**
	 * Uses the hour and minute of the date in the JVM's default time zone, zero-padded, so 9:05
	 * becomes "09:05"; a null date throws, which is why the constructor checks for null first.
	 */
	public String timeFormat(Date date) {
		Time time = new Time(date.getTime());
		return String.format("%02d:%02d", time.getHours(), time.getMinutes());
	}
	/**
	 * Sets only the liked flag; the nearby flag and call times stay null, and callPushEnabled
	 * stays false.
	 */
	public MobileUserSetting(boolean likedEnabled) {
		this.likedPushEnabled = likedEnabled;
	}

	public Boolean getNearbyGoddessPushEnabled() {
		return nearbyGoddessPushEnabled;
	}

	public void setNearbyGoddessPushEnabled(Boolean nearbyGoddessPushEnabled) {
		this.nearbyGoddessPushEnabled = nearbyGoddessPushEnabled;
	}

	public boolean isCallPushEnabled() {
		return callPushEnabled;
	}

	public void setCallPushEnabled(boolean callPushEnabled) {
		this.callPushEnabled = callPushEnabled;
	}


	public String getCallPushEnabledStart() {
		return callPushEnabledStart;
	}

	public void setCallPushEnabledStart(String callPushEnabledStart) {
		this.callPushEnabledStart = callPushEnabledStart;
	}

	public String getCallPushEnabledEnd() {
		return callPushEnabledEnd;
	}

	public void setCallPushEnabledEnd(String callPushEnabledEnd) {
		this.callPushEnabledEnd = callPushEnabledEnd;
	}

	public Boolean getLikedPushEnabled() {
		return likedPushEnabled;
	}

	public void setLikedPushEnabled(Boolean likedPushEnabled) {
		this.likedPushEnabled = likedPushEnabled;
	}

	@Override
	public String toString() {
		return "MobileUserSetting [nearbyGoddessPushEnabled="
				+ nearbyGoddessPushEnabled
				+ ", callPushEnabled=" + callPushEnabled
				+ ", callPushEnabledStart=" + callPushEnabledStart
				+ ", callPushEnabledEnd=" + callPushEnabledEnd 
				+ ", likedPushEnabled=" + likedPushEnabled + "]";
	}

	
	
	
}
