/*
 * Binds IntimacyScoreActivity's list. bind finds the required view with id intimacy_list_view and
 * stores it in listView, and unbind clears that field.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class IntimacyScoreActivity$$ViewBinder<T extends IntimacyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intimacy_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.intimacy_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
