/*
 * Final step of a Weibo share: it sends the image's absolute path and the owner's share text,
 * built from the short URL, through a new WeiboShareHelper made for each share.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.task.DialogFileTask;
import com.qualeto.android.goddess.task.FileResultListener;

import java.io.File;

class WeiboShareFileCallback implements FileResultListener {
	final WeiboShareCallback parent;
	final String text;

	WeiboShareFileCallback(WeiboShareCallback parent, String text) {
		this.parent = parent;
		this.text = text;
	}

	@Override
	public void onFileResult(File result, DialogFileTask thiz) {
		new WeiboShareHelper().shareToWeibo(parent.owner.activity, result.getAbsolutePath(), parent.owner.buildShareText(text));
	}
}
