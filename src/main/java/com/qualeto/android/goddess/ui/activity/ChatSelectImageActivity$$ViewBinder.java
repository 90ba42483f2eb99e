/*
 * Binds the preview image view into a ChatSelectImageActivity and attaches the send click handler;
 * only the image is kept in a field, so unbind clears just that one.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChatSelectImageActivity$$ViewBinder<T extends ChatSelectImageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427410, "field 'imageView'");
    target.imageView = finder.castView(view, 2131427410, "field 'imageView'");
    // The send view is looked up only to attach its listener; no field holds it.
    view = finder.findRequiredView(source, 2131427438, "method 'clickOnSend'");
    view.setOnClickListener(new ChatSelectImageSendListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
