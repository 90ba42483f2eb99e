/*
 * Implemented by the host activity to receive ViewVideoFragment's next-step requests.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

public interface NextStepListener {
    void onNextStep();
}
