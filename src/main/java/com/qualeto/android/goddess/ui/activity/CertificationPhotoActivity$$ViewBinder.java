/*
 * Connects CertificationPhotoActivity's image and desc fields to the layout's image and desc
 * views, and clears both in unbind. A lookup fails if either id is missing.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class CertificationPhotoActivity$$ViewBinder<T extends CertificationPhotoActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.desc = null;
  }
}
