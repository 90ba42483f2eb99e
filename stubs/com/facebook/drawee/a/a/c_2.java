// Stand-in for Fresco's PipelineDraweeControllerBuilder, under its renamed name and its real member names (the code
// calls both).
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.a.a;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;

public class c_2 {
    private Uri uri;
    private boolean autoPlayAnimations;
    private AbstractDraweeController oldController;

    /** setUri(uri) */
    public c_2 a(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** setAutoPlayAnimations(enabled) */
    public c_2 a(boolean enabled) {
        this.autoPlayAnimations = enabled;
        return this;
    }

    /** setOldController(controller) */
    public c_2 a(AbstractDraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    /** build(): the old controller is kept when it already shows the same image */
    public AbstractDraweeController g() {
        if (oldController != null && oldController.getAutoPlayAnimations() == autoPlayAnimations
                && (uri == null ? oldController.getUri() == null : uri.equals(oldController.getUri()))) {
            return oldController;
        }
        return new AbstractDraweeController(uri, autoPlayAnimations);
    }

    public c_2 setUri(Uri uri) {
        return a(uri);
    }

    public c_2 setAutoPlayAnimations(boolean enabled) {
        return a(enabled);
    }

    public c_2 setOldController(AbstractDraweeController oldController) {
        return a(oldController);
    }

    public AbstractDraweeController build() {
        return g();
    }
}
