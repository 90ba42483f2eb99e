/*
 * Bundles the request code, result code and Intent data of an activity result into one object,
 * readable from subclasses and same-package code.
 */
package com.qualeto.android.goddess.model.lifecycle.state;

import android.content.Intent;

public class ActivityResult {

    protected int requestCode;
    protected int resultCode;
    protected Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
