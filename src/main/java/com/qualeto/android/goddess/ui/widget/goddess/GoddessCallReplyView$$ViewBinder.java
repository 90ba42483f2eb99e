/*
 * Butter Knife binder for GoddessCallReplyView: bind finds eight views in the source and casts
 * each into its field on the target. It also attaches click listeners to the avatar and the accept
 * view, whose descriptions name clickOnAvatar and clickOnAccept. unbind sets all eight fields to
 * null.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class GoddessCallReplyView$$ViewBinder<T extends GoddessCallReplyView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports this description when the id is missing from the source, so a
        // layout lacking any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'clickOnAvatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        // ReplyAvatarClickListener receives both this binder and the target; the accept view below
        // is wired the same way.
        view.setOnClickListener(new ReplyAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nick, "field 'nick'");
        target.nick = finder.castView(view, R.id.nick, "field 'nick'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.accept, "field 'accept' and method 'clickOnAccept'");
        target.accept = finder.castView(view, R.id.accept, "field 'accept'");
        view.setOnClickListener(new ReplyAcceptClickListener(this, target));
        view = finder.findRequiredView(source, R.id.earnest_money, "field 'earnestMoneyView'");
        target.earnestMoneyView = finder.castView(view, R.id.earnest_money, "field 'earnestMoneyView'");
        view = finder.findRequiredView(source, R.id.floor_container_view, "field 'floorView'");
        target.floorView = finder.castView(view, R.id.floor_container_view, "field 'floorView'");
        view = finder.findRequiredView(source, R.id.floor_reason, "field 'floorReasonView'");
        target.floorReasonView = finder.castView(view, R.id.floor_reason, "field 'floorReasonView'");
    }
    /**
     * Only the fields are cleared; the listeners set in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.nick = null;
        target.desc = null;
        target.content = null;
        target.accept = null;
        target.earnestMoneyView = null;
        target.floorView = null;
        target.floorReasonView = null;
    }
}
