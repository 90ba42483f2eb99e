package com.qualeto.android.goddess.ui.activity;

/**
 * App-wide event for activities. BaseActivity receives it and does nothing with it.
 */
public class ActivityEvent {}
