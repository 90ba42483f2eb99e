/*
 * Binds the seven child views of a GoddessCallCardView into its fields. The avatar and image
 * clicks are routed to clickOnAvatar and clickOnImage through DebouncingOnClickListener, which
 * drops repeated clicks that arrive in quick succession. unbind nulls the fields.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoddessCallCardView$$ViewBinder<T extends GoddessCallCardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted description names the
    // field and method in that error.
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView (view, 2131427473, "field 'avatarView'");
    // The clicked view is passed on, so clickOnAvatar can read the user id tag that setCall stored
    // on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnAvatar(p0);
      }
    });
    view = finder.findRequiredView(source, 2131427500, "field 'nickView'");
    target.nickView = finder.castView (view, 2131427500, "field 'nickView'");
    view = finder.findRequiredView(source, 2131427642, "field 'createTimeView'");
    target.createTimeView = finder.castView (view, 2131427642, "field 'createTimeView'");
    view = finder.findRequiredView(source, 2131427643, "field 'newImageView'");
    target.newImageView = finder.castView (view, 2131427643, "field 'newImageView'");
    view = finder.findRequiredView(source, 2131427644, "field 'replyView'");
    target.replyView = finder.castView (view, 2131427644, "field 'replyView'");
    view = finder.findRequiredView(source, 2131427520, "field 'contentView'");
    target.contentView = finder.castView (view, 2131427520, "field 'contentView'");
    view = finder.findRequiredView(source, 2131427410, "field 'imageView' and method 'clickOnImage'");
    target.imageView = finder.castView (view, 2131427410, "field 'imageView'");
    // Attached to the same view just cast into imageView, so a tap anywhere on the image opens the
    // viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnImage(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nickView = null;
    target.createTimeView = null;
    target.newImageView = null;
    target.replyView = null;
    target.contentView = null;
    target.imageView = null;
  }
}
