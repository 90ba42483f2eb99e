// Stand-in for the JNI AMR-NB encoder: the natives are in stubs/jni/amr_encoder.c over opencore-amrnb
// (library "amrencoder" on java.library.path).
package com.hikvh.media.amr;

public class AmrEncoder {

    static {
        System.loadLibrary("amrencoder");
    }

    /** Starts an encoder; dtx != 0 turns on discontinuous transmission. */
    public static native void init(int dtx);

    /**
     * Encodes one 20 ms frame (160 samples, 8 kHz mono) at the given a_2 mode ordinal into out and returns the
     * number of bytes written (a storage-format frame, header byte included).
     */
    public static native int encode(int mode, short[] in, byte[] out);

    public static native void exit();
}
