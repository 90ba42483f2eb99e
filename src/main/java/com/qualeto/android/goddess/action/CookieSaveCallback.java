/*
 * Posts every response's code and message as an EmptyNoticeR, and on success copies the Set-Cookie
 * extra into the stored user info.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.AppUserInfo;
import com.qualeto.android.goddess.model.event2.EmptyNoticeR;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class CookieSaveCallback implements ResponseCallback {
	final AccountController owner;

	CookieSaveCallback(AccountController owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ApiResponse resp) {
		EventBus.post(new EmptyNoticeR(resp.getCode(),
				resp.getMessage()));
		if (resp.isSuccess()) {
			String cookie = resp.getExtras().get("Set-Cookie").textValue();
			// Read-modify-write: the stored user info is loaded, only its cookie is replaced, and
			// the whole record is saved back.
			AppUserInfo user = owner.model.getSettingsDao().getAppUserInfo();
			user.setCookie(cookie);
			owner.model.getSettingsDao().setUserInfo(user);
		}
	}
}
