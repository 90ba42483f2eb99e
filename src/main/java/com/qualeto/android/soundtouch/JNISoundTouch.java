/*
 * Declares Java bindings to the native soundtouch library, which loads when the class initializes.
 * TempoProcessor sets rate, channels, pitch and tempo, pushes sample blocks with putSamples and
 * pulls processed blocks with receiveSamples.
 */
package com.qualeto.android.soundtouch;

public class JNISoundTouch {

    static {
        System.loadLibrary("soundtouch");
    }

    public native void setSampleRate(int sampleRate);

    public native void setPitchOctaves(float newPitch);

    public native void setChannels(int numChannels);

    public native void setTempo(float newTempo);

    public native void setRateChange(float rateChange);

    public native void putSamples(short[] audio, int length);

    public native short[] receiveSamples();
}
