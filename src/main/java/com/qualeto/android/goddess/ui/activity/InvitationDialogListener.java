/*
 * Dialog button handler that makes the chat manager load invitations for the activity; the button
 * index is not checked.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class InvitationDialogListener implements android.content.DialogInterface.OnClickListener {
	final InvitationNotificationActivity activity;

	InvitationDialogListener(InvitationNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.getChatManager().loadInvitations(activity);
	}
}
