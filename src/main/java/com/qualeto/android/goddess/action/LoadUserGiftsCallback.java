/*
 * Builds a count per gift item for the given user and posts it as a GiftCountMap through the
 * controller. On success the item ids and counts are parsed from the response, and each id is
 * resolved to a GiftItem through the settings DAO.
 */
package com.qualeto.android.goddess.action;

import android.support.v4.util.ArrayMap;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.api.response.ResponseUserGifts;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event2.GiftCountMap;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class LoadUserGiftsCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;

    LoadUserGiftsCallback(UserListController hub, String userId) {

        this.hub = hub;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {

        GiftCountMap event = new GiftCountMap(response.getCode(), response.getMessage(), userId);
        if (response.isSuccess()) {

            try {
                ResponseUserGifts userGifts = JsonUtils.fromJson(response.getDataText(), ResponseUserGifts.class);
                ArrayMap<GiftItem, Long> giftCountMap = new ArrayMap<>();
                // Ids and counts are parallel lists paired by index. For example, ids [a, b, c]
                // with counts [1, 2, 3], where b has no known GiftItem, yield {a: 1, c: 3}.
                for (int i = 0; i < userGifts.getGiftItemIds()
                        .size(); i++) {

                    String itemId = userGifts.getGiftItemIds()
                            .get(i);
                    GiftItem giftItem = hub.model.getSettingsDao()
                            .getGiftItem(itemId);
                    // Ids the settings DAO cannot resolve are skipped, so the map can hold fewer
                    // entries than the response.
                    if (giftItem != null) {

                        giftCountMap.put(giftItem, userGifts.getGiftItemCounts()
                                .get(i));
                    }
                }

                event.setGiftCounts(giftCountMap);
            } catch (JsonException ex) {

                // Only JsonException is caught. The event then goes out with no gift counts.
                UserListController.LOGGER.error("parse ResponseUserGifts error!", ex);
            }
        }

        hub.postEvent(event);
    }
}
