package com.qualeto.android.goddess.debug;

/**
 * Declaration order sets the row order on DebugActivity, and each label is the row's displayed
 * text.
 */
enum DebugSection {
	TRAFFIC("流量"),
	MEMORY("内存");

	private String label;

	private DebugSection(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
