/*
 * Binds a WebViewActivity's webView and progress fields to the views with those ids, and fails if
 * either is missing. unbind sets both fields back to null so the activity no longer holds the
 * views.
 */
package com.qualeto.android.goddess.js;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
  }
}
