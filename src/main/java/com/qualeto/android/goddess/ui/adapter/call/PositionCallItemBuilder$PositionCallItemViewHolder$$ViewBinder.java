/*
 * Binds the image view of a location call's media area into its holder and sets a
 * PositionCallClickListener on it, so a tap reaches the holder's clickOnImage; unbind clears the
 * field again.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PositionCallItemBuilder$PositionCallItemViewHolder$$ViewBinder<T extends PositionCallItemBuilder$PositionCallItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427410, "field 'imageView' and method 'clickOnImage'");
    target.imageView = finder.castView(view, 2131427410, "field 'imageView'");
    view.setOnClickListener(new PositionCallClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
