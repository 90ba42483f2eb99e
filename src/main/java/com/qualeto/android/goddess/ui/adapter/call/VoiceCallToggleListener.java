/*
 * Toggles playback of a voice-call row through the shared VoicePlayer, stopping the voice if it is
 * the current one and starting it otherwise.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import com.qualeto.android.goddess.action.VoicePlayer;

class VoiceCallToggleListener implements View.OnClickListener {
  final VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder;

  VoiceCallToggleListener(VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    if (VoicePlayer.getInstance().isCurrent(viewHolder.voice)) {
      VoicePlayer.getInstance().stopPlaying(viewHolder.voice);
    } else {
      VoicePlayer.getInstance().play(viewHolder.voice);
    }
    // The rebind runs after the player call in both branches, so the row is redrawn once the
    // change has been made.
    viewHolder.bindVoice(viewHolder.voice);
  }
}
