/*
 * Hides the task's progress on the handler thread. TaskRunner posts it once the work has ended.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;

class FinallyCallable implements Callable<Object> {
	
	final TaskRunner runner;
	
	FinallyCallable(TaskRunner runner) {
		this.runner = runner;
	}

	@Override
	public Object call() {
		runner.task.hideProgress();
		return null;
	}
}
