/*
 * Holds the gift row's image and text views, which ButterKnife fills from the matching ViewBinder
 * when the holder is built with the row's root view.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;

class GiftChatItemBuilder$ViewHolder {
    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.content)
    TextView content;

    GiftChatItemBuilder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
