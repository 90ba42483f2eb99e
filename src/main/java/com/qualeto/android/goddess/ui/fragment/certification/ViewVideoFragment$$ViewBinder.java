/*
 * Binds ViewVideoFragment's six view fields by resource id, casting each to its field's type. It
 * attaches debounced click listeners to the re-record and next-step buttons, and unbind nulls the
 * same six fields.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ViewVideoFragment$$ViewBinder<T extends ViewVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, 2131427631, "field 'video'");
    target.video = finder.castView(view, 2131427631, "field 'video'");
    view = finder.findRequiredView(source, 2131427517, "field 'recordDesc'");
    target.recordDesc = finder.castView(view, 2131427517, "field 'recordDesc'");
    view = finder.findRequiredView(source, 2131427633, "field 'reRecord' and method 'clickOnRerecord'");
    target.reRecord = finder.castView(view, 2131427633, "field 'reRecord'");
    // The listener keeps this binder and the target; a click calls target.clickOnRerecord.
    view.setOnClickListener(new ReRecordClickListener(this, target));
    view = finder.findRequiredView(source, 2131427626, "field 'nextStep' and method 'clickOnNextStep'");
    target.nextStep = finder.castView(view, 2131427626, "field 'nextStep'");
    // Likewise, a click here calls target.clickOnNextStep.
    view.setOnClickListener(new NextStepClickListener(this, target));
    view = finder.findRequiredView(source, 2131427632, "field 'recordDoneLayout'");
    target.recordDoneLayout = finder.castView(view, 2131427632, "field 'recordDoneLayout'");
    view = finder.findRequiredView(source, 2131427617, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, 2131427617, "field 'videoLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView, after stopPlayback has used video.
   */
  @Override public void unbind(T target) {
    target.video = null;
    target.recordDesc = null;
    target.reRecord = null;
    target.nextStep = null;
    target.recordDoneLayout = null;
    target.videoLayout = null;
  }
}
