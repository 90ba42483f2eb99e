/*
 * Running totals for one request name: how many times it was recorded and the sum of its bytes;
 * both start at zero and TrafficRecorder updates them.
 */
package com.qualeto.android.goddess.debug;

public class TrafficEntry {

	private String name;
	private int count;
	private long totalBytes;

	public TrafficEntry(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getTotalBytes() {
		return totalBytes;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

}
