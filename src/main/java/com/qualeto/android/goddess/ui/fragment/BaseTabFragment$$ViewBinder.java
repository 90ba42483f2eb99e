/*
 * Connects a BaseTabFragment to the views of its base_tab layout through ButterKnife's Finder.
 * bind looks up six required views in source, casts each into the matching target field and
 * attaches click listeners to the avatar and city views. unbind nulls those same six fields.
 * Subclass binders extend this class and call super first, so the base fields are always set
 * before theirs.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class BaseTabFragment$$ViewBinder<T extends BaseTabFragment> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.titleBar = finder.castView(
                (View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");

        // The avatar view is fetched once into a local so that the same instance both fills
        // avatarView and receives the click listener.
        View view = (View) finder.findRequiredView(source, R.id.tab_avatar, "field 'avatarView' and method 'clickOnAvatar'");
        target.avatarView = finder.castView(view, R.id.tab_avatar, "field 'avatarView'");
        view.setOnClickListener(new AvatarClickListener(this, target));

        target.titleView = finder.castView(
                (View) finder.findRequiredView(source, R.id.preview_of_me, "field 'titleView'"), R.id.preview_of_me, "field 'titleView'");
        target.titleContainer = finder.castView(
                (View) finder.findRequiredView(source, R.id.title_container, "field 'titleContainer'"), R.id.title_container, "field 'titleContainer'");
        target.container = finder.castView(
                (View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        view = (View) finder.findRequiredView(source, R.id.city, "field 'rightTitleView' and method 'clickOnCity'");
        target.rightTitleView = finder.castView(view, R.id.city, "field 'rightTitleView'");
        view.setOnClickListener(new CityClickListener(this, target));
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.avatarView = null;
        target.titleView = null;
        target.titleContainer = null;
        target.container = null;
        target.rightTitleView = null;
    }

}
