/*
 * Opens MaleNotificationSettingsActivity from UserDetailActivity when the dialog reports a click.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class UserDetailNotificationDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailNotificationDialogListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so every button routed to this listener opens the settings screen.
        MaleNotificationSettingsActivity.start(activity);
    }
}
