/*
 * Base class for app tasks whose work runs through a BackgroundTask worker. createFuture wraps
 * that worker in a FutureTask and links the two, so the worker can hand the same future to
 * runCall, handleResult and onFinally. handleError sorts failures: interrupted channel closes are
 * only logged, a full disk shows a toast, and anything else is logged and passed to onError.
 * Subclasses supply call, the hooks and the progress display.
 */
package com.qualeto.android.goddess.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.core.exception.DataException;

import java.io.IOException;
import java.nio.channels.ClosedByInterruptException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseTask<T> extends AbstractTask<T> {
	
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new LowPriorityThreadFactory("file-logger"));
	
	protected final Logger logger;
	
	protected Context context;
	
	@Override
	protected TaskRunner getRunner() {
		return createWorker();
	}
	
	protected BaseTask(Context context) {
		this(context, null);
	}
	
	protected BaseTask(Context context, Handler handler) {
		super(handler);
		this.context = context;
		logger = LoggerFactory.getLogger(getClass());
	}
	
	protected T runCall(Future<Void> future) throws Exception {
		return call();
	}

	@Override
	public T call() throws Exception {
		// The default result is null, so a subclass that overrides neither call nor runCall passes
		// null on to handleResult.
		return null;
	}
	
	protected void handleResult(T result, Future<Void> future) throws DataException {
		deliverResult(result);
	}
	
	@Override
	protected void handleError(Exception ex) {
		if (ex instanceof ClosedByInterruptException) {
			logIgnored(ex);
		} else if (!handleStorageFull(ex)){
			logger.error(ex.toString(), ex);
			onError(ex);
		}
	}

	@Override
	protected void logIgnored(Exception ex) {
		logger.warn("Ignore " + ex.getClass() + ": " + ex.getMessage());
	}
	
	protected void onError(Exception ex) {}
	
	@Override
	protected final void handleThrowable(Throwable e) {
		logger.error(e.toString(), e);
		onThrowable(e);
	}
	
	protected void onThrowable(Throwable e) {}
	
	/**
	 * Runs on the handler thread through RunCallable after the work ends, whether it succeeded or
	 * failed.
	 */
	protected void onFinally(Future<Void> future) {
		hideProgress();
	}
	
	@Override
	public FutureTask<Void> createFuture() {
		BackgroundTask<T> worker = createWorker();
		// The worker must hold the future before it is submitted, because runCall and onFinally
		// read worker.future.
		futureTask = new FutureTask<Void>(worker);
		worker.future = futureTask;
		return futureTask;
	}
	
	protected BackgroundTask<T> createWorker() {
		return new BackgroundTask<T>(this);
	}
	
	/**
	 * Returns false when there is no future or it is already done, and also when cancelFuture
	 * throws UnsupportedOperationException.
	 */
	public boolean cancel() {
		if (!isFinished()) {
			try {
				return cancelFuture(true);
			} catch (UnsupportedOperationException e) {}
		}
		return false;
	}
	
	public boolean isFinished() {
		return futureTask == null || futureTask.isDone();
	}
	
	protected final boolean handleStorageFull(Exception ex) {
		boolean handled = false;
		String message = ex.getMessage();
		// Only an IOException whose message contains this phrase counts. A null message is not
		// handled, so the caller logs the exception instead.
		if (ex instanceof IOException && message != null && message.contains("No space left on device")) {
			handled = true;
			ToastUtils.showToastResIdWithDuration(R.string.no_space_left, Toast.LENGTH_LONG);
		}
		return handled;
	}
}
