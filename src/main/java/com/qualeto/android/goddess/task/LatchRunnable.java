/*
 * Runs a Callable on the handler's thread for TaskRunner.post. It stores any thrown exception in
 * errors[0] and always counts the latch down, so the waiting worker wakes even when the call
 * fails.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

class LatchRunnable implements Runnable {
	
	final TaskRunner runner;
	final Callable callable;
	final Exception[] errors;
	final CountDownLatch latch;
	
	LatchRunnable(TaskRunner runner, Callable callable, Exception[] errors, CountDownLatch latch) {
		this.runner = runner;
		this.callable = callable;
		this.errors = errors;
		this.latch = latch;
	}
	
	@Override
	public void run() {
		try {
			callable.call();
		} catch (Exception e) {
			errors[0] = e;
		} finally {
			latch.countDown();
		}
	}
}
