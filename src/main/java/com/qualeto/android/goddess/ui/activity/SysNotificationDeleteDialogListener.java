/*
 * On a dialog click, asks the chat manager to load system notifications, with
 * SysNotificationActivity passed as the argument.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class SysNotificationDeleteDialogListener implements DialogInterface.OnClickListener {
    final SysNotificationActivity activity;

    SysNotificationDeleteDialogListener(final SysNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so any button routed here starts the same load.
        activity.app.getChatManager().loadSysNotifications(activity);
    }
}
