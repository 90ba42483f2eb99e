/*
 * Carries a single integer count, fixed at construction.
 */
package com.qualeto.android.goddess.model.event3;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
