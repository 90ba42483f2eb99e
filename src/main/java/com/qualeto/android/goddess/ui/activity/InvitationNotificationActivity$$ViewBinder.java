/*
 * Binds InvitationNotificationActivity's list and empty-state views. bind looks up both required
 * views and stores them in listView and emptyView, and unbind clears both fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class InvitationNotificationActivity$$ViewBinder<T extends InvitationNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invitation_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.invitation_list_view, "field 'listView'");
    // The empty view is attached to the list only later, when the activity first builds its
    // adapter.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
