/*
 * Handles the two actions of the gift panel for UserDetailActivity: sending the chosen gift to the
 * viewed user, or opening MyEarnestMoneyActivity for a result.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.widget.gift.PresentCallback;

class UserDetailGiftSelectListener implements PresentCallback {
    final UserDetailActivity activity;

    UserDetailGiftSelectListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendClick(final GiftItem item) {
        activity.app.getUserService().sendGift(activity, item, activity.userId);
        // The present dialog closes right after the send request is made, while onBuyClick leaves
        // it open.
        activity.presentDialog.dismiss();
    }

    @Override
    public void onBuyClick() {
        MyEarnestMoneyActivity.startForResult(activity);
    }
}
