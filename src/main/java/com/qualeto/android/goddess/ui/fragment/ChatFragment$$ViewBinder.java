/*
 * Extends the base tab binder with the chat list and its empty view. bind calls super first so the
 * title bar fields and listeners are in place, and unbind clears the base fields before its own.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.qualeto.android.goddess.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> extends BaseTabFragment$$ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // preview_of_me, already bound as titleView by super, is looked up again below only to
        // attach the previews click listener.
        target.listView = finder.castView(
                (View) finder.findRequiredView(source, R.id.session_list, "field 'listView'"), R.id.session_list, "field 'listView'");
        target.emptyView = finder.castView(
                (View) finder.findRequiredView(source, R.id.empty, "field 'emptyView'"), R.id.empty, "field 'emptyView'");

        ((View) finder.findRequiredView(source, R.id.preview_of_me, "method 'clickOnPreviews'"))
                .setOnClickListener(new PreviewsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.listView = null;
        target.emptyView = null;
    }

}
