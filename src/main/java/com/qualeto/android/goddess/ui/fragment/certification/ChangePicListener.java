/*
 * Implemented by the host activity to receive change-picture requests from the upload fragment.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

public interface ChangePicListener {
    void onChangePic();
}
