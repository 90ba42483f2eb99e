/*
 * Response callback that ignores the body and posts only the response code and message to the
 * event bus as an EmptyNoticeF, whatever the outcome.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.EmptyNoticeF;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class BusForwardCallback implements ResponseCallback {
	final AccountController owner;

	BusForwardCallback(AccountController owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ApiResponse resp) {
		EventBus.post(new EmptyNoticeF(resp.getCode(),
				resp.getMessage()));
	}
}
