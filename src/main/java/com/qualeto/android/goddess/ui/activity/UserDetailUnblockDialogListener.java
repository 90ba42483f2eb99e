/*
 * Calls the event manager's deleteFriend for the user shown in UserDetailActivity when the dialog
 * reports a click.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class UserDetailUnblockDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailUnblockDialogListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so every button routed to this listener sends the deleteFriend
        // request.
        activity.app.getEventManager().deleteFriend(activity, activity.userId);
    }
}
