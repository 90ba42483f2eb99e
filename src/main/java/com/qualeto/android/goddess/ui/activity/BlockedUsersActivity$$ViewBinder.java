/*
 * Connects BlockedUsersActivity's view fields and click handlers to its layout. bind looks up each
 * view by id, casts it and stores it on the target. For the error text and the find-goddess button
 * it also sets a click listener built from this binder and the target. unbind clears only the four
 * view fields and leaves the click listeners on their views.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class BlockedUsersActivity$$ViewBinder<T extends BlockedUsersActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source. The quoted text only names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.emptyContainer, "field 'emptyContainerView'");
    target.emptyContainerView = finder.castView(view, R.id.emptyContainer, "field 'emptyContainerView'");
    view = finder.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainerView'");
    target.loadingContainerView = finder.castView(view, R.id.loadingContainer, "field 'loadingContainerView'");
    view = finder.findRequiredView(source, R.id.errorText, "field 'errorTextView' and method 'clickOnErrorTextView'");
    target.errorTextView = finder.castView(view, R.id.errorText, "field 'errorTextView'");
    view.setOnClickListener(
      new BlockedUsersErrorClickListener(this, target)
    );
    // find_goddess has no field of its own: the view is looked up only so a click listener can be
    // attached to it.
    view = finder.findRequiredView(source, R.id.goddess_list, "field 'goddessListView'");
    target.goddessListView = finder.castView(view, R.id.goddess_list, "field 'goddessListView'");
    view = finder.findRequiredView(source, R.id.find_goddess, "method 'clickOnFindGoddess'");
    view.setOnClickListener(
      new BlockedUsersFindGoddessClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.emptyContainerView = null;
    target.loadingContainerView = null;
    target.errorTextView = null;
    target.goddessListView = null;
  }
}
