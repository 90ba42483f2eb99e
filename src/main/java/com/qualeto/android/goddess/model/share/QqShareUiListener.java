/*
 * Receives QQ SDK results for both QQ and Qzone shares. Only the overload that takes the SDK error
 * object acts: it logs that object's b field and shows a share-failed toast, while the other two
 * do nothing.
 */
package com.qualeto.android.goddess.model.share;

import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ToastUtils;

class QqShareUiListener implements com.tencent.tauth.b_2 {
	final QqShareManager owner;

	QqShareUiListener(QqShareManager owner) {
		this.owner = owner;
	}

	@Override
	public void a(Object response) {
	}

	@Override
	public void a(com.tencent.tauth.c_2 e) {
		QqShareManager.logger.error(e.b);
		ToastUtils.showToastResIdWithDuration(R.string.error_qq_share, Toast.LENGTH_SHORT);
	}

	@Override
	public void a() {
	}
}
