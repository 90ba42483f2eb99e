/*
 * Second step of a Weibo share: after the link is shortened, it loads the share image and passes
 * the short URL to WeiboShareFileCallback.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.util.ShortUrlResultListener;

class WeiboShareCallback implements ShortUrlResultListener {
	final ShareHandler owner;

	WeiboShareCallback(ShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String shortUrl) {
		owner.shareImage(owner.getShareImageUrl(), new WeiboShareFileCallback(this, shortUrl));
	}
}
