/*
 * Binds six views of the post composing screen to the target's fields, looking each up with
 * findRequiredView so an absent view stops binding with an error. A click on the background image
 * calls clickOnBgImage. unbind clears the six fields again.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PostCallActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.PostCallActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427520, "field 'contentEdit'");
        target.contentEdit = finder.castView(view, 2131427520, "field 'contentEdit'");
        view = finder.findRequiredView(source, 2131427521, "field 'bgImageView' and method 'clickOnBgImage'");
        target.bgImageView = finder.castView(view, 2131427521, "field 'bgImageView'");
        // The background image is the only view here that gets a click listener. The others are
        // stored for the activity to use directly.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.clickOnBgImage();
            }
        });
        view = finder.findRequiredView(source, 2131427519, "field 'scrollView'");
        target.scrollView = finder.castView(view, 2131427519, "field 'scrollView'");
        view = finder.findRequiredView(source, 2131427522, "field 'operationBarEmoticon'");
        target.operationBarEmoticon = finder.castView(view, 2131427522, "field 'operationBarEmoticon'");
        view = finder.findRequiredView(source, 2131427523, "field 'bottomPanContainer'");
        target.bottomPanContainer = finder.castView(view, 2131427523, "field 'bottomPanContainer'");
        view = finder.findRequiredView(source, 2131427425, "field 'container'");
        target.container = finder.castView(view, 2131427425, "field 'container'");
    }

    /**
     * Nulls the same six fields bind set; the click listener stays on the image view.
     */
    @Override public void unbind(T target) {
        target.contentEdit = null;
        target.bgImageView = null;
        target.scrollView = null;
        target.operationBarEmoticon = null;
        target.bottomPanContainer = null;
        target.container = null;
    }
}
