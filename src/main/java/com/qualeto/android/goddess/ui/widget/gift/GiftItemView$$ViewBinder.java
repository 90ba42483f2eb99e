/*
 * Binds the five view fields of a GiftItemView. bind finds each required view by id within source
 * and casts it to the field's type. unbind sets all five fields back to null, so the target no
 * longer references those views.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GiftItemView$$ViewBinder<T extends GiftItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, the description string is what names the field in the
    // resulting error.
    view = finder.findRequiredView(source, 2131427402, "field 'title'");
    target.title = finder.castView(view, 2131427402, "field 'title'");
    view = finder.findRequiredView(source, 2131427542, "field 'count'");
    target.count = finder.castView(view, 2131427542, "field 'count'");
    view = finder.findRequiredView(source, 2131427425, "field 'container'");
    target.container = finder.castView(view, 2131427425, "field 'container'");
    view = finder.findRequiredView(source, 2131427710, "field 'giftEmpty'");
    target.giftEmpty = finder.castView(view, 2131427710, "field 'giftEmpty'");
    view = finder.findRequiredView(source, 2131427711, "field 'giftEmptyDesc'");
    target.giftEmptyDesc = finder.castView(view, 2131427711, "field 'giftEmptyDesc'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.count = null;
    target.container = null;
    target.giftEmpty = null;
    target.giftEmptyDesc = null;
  }
}
