/*
 * Unsubscribes an EventAwareAlertBuilder from StateMarkerE events when its dialog is dismissed,
 * which undoes the show listener's registration; a null event bus is skipped.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;

class AlertDialogDismissListener implements DialogInterface.OnDismissListener {
  AlertDialogDismissListener(EventAwareAlertBuilder dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (this.dialog.eventBus != null) {
      this.dialog.eventBus.unregister(StateMarkerE.class, this.dialog);
    }
  }

  final EventAwareAlertBuilder dialog;
}
