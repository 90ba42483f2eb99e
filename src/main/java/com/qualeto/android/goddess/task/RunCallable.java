/*
 * Handler-thread step that calls the task's onFinally with the worker's future after the work
 * ends.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;

class RunCallable implements Callable<Object> {
	
	final BackgroundTask runner;
	
	RunCallable(BackgroundTask runner) {
		this.runner = runner;
	}
	
	@Override
	public Object call() {
		runner.task2.onFinally(runner.future);
		return null;
	}
}
