/*
 * Keeps a hold-to-talk button's label and the recording panel's hint in step with a voice
 * recording gesture. On start it shows 松开 结束 (release to end) with the start tip. Sliding into the
 * cancel zone shows 松手 取消发送 (release to cancel sending) with the cancel arrow. On stop the label
 * returns to 按住 说话 (hold to talk).
 */
package com.qualeto.android.goddess.util;

import android.view.View;
import android.widget.Button;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.chat.RecordingPanelController;
import com.qualeto.android.goddess.ui.widget.chat.VoiceRecordCallback;

class VoiceButtonListener implements VoiceRecordCallback {
        final ChatInputPanel owner;
        final Button button;

        VoiceButtonListener(ChatInputPanel owner, Button button) {
            this.owner = owner;
            this.button = button;
        }

        @Override
        public void onRecordStart(RecordingPanelController panelController, View anchor) {
            panelController.showTextOnly(R.string.chat_input_panel_tip_start);
            button.setText("松开 结束");
        }

        @Override
        public void onSlideChange(RecordingPanelController panelController, boolean drawToCancel) {
            // Both the label and the panel are set on each change, so sliding back out of the
            // cancel zone restores the start state.
            if (drawToCancel) {
                button.setText("松手 取消发送");
                panelController.showMessage(R.string.chat_input_panel_tip_cancel, R.drawable.img_recording_cancel_arrow);
            } else {
                button.setText("松开 结束");
                panelController.showTextOnly(R.string.chat_input_panel_tip_start);
            }
        }

        @Override
        public boolean onRecordStop(RecordingPanelController panelController, View anchor, boolean sendRecord) {
            // The label resets on every stop, whether or not the recording is sent.
            button.setText("按住 说话");
            // The return value is true only when the recording is not sent.
            return !sendRecord;
        }
    }
