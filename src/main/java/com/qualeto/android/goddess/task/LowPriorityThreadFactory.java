/*
 * Thread factory that keeps its parent factory's naming but gives each new thread the lowest Java
 * priority.
 */
package com.qualeto.android.goddess.task;

final class LowPriorityThreadFactory extends com.qualeto.android.goddess.util.NamedThreadFactory {

	LowPriorityThreadFactory(String pool) {
		super(pool);
	}
	
	@Override
	public Thread newThread(Runnable r) {
		Thread thread = super.newThread(r);
		thread.setPriority(Thread.MIN_PRIORITY);
		return thread;
	}
}
