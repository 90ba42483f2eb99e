/*
 * Holds a label fixed at construction and a map from gift items to Long counts attached later;
 * getGiftCounts returns null until setGiftCounts is called.
 */
package com.qualeto.android.goddess.model.event2;

import android.support.v4.util.ArrayMap;

import com.qualeto.android.goddess.model.entity.gift.GiftItem;

public class GiftCountMap extends EventPayload {
    private ArrayMap<GiftItem, Long> giftCounts;
    private String label;

    public GiftCountMap(int code, String name, String label) {
        super(code, name);
        this.label = label;
    }

    public ArrayMap<GiftItem, Long> getGiftCounts() {
        return giftCounts;
    }

    public void setGiftCounts(ArrayMap<GiftItem, Long> giftCounts) {
        this.giftCounts = giftCounts;
    }
}
