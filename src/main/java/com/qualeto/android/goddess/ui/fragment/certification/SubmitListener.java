/*
 * Implemented by the host activity to receive the picture path the user submits.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

public interface SubmitListener {
    void onSubmit(String imagePath);
}
