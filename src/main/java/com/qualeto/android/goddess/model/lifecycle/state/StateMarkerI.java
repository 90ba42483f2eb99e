/*
 * An empty class; instances carry no fields or methods.
 */
package com.qualeto.android.goddess.model.lifecycle.state;

public class StateMarkerI {}
