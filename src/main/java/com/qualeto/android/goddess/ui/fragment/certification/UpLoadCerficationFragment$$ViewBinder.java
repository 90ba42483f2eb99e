/*
 * Binds UpLoadCerficationFragment's six view fields from the inflated layout by resource id,
 * casting each to its field's type. It also attaches debounced click listeners to the
 * change-picture and submit buttons, and unbind nulls the same six fields.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class UpLoadCerficationFragment$$ViewBinder<T extends UpLoadCerficationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every view listed
    // here must exist in the layout.
    view = finder.findRequiredView(source, 2131427410, "field 'image'");
    target.image = finder.castView(view, 2131427410, "field 'image'");
    view = finder.findRequiredView(source, 2131427629, "field 'changePic' and method 'clickOnChangePic'");
    target.changePic = finder.castView(view, 2131427629, "field 'changePic'");
    // Each listener keeps this binder and the target, and calls back into the target on click.
    view.setOnClickListener(new ChangePicClickListener(this, target));
    view = finder.findRequiredView(source, 2131427625, "field 'submit' and method 'clickOnSubmit'");
    target.submit = finder.castView(view, 2131427625, "field 'submit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = finder.findRequiredView(source, 2131427630, "field 'submitDoneLayout'");
    target.submitDoneLayout = finder.castView(view, 2131427630, "field 'submitDoneLayout'");
    view = finder.findRequiredView(source, 2131427628, "field 'submitLayout'");
    target.submitLayout = finder.castView(view, 2131427628, "field 'submitLayout'");
    view = finder.findRequiredView(source, 2131427627, "field 'submitDesc'");
    target.submitDesc = finder.castView(view, 2131427627, "field 'submitDesc'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.changePic = null;
    target.submit = null;
    target.submitDoneLayout = null;
    target.submitLayout = null;
    target.submitDesc = null;
  }
}
