// Stand-in for Fresco's BaseBitmapDataSubscriber, under its renamed name: hands the decoded Bitmap to a(Bitmap), or
// the failed data source to f(..).
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.g;

import android.graphics.Bitmap;

import com.facebook.c.i.a_2;
import com.facebook.d.DataSubscriber;
import com.facebook.d.f;

public abstract class c_2 implements DataSubscriber<a_2<com.facebook.imagepipeline.i.c_2>> {

    @Override
    public void onNewResult(f<a_2<com.facebook.imagepipeline.i.c_2>> dataSource) {
        a_2<com.facebook.imagepipeline.i.c_2> reference = dataSource.getResult();
        com.facebook.imagepipeline.i.c_2 image = reference == null ? null : reference.get();
        a(image == null ? null : image.getUnderlyingBitmap());
    }

    @Override
    public void onFailure(f<a_2<com.facebook.imagepipeline.i.c_2>> dataSource) {
        f(dataSource);
    }

    /** onNewResultImpl(Bitmap) */
    protected abstract void a(Bitmap bitmap);

    /** onFailureImpl(dataSource) */
    protected abstract void f(f<a_2<com.facebook.imagepipeline.i.c_2>> dataSource);
}
