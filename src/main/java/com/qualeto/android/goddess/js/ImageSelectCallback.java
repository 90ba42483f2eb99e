/*
 * Callback that a SelectImageHandler calls once the user picks an image or cancels.
 */
package com.qualeto.android.goddess.js;

public interface ImageSelectCallback {

    void imageSelected(String path);

    void imageCanceled();
}
