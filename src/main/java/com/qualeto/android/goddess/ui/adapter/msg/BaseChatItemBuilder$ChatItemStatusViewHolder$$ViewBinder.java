/*
 * Fills and clears the three status views of BaseChatItemBuilder$ChatItemStatusViewHolder: bind
 * finds each one by id in the source and casts it to the field's type, and unbind sets all three
 * back to null.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class BaseChatItemBuilder$ChatItemStatusViewHolder$$ViewBinder<T extends BaseChatItemBuilder$ChatItemStatusViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted text in its message when the id is absent, so the
    // layout must hold all three views.
    view = finder.findRequiredView(source, R.id.failedView, "field 'failedView'");
    target.failedView = finder.castView(view, R.id.failedView, "field 'failedView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.unreadView, "field 'unreadView'");
    target.unreadView = finder.castView(view, R.id.unreadView, "field 'unreadView'");
  }

  @Override
  public void unbind(T target) {
    target.failedView = null;
    target.loadingView = null;
    target.unreadView = null;
  }
}
