/*
 * Lets the dialog's owner handle sending a chosen gift and buying.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import com.qualeto.android.goddess.model.entity.gift.GiftItem;

public interface PresentCallback {
    void onSendClick(GiftItem giftItem);

    void onBuyClick();
}
