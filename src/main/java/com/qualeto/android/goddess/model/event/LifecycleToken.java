/*
 * An empty public class with no fields or methods; instances carry no data.
 */
package com.qualeto.android.goddess.model.event;

public class LifecycleToken {}
