/*
 * Binds FemaleCallFragment's six view fields from source and wires its three clickable views:
 * resume_anim is both a field and a click target, call gets a click listener and a touch listener,
 * and charm_container gets only a click listener. unbind nulls the six fields and leaves the
 * listeners on their views.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class FemaleCallFragment$$ViewBinder<T extends FemaleCallFragment> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.blurAvatarBgView = finder.castView(
                (View) finder.findRequiredView(source, R.id.blur_avatar_bg, "field 'blurAvatarBgView'"), R.id.blur_avatar_bg, "field 'blurAvatarBgView'");
        target.waveContainer = finder.castView(
                (View) finder.findRequiredView(source, R.id.wave_container, "field 'waveContainer'"), R.id.wave_container, "field 'waveContainer'");
        target.likedCountView = finder.castView(
                (View) finder.findRequiredView(source, R.id.liked_count, "field 'likedCountView'"), R.id.liked_count, "field 'likedCountView'");

        View view = (View) finder.findRequiredView(source, R.id.resume_anim, "field 'resumeAnimView' and method 'clickOnResumeAnim'");
        target.resumeAnimView = finder.castView(view, R.id.resume_anim, "field 'resumeAnimView'");
        view.setOnClickListener(new ResumeAnimClickListener(this, target));

        target.incCharmScoreView = finder.castView(
                (View) finder.findRequiredView(source, R.id.inc_charm_score, "field 'incCharmScoreView'"), R.id.inc_charm_score, "field 'incCharmScoreView'");
        target.charmScoreView = finder.castView(
                (View) finder.findRequiredView(source, R.id.charm_score, "field 'charmScoreView'"), R.id.charm_score, "field 'charmScoreView'");


        // The call view is never stored in a field; it is looked up only to carry its listeners.
        // Because the fragment's touch handler returns false, the touch listener does not consume
        // events and the click listener still fires.
        view = (View) finder.findRequiredView(source, R.id.call, "method 'clickOnCall' and method 'touchOnCall'");
        view.setOnClickListener(new CallClickListener(this, target));
        view.setOnTouchListener(new CallTouchListener(this, target));


        // charm_container is reused through the same local and is not kept on the target either.
        view = (View) finder.findRequiredView(source, R.id.charm_container, "method 'clickOnCharmContainer'");
        view.setOnClickListener(new CharmClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.blurAvatarBgView = null;
        target.waveContainer = null;
        target.likedCountView = null;
        target.resumeAnimView = null;
        target.incCharmScoreView = null;
        target.charmScoreView = null;
    }

}
