/*
 * Adds the delete button on top of the image pager bindings. It binds the parent's views first,
 * then the delete icon with its DeleteImageClickListener. unbind clears the parent's fields before
 * its own.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.qualeto.android.goddess.R;

public class DeletableImagesActivity$$ViewBinder<T extends DeletableImagesActivity> extends ImagesActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Calling super first fills the inherited fields before this class adds its own view.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteView' and method 'clickOnDelete'");
    target.deleteView = finder.castView(view, R.id.delete, "field 'deleteView'");
    view.setOnClickListener(new DeleteImageClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the delete field is cleared here, because super.unbind already released the inherited
    // ones.
    target.deleteView = null;
  }
}
