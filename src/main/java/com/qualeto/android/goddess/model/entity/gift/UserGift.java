/*
 * Per-user gift holder with a user id and three lists: gifts, gift item ids and gift counts. Each
 * list starts empty. Each getter replaces a null stored through its setter with a new empty list,
 * so the getters never return null.
 */
package com.qualeto.android.goddess.model.entity.gift;

import static com.google.common.collect.Lists.newArrayList;

import com.qualeto.android.goddess.model.Gift;

import java.util.List;

public class UserGift {
    private String userId;
    private List<Gift> gifts = newArrayList();
    private List<String> giftItemIds = newArrayList();
    private List<Long> giftCounts = newArrayList();

    public List<String> getGiftItemIds() {
        if (giftItemIds == null){
            giftItemIds = newArrayList();
        }
        return giftItemIds;
    }

    public void setGiftItemIds(List<String> giftItemIds) {
        this.giftItemIds = giftItemIds;
    }

    public List<Long> getGiftCounts() {
        if (giftCounts == null){
            giftCounts = newArrayList();
        }
        return giftCounts;
    }

    public void setGiftCounts(List<Long> giftCounts) {
        this.giftCounts = giftCounts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<Gift> getGifts() {
        if (gifts == null){
            gifts = newArrayList();
        }
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }
}
