/*
 * Posts each response's code and message to the event bus as a PairHolder, together with the two
 * strings captured when the request was made.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.PairHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class ForwardCallback implements ResponseCallback {
	final AccountController owner;
	final String first;
	final String second;

	ForwardCallback(AccountController owner, String first, String second) {
		this.owner = owner;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onResponse(ApiResponse resp) {
		EventBus.post(new PairHolder(
				resp.getCode(), resp.getMessage(), first, second));
	}
}
