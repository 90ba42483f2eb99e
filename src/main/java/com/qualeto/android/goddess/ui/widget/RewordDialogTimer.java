/*
 * Countdown that dismisses the given dialog when time runs out, if it is still showing; ticks do
 * nothing, so only the total duration matters.
 */
package com.qualeto.android.goddess.ui.widget;

import android.os.CountDownTimer;

class RewordDialogTimer extends CountDownTimer {
  final RewordDialog dialog;

  RewordDialogTimer(RewordDialog dialog, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.dialog = dialog;
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

}
