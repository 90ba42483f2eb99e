/*
 * Binds the voice call holder's RecentCallView field by id with ButterKnife. findRequiredView
 * throws when the id is missing, and unbind nulls the field.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class GoddessCallVoiceChatItemBuilder$ViewHolder$$ViewBinder<T extends GoddessCallVoiceChatItemBuilder$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_view, "field 'callView'");
    target.callView = finder.castView(view, R.id.call_view, "field 'callView'");
  }

  @Override public void unbind(T target) {
    target.callView = null;
  }
}
