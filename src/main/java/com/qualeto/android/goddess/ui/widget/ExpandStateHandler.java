/*
 * Reacts to expand and collapse changes reported through ImageSelector's keyboard listener by
 * updating the selector's shared fields and container. With no selected image, it clears the
 * selection and then either empties the container or rebuilds it. With a selected image, expanding
 * clears the selection and empties the container, while collapsing reselects that image so its
 * page shows again.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.ViewGroup;

import com.qualeto.android.goddess.ui.StateChangeListener;

class ExpandStateHandler implements StateChangeListener {
    final ImageSelector owner;
    final ViewGroup container;

    ExpandStateHandler(ImageSelector owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onStateChanged(boolean expanded, int maxGap) {
        owner.expanded = expanded;
        if (owner.selectedImage == null) {
            owner.clearSelection();
            if (owner.expanded) {
                container.removeAllViews();
            } else {
                owner.setupContainer(container);
            }
        } else {
            if (owner.expanded) {
                owner.clearSelection();
                container.removeAllViews();
            } else {
                ImageSelector.selectView(owner, owner.selectedImage);
            }
        }
    }
}
