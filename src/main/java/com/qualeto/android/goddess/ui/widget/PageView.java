/*
 * Base class for a page whose view is built by a subclass's createView on first request and then
 * cached. The constructor stores the given parent and position and caches the context's resources
 * and inflater for subclasses.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageView {
    protected Context context;
    protected LayoutInflater inflater;
    protected Resources resources;

    protected ViewGroup parent;
    protected int position;

    protected View view;

    public PageView(Context context, ViewGroup parent, int position) {
        this.context = context;
        this.parent = parent;
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);

        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        // If createView returns null, the next call tries again.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected abstract View createView();
}
