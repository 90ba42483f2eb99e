/*
 * Handles a page of nearby goddesses. On success the parsed users replace the stored nearby list
 * on a refresh, or are appended to a copy of it on load more. The page mark goes into the
 * LimitRecord through setLimit. The record is posted in every path, marked through fillDataError
 * if parsing fails.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.response.ResponseNearbyGoddesses;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.LimitRecord;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class NearbyGoddessesCallback implements ResponseCallback {

    final CallRequester requester;
    final boolean loadMore;

    NearbyGoddessesCallback(CallRequester requester, boolean loadMore) {
        this.requester = requester;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        LimitRecord notice = new LimitRecord(response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseNearbyGoddesses responseNearbyGoddesses = JsonUtils.fromJson(response.getDataText(),
                        ResponseNearbyGoddesses.class);
                // Unlike GoddessesCallback, these users are not cached through the gift DAO.
                List<User> us = User.parse(responseNearbyGoddesses.getUsers());
                if (!loadMore) {
                    requester.model.getGoddessStore().setNearbyGoddesses(us);
                } else {
                    // Copying first leaves the list the store returned untouched until the
                    // combined list is set. For example, 10 stored and 10 loaded users give 20.
                    List<User> list = Lists.newArrayList(requester.model.getGoddessStore().getNearbyGoddesses());
                    list.addAll(us);
                    requester.model.getGoddessStore().setNearbyGoddesses(list);
                }
                notice.setLimit(responseNearbyGoddesses.getPageMark());
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(notice);
            }
        }
        requester.postEvent(notice);
    }

}
