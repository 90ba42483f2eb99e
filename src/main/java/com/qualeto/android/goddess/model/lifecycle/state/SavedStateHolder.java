/*
 * Wraps a Bundle of saved state in a protected field for subclasses.
 */
package com.qualeto.android.goddess.model.lifecycle.state;

import android.os.Bundle;

public class SavedStateHolder {

    protected Bundle savedState;

    public SavedStateHolder(Bundle savedState) {
        this.savedState = savedState;
    }
}
