package com.qualeto.android.goddess.task;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A unit of background work. execute() runs call() on a pool thread through a TaskRunner, which
 * reports progress, the result, errors and the end on the handler's thread.
 */
public abstract class AbstractTask<T> implements Callable<T> {

	static final Logger logger = LoggerFactory.getLogger(AbstractTask.class);

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new LowPriorityThreadFactory("task"));

	/**
	 * Null means the main looper.
	 */
	final Handler handler;

	/**
	 * Where execute() was called, added to the stack trace of a failure.
	 */
	StackTraceElement[] stackTrace;

	protected FutureTask<Void> futureTask;

	protected AbstractTask(Handler handler) {
		this.handler = handler;
	}

	public void execute() {
		stackTrace = Thread.currentThread().getStackTrace();
		EXECUTOR.execute(createFuture());
	}

	@SuppressWarnings("unchecked")
	public FutureTask<Void> createFuture() {
		futureTask = new FutureTask<Void>(getRunner());
		return futureTask;
	}

	protected TaskRunner getRunner() {
		return new TaskRunner<T>(this);
	}

	protected boolean cancelFuture(boolean mayInterruptIfRunning) {
		return futureTask.cancel(mayInterruptIfRunning);
	}

	protected void showProgress() {}

	protected void hideProgress() {}

	protected abstract void deliverResult(T result);

	protected abstract void handleError(Exception ex);

	protected abstract void handleThrowable(Throwable e);

	protected abstract void logIgnored(Exception ex);
}
