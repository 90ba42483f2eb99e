/*
 * Butter Knife binder for CandidateCardView: bind looks up the avatar and nick views in the
 * source, casts them into the target's fields and attaches a click listener to the avatar, and
 * unbind clears both fields again.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.AvatarView;

public class CandidateCardView$$ViewBinder<T extends CandidateCardView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method clickOnAvatar; findRequiredView
        // reports it when the id is missing from the source.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'clickOnAvatar'");
        target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
        view.setOnClickListener(new CandidateAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nick, "field 'nick'");
        target.nick = finder.castView(view, R.id.nick, "field 'nick'");
    }
    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.nick = null;
    }
}
