/*
 * Holds the voice call row's RecentCallView, bound by ButterKnife and then given the chat image
 * corner radius once per new row.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.goddess.RecentCallView;
import com.qualeto.android.goddess.util.ResourceUtils;

class GoddessCallVoiceChatItemBuilder$ViewHolder {
    @Bind(R.id.call_view)
    RecentCallView callView;

    GoddessCallVoiceChatItemBuilder$ViewHolder(View view) {
        ButterKnife.bind(this, view);
        // This has to follow the bind call, since callView is null until ButterKnife fills it.
        callView.setCornerRadius(ResourceUtils.getDimensionPixelSize2(R.dimen.chat_img_corner));
    }

}
