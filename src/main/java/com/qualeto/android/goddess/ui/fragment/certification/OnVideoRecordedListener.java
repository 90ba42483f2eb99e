/*
 * Callback that receives a recorded video's file path and its rotation angle.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

public interface OnVideoRecordedListener {
    void onVideoRecorded(String videoPath, int rotateAngle);
}
