/*
 * Orders Servers by ascending priority number. ServerRegistry.saveServers uses it to sort before
 * persisting.
 */
package com.qualeto.android.goddess.network.server;

import java.util.Comparator;

class ServerPriorityComparator implements Comparator
{
	@Override
	public int compare(Object object1, Object object2)
	{
		return this.comparePriority((Server) object1, (Server) object2);
	}

	public int comparePriority(Server server1, Server server2)
	{
		return server1.getPriority() - server2.getPriority();
	}
}
