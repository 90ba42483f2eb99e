/*
 * Wires the container, image, curtain and read-tips views of
 * BaseImageChatItemBuilder$ImageChatItemViewHolder by id on bind, and clears all four fields on
 * unbind.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class BaseImageChatItemBuilder$ImageChatItemViewHolder$$ViewBinder<T extends BaseImageChatItemBuilder$ImageChatItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.containerView, "field 'containerView'");
    // containerView stays a plain View; it is the view the image builder resizes to fit each
    // picture.
    target.containerView = view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.curtainView, "field 'curtainView'");
    // A missing id makes findRequiredView fail, so the layout must hold all four views.
    target.curtainView = finder.castView(view, R.id.curtainView, "field 'curtainView'");
    view = finder.findRequiredView(source, R.id.readTipsView, "field 'readTipsView'");
    target.readTipsView = finder.castView(view, R.id.readTipsView, "field 'readTipsView'");
  }

  @Override
  public void unbind(T target) {
    target.containerView = null;
    target.imageView = null;
    target.curtainView = null;
    target.readTipsView = null;
  }
}
