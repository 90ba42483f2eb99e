/*
 * Logs the user out through the application's account manager when the dialog it is attached to
 * reports a click.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class SettingsLogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsLogoutDialogListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is never read, so every button routed to this listener triggers logout.
        activity.app.getAccountManager().logout();
    }
}
