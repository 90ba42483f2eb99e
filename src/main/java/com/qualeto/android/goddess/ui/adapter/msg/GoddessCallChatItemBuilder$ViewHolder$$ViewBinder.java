/*
 * Implements ButterKnife's ViewBinder for the goddess call row holder. bind looks up the image and
 * content views by id and casts them to the field types, and unbind sets both fields back to null.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class GoddessCallChatItemBuilder$ViewHolder$$ViewBinder<T extends GoddessCallChatItemBuilder$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
