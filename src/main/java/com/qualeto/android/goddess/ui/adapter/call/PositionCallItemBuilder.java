/*
 * Fills the media area of a location call row the same way the image builder does. It uses the
 * same layout resource, caches the holder under viewHolderTag, binds the images through
 * bindImages, and tags the image with the call for the click handler.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public class PositionCallItemBuilder extends BaseCallItemBuilder {

    public PositionCallItemBuilder(Context context) {
        super(context);
    }

    @Override
    public View createItemView(GoddessCall call, View itemView, ViewGroup parent) {

        if (itemView == null) {
            itemView = inflater.inflate(2130903104, parent, false);
            final PositionCallItemBuilder$PositionCallItemViewHolder holder = new PositionCallItemBuilder$PositionCallItemViewHolder(this, itemView);
            itemView.setTag(R.id.viewHolderTag, holder);
        }

        PositionCallItemBuilder$PositionCallItemViewHolder holder = (PositionCallItemBuilder$PositionCallItemViewHolder) itemView.getTag(R.id.viewHolderTag);

        final Image fullImage = call.getImage();
        final Image thumbnailImage = call.getThumbnail();

        bindImages(holder.imageView, fullImage, thumbnailImage);

        // Updated on every bind, so that after recycling clickOnImage reads this call rather than
        // the one shown before.
        holder.imageView.setTag(call);

        return itemView;
    }
}
