/*
 * Receives the file path that ImagePicker obtains for a picked or captured image.
 */
package com.qualeto.android.goddess.model.device;

public interface PathCallback {
    void onPathSelected(String path);
}
