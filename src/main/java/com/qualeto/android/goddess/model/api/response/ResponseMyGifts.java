/*
 * Holds the gifts returned for the current user, as gift objects plus lists of gift item ids and
 * counts. Each getter and setter reads or writes its field directly.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGift;

import java.util.List;

/**
 * Callback for getting my gifts
 *
 */
public class ResponseMyGifts {

    /**
     * These fields are package-private, so code in this package can also read or set them without
     * the accessors.
     */
    List<MobileGift> gifts;
    List<String> giftItemIds;
    List<Long> giftItemCounts;

    public List<MobileGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<MobileGift> gifts) {
        this.gifts = gifts;
    }

    public List<String> getGiftItemIds() {
        return giftItemIds;
    }

    public void setGiftItemIds(List<String> giftItemIds) {
        this.giftItemIds = giftItemIds;
    }

    public List<Long> getGiftItemCounts() {
        return giftItemCounts;
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes to the caller's list show
     * through the getter.
     */
    public void setGiftItemCounts(List<Long> giftItemCounts) {
        this.giftItemCounts = giftItemCounts;
    }
}
