/*
 * Shows the task's progress on the handler thread before the background work begins.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;

class PreExecuteCallable implements Callable<Object> {
	
	final TaskRunner runner;
	
	PreExecuteCallable(TaskRunner runner) {
		this.runner = runner;
	}
	
	@Override
	public Object call() {
		runner.task.showProgress();
		return null;
	}
}
