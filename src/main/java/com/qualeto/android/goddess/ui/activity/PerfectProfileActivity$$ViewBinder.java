/*
 * Attaches eight views of the profile completion screen to fields of the target, and wires click
 * listeners on three of them. The avatar opens the photo dialog, the location text opens city
 * selection, and the done button submits the profile. Each view is found with findRequiredView, so
 * an absent one stops binding with an error, and castView converts it to the field's type. unbind
 * nulls all eight fields but leaves the listeners attached to the views.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PerfectProfileActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.PerfectProfileActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427473, "field 'avatar' and method 'doPhoto'");
        target.avatar = finder.castView(view, 2131427473, "field 'avatar'");
        // The listener calls through the final target captured here, so the view keeps the
        // activity reachable while it holds the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.doPhoto();
            }
        });
        view = finder.findRequiredView(source, 2131427498, "field 'locationEdit' and method 'selectLocation'");
        target.locationEdit = finder.castView(view, 2131427498, "field 'locationEdit'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.selectLocation();
            }
        });
        view = finder.findRequiredView(source, 2131427496, "field 'female'");
        target.female = finder.castView(view, 2131427496, "field 'female'");
        view = finder.findRequiredView(source, 2131427495, "field 'male'");
        target.male = finder.castView(view, 2131427495, "field 'male'");
        view = finder.findRequiredView(source, 2131427492, "field 'nickEdit'");
        target.nickEdit = finder.castView(view, 2131427492, "field 'nickEdit'");
        view = finder.findRequiredView(source, 2131427494, "field 'genderGroup'");
        target.genderGroup = finder.castView(view, 2131427494, "field 'genderGroup'");
        // The done button is both stored and wired here: its enabled state is managed by the
        // activity, and its click runs updateProfile.
        view = finder.findRequiredView(source, 2131427389, "field 'doneButton' and method 'updateProfile'");
        target.doneButton = finder.castView(view, 2131427389, "field 'doneButton'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.updateProfile();
            }
        });
        view = finder.findRequiredView(source, 2131427490, "field 'groupInfo'");
        target.groupInfo = finder.castView(view, 2131427490, "field 'groupInfo'");
    }

    /**
     * Clears exactly the fields bind set; the click listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.avatar = null;
        target.locationEdit = null;
        target.female = null;
        target.male = null;
        target.nickEdit = null;
        target.genderGroup = null;
        target.doneButton = null;
        target.groupInfo = null;
    }
}
