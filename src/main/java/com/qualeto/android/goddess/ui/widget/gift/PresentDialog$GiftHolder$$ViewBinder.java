/*
 * Binds a GiftHolder's fields from one grid cell view. The image, name and price views are cast to
 * their field types, while selectedFlag is stored as a plain View. unbind clears all four fields.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PresentDialog$GiftHolder$$ViewBinder<T extends PresentDialog.GiftHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427410, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427410, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427641, "field 'name'");
    target.name = finder.castView(view, 2131427641, "field 'name'");
    view = finder.findRequiredView(source, 2131427679, "field 'price'");
    target.price = finder.castView(view, 2131427679, "field 'price'");
    view = finder.findRequiredView(source, 2131427678, "field 'selectedFlag'");
    // No cast is needed here, since the field's type is View itself.
    target.selectedFlag = view;
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.name = null;
    target.price = null;
    target.selectedFlag = null;
  }
}
