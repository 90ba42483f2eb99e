/*
 * After a successful gift send, deducts the gift's price from the current user's earnest balance,
 * saves the user through the gift DAO, and then posts a UrlNotice with the receiver id. A failure
 * only posts the notice.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event2.UrlNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class SendGiftCallback implements ResponseCallback {

    final UserListController hub;
    final GiftItem item;
    final String userId;

    SendGiftCallback(UserListController hub, GiftItem item, String userId) {

        this.hub = hub;
        this.item = item;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {

        if (response.isSuccess()) {

            // The price is narrowed with intValue before the subtraction; a balance of 100 and a
            // price of 30 leave 70.
            hub.model.getCurrentUser().getDetail().setEarnestBalance(hub.model.getCurrentUser().getDetail().getEarnestBalance() - item.getPrice().intValue());
            hub.model.getGiftDao().saveUser(hub.model.getCurrentUser());
        }

        hub.postEvent(new UrlNotice(response.getCode(),
            response.getMessage(), userId));
    }
}
