/*
 * Binds the image, duration text, play button and progress wheel of a voice call's media area into
 * its holder. Only the image gets a listener here, a VoiceCallClickListener; unbind clears all
 * four fields.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VoiceCallItemBuilder$VoiceCallItemViewHolder$$ViewBinder<T extends VoiceCallItemBuilder$VoiceCallItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427410, "field 'imageView' and method 'clickOnImage'");
    target.imageView = finder.castView(view, 2131427410, "field 'imageView'");
    view.setOnClickListener(new VoiceCallClickListener(this, target));
    view = finder.findRequiredView(source, 2131427564, "field 'durationView'");
    target.durationView = finder.castView(view, 2131427564, "field 'durationView'");
    // The play button gets no listener here; the holder sets one in bindVoice.
    view = finder.findRequiredView(source, 2131427515, "field 'playButton'");
    target.playButton = finder.castView(view, 2131427515, "field 'playButton'");
    view = finder.findRequiredView(source, 2131427513, "field 'progressWheel'");
    target.progressWheel = finder.castView(view, 2131427513, "field 'progressWheel'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.durationView = null;
    target.playButton = null;
    target.progressWheel = null;
  }
}
