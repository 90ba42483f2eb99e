/*
 * Second step of a QQ share: once the link is shortened, it loads the share image and hands the
 * short URL to QqShareFileCallback for the final send.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.util.ShortUrlResultListener;

class QqShareCallback implements ShortUrlResultListener {
	final ShareHandler owner;

	QqShareCallback(ShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String shortUrl) {
		owner.shareImage(owner.getShareImageUrl(), new QqShareFileCallback(this, shortUrl));
	}

}
