/*
 * Subscribes an EventAwareAlertBuilder to StateMarkerE events once its dialog is shown, so a state
 * event can dismiss it; the dismiss listener undoes this, and a null bus is skipped.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;

class AlertDialogShowListener implements DialogInterface.OnShowListener {
  AlertDialogShowListener(EventAwareAlertBuilder dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    if (this.dialog.eventBus != null) {
      this.dialog.eventBus.register(StateMarkerE.class, this.dialog);
    }
  }

  final EventAwareAlertBuilder dialog;
}
