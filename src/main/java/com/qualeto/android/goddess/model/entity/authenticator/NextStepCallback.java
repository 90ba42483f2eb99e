/*
 * Callback receiving a step name and its accompanying step data string.
 */
package com.qualeto.android.goddess.model.entity.authenticator;

public interface NextStepCallback {
    void onNextStep(String step, String stepData);
}
