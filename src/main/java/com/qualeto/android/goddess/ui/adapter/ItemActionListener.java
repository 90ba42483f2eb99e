/*
 * Callback for list items to report a click on a user or on a gift notification.
 */
package com.qualeto.android.goddess.ui.adapter;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;

public interface ItemActionListener {

    void onUserClicked(User user);
    void onGiftNotificationClicked(GiftNotification notification);

}
