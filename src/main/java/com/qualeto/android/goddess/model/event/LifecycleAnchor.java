/*
 * An empty public class with no fields or methods, holding no state.
 */
package com.qualeto.android.goddess.model.event;

public class LifecycleAnchor {}
