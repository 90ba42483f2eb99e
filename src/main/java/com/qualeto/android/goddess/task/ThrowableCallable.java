/*
 * Passes a throwable that is not an Exception from the background work to the task's
 * handleThrowable on the handler thread.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;

class ThrowableCallable implements Callable<Object> {
	
	final TaskRunner runner;
	final Throwable throwable;
	
	ThrowableCallable(TaskRunner runner, Throwable throwable) {
		this.runner = runner;
		this.throwable = throwable;
	}
	
	@Override
	public Object call() {
		runner.task.handleThrowable(throwable);
		return null;
	}
}
