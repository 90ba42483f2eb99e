/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualeto.android.goddess.model.lifecycle.state;

public class ConfigurationMarker {}
