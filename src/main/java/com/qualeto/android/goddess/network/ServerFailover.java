/*
 * Chooses which server host ApiClient builds URLs against, moving to a backup after failures and
 * returning to the primary after a backoff. The primary is ServerRegistry's current server;
 * backups are its valid servers, taken round robin. Failures on the primary grow failureCount and
 * set retryDelay, the number of further failures spent on backups before the primary is tried
 * again. Any BaseResponse posted on EventBus resets all of this.
 */
package com.qualeto.android.goddess.network;

import com.qualeto.android.goddess.model.base.BaseResponse;
import com.qualeto.android.goddess.network.server.Server;
import com.qualeto.android.goddess.network.server.ServerRegistry;
import com.qualeto.android.goddess.util.EventBus;

import java.net.URL;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerFailover {
	private static final Logger LOGGER = LoggerFactory.getLogger(ServerFailover.class);

	private Server currentServer;
	private int failureCount = 0;
	// 小于retryDelay无论成功还是失败都不会尝试主服务器
	private int retryDelay;
	// 失败的时候切换到备用服务器，下一次选择备用服务器会采用轮询的机制
	private int backupIndex = 0;
	// 备用服务器的index在主服务器和备用服务器之间会被保留与覆盖
	private int savedBackupIndex = -1;

	public ServerFailover() {
		reset();
		EventBus.register(this);
	}

	private void reset() {
		currentServer = ServerRegistry.getInstance().getCurrentServer();
		failureCount = 0;
		backupIndex = 0;
		savedBackupIndex = -1;
	}
	
	public static String buildUrl(String API) {
		return getPrimaryDomain() + API;
	}
	
	public static String getPrimaryDomain() {
		return ServerRegistry.getInstance().getDefaultServer().getDomainHost();
	}

	public String getCurrentHost() {
		return currentServer.getHost();
	}

	public void onRequestFailed(URL requestUrl) {
		// Failures of URLs on a host that is no longer current are ignored, so late errors from an
		// old server do not move the choice twice.
		if (!requestUrl.toString().startsWith(currentServer.getHost()))
			return;

		if (isCurrentPrimary()) {
			failureCount += 1;
			retryDelay = computeRetryDelay();
		}
		currentServer.setValid(false);
		switchServer();
	}

	private boolean isCurrentPrimary() {
		return ServerRegistry.getInstance().getCurrentServer().equals(currentServer);
	}

	private void switchServer() {
		if (isCurrentPrimary()) {
			// Resumes the backup rotation where it stopped the last time the primary was left.
			if (savedBackupIndex != -1) {
				backupIndex = savedBackupIndex;
			}
			switchToBackup();
		} else if (retryDelay > 0) {
			retryDelay -= 1;
			switchToBackup();
		} else {
			Server primary = ServerRegistry.getInstance().getCurrentServer();
			if (primary.isValid()) {
				LOGGER.info("switch server from " + currentServer + " to primary server");
				savedBackupIndex = backupIndex;
				currentServer = primary;
			} else {
				// If the primary is still invalid, the count grows, and the recursion, now with
				// retryDelay at least 5, takes the backup branch.
				failureCount += 1;
				retryDelay = computeRetryDelay();
				switchServer();
			}
		}
	}

	private void switchToBackup() {
		List<Server> servers = ServerRegistry.getInstance().getValidServers();
		if (servers.isEmpty()) {
			LOGGER.warn("backup servers is empty");
		} else {
			if (backupIndex >= servers.size()) {
				backupIndex = 0;
			}
			LOGGER.info("switch server from " + getCurrentHost() + " to backup server " + servers.get(backupIndex));
			currentServer = servers.get(backupIndex);
			backupIndex = (backupIndex + 1) % servers.size();
		}
	}

	private int computeRetryDelay() {
		// failureCount 1 gives 5, 2 gives 15 and 3 gives 35; from 7 on (635) the value is capped
		// at 500.
		return Math.min(500, (int) (Math.pow(2, failureCount) - 1) * 5);
	}

	public void onEvent(BaseResponse response) {
		reset();
	}
}
