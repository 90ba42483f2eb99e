/*
 * Periodically pings the current server and any backup server whose back-off has expired, and
 * stores each result on the Server through setValid. start() schedules a ReachabilityTask that
 * calls checkServers once a minute, after a one-minute delay.
 */
package com.qualeto.android.goddess.network.server;

import com.qualeto.android.goddess.model.AppModelManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 可达性检测器
 */
public class ReachabilityChecker
{
	private static ReachabilityChecker instance;

	private ReachabilityChecker()
	{
	}

	public static ReachabilityChecker getInstance()
	{
		if (instance == null)
		{
			instance = new ReachabilityChecker();
		}
		return instance;
	}

	private ScheduledExecutorService executor;
	private long lastCheckTimestamp;

	public void start()
	{
		if (executor == null)
		{
			executor = Executors.newSingleThreadScheduledExecutor();
		}
		executor.scheduleWithFixedDelay(new ReachabilityTask(this), 1, 1, TimeUnit.MINUTES);
	}

	final synchronized void checkServers()
	{
		// A round that finished less than 60 000 ms ago makes this call a no-op.
		// lastCheckTimestamp starts at 0, so the first call runs.
		if (System.currentTimeMillis() - lastCheckTimestamp < 60000L)
			return;

		// The current server is pinged on every round, with currentServer set to true; backups are
		// pinged only when needCheckReachability allows.
		this.checkServer(ServerRegistry.getInstance().getCurrentServer(), true);

		for (Server backupServer : ServerRegistry.getInstance().getBackupServers())
		{
			if (backupServer.needCheckReachability())
				this.checkServer(backupServer, false);
		}

		lastCheckTimestamp = System.currentTimeMillis();
	}

	private boolean checkServer(Server server, boolean currentServer)
	{
		boolean reachable = AppModelManager.getInstance().getApiClient().ping(server.getHost(), currentServer);
		server.setValid(reachable);
		return reachable;
	}
}
