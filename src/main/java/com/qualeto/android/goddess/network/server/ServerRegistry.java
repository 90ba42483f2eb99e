/*
 * Lazily created singleton that holds the API servers. In dev mode every query answers with
 * DEV_SERVER alone. Otherwise the list comes from settings and is cached statically under
 * serversLock; its first entry is the current server and the rest are backups. saveServers sorts,
 * persists and empties the cache, so the next getServers reloads. Both saveServers and a dev-mode
 * switch post a BaseResponse on EventBus.
 */
package com.qualeto.android.goddess.network.server;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.base.BaseResponse;
import com.qualeto.android.goddess.util.EventBus;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 服务器注册表
 */
public class ServerRegistry
{
	private static ServerRegistry instance;

	private ServerRegistry()
	{
		// useDevServer starts false, so a dev-mode setting of true flips it here and also posts
		// the change event.
		setUseDevServer(AppModelManager.getInstance().getSettingsDao().isDevMode());
	}

	public static ServerRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ServerRegistry();
		}
		return instance;
	}

	public static final Server PRODUCTION_SERVER = new Server(null, null, "www.api-host.example", 200);
	public static final Server DEV_SERVER = new Server(null, "8080", "dev.api-host.example", 300);

	private static List<Server> cachedServers = Lists.newArrayList();
	private static final Object serversLock = new Object();
	private boolean useDevServer = false;

	private ServerPriorityComparator comparator = new ServerPriorityComparator();

	public List<Server> getServers()
	{
		if (useDevServer)
		{
			return Arrays.asList(DEV_SERVER);
		}

		synchronized (serversLock)
		{
			// An empty cache triggers a reload from settings. If settings hold no servers,
			// PRODUCTION_SERVER is added and persisted, so getCurrentServer's get(0) finds an
			// entry.
			if (cachedServers.isEmpty())
			{
				cachedServers = AppModelManager.getInstance().getSettingsDao().getServers();
				if (cachedServers.isEmpty())
				{
					cachedServers.add(PRODUCTION_SERVER);
					AppModelManager.getInstance().getSettingsDao().saveServers(cachedServers);
				}
			}
			return cachedServers;
		}
	}

	public List<Server> getValidServers()
	{
		List<Server> validServers = getBackupServers();
		for (Iterator<Server> iterator = validServers.iterator(); iterator.hasNext();)
		{
			if (!iterator.next().isValid())
				iterator.remove();
		}
		return validServers;
	}

	public Server getCurrentServer()
	{
		return useDevServer ? DEV_SERVER : getServers().get(0);
	}

	/**
	 * Returns a fresh copy without the first (current) entry, so callers such as getValidServers
	 * can remove from it without touching the cache.
	 */
	public List<Server> getBackupServers()
	{
		List<Server> servers = null;
		if (useDevServer)
		{
			servers = Lists.newArrayList();
		}
		else
		{
			servers = Lists.newArrayList(getServers());
			servers.remove(0);
		}

		return servers;
	}

	public Server getDefaultServer()
	{
		return useDevServer ? DEV_SERVER : PRODUCTION_SERVER;
	}

	public void saveServers(List<Server> servers)
	{
		synchronized (serversLock)
		{
			Collections.sort(servers, comparator);
			AppModelManager.getInstance().getSettingsDao().saveServers(servers);
			cachedServers = Lists.newArrayList();
		}
		EventBus.post(new BaseResponse());
	}

	public void setUseDevServer(boolean useDevServer)
	{
		if (this.useDevServer != useDevServer)
		{
			this.useDevServer = useDevServer;
			EventBus.post(new BaseResponse());
		}
	}
}
