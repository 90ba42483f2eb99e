/*
 * Keeps the video call row's snapshot image and text views, which ButterKnife binds from the row
 * when the holder is constructed.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;

class GoddessCallVideoChatItemBuilder$ViewHolder {
    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.content)
    TextView content;

    GoddessCallVideoChatItemBuilder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
