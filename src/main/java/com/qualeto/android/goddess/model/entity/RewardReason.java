package com.qualeto.android.goddess.model.entity;

/**
 * Reasons a reward can be granted: registration or daily login.
 */
public enum RewardReason {
    REGISTRATION, DAILY_LOGIN
}
