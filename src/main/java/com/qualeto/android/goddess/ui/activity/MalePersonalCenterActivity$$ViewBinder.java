/*
 * Connects MalePersonalCenterActivity's view fields and click handlers to its inflated layout
 * through ButterKnife. bind looks up each required view by id and casts it into the matching
 * target field. Where a handler exists, it attaches a DebouncingOnClickListener that forwards taps
 * to the target's click method. unbind clears the seven fields afterwards. The quoted description
 * strings only appear in the exception ButterKnife raises when a view is missing or has the wrong
 * type.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.qualeto.android.goddess.R;

public class MalePersonalCenterActivity$$ViewBinder<T extends MalePersonalCenterActivity> implements ViewBinder<T> {

    /**
     * Any id absent from the source layout makes findRequiredView throw, so the layout must
     * contain all eight ids, including profile_container, which has no field.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.nick, "field 'nickView'");
        target.nickView = finder.castView(view, R.id.nick, "field 'nickView'");
        view = finder.findRequiredView(source, R.id.my_earnest_money, "field 'myEarnestMoneyView' and method 'clickOnMyEarnestMoney'");
        target.myEarnestMoneyView = finder.castView(view, R.id.my_earnest_money, "field 'myEarnestMoneyView'");
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself
        // on the main thread, so a quick double tap reaches clickOnMyEarnestMoney once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnMyEarnestMoney(view);
            }
        });
        view = finder.findRequiredView(source, R.id.my_liked_goddess, "field 'myLikedGoddessView' and method 'clickOnMyLikedGoddess'");
        target.myLikedGoddessView = finder.castView(view, R.id.my_liked_goddess, "field 'myLikedGoddessView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnMyLikedGoddess(view);
            }
        });
        view = finder.findRequiredView(source, R.id.my_friend, "field 'myFriendView' and method 'clickOnMyFriend'");
        target.myFriendView = finder.castView(view, R.id.my_friend, "field 'myFriendView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnMyFriend(view);
            }
        });
        view = finder.findRequiredView(source, R.id.visitors, "field 'visitorsView' and method 'clickOnVisitors'");
        target.visitorsView = finder.castView(view, R.id.visitors, "field 'visitorsView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnVisitors(view);
            }
        });
        view = finder.findRequiredView(source, R.id.setting, "field 'settingView' and method 'clickOnSetting'");
        target.settingView = finder.castView(view, R.id.setting, "field 'settingView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnSetting(view);
            }
        });
        // profile_container is bound only for its click handler and gets no target field, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.profile_container, "method 'clickOnProfileContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnProfileContainer(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the views and still
     * reference the target.
     */
    @Override public void unbind(T target) {
        target.avatarView = null;
        target.nickView = null;
        target.myEarnestMoneyView = null;
        target.myLikedGoddessView = null;
        target.myFriendView = null;
        target.visitorsView = null;
        target.settingView = null;
    }
}
