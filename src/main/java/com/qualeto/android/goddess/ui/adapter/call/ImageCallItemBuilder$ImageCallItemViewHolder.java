/*
 * Holds the image view of an image call. When it is tapped, it opens the image viewer with a
 * one-album list built from that call's full image and thumbnail, starting at index 0.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;

import java.util.Arrays;

public class ImageCallItemBuilder$ImageCallItemViewHolder {
    final ImageCallItemBuilder builder;
    @Bind({R.id.image})
    SimpleDraweeView imageView;

    ImageCallItemBuilder$ImageCallItemViewHolder(ImageCallItemBuilder builder, View view) {
        this.builder = builder;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.image})
    public void clickOnImage(View view) {
        // The call comes from the plain tag that ImageCallItemBuilder.createItemView sets on the
        // image view on each bind.
        GoddessCall call = (GoddessCall) view.getTag();
        Album album = new Album(null, call.getImage(), call.getThumbnail());
        ImagesActivity.start(this.builder.context, Arrays.asList(new Album[]{album}), 0);
    }
}
