/*
 * Binds AccountGuidanceActivity's three views by resource id in bind and clears them in unbind.
 * findRequiredView throws, naming the quoted field, if a view is absent. castView converts the
 * found view to the field's type. The target's fields are assigned directly, so they cannot be
 * private.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class AccountGuidanceActivity$$ViewBinder<T extends AccountGuidanceActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.bg = finder.castView(finder.findRequiredView(source, R.id.account_guidance_bg, "field 'bg'"), R.id.account_guidance_bg, "field 'bg'");
        target.slogan = finder.castView(finder.findRequiredView(source, R.id.account_guidance_slogan, "field 'slogan'"), R.id.account_guidance_slogan, "field 'slogan'");
        target.layoutButton = finder.castView(finder.findRequiredView(source, R.id.account_guidance_layout_button, "field 'layoutButton'"), R.id.account_guidance_layout_button, "field 'layoutButton'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views once they are no longer
        // bound.
        target.bg = null;
        target.slogan = null;
        target.layoutButton = null;
    }
}
