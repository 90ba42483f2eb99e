/*
 * Handler-thread step for BackgroundTask that gives the result, with the worker's future, to
 * BaseTask.handleResult. A DataException it throws reaches the worker through post.
 */
package com.qualeto.android.goddess.task;

import com.qualeto.core.exception.DataException;

import java.util.concurrent.Callable;

class ResultCallable implements Callable<Object> {
	
	final BackgroundTask runner;
	final Object result;

	ResultCallable(BackgroundTask runner, Object result) {
		this.runner = runner;
		this.result = result;
	}
	
	@Override
	public Object call() throws DataException {
		runner.task2.handleResult(result, runner.future);
		return null;
	}
}
