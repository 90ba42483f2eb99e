/*
 * Connects a CallDialog to its layout: each required view is found in source by id, cast where a
 * typed field needs it and assigned, and click listeners are attached so the quit view reaches
 * clickOnQuit and four option views reach onCallItemClick.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CallDialog$$ViewBinder<T extends CallDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427565, "field 'callItems'");
    target.callItems = finder.castView(view, 2131427565, "field 'callItems'");
    view = finder.findRequiredView(source, 2131427566, "field 'quit' and method 'clickOnQuit'");
    target.quit = finder.castView(view, 2131427566, "field 'quit'");
    // Quit is both a field and a click target.
    view.setOnClickListener(new QuitClickListener(this, target));
    view = finder.findRequiredView(source, 2131427571, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, 2131427402, "field 'title'");
    target.title = finder.castView(view, 2131427402, "field 'title'");
    // The option views are not stored; four listener classes all forward to onCallItemClick, which
    // tells them apart by id.
    view = finder.findRequiredView(source, 2131427567, "method 'onCallItemClick'");
    view.setOnClickListener(new CallItemClickListener1(this, target));
    view = finder.findRequiredView(source, 2131427570, "method 'onCallItemClick'");
    view.setOnClickListener(new CallItemClickListener2(this, target));
    view = finder.findRequiredView(source, 2131427568, "method 'onCallItemClick'");
    view.setOnClickListener(new CallItemClickListener3(this, target));
    view = finder.findRequiredView(source, 2131427569, "method 'onCallItemClick'");
    view.setOnClickListener(new CallItemClickListener4(this, target));
  }

  /**
   * Clears only the fields; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.callItems = null;
    target.quit = null;
    target.line = null;
    target.title = null;
  }
}
