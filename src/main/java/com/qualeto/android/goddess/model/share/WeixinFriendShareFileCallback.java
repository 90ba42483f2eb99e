/*
 * Final step of a Weixin friend share: once the image is loaded, it builds the link for that
 * medium, reads the file's bytes as the thumbnail and sends with client ID 0, so the helper uses
 * the current time.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.task.DialogFileTask;
import com.qualeto.android.goddess.task.FileResultListener;

import java.io.File;

class WeixinFriendShareFileCallback implements FileResultListener {
	final ShareHandler owner;

	WeixinFriendShareFileCallback(ShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFileResult(File result, DialogFileTask thiz) {
		WeixinShareHelper.getInstance().shareToFriends(owner.buildShareUrl("ANDROID_WEIXIN_FRIENDS"),
				owner.getShareTitle(), owner.getShareDescription(),
				thiz.readBytes(result), 0L);
	}
}
