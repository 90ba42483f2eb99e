/*
 * Runner for a BaseTask. The background step calls the task's runCall with the worker's future,
 * and the success and finish steps are posted back through ResultCallable and RunCallable.
 */
package com.qualeto.android.goddess.task;

import java.util.concurrent.Future;

class BackgroundTask<T> extends TaskRunner<T> {
	
	BaseTask<T> task2;

	/**
	 * Set by BaseTask.createFuture to the FutureTask that wraps this worker. A worker built
	 * through getRunner keeps it null.
	 */
	Future<Void> future;
	
	public BackgroundTask(BaseTask<T> task) {
		super(task);

		this.task2 = task;
	}

	@Override
	protected T doInBackground() throws Exception {
		return task2.runCall(future);
	}

	@Override
	protected void onSuccess(T result) {
		 post(new ResultCallable(this, result));
	}
	
	@Override
	protected void onFinish() {
		post(new RunCallable(this));
	}
}
