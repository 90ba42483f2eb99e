/*
 * Delayed check that stops the wave container and reveals the resume-animation view. It does
 * nothing while calling continues or once the fragment is detached.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

class ResumeAnimRunnable implements Runnable {

  final FemaleCallFragment fragment;

  ResumeAnimRunnable(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (!fragment.calling && fragment.getActivity() != null) {
      fragment.waveContainer.stop();
      ViewUtils.setViewVisibility(fragment.resumeAnimView, View.VISIBLE);
    }
  }
}
