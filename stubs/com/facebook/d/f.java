// Stand-in for Fresco's DataSource, under its renamed name: one result (or failure) delivered to its subscribers,
// each on the executor it subscribed with.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f<T> {
    private final List<DataSubscriber<T>> subscribers = new ArrayList<DataSubscriber<T>>();
    private final List<Executor> executors = new ArrayList<Executor>();
    private T result;
    private Throwable failure;
    private boolean finished;

    /** subscribe(subscriber, executor) */
    public void a(DataSubscriber<T> subscriber, Executor executor) {
        boolean notifyNow;
        synchronized (this) {
            notifyNow = finished;
            if (!finished) {
                subscribers.add(subscriber);
                executors.add(executor);
            }
        }
        if (notifyNow) {
            notify(subscriber, executor);
        }
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized boolean hasFailed() {
        return failure != null;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setFailure(Throwable cause) {
        finish(null, cause);
    }

    private void finish(T value, Throwable cause) {
        List<DataSubscriber<T>> toNotify;
        List<Executor> on;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            failure = cause;
            toNotify = new ArrayList<DataSubscriber<T>>(subscribers);
            on = new ArrayList<Executor>(executors);
            subscribers.clear();
            executors.clear();
        }
        for (int i = 0; i < toNotify.size(); i++) {
            notify(toNotify.get(i), on.get(i));
        }
    }

    private void notify(final DataSubscriber<T> subscriber, Executor executor) {
        final boolean failed = hasFailed();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (failed) {
                    subscriber.onFailure(f.this);
                } else {
                    subscriber.onNewResult(f.this);
                }
            }
        });
    }
}
