/*
 * Page view whose item view TextViewUtils inflates at the thumbnail tile image size, using the
 * base class's context, inflater and parent; a drawable resource goes to the base constructor.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.TextViewUtils;

public class ThumbnailTileView extends PageView {
  public ThumbnailTileView(Context context, ViewGroup groupView) {
    super(context, groupView, R.drawable.btn_translate);
  }

  @Override
  protected View createView() {
    return TextViewUtils.inflateView(context, resources.getDimensionPixelSize(R.dimen.thumbnail_tile_image_size), inflater, parent);
  }
}
