/*
 * Forwards clicks on a voice-call row to its view holder's clickOnImage with the clicked view; the
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceCallClickListener extends DebouncingOnClickListener {
  final VoiceCallItemBuilder$VoiceCallItemViewHolder$$ViewBinder viewBinder;
  final VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder;

  VoiceCallClickListener(VoiceCallItemBuilder$VoiceCallItemViewHolder$$ViewBinder viewBinder, VoiceCallItemBuilder$VoiceCallItemViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override
  public void doClick(View view) {
    viewHolder.clickOnImage(view);
  }
}
