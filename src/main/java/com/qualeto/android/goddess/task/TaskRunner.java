/*
 * Runs a task's work on the calling thread and hands each lifecycle step to a Handler, by default
 * the main looper's: pre-execute, then the result or the error, then finish. post blocks until the
 * handler has run the step and rethrows any exception the step threw. As a result, the steps run
 * strictly in order, and a failing step counts as a failure of the work.
 */
package com.qualeto.android.goddess.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class TaskRunner<ResultT> implements Callable {

	protected AbstractTask<ResultT> task;
	
	protected Handler handler;
	
	@Override
	public Object call() {
		return run();
	}
	
	public TaskRunner(AbstractTask<ResultT> task) {
		this.task = task;
		// A task without its own handler has its steps run on the main thread.
		handler = task.handler != null ? task.handler : new Handler(Looper.getMainLooper());
	}
	
	public Void run() {
		try {
			onPreExecute();
	        // A throw from onPreExecute skips the work, and a throw from the result step, such as
	        // a DataException, is reported like a failed computation.
	        onSuccess(doInBackground());
		} catch (Exception ex) {
			try {
				// If reporting the error throws in turn, only its message is logged, so onFinish
				// still runs.
				postError(ex);
			} catch (Exception re) {
				AbstractTask.logger.error(re.getMessage());
			}
		} catch (Throwable e) {
			try {
				// Throwables that are not Exceptions, such as Errors, take a separate path to
				// handleThrowable.
				postThrowable(e);
			} catch (Exception re) {
				AbstractTask.logger.error(re.getMessage());
			}
		} finally {
			// Runs in every case, so progress is hidden after success and failure alike. An
			// exception thrown here propagates to the caller.
			onFinish();
		}
		return null;
	}
	
	protected void onPreExecute() {
		post(new PreExecuteCallable(this));
	}
	
	protected ResultT doInBackground() throws Exception {
		return task.call();
	}
	
	protected void onSuccess(ResultT result) {
		post(new PostResultCallable(this, result));
	}
	
	protected void postError(Exception ex) {
		// Appends the frames the task recorded to the exception's own; for example, 5 own frames
		// plus 3 recorded ones give a trace of 8.
		if (task.stackTrace != null) {
			List<StackTraceElement> list = new ArrayList<StackTraceElement>(Arrays.asList(ex.getStackTrace()));
			list.addAll(Arrays.asList(task.stackTrace));
			StackTraceElement[] elements = list.toArray(new StackTraceElement[list.size()]);
			ex.setStackTrace(elements);
		}
		post(new ErrorCallable(this, ex));
	}
	
	protected void postThrowable(Throwable throwable) {
		if (task.stackTrace != null) {
			List<StackTraceElement> list = new ArrayList<StackTraceElement>(Arrays.asList(throwable.getStackTrace()));
			list.addAll(Arrays.asList(task.stackTrace));
			StackTraceElement[] elements = list.toArray(new StackTraceElement[list.size()]);
			throwable.setStackTrace(elements);
		}
		post(new ThrowableCallable(this, throwable));
	}
	
	protected void onFinish() {
		post(new FinallyCallable(this));
	}
	
	/**
	 * Must not be called on the handler's own thread: the posted runnable would queue behind this
	 * waiting call, and the latch would never reach zero.
	 */
	protected void post(Callable runnable) {
		CountDownLatch latch = new CountDownLatch(1);
		Exception[] errors = new Exception[1];
		handler.post(new LatchRunnable(this, runnable, errors, latch));
		try {
			latch.await();
		} catch (InterruptedException e) {
			// The interruption is rethrown unwrapped to the caller.
			throw sneakyThrow(e);
		}
		if (errors[0] != null) {
			// The step's own exception, checked or not, is rethrown to the worker without
			// wrapping.
			throw sneakyThrow(errors[0]);
		}
	}
	
	// rethrows the original exception unwrapped, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
