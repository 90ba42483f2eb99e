/*
 * Binds the four child views of ImagesActivity$PhotoImageView and attaches its click listeners.
 * The reload and container views get listeners built from this binder and the target; their lookup
 * descriptions name the clickOnReloadView and clickOnContainerView handlers. unbind clears the
 * four fields but does not remove the listeners from the views.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class ImagesActivity$PhotoImageView$$ViewBinder<T extends ImagesActivity$PhotoImageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.reload_view, "field 'reloadView' and method 'clickOnReloadView'");
    target.reloadView = finder.castView(view, R.id.reload_view, "field 'reloadView'");
    // The listener is set on the view found above rather than the cast field, so clearing the
    // field in unbind leaves it attached.
    view.setOnClickListener(new ReloadViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.container_view, "field 'containerView' and method 'clickOnContainerView'");
    target.containerView = finder.castView(view, R.id.container_view, "field 'containerView'");
    view.setOnClickListener(new ContainerViewClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.progressBar = null;
    target.reloadView = null;
    target.containerView = null;
  }
}
