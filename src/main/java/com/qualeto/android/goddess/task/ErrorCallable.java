/*
 * Runs on the handler thread to report a failure to the runner's task. Interruptions, plain or
 * during I/O, go only to logIgnored, and every other exception goes to handleError.
 */
package com.qualeto.android.goddess.task;

import java.io.InterruptedIOException;
import java.util.concurrent.Callable;

class ErrorCallable implements Callable<Object> {
	
	final TaskRunner runner;
	final Exception exception;
	
	ErrorCallable(TaskRunner runner, Exception exception) {
		this.runner = runner;
		this.exception = exception;
	}
	
	@Override
	public Object call() {
		if (exception instanceof InterruptedException || exception instanceof InterruptedIOException) {
			runner.task.logIgnored(exception);
		} else {
			runner.task.handleError(exception);
		}
		return null;
	}
}
