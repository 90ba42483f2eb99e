// Stand-in for Fresco's Preconditions, under its renamed name.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.c.e;

public class k {

    /** checkNotNull(reference) */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** checkNotNull(reference, errorMessage) */
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
