/*
 * Drives the recording panel for PostVoiceCallActivity's voice post. A start shows the recording
 * text, sliding switches between a cancel prompt and the normal prompt, and the stop result
 * follows the mute flag.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import com.qualeto.android.goddess.ui.widget.chat.RecordingPanelController;
import com.qualeto.android.goddess.ui.widget.chat.VoiceRecordCallback;

class PostVoiceChatHandler implements VoiceRecordCallback {
  final PostVoiceCallActivity activity;

  PostVoiceChatHandler(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onRecordStart(RecordingPanelController controller, View ref) {
    controller.showTextOnly(2131165294);
  }

  @Override public void onSlideChange(RecordingPanelController controller, boolean mute) {
    if (mute) {
      activity.recordDescView.setText("松手 取消");
      controller.showMessage(2131165289, 2130837734);
    } else {
      activity.recordDescView.setText("松开 结束");
      controller.showTextOnly(2131165294);
    }
  }

  @Override public boolean onRecordStop(RecordingPanelController controller, View ref, boolean mute) {
    // Returns true for a normal release and false when the finger is released in the mute
    // position.
    return !mute;
  }
}
