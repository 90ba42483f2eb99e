/*
 * Final step of a QQ share: once the image file is loaded, it sends the file path as the image,
 * the owner's title, the short URL as the target link and the owner's description as the summary.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.task.DialogFileTask;
import com.qualeto.android.goddess.task.FileResultListener;

import java.io.File;

class QqShareFileCallback implements FileResultListener {
	final QqShareCallback parent;
	final String text;

	QqShareFileCallback(QqShareCallback parent, String text) {
		this.parent = parent;
		this.text = text;
	}

	@Override
	public void onFileResult(File result, DialogFileTask thiz) {
		QqShareManager.getInstance().shareToQq(result.getPath(), parent.owner.getShareTitle(),
				text, parent.owner.getShareDescription(), parent.owner.activity);
	}
}
