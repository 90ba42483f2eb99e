package com.qualeto.android.goddess.model.entity;

/**
 * Precomputes a table that maps decibel levels between minDecibels and 0 onto a 0 to 1 scale,
 * flattened by a root exponent. Entry i stands for i times the decibel step; getScaleFactor is the
 * inverse step for turning a decibel value into an index.
 */
public class MeterTable {
    private float[] table;
    private float minDecibels;
    private int size;
    private float root;
    private float decibelResolution;
    private float scaleFactor;

    public MeterTable(float mdb, int size, float root) {
        minDecibels = mdb;
        this.size = size;
        this.root = root;

        // Example: mdb -80 and size 5 give a step of -20 dB and a scale factor of -0.05, so entry
        // 2 stands for -40 dB.
        decibelResolution = minDecibels / (size - 1);
        scaleFactor = 1f / decibelResolution;

        calculate();
    }

    public float[] getTable() {
        return table;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    private void calculate() {
        // A minimum of zero or more leaves table null.
        if (minDecibels >= 0)
            return;

        table = new float[size];

        double minAmp = decibelToAmp(minDecibels);
        // Together with the subtraction below, rescales amplitudes so that minDecibels maps to 0
        // and 0 dB maps to 1 before the root is taken.
        double ampRange = 1d / (1d - minAmp);
        double invRoot = 1f / root;

        for (int i = 0; i != size; ++i) {
            double decibels = i * decibelResolution;
            double amp = decibelToAmp(decibels);
            double adjAmp = (amp - minAmp) * ampRange;

            table[i] = (float) Math.pow(adjAmp, invRoot);
        }
    }

    private double decibelToAmp(double decibels) {
        return Math.pow(10.0, 0.05 * decibels);
    }
}
