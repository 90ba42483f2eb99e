/*
 * Describes one API server endpoint (ip, port, domain, priority), plus runtime reachability state
 * that is kept out of JSON. setValid and needCheckReachability form a back-off: each success
 * raises attempts and stamps the time, so the next check waits attempts minutes longer; a failure
 * resets attempts to 0, so the server is checked on the next round. getHost and getDomainHost
 * build and cache base URLs, and parse turns MobileServer records into valid Servers.
 */
package com.qualeto.android.goddess.network.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.IProguardKeeper;
import com.qualeto.venus.model.domain.mobile.MobileServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器
 */
public class Server implements IProguardKeeper
{
	private String ip;
	private String port;
	private String domain;
	private int priority;

	@JsonIgnore
	private boolean valid = true;

	@JsonIgnore
	private int attempts = 0;
	@JsonIgnore
	private long lastValidTimestamp = 0;

	@JsonIgnore
	private String host;

	@JsonIgnore
	private String domainHost;

	public Server()
	{
	}

	public Server(String ip, String port, String domain, int priority, boolean valid)
	{
		this.ip = ip;
		this.port = port;
		this.domain = domain;
		this.priority = priority;
		this.valid = valid;
	}

	public Server(String ip, String port, String domain, int priority)
	{
		this(ip, port, domain, priority, true);
	}

	public String getIp()
	{
		return ip;
	}

	public String getPort()
	{
		return port;
	}

	public String getDomain()
	{
		return domain;
	}

	public int getPriority()
	{
		return priority;
	}

	public boolean isValid()
	{
		return valid;
	}

	public void setValid(boolean valid)
	{
		this.valid = valid;
		if (valid)
		{
			attempts++;
			lastValidTimestamp = System.currentTimeMillis();
		}
		else
		{
			attempts = 0;
		}
	}

	/**
	 * Example: after three successes in a row attempts is 3, so this returns true only once more
	 * than 180 000 ms have passed since the last success. With attempts at 0 it is true as soon as
	 * any time has passed.
	 */
	public boolean needCheckReachability()
	{
		return System.currentTimeMillis() - lastValidTimestamp > attempts * 60000L;
	}

	/**
	 * Only the four serialized fields feed hashCode and equals, so valid, attempts and the cached
	 * hosts never affect lookup or removal in lists.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((domain == null) ? 0 : domain.hashCode());
		result = prime * result + ((ip == null) ? 0 : ip.hashCode());
		result = prime * result + ((port == null) ? 0 : port.hashCode());
		result = prime * result + priority;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Server))
			return false;
		Server other = (Server) obj;
		if (domain == null)
		{
			if (other.domain != null)
				return false;
		}
		else if (!domain.equals(other.domain))
			return false;
		if (ip == null)
		{
			if (other.ip != null)
				return false;
		}
		else if (!ip.equals(other.ip))
			return false;
		if (port == null)
		{
			if (other.port != null)
				return false;
		}
		else if (!port.equals(other.port))
			return false;
		if (priority != other.priority)
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "Server [ip=" + ip + ", port=" + port + ", domain=" + domain + ", priority=" + priority + "]";
	}

	public String getHost()
	{
		if (host == null)
		{
			StringBuilder sb = new StringBuilder(getProtocol());
			sb.append(ip != null ? ip : domain);
			if (port != null)
			{
				sb.append(":").append(port);
			}
			sb.append("/");
			host = sb.toString();
		}
		return host;
	}

	public String getDomainHost()
	{
		if (domainHost == null)
		{
			StringBuilder sb = new StringBuilder(getProtocol());
			sb.append(domain);
			if (port != null)
			{
				sb.append(":").append(port);
			}
			sb.append("/");
			domainHost = sb.toString();
		}
		return domainHost;
	}

	private String getProtocol()
	{
		return AppModelManager.getInstance().getSettingsDao().isDevMode() ? "http://" : "https://";
	}

	private static Server parse(MobileServer from)
	{
		if (from == null)
			return null;

		Server to = new Server();
		to.ip = from.getIp();
		// String.valueOf never returns null, so a parsed server always gets a ":port" part in its
		// hosts.
		to.port = String.valueOf(from.getPort());
		to.domain = from.getDomain();
		to.priority = from.getPriority();
		to.valid = true;
		return to;
	}

	public static List<Server> parse(List<MobileServer> mobileServers)
	{
		List<Server> servers = new ArrayList<Server>();
		if (mobileServers == null || mobileServers.isEmpty())
			return servers;

		for (MobileServer mobileServer : mobileServers)
		{
			Server server = parse(mobileServer);
			if (server != null)
				servers.add(server);
		}
		return servers;
	}
}
