/*
 * Connects FeedbackActivity's content and contact inputs to their fields, and unbind sets both
 * back to null.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both views are required. findRequiredView throws, naming the field, if either id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.contact, "field 'contactView'");
    target.contactView = finder.castView(view, R.id.contact, "field 'contactView'");
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.contactView = null;
  }
}
