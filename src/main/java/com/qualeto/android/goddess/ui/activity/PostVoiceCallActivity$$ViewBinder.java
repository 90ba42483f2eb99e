/*
 * Binds seven views of PostVoiceCallActivity into its fields through ButterKnife's Finder and
 * attaches click listeners to four of them: record-again, play, pick-image and image. unbind
 * clears the same seven fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

public class PostVoiceCallActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.PostVoiceCallActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the view is missing, and uses the description
    // string in the error, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, 2131427514, "field 'recordButton'");
    target.recordButton = finder.castView(view, 2131427514, "field 'recordButton'");
    view = finder.findRequiredView(source, 2131427517, "field 'recordDescView'");
    target.recordDescView = finder.castView(view, 2131427517, "field 'recordDescView'");
    view = finder.findRequiredView(source, 2131427516, "field 'recordAgainView' and method 'clickOnRecordAgain'");
    target.recordAgainView = finder.castView(view, 2131427516, "field 'recordAgainView'");
    // Each listener gets both the binder and the target; the description above names
    // clickOnRecordAgain as the method this click is meant to reach.
    view.setOnClickListener(
      new PostVoiceRecordAgainListener(this, target)
    );
    view = finder.findRequiredView(source, 2131427515, "field 'playButton' and method 'clickOnPlay'");
    target.playButton = finder.castView(view, 2131427515, "field 'playButton'");
    view.setOnClickListener(
      new PostVoicePlayListener(this, target)
    );
    view = finder.findRequiredView(source, 2131427511, "field 'pickImageView' and method 'clickOnPickImage'");
    target.pickImageView = finder.castView(view, 2131427511, "field 'pickImageView'");
    view.setOnClickListener(
      new PostVoicePickImageListener(this, target)
    );
    view = finder.findRequiredView(source, 2131427410, "field 'imageView' and method 'clickOnImage'");
    target.imageView = finder.castView(view, 2131427410, "field 'imageView'");
    view.setOnClickListener(
      new PostVoiceImageListener(this, target)
    );
    view = finder.findRequiredView(source, 2131427513, "field 'progressWheel'");
    target.progressWheel = finder.castView(view, 2131427513, "field 'progressWheel'");
  }

  /**
   * unbind only nulls the fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.recordButton = null;
    target.recordDescView = null;
    target.recordAgainView = null;
    target.playButton = null;
    target.pickImageView = null;
    target.imageView = null;
    target.progressWheel = null;
  }
}
