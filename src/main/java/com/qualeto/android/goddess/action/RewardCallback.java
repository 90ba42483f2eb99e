/*
 * Turns a reward response into a RewardRecord that carries the code, the message and the request's
 * reason, and posts it through the owner.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseGetReward;
import com.qualeto.android.goddess.model.entity.RewardReason;
import com.qualeto.android.goddess.model.event2.RewardRecord;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class RewardCallback implements ResponseCallback {
	final AccountController owner;
	final RewardReason reason;

	RewardCallback(AccountController owner, RewardReason reason) {
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public void onResponse(ApiResponse resp) {
		RewardRecord record = new RewardRecord(resp.getCode(), resp.getMessage());
		record.setReason(reason);
		if (resp.isSuccess() && resp.getData() != null) {
			try {
				// The parsed response's getEarnestMoney value becomes the record's timestamp; a
				// failed response or one without data leaves the timestamp as constructed.
				record.setTimestamp(JsonUtils.fromJson(resp.getData().toString(),
						ResponseGetReward.class).getEarnestMoney());
			} catch (Exception e) {
				// A parse failure still yields a record, with timestamp 0, so an event is posted
				// in every case.
				record.setTimestamp(0l);
				AccountController.log.error("parse get reward response", e);
			}
		}
		// The reward time is marked for every response, successful or not, before the record is
		// posted.
		owner.model.getServiceDao().markRewardTime();
		owner.postEvent(record);
	}
}
