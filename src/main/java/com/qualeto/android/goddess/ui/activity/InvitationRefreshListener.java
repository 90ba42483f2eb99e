/*
 * On each list refresh, asks the chat manager to refresh invitations; the activity is used only to
 * reach the app.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class InvitationRefreshListener implements OnRefreshListener {
	final InvitationNotificationActivity activity;

	InvitationRefreshListener(InvitationNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.app.getChatManager().refreshInvitations();
	}
}
