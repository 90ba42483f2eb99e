// Stand-in for Fresco's DataSubscriber: told when a DataSource (com.facebook.d.f) has its result or has failed.
package com.facebook.d;

public interface DataSubscriber<T> {
    void onNewResult(f<T> dataSource);

    void onFailure(f<T> dataSource);
}
