// Stand-in for PhotoView's PhotoViewAttacher: here only its tap listener type.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are where the tap landed on the photo, as fractions (0..1) of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
