/*
 * Holds the preview image of a location call. When it is tapped, it opens the position screen with
 * the caller's id and the call's latitude and longitude, taking the call from the image view's
 * plain tag.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.position.PositionActivity;

public class PositionCallItemBuilder$PositionCallItemViewHolder {
    final PositionCallItemBuilder builder;
    @Bind({R.id.image})
    SimpleDraweeView imageView;

    PositionCallItemBuilder$PositionCallItemViewHolder(PositionCallItemBuilder builder, View view) {
        this.builder = builder;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.image})
    public void clickOnImage(View view) {
        GoddessCall call = (GoddessCall) view.getTag();
        // The builder's context is cast to BaseActivity, so these rows must be built with such an
        // activity as their context.
        PositionActivity.start((BaseActivity) this.builder.context, call.getCaller().getId(), call.getLatitude(), call.getLongitude());
    }
}
