/*
 * Fills the media area of an image call row. It inflates the content layout and its holder when
 * given no view, otherwise reuses the holder tagged on the view, then shows the full image or the
 * thumbnail through bindImages.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public class ImageCallItemBuilder extends BaseCallItemBuilder {

    public ImageCallItemBuilder(Context context) {
        super(context);
    }

    @Override
    public View createItemView(GoddessCall call, View itemView, ViewGroup parent) {

        // BaseCallItemBuilder passes null once, when the row is created, and passes the cached
        // content view on later binds.
        if (itemView == null) {
            itemView = inflater.inflate(2130903104, parent, false);
            final ImageCallItemBuilder$ImageCallItemViewHolder holder = new ImageCallItemBuilder$ImageCallItemViewHolder(this, itemView);
            itemView.setTag(R.id.viewHolderTag, holder);
        }

        ImageCallItemBuilder$ImageCallItemViewHolder holder = (ImageCallItemBuilder$ImageCallItemViewHolder) itemView.getTag(R.id.viewHolderTag);

        final Image fullImage = call.getImage();
        final Image thumbnailImage = call.getThumbnail();

        bindImages(holder.imageView, fullImage, thumbnailImage);

        // The tag lets the holder's click handler find the call this view now shows.
        holder.imageView.setTag(call);

        return itemView;
    }
}
