/*
 * Stores one page of the current user's received gifts and posts a ToggleSwitch through the
 * controller. A null maxTime marks the first page; any other value is the marker given to
 * loadGiftsOf. On success the parsed gifts, item ids and item counts are packed into a UserGift
 * for the current user and saved through the user gift DAO.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.Gift;
import com.qualeto.android.goddess.model.api.response.ResponseMyGifts;
import com.qualeto.android.goddess.model.entity.gift.UserGift;
import com.qualeto.android.goddess.model.event2.ToggleSwitch;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;

class LoadMyGiftsCallback implements ResponseCallback {

    final UserListController hub;
    /**
     * Page marker sent with the request; null for the first page.
     */
    final String maxTime;

    LoadMyGiftsCallback(UserListController hub, String maxTime) {

        this.hub = hub;
        this.maxTime = maxTime;
    }

    @Override
    public void onResponse(ApiResponse response) {

        ToggleSwitch event = new ToggleSwitch(response.getCode(), response.getMessage());
        if (response.isSuccess()) {

            try {
                ResponseMyGifts userGifts = JsonUtils.fromJson(response.getDataText(), ResponseMyGifts.class);

                // Enabled means the page held at least one gift; muted is set for every page after
                // the first.
                event.setEnabled(!CommonUtils.isNullOrEmpty(userGifts.getGifts()));
                event.setMuted(maxTime != null);

                UserGift userGift = new UserGift();
                userGift.setUserId(hub.model.getCurrentUser().getId());
                userGift.setGifts(Gift.parse(userGifts.getGifts()));
                userGift.setGiftItemIds(userGifts.getGiftItemIds());
                userGift.setGiftCounts(userGifts.getGiftItemCounts());
                // The second argument is true only for the first page.
                hub.model.getUserGiftDao().save(userGift, maxTime == null);
            } catch (JsonException ex) {

                UserListController.LOGGER.error("parse ResponseUserGifts error!", ex);
            }
        }

        // Posted whether or not parsing succeeded; after a failure the event keeps its constructor
        // defaults.
        hub.postEvent(event);
    }
}
