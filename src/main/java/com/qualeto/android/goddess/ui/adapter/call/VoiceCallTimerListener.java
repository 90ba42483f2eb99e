/*
 * Refreshes a voice-call row while a countdown runs: each tick and the final finish both rebind
 * the holder's voice, read at the moment each callback fires.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import com.qualeto.android.goddess.model.device.CountdownTimer;

class VoiceCallTimerListener extends CountdownTimer {
  final VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder;

  VoiceCallTimerListener(VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  protected void onTick(long millis) {
    viewHolder.bindVoice(viewHolder.voice);
  }

  @Override
  protected void onFinish() {
    viewHolder.bindVoice(viewHolder.voice);
  }
}
