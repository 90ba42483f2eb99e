/*
 * Delivers a finished result to the task on the handler thread. TaskRunner posts it when the
 * background call returns without throwing.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;

class PostResultCallable implements Callable<Object> {
	
	final TaskRunner runner;
	final Object result;
	
	PostResultCallable(TaskRunner runner, Object result) {
		this.runner = runner;
		this.result = result;
	}
	
	@Override
	public Object call() {
		runner.task.deliverResult(result);
		return null;
	}
}
