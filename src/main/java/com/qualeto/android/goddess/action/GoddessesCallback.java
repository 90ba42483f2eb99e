/*
 * Handles a page of goddesses whose response carries two user lists, a main one and a nearby one.
 * On success both lists are parsed and cached through the gift DAO, and the nearby list replaces
 * the stored nearby goddesses. The main list replaces the stored goddesses on refresh and is
 * appended to the stored home list on load more. The page mark goes into the CountRecord, which is
 * posted in every path.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseGoddesses;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.CountRecord;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class GoddessesCallback implements ResponseCallback {

    final CallRequester requester;
    final boolean loadMore;

    GoddessesCallback(CallRequester requester, boolean loadMore) {
        this.requester = requester;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CountRecord notice = new CountRecord(response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseGoddesses responseGoddesses = JsonUtils.fromJson(response.getDataText(),
                        ResponseGoddesses.class);
                List<User> us = User.parse(responseGoddesses.getUsers());
                List<User> ns = User.parse(responseGoddesses.getNearby());
                requester.model.getGiftDao().cacheUsers(us);
                requester.model.getGiftDao().cacheUsers(ns);
                // Replaced on every success, on load more as well as on refresh.
                requester.model.getGoddessStore().setNearbyGoddesses(ns);
                if (!loadMore) {
                    requester.model.getGoddessStore().setGoddesses(us);
                    requester.model.getGiftDao().cacheUsers(us);
                } else {
                    // The list from getHomeGoddesses is appended to directly, without a copy, and
                    // then set back.
                    List<User> list = requester.model.getGoddessStore().getHomeGoddesses();
                    list.addAll(us);
                    requester.model.getGoddessStore().setGoddesses(list);
                }
                notice.setCount(responseGoddesses.getPageMark());
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(notice);
            }
        }
        requester.postEvent(notice);
    }

}
