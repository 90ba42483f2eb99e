/*
 * Bean for one push's tracking record: its track id, when it was received, and whether it was
 * shown, with a no-argument constructor and setters for each field.
 */
package com.qualeto.android.goddess.network.push;

import com.qualeto.android.goddess.model.IProguardKeeper;

public class PushReport implements IProguardKeeper {

	private String trackId;
	private long receivedTime;
	private boolean isShown;

	public PushReport() {
	}

	public PushReport(String trackId, long receivedTime, boolean isShown) {
		this.trackId = trackId;
		this.receivedTime = receivedTime;
		this.isShown = isShown;
	}

	public String getTrackId() {
		return trackId;
	}

	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}

	public long getReceivedTime() {
		return receivedTime;
	}

	public void setReceivedTime(long receivedTime) {
		this.receivedTime = receivedTime;
	}

	public boolean isShown() {
		return isShown;
	}

	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}

	@Override
	public String toString() {
		return "PushReport{" +
				"trackId='" + trackId + '\'' +
				", receivedTime=" + receivedTime +
				", isShown=" + isShown +
				'}';
	}

	/*
	 * 仅比较trackId
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass rather than instanceof, so a subclass instance never equals a plain PushReport.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		PushReport report = (PushReport) o;

		if (trackId != null ? !trackId.equals(report.trackId)
				: report.trackId != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same single field as equals, so equal reports hash alike; a null trackId hashes
		// to 0.
		return trackId != null ? trackId.hashCode() : 0;
	}
}
