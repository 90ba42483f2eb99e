/*
 * Relays DownloadThread's message codes to AppDownloadService: 0 shows the downloading
 * notification, 1 sets progress from an Integer in obj, and 2 and 3 show the install or failure
 * notification and then stop the service. The service is held weakly, and messages that arrive
 * after it is collected are dropped.
 */
package com.qualeto.android.goddess.model.service;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DownloadHandler extends Handler {
	private final WeakReference<AppDownloadService> serviceRef;

	public DownloadHandler(AppDownloadService service) {
		this.serviceRef = new WeakReference<AppDownloadService>(service);
	}

	@Override
	public void handleMessage(Message msg) {
		AppDownloadService service = serviceRef.get();
		if (service == null)
			return;

		switch (msg.what) {
		case 0:
			service.showDownloadingNotification();
			break;
		case 1:
			service.updateProgress((Integer) msg.obj);
			break;
		case 2:
			service.showInstallNotification();
			service.stopSelf();
			break;
		case 3:
			service.showUpdateFailedNotification();
			service.stopSelf();
			break;
		default:
			break;
		}
	}
}
