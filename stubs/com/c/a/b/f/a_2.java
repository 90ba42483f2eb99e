// Stand-in for universal-image-loader's ImageLoadingListener under its renamed name; g_2 hands it on as a real
// com.nostra13 ImageLoadingListener.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b_2;

public interface a_2 {
    /** onLoadingStarted */
    void a(String imageUri, View view);

    /** onLoadingFailed */
    void a(String imageUri, View view, b_2 failReason);

    /** onLoadingComplete */
    void a(String imageUri, View view, Bitmap loadedImage);

    /** onLoadingCancelled */
    void b(String imageUri, View view);
}
