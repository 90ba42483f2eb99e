/*
 * Totals network traffic per name in a lazily created, shared map from name to TrafficEntry, and
 * gives DebugTrafficActivity a fresh list of the entries for display. recordVoice adds a
 * successful response's body length under the name "voice", but only in dev mode.
 */
package com.qualeto.android.goddess.debug;

import com.squareup.okhttp.Response;
import com.qualeto.android.goddess.app.MainApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrafficRecorder {

	private static final Logger LOG = LoggerFactory.getLogger(TrafficRecorder.class);

	private static TrafficRecorder instance;

	private Map<String, TrafficEntry> entries = new HashMap<String, TrafficEntry>();

	private TrafficRecorder() {

	}

	public static TrafficRecorder getInstance() {
		if (instance == null) {
			instance = new TrafficRecorder();
		}
		return instance;
	}

	/**
	 * Returns a new list each call, so callers can add or remove items without changing the map,
	 * though the entries themselves are shared.
	 */
	public List<TrafficEntry> getEntries() {
		List<TrafficEntry> result = new ArrayList<TrafficEntry>();
		for (TrafficEntry entry : entries.values()) {
			result.add(entry);
		}
		return result;
	}

	/**
	 * The first call for a name creates its entry; each call adds 1 to count and size to the byte
	 * total, so voice responses of 1000 and 500 bytes give count 2 and 1500 bytes.
	 */
	private void record(String name, long size) {
		TrafficEntry entry = entries.get(name);
		if (entry == null) {
			entry = new TrafficEntry(name);
			entries.put(name, entry);
		}
		entry.setCount(entry.getCount() + 1);
		entry.setTotalBytes(entry.getTotalBytes() + size);
	}

	public void recordVoice(Response audioDownloadAction) {
		if (MainApplication.isDevMode()) {
			if (audioDownloadAction.isSuccessful()) {
				try {
					// If reading the length throws, record is never reached and the entry stays
					// unchanged.
					record("voice", audioDownloadAction.body().contentLength());
				} catch (IOException e) {
				}
			}
		}
	}
}
