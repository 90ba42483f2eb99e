/*
 * Second step of a Qzone share: after the link is shortened, it loads the share image and passes
 * the short URL on to QzoneShareFileCallback.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.util.ShortUrlResultListener;

class QzoneShareCallback implements ShortUrlResultListener {
	final ShareHandler owner;

	QzoneShareCallback(ShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String shortUrl) {
		owner.shareImage(owner.getShareImageUrl(), new QzoneShareFileCallback(this, shortUrl));
	}

}
