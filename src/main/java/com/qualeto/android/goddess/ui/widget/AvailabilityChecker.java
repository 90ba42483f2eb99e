/*
 * Single-method callback that reports whether something is currently available.
 */
package com.qualeto.android.goddess.ui.widget;

public interface AvailabilityChecker {
    boolean isAvailable();
}
