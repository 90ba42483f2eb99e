/*
 * Attaches MyLikedGoddessActivity's four view fields and two click handlers to its layout through
 * ButterKnife. Each required id is found and cast into its field. Where a handler exists, it is
 * wrapped in a DebouncingOnClickListener. errorTextView doubles as the retry button, and
 * find_goddess has only a click handler. unbind nulls the four fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.qualeto.android.goddess.R;

public class MyLikedGoddessActivity$$ViewBinder<T extends MyLikedGoddessActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_goddess_container, "field 'emptyContainerView'");
        target.emptyContainerView = finder.castView(view, R.id.find_goddess_container, "field 'emptyContainerView'");
        view = finder.findRequiredView(source, R.id.loading_container, "field 'loadingContainerView'");
        target.loadingContainerView = finder.castView(view, R.id.loading_container, "field 'loadingContainerView'");
        view = finder.findRequiredView(source, R.id.error_text_view, "field 'errorTextView' and method 'clickOnErrorTextView'");
        target.errorTextView = finder.castView(view, R.id.error_text_view, "field 'errorTextView'");
        // Forwards taps to clickOnErrorTextView, which shows loading and requests the liked users
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnErrorTextView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.goddess_list_view, "field 'goddessListView'");
        target.goddessListView = finder.castView(view, R.id.goddess_list_view, "field 'goddessListView'");
        // find_goddess is bound for its click only. Its handler opens the main screen on the male
        // home tab.
        view = finder.findRequiredView(source, R.id.find_goddess, "method 'clickOnFindGoddess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOnFindGoddess(view);
            }
        });
    }

    @Override public void unbind(T target) {
        target.emptyContainerView = null;
        target.loadingContainerView = null;
        target.errorTextView = null;
        target.goddessListView = null;
    }
}
