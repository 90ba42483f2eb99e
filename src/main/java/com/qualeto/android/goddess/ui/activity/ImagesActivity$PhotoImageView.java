/*
 * Shows one album image inside the full-screen pager. It inflates its own layout, binds the child
 * views, and loads the small image first when the album has one, otherwise the big one. The big
 * image goes through ImageLoader.loadImage with disk and memory caching and separate state and
 * progress listeners. showBitmap puts a loaded bitmap into the zoomable PhotoView. A click on the
 * container finishes the hosting activity, and the reload view starts the big-image load again.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.ui.widget.RoundProgressBar;

import uk.co.senab.photoview.PhotoView;

class ImagesActivity$PhotoImageView extends FrameLayout {
  @Bind(R.id.container_view) RelativeLayout containerView;
  @Bind(R.id.image_view) PhotoView imageView;
  @Bind(R.id.progress_bar) RoundProgressBar progressBar;
  @Bind(R.id.reload_view) ImageView reloadView;

  Activity activity;

  private Album album;
  private DisplayImageOptions displayOptions;
  private final float maxScale = 10;

  public ImagesActivity$PhotoImageView(Context context) {
    this(context, null);
  }

  public ImagesActivity$PhotoImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImagesActivity$PhotoImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    inflate(context, R.layout.item_photo_image_view, this);
    ButterKnife.bind(this);

    // The cast means this view can only be built with an Activity context; any other context
    // throws ClassCastException.
    activity = (Activity) context;

    displayOptions = new DisplayImageOptions.Builder()
        .cacheOnDisk(true)
        .cacheInMemory(true)
        .build();

    // Lets the user zoom the photo up to a scale of 10.
    imageView.setMaxScale(maxScale);

    imageView.setOnPhotoTapListener(new PhotoTapFinishListener(this));
  }

  @OnClick(R.id.reload_view)
  public void clickOnReloadView(View view) {
    loadBigImage();
  }

  @OnClick(R.id.container_view)
  public void clickOnContainerView(View view) {
    activity.finish();
  }


  public void bindAlbum(Album album) {
    this.album = album;

    if (album.getSmallImage() != null) {
      loadSmallImage();
    } else {
      loadBigImage();
    }
  }

  private void loadSmallImage() {
    ImageLoader.getInstance().displayImage(album.getSmallImage().getUrl(), imageView, new PhotoLoadRetryListener(this));
  }

  final void loadBigImage() {
    ImageLoader.getInstance().loadImage(
        album.getBigImage().getUrl(),
        new ImageSize(imageView.getWidth(), imageView.getHeight()),
        displayOptions,
        new PhotoLoadStateListener(this),
        new PhotoLoadProgressListener(this)
    );
  }

  final void showBitmap(String imageUri, View view, Bitmap loadedBitmap) {
    imageView.setImageBitmap(loadedBitmap);
  }
}
