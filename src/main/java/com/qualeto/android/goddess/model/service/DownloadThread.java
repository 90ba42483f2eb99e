/*
 * Downloads the update APK on its own thread through the service's ApiClient, writing the body to
 * the target file in 1 KB chunks. It never touches the notification itself; it posts codes 0
 * (start), 1 (percent), 2 (done) or 3 (failed) to the service's handler.
 */
package com.qualeto.android.goddess.model.service;

import android.os.Message;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

class DownloadThread extends Thread {

	final AppDownloadService service;
	final String url;
	final File target;

	DownloadThread(AppDownloadService service, String url, File target) {
		this.service = service;
		this.url = url;
		this.target = target;
	}

	@Override
	public void run() {
		// Sent first so the notification builder exists before any progress or result message.
		service.handler.sendEmptyMessage(0);

		InputStream in = null;
		FileOutputStream out = null;
		try {
			Request.Builder request = service.apiClient.newRequest(new URL(url));
			Response response = service.apiClient.execute(request.build());
			if (!response.isSuccessful())
				throw new Exception("Fail to connect to network");

			long length = response.body().contentLength();
			// Zero is treated as a broken file; -1, an unknown length, is allowed.
			if (length == 0)
				throw new Exception("Remote apk file error");

			long total = 0;
			int percent, lastPercent = -1;
			long lastTime = 0;
			int count;
			in = service.apiClient.getBodyStream(response);
			out = org.apache.commons.io.FileUtils.openOutputStream(target);
			byte[] buffer = new byte[1024];
			while ((count = in.read(buffer)) != -1) {
				total += count;
				// For example, 512 of 2048 bytes gives 25.
				percent = (int) (total * 100 / length);
				out.write(buffer, 0, count);

				// Completion is signalled when the byte count reaches the declared length;
				// otherwise progress goes out at most once a second and only when the percentage
				// changed.
				if (total == length) {
					service.handler.sendEmptyMessage(2);
				} else if (length > 0 && System.currentTimeMillis()
						- lastTime > 1000 && lastPercent != percent) {
					// 更新进度视图
					Message msg = service.handler.obtainMessage();
					msg.what = 1;
					msg.obj = percent;
					service.handler.sendMessage(msg);

					lastPercent = percent;
					lastTime = System.currentTimeMillis();
				}
			}
			// With an unknown length, completion is only known once the stream ends.
			if (length < 0)
				service.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			// Any failure, including a non-success status or a zero length, sends code 3.
			AppDownloadService.LOGGER.error("Fail to download apk", e);
			service.handler.sendEmptyMessage(3);
		} finally {
			org.apache.commons.io.IOUtils.closeQuietly(in);
			org.apache.commons.io.IOUtils.closeQuietly(out);
		}
	}
}
