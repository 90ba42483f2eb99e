/*
 * Butter Knife binder for GoddessCallReplyHeaderView: bind finds the reply button, the reply
 * container and the description text in the source and casts each into the target's field, and
 * unbind sets all three back to null. No click listener is attached here; the button's listener
 * comes from setReplyListener.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class GoddessCallReplyHeaderView$$ViewBinder<T extends GoddessCallReplyHeaderView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
        target.reply = finder.castView(view, R.id.reply, "field 'reply'");
        view = finder.findRequiredView(source, R.id.reply_container, "field 'container'");
        target.container = finder.castView(view, R.id.reply_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.desc, "field 'descView'");
        target.descView = finder.castView(view, R.id.desc, "field 'descView'");
    }
    @Override
    public void unbind(T target) {
        target.reply = null;
        target.container = null;
        target.descView = null;
    }
}
