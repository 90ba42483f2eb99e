/*
 * ButterKnife binder run from ButterKnife.bind in onCreate: it finds the required grid view by id,
 * casts it into giftsLayout, and sets that field back to null on unbind.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserGiftActivity$$ViewBinder<T extends UserGiftActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131427558, "field 'giftsLayout'");
    target.giftsLayout = finder.castView(view, 2131427558, "field 'giftsLayout'");
  }

  @Override public void unbind(T target) {
    target.giftsLayout = null;
  }
}
