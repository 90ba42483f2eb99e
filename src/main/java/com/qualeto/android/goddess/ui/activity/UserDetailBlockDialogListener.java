/*
 * Blocks the user shown in UserDetailActivity through the event manager when the dialog reports a
 * click.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class UserDetailBlockDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailBlockDialogListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so every button routed to this listener performs the block.
        activity.app.getEventManager().blockUser(activity, activity.userId);
    }
}
