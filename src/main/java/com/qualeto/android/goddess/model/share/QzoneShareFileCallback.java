/*
 * Final step of a Qzone share: it passes the loaded file's path as the single image, the owner's
 * title, the short URL as the target link and the owner's description as the summary to
 * shareToQzone.
 */
package com.qualeto.android.goddess.model.share;

import com.qualeto.android.goddess.task.DialogFileTask;
import com.qualeto.android.goddess.task.FileResultListener;

import java.io.File;

class QzoneShareFileCallback implements FileResultListener {
	final QzoneShareCallback parent;
	final String text;

	QzoneShareFileCallback(QzoneShareCallback parent, String text) {
		this.parent = parent;
		this.text = text;
	}

	@Override
	public void onFileResult(File result, DialogFileTask thiz) {
		QqShareManager.getInstance().shareToQzone(result.getPath(), parent.owner.getShareTitle(),
				text, parent.owner.getShareDescription(), parent.owner.activity);
	}
}
