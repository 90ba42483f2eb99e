// Stand-in for Fresco's DataSubscriber: told when a DataSource (com.facebook.d.f) has its result or has failed.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.d;

public interface DataSubscriber<T> {
    void onNewResult(f<T> dataSource);

    void onFailure(f<T> dataSource);
}
