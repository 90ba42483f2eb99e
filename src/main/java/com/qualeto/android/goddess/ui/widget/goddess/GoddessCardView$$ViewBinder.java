/*
 * Butter Knife binder for GoddessCardView: bind finds the avatar, active time text, verification
 * badge and gender icon in the source and casts each into the target's field, and unbind sets the
 * four fields back to null. No listeners are attached here; the card's click listener is set in
 * setUser.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class GoddessCardView$$ViewBinder<T extends GoddessCardView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail and report the description given.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.active_time, "field 'activeTimeView'");
        target.activeTimeView = finder.castView(view, R.id.active_time, "field 'activeTimeView'");
        view = finder.findRequiredView(source, R.id.verification, "field 'verificationView'");
        target.verificationView = finder.castView(view, R.id.verification, "field 'verificationView'");
        view = finder.findRequiredView(source, R.id.gender, "field 'genderView'");
        target.genderView = finder.castView(view, R.id.gender, "field 'genderView'");
    }
    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.activeTimeView = null;
        target.verificationView = null;
        target.genderView = null;
    }
}
