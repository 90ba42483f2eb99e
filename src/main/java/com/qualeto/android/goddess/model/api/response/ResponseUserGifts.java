/*
 * Holds lists of gift item ids and counts with plain getters and setters.
 */
package com.qualeto.android.goddess.model.api.response;

import java.util.List;

/**
 * Callback for user gifts
 *
 */
public class ResponseUserGifts {
    /**
     * Package-private, so classes in this package can set these directly. The setters store the
     * passed list itself, so later changes made by the caller show through the getters.
     */
    List<String> giftItemIds;
    List<Long> giftItemCounts;

    public List<String> getGiftItemIds() {
        return giftItemIds;
    }

    public void setGiftItemIds(List<String> giftItemIds) {
        this.giftItemIds = giftItemIds;
    }

    public List<Long> getGiftItemCounts() {
        return giftItemCounts;
    }

    public void setGiftItemCounts(List<Long> giftItemCounts) {
        this.giftItemCounts = giftItemCounts;
    }
}
