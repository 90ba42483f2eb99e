/*
 * Binds the gift row holder's image and content fields to views found by id, following
 * ButterKnife's binder contract; unbind sets both fields back to null.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class GiftChatItemBuilder$ViewHolder$$ViewBinder<T extends GiftChatItemBuilder$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.content = null;
  }
}
