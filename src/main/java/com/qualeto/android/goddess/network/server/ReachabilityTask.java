/*
 * A scheduled Runnable; each run hands one reachability round to ReachabilityChecker.checkServers.
 */
package com.qualeto.android.goddess.network.server;

class ReachabilityTask implements Runnable
{
	final ReachabilityChecker checker;

	ReachabilityTask(ReachabilityChecker checker)
	{
		this.checker = checker;
	}

	@Override
	public void run()
	{
		checker.checkServers();
	}
}
