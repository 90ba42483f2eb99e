/*
 * Final step of a Weixin timeline share: once the image is loaded, it builds the timeline link,
 * reads the file's bytes as the thumbnail and sends with client ID 0 and no fallback.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.task.DialogFileTask;
import com.qualeto.android.goddess.task.FileResultListener;

import java.io.File;

class WeixinTimelineShareFileCallback implements FileResultListener {
	final ShareHandler owner;

	WeixinTimelineShareFileCallback(ShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFileResult(File result, DialogFileTask thiz) {
		WeixinShareHelper.getInstance().shareToTimeline(owner.buildShareUrl("ANDROID_WEIXIN_TIMELINE"),
				owner.getShareDescription(), owner.getShareDescription(),
				thiz.readBytes(result), 0L);
	}
}
