// Stand-in for Fresco's CloseableReference, under its renamed name: a reference to a result the subscriber may use.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.c.i;

public class a_2<T> {
    private T value;

    public a_2(T value) {
        this.value = value;
    }

    public synchronized T get() {
        return value;
    }
}
